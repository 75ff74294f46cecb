package com.dratavan.haha.common.widget;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * An inline picture in a text: shows the placeholder at width x height until the picture at url has
 * loaded, then puts the picture in the placeholder's layer and redraws the TextView (the text keeps
 * drawing the first drawable it got from the span). Built from a drawable alone it just shows that
 * drawable at its own bounds.
 */
public class UrlImageSpan extends ImageSpan {
    private final TextView textView;
    private final String url;
    private final int width;
    private final int height;
    private boolean loading;

    public UrlImageSpan(Drawable placeholder, TextView textView, String url, int width, int height) {
        super(new LayerDrawable(new Drawable[]{placeholder}), ALIGN_BOTTOM);
        ((LayerDrawable) super.getDrawable()).setId(0, android.R.id.icon);
        super.getDrawable().setBounds(0, 0, width, height);
        this.textView = textView;
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public UrlImageSpan(Drawable drawable) {
        super(drawable, ALIGN_BOTTOM);
        this.textView = null;
        this.url = null;
        this.width = 0;
        this.height = 0;
    }

    @Override
    public Drawable getDrawable() {
        if (url != null && !loading) {
            loading = true;
            Glide.with(textView.getContext()).load(url).into(new SimpleTarget<Drawable>(width, height) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    resource.setBounds(0, 0, width, height);
                    ((LayerDrawable) UrlImageSpan.super.getDrawable()).setDrawableByLayerId(android.R.id.icon, resource);
                    textView.invalidate();
                }
            });
        }
        return super.getDrawable();
    }
}
