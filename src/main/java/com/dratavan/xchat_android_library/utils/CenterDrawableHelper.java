/*
 * Only one drawable drives the shift: left beats right, top beats bottom, and a horizontal one
 * beats a vertical one; with none, neither gravity nor canvas changes. Gravity is pinned to the
 * drawable's side, so the translation starts from a known edge.
 */
package com.dratavan.xchat_android_library.utils;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Centres a TextView's compound drawable together with its text: shifts the canvas so that the
 * drawable, the padding and the text sit in the middle of the view as one block.
 */
public class CenterDrawableHelper {

    public static void preDraw(TextView view, Canvas canvas) {
        Drawable[] drawables = view.getCompoundDrawables();
        Drawable left = drawables[0], top = drawables[1], right = drawables[2], bottom = drawables[3];
        if (left != null || right != null) {
            Drawable drawable = left != null ? left : right;
            CharSequence text = view.getText();
            float textWidth = TextUtils.isEmpty(text) ? 0 : view.getPaint().measureText(text.toString());
            float bodyWidth = textWidth + drawable.getIntrinsicWidth() + view.getCompoundDrawablePadding();
            // Leftover space inside the padding. E.g. width 200, padding 10+10, text 60, drawable
            // 24 and drawable padding 8 give body 92 and space 88, so the block moves 44 right and
            // ends 54 from each edge.
            float space = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight() - bodyWidth;
            view.setGravity(Gravity.CENTER_VERTICAL | (left != null ? Gravity.LEFT : Gravity.RIGHT));
            // Negative for a right drawable, whose right-gravity block moves left.
            canvas.translate((left != null ? 1 : -1) * space / 2, 0);
        } else if (top != null || bottom != null) {
            Drawable drawable = top != null ? top : bottom;
            // Text height is approximated as line count times line height.
            float textHeight = view.getLineCount() * view.getLineHeight();
            float bodyHeight = textHeight + drawable.getIntrinsicHeight() + view.getCompoundDrawablePadding();
            float space = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom() - bodyHeight;
            view.setGravity(Gravity.CENTER_HORIZONTAL | (top != null ? Gravity.TOP : Gravity.BOTTOM));
            canvas.translate(0, (top != null ? 1 : -1) * space / 2);
        }
    }
}
