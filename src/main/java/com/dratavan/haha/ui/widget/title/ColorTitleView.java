/*
 * Blends a navigator title's text colour and scale between normal and selected by one fraction,
 * from 0 for normal to 1 for selected. Selection callbacks set the two ends, and scroll callbacks
 * pass the scroll fraction, so a title moves smoothly as its page enters or leaves.
 */
package com.dratavan.haha.ui.widget.title;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.dratavan.haha.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A navigator title whose colour and size blend from normal to selected as its page scrolls in,
 * and back as it scrolls out.
 */
public class ColorTitleView extends TextView implements IPagerTitleView {

    /**
     * Shared by all instances, because ArgbEvaluator keeps no state between calls.
     */
    private static final ArgbEvaluator ARGB = new ArgbEvaluator();

    /**
     * Both colours default to 0, which is fully transparent, so set them before the navigator
     * shows the title.
     */
    private int normalColor;
    private int selectedColor;
    /**
     * Scale at fraction 0, while the selected state is always full size.
     */
    private float minScale = 1f;

    public ColorTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        // 10 dp of side padding, which a wrap-content title in a scrolling row adds to its width.
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        setSingleLine();
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    private void blend(float selectedFraction) {
        setTextColor((Integer) ARGB.evaluate(selectedFraction, normalColor, selectedColor));
        // Scale moves linearly from minScale to 1, for example minScale 0.8 at fraction 0.5 gives
        // 0.9.
        float scale = minScale + (1f - minScale) * selectedFraction;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        blend(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        blend(0f);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Leaving 30 % of the way gives fraction 0.7, so the title is still mostly in its selected
        // look.
        blend(1f - leavePercent);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        blend(enterPercent);
    }
}
