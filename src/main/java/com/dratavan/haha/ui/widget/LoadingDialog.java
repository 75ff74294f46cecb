/*
 * A dialog that cannot be cancelled, whose only content is a ProgressBar on a transparent window,
 * so it stays until code dismisses it.
 */
package com.dratavan.haha.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/** A small modal spinner shown while a request runs. */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // The back key and taps outside do not close it.
        setCancelable(false);
        setContentView(new ProgressBar(context));
        // getWindow can return null, so it is checked before the background is set.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
