/*
 * Holds the views of a gender selection screen: two tappable frame layouts with their icons, a
 * name text and a title bar, plus one bindable click listener. A subclass finds the views, passes
 * them to the constructor, and implements setClickListener to decide how the listener reaches
 * them.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.haha.base.TitleBar;

public abstract class GenderSelectBaseBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout boyLayout;
    @NonNull
    public final FrameLayout girlLayout;
    @NonNull
    public final ImageView girlIcon;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TitleBar titleBar;
    @Bindable
    protected OnClickListener clickListener;
    @NonNull
    public final ImageView boyIcon;

    protected GenderSelectBaseBinding(DataBindingComponent _bindingComponent, View _root
            , int _localFieldCount, FrameLayout boyLayout, FrameLayout girlLayout, ImageView girlIcon, TextView nameText, TitleBar titleBar, ImageView boyIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.boyLayout = boyLayout;
        this.girlLayout = girlLayout;
        this.girlIcon = girlIcon;
        this.nameText = nameText;
        this.titleBar = titleBar;
        this.boyIcon = boyIcon;
    }

    public abstract void setClickListener(@Nullable OnClickListener clickListener);
}
