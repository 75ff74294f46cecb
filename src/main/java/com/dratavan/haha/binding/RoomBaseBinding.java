/*
 * Holds the views shared by room screen bindings: a main container, an icon, an SVGA animation
 * view, a background view, a title text and a proxy for a view stub. The proxy lets the stubbed
 * offline layout be inflated later; until then only the stub exists, and a subclass links the
 * proxy to itself.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class RoomBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final SVGAImageView svgaImage;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ViewStubProxy offlineStub;

    protected RoomBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout container, ImageView icon, SVGAImageView svgaImage, View backgroundView, TextView titleView, ViewStubProxy offlineStubProxy) {
        super(bindingComponent, root, localFieldCount);

        this.container = container;
        this.icon = icon;
        this.svgaImage = svgaImage;
        this.backgroundView = backgroundView;
        this.titleView = titleView;
        this.offlineStub = offlineStubProxy;
    }
}
