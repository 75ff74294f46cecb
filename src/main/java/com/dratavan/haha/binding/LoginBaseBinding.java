/*
 * Declares the view fields shared by login screen bindings (a title, a submit button, a code row,
 * three text inputs, a logo and a title bar) and adds a bindable click listener. A subclass finds
 * the views in its own slot array and passes them to this constructor in parameter order. It then
 * implements setListener to store the listener and schedule the rebind that attaches it.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.haha.base.TitleBar;

public abstract class LoginBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final LinearLayout codeLayout;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final TitleBar titleBar;

    @Bindable
    protected View.OnClickListener listener;

    protected LoginBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView title, Button submitButton, LinearLayout codeLayout, EditText phoneInput, EditText codeInput, EditText passwordInput, ImageView logo, TitleBar titleBar) {
        super(bindingComponent, root, localFieldCount);

        this.title = title;
        this.submitButton = submitButton;
        this.codeLayout = codeLayout;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.passwordInput = passwordInput;
        this.logo = logo;
        this.titleBar = titleBar;
    }

    public abstract void setListener(@Nullable View.OnClickListener listener);
}
