/*
 * Holds the views of a bar layout (a back button, an image and a container) plus a click listener
 * that subclasses must store and apply. ClickBarBinding passes the views in through the
 * constructor and wires the listener onto the back button when bindings run.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class AbstractClickBarBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final android.widget.ImageView contentImage;
    @NonNull
    public final android.widget.LinearLayout container;
    /**
     * Stays null until setClickHandler runs; the subclass decides which view receives it.
     */
    @Bindable
    protected android.view.View.OnClickListener clickHandler;

    protected AbstractClickBarBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageButton backButton
        , android.widget.ImageView contentImage
        , android.widget.LinearLayout container
        ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.contentImage = contentImage;
        this.container = container;
    }
    public abstract void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler);

}
