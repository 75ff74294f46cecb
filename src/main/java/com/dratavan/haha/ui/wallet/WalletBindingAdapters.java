/*
 * Data-binding adapters applied from layout attributes: two set a TextView's text from HTML, and
 * two switch a button's clickability and background together.
 */
package com.dratavan.haha.ui.wallet;

import android.databinding.BindingAdapter;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import com.dratavan.haha.R;

/**
 * <p> 钱包页面的DataBinding </p>
 */

public class WalletBindingAdapters {

    /**
     * requireAll means it runs only when both attributes are set; normalText "12" and smallText
     * "coins" give "12<small><small>coins</small></small>", shown two size steps smaller.
     */
    @BindingAdapter(value = {"normalText", "smallText"}, requireAll = true)
    public static void setNormalAndSmallText(TextView textView, String normalText, String smallText) {
        String content = normalText + "<small><small>" + smallText + "</small></small>";
        textView.setText(Html.fromHtml(content));
    }


    @BindingAdapter("canClickWithdraw")
    public static void setCanClickWithdraw(Button button, boolean canClickWithdraw) {
        // Only clickability changes, not the enabled state, so the background drawable is the only
        // visible sign.
        button.setClickable(canClickWithdraw);
        button.setBackgroundResource(canClickWithdraw ? R.drawable.shape_red_f93d47_corner : R.drawable.shape_gray_e5e5e5_corner);
    }

    @BindingAdapter("canWithdraw")
    public static void setCanWithdraw(Button button, boolean canWithdraw) {
        // Same switch as canClickWithdraw, but with a blue drawable instead of a red one when
        // clickable.
        button.setClickable(canWithdraw);
        button.setBackgroundResource(canWithdraw ? R.drawable.shape_blue_2097fb_corner : R.drawable.shape_gray_e5e5e5_corner);
    }

    @BindingAdapter("htmlText")
    public static void setHtmlText(TextView textView, String htmlText) {
        textView.setText(Html.fromHtml(htmlText));
    }
}
