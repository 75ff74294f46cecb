/*
 * Turns a list of strings into single-line TextViews inside a ViewFlipper, moving to the next one
 * at a fixed interval. Each new line slides up from below while the old one slides out at the top.
 * Calling startWithList again replaces every line and restarts the cycle.
 */
package com.dratavan.haha.ui.widget.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/** Shows a list of one-line notices one after another, each sliding up into view. */
public class MarqueeView extends ViewFlipper {

    /**
     * Milliseconds between flips, so each notice stays 3 s, including the 0.5 s slide.
     */
    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // Relative to the view's own height: the incoming line starts one full height below and
        // rises to its place.
        TranslateAnimation in = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        // The outgoing line moves from its place to one full height above, so both lines move up
        // together.
        TranslateAnimation out = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /** Replaces the notices and starts cycling through them (a single one just stays). */
    public void startWithList(List<String> notices) {
        // Stopped and cleared first so the previous cycle does not keep flipping, and a null list
        // just leaves the marquee empty.
        stopFlipping();
        removeAllViews();
        if (notices == null) {
            return;
        }
        for (String notice : notices) {
            TextView text = new TextView(getContext());
            text.setText(notice);
            text.setSingleLine(true);
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            text.setTextColor(0xFF333333);
            addView(text);
        }
        // Flipping starts only for two or more notices, so a single notice stays still and an
        // empty list shows nothing.
        if (notices.size() > 1) {
            startFlipping();
        }
    }
}
