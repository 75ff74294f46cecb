/*
 * Paints a ConstraintLayout with a rounded, filled and optionally outlined GradientDrawable
 * background, built once at construction from the scl_ styled attributes. The one- and
 * two-argument constructors chain to the three-argument one with null attributes and default style
 * 0, so every construction path reads the same attributes.
 */
package com.dratavan.xchat_android_library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;

import com.dratavan.xchat_android_library.R;

public class ShapeConstrainLayout extends ConstraintLayout {

    public ShapeConstrainLayout(Context context) {
        this(context, null);
    }

    public ShapeConstrainLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeConstrainLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ShapeConstrainLayout);
        // Dimensions come back as whole pixels; for example, 8dp at density 2 gives a radius of
        // 16. A missing radius or stroke width defaults to 0, and missing colours default to
        // white.
        int radius = array.getDimensionPixelOffset(R.styleable.ShapeConstrainLayout_scl_radius, 0);
        int solidColor = array.getColor(R.styleable.ShapeConstrainLayout_scl_solid, Color.WHITE);
        int strokeWidth = array.getDimensionPixelOffset(R.styleable.ShapeConstrainLayout_scl_stroke_width, 0);
        int strokeColor = array.getColor(R.styleable.ShapeConstrainLayout_scl_stroke_color, Color.WHITE);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(solidColor);
        drawable.setCornerRadius(radius);
        // With the default width of 0 no stroke is set. A failure inside setStroke is only
        // printed, and the background is still applied.
        if (strokeWidth > 0) {
            try {
                drawable.setStroke(strokeWidth, strokeColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setBackground(drawable);
        // Recycled only after all reads are done, because the TypedArray cannot be used once it is
        // returned.
        array.recycle();
    }


}
