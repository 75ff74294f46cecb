package com.dratavan.haha.ui.widget;

import android.app.AlertDialog;
import android.content.Context;

import com.dratavan.haha.R;
import com.dratavan.xchat_android_core.activity.bean.LotteryInfo;

/**
 * Tells the user of a lottery chance (LotteryInfo posted on the EventBus).
 */
public class LotteryDialog {

    public static AlertDialog start(Context context, LotteryInfo lotteryInfo) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(R.string.im_msg_lottery)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.show();
        return dialog;
    }
}
