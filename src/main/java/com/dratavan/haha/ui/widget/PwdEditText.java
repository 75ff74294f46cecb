/*
 * Builds a horizontal row in code: a title TextView with a minimum width, then a single-line
 * password EditText that fills the remaining width. The hint comes from the android:hint XML
 * attribute or from setHint. Callers read the input with getText or reach the field directly
 * through getEditText.
 */
package com.dratavan.haha.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A password row: a title on the left and a hidden-text input field (android:hint is its hint). */
public class PwdEditText extends LinearLayout {

    private final TextView titleText;
    private final EditText editText;

    public PwdEditText(Context context) {
        this(context, null);
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleText.setTextColor(0xFF333333);
        // The 80 dp minimum width keeps the input fields of stacked rows starting at the same x
        // when their titles differ in length.
        titleText.setMinWidth((int) (80 * getResources().getDisplayMetrics().density));
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        editText = new EditText(context);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        editText.setSingleLine(true);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Reads only android:hint from the XML attributes, and the TypedArray is released right
        // after the hint is read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        editText.setHint(a.getText(0));
        a.recycle();
        // Width 0 with weight 1 gives the field all the width left after the title.
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    /** Digits only, still hidden: for the 6-digit payment password. */
    public void enableDigitsMode() {
        // Replaces the text-password input type set in the constructor, so the keyboard switches
        // to digits while the input stays masked.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    public void setFilters(InputFilter[] filters) {
        // Replaces any filters already on the field, for example with a single
        // InputFilter.LengthFilter of 6.
        editText.setFilters(filters);
    }

    public EditText getEditText() {
        return editText;
    }

    public String getText() {
        return editText.getText().toString();
    }
}
