/*
 * Drives the get-code button through a countdown: each tick makes the label unclickable, white on
 * a pink background and showing the seconds left, and onFinish restores the clickable blue retry
 * state. The label passed in is held for the timer's whole life, so callers cancel the timer when
 * its screen goes away.
 */
package com.dratavan.haha.ui.login;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.dratavan.haha.R;

public class CodeCountDownTimer extends CountDownTimer {

    private TextView label;

    /**
     * @param label 显示时间的标签
     * @param millisInFuture 总时间
     * @param countDownInterval 间隔时间
     */
    public CodeCountDownTimer(TextView label, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.label = label;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        label.setClickable(false);
        label.setTextColor(Color.WHITE);
        // Integer division truncates: 42500 ms left shows as "42秒后重试".
        label.setText(millisUntilFinished / 1000 + "秒后重试");
        label.setBackgroundResource(R.drawable.shape_pink_gradient_5dp);
    }

    @Override
    public void onFinish() {
        label.setText("重新获取");
        label.setClickable(true);
        label.setTextColor(Color.parseColor("#2097FB"));
        label.setBackgroundResource(R.drawable.shape_stroke_blue_50dp);
    }
}
