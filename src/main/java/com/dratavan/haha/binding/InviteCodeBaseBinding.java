/*
 * Declares the six views of the add-info screen and one @Bindable variable, clickListener, for a
 * concrete subclass. The constructor stores the views as given, and setClickListener is left
 * abstract.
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
import com.dratavan.haha.common.widget.CircleImageView;

/** Base for the add-info screen: avatar, top button, the two buttons, nick and invite code inputs. */
public abstract class InviteCodeBaseBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView ivAvatar;
    @NonNull
    public final EditText etInviteCode;
    @NonNull
    public final ImageView ivTopButton;
    @NonNull
    public final TextView tvSecondButton;
    @NonNull
    public final TextView tvFirstButton;
    /**
     * tvNick is an EditText, not a TextView, so it accepts input, just as etInviteCode does.
     */
    @NonNull
    public final EditText tvNick;
    @Bindable
    protected View.OnClickListener clickListener;

    protected InviteCodeBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            CircleImageView ivAvatar,
            EditText etInviteCode,
            ImageView ivTopButton,
            TextView tvSecondButton,
            TextView tvFirstButton,
            EditText tvNick) {
        super(bindingComponent, root, localFieldCount);
        this.ivAvatar = ivAvatar;
        this.etInviteCode = etInviteCode;
        this.ivTopButton = ivTopButton;
        this.tvSecondButton = tvSecondButton;
        this.tvFirstButton = tvFirstButton;
        this.tvNick = tvNick;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
