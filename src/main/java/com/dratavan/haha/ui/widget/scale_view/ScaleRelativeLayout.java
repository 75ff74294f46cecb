/*
 * Forces its own height to follow the background's aspect ratio at the offered width, and
 * otherwise measures as a normal RelativeLayout.
 */
package com.dratavan.haha.ui.widget.scale_view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A RelativeLayout that fills its width and takes the height its background's proportions give. */
public class ScaleRelativeLayout extends RelativeLayout {

    public ScaleRelativeLayout(Context context) {
        super(context);
    }

    public ScaleRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getBackground();
        // Only a background with intrinsic sizes and a bounded or exact width gives a ratio, and
        // color backgrounds report no intrinsic size.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0
                && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // An EXACTLY spec replaces the parent's height, so children are laid out against that
            // height, for example width 720 with a 360×180 background gives 360.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    width * d.getIntrinsicHeight() / d.getIntrinsicWidth(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
