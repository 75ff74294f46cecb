/*
 * Binds an int array of drawable resource ids to an ImageView through the data-binding attribute
 * drawableList, turning the ids into a looping frame animation, or clearing the image when the
 * array is null or empty.
 */
package com.dratavan.haha.base.multilist.haha;

import android.content.res.Resources;
import android.databinding.BindingAdapter;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class BindingItemAdapter {

    @BindingAdapter("drawableList")
    public static void setImageDrawableList(ImageView imageView, int[] drawableIds) {
        if (drawableIds != null && drawableIds.length != 0) {
            AnimationDrawable animationDrawable = new AnimationDrawable();
            Resources mResources = imageView.getContext().getResources();

            for (int id : drawableIds) {
                Drawable drawable = mResources.getDrawable(id);
                // Each frame is shown for 100 ms, so the 13 default loading frames give a 1.3
                // second loop.
                animationDrawable.addFrame(drawable, 100);
            }
            imageView.setImageDrawable(animationDrawable);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            animationDrawable.setOneShot(false);
            animationDrawable.start();
        } else {
            imageView.setImageDrawable(null);
        }

    }

}
