/*
 * Draws one rounded bar along the bottom edge of this view, placed by interpolating between two
 * titles' spans from the position list the navigator hands it. Each scroll callback works out a
 * new rectangle and asks for a redraw, and onDraw only paints that rectangle. The mode decides
 * whether a span is the title's full bounds, its text span, or a fixed width around its centre.
 * The bar stays at its default empty rectangle until both position data and a scroll call have
 * arrived.
 */
package com.dratavan.haha.ui.widget.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.dratavan.haha.ui.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dratavan.haha.ui.widget.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * A rounded line at the bottom, under the current title, sliding as the pages scroll. Its width
 * is the title's (mode 0), the title text's (mode 1) or the line width set (mode 2).
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    /**
     * Values outside 1 and 2 fall to the default branch of span and behave like MODE_MATCH_EDGE.
     */
    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    /**
     * Kept by reference from the navigator, which refills the same list after each layout.
     */
    private List<PositionData> positions;

    public LinePagerIndicator(Context context) {
        super(context);
        // Defaults are 3 dp high and 10 dp wide, where the width counts only in MODE_EXACTLY.
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    /**
     * Only the first colour is used, and an empty call keeps the paint's current colour.
     */
    public void setColors(Integer... colors) {
        if (colors.length > 0) {
            paint.setColor(colors[0]);
        }
    }

    /**
     * Returns the left and right x of a title in this view's coordinates, which works because the
     * navigator stacks the indicator over the titles.
     */
    private float[] span(PositionData data) {
        switch (mode) {
            case MODE_WRAP_CONTENT:
                return new float[]{data.contentLeft, data.contentRight};
            case MODE_EXACTLY:
                float center = data.horizontalCenter();
                return new float[]{center - lineWidth / 2, center + lineWidth / 2};
            default:
                return new float[]{data.left, data.right};
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions == null || positions.isEmpty()) {
            return;
        }
        // Clamps position into the list, and at the last title next equals current so the bar does
        // not move for any offset.
        int current = Math.min(Math.max(0, position), positions.size() - 1);
        int next = Math.min(current + 1, positions.size() - 1);
        float[] a = span(positions.get(current));
        float[] b = span(positions.get(next));
        // Linear blend of both edges: with mode 0, spans [0,100] and [100,180] and offset 0.25,
        // left is 25 and right is 120, so the bar slides and changes width together.
        float left = a[0] + (b[0] - a[0]) * positionOffset;
        float right = a[1] + (b[1] - a[1]) * positionOffset;
        // Uses the current height, so a scroll before this view is laid out gives a rectangle
        // based on height 0.
        lineRect.set(left, getHeight() - lineHeight, right, getHeight());
        invalidate();
    }

    /**
     * Nothing to do here, because the navigator follows each selection with
     * onPageScrolled(position, 0, 0), which moves the bar.
     */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        this.positions = dataList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Paints whatever lineRect last held, and before any scroll that is an empty rectangle, so
        // nothing shows.
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }
}
