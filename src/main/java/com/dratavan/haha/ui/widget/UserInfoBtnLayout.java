/*
 * Wraps a single TextView that is sized to its text and centred inside the layout; the label is
 * set through setText.
 */
package com.dratavan.haha.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A button on the profile screen (follow, chat, ...): its label, centred. */
public class UserInfoBtnLayout extends LinearLayout {

    private final TextView textView;

    public UserInfoBtnLayout(Context context) {
        this(context, null);
    }

    public UserInfoBtnLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Centres the single child both ways, so the label stays in the middle however large the
        // layout is made.
        setGravity(Gravity.CENTER);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(0xFF333333);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setText(String text) {
        textView.setText(text);
    }
}
