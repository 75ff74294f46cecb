/*
 * Abstract binding for the register screen: it exposes the phone, code and password inputs, the
 * get-code button and the agreement image, and holds a bindable click listener set through
 * setClickListener.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.haha.ui.widget.PwdEditText;

/** Base for the register screen: phone, code and password inputs, the code button and the agreement tick. */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnGetCode;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final PwdEditText etPassword;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final ImageView ivAgreen;
    /**
     * ActivityRegisterBinding2 sets this one listener on four views, so it tells taps apart by the
     * view it receives.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * Views are stored once; localFieldCount sizes the base class's observable slots.
     */
    protected ActivityRegisterBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                      TextView btnGetCode, EditText etCode, PwdEditText etPassword,
                                      EditText etPhone, ImageView ivAgreen) {
        super(bindingComponent, root, localFieldCount);
        this.btnGetCode = btnGetCode;
        this.etCode = etCode;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.ivAgreen = ivAgreen;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
