/*
 * Abstract binding for the invite-award screen: it exposes the marquee view and holds two bindable
 * variables, a click listener and a red-packet info, that a concrete subclass binds through the
 * two setters.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dratavan.haha.ui.widget.marqueeview.MarqueeView;
import com.dratavan.xchat_android_core.redPacket.bean.RedPacketInfo;

/** Base for the invite-award screen: the withdraw marquee, click and the red-packet info. */
public abstract class ActivityInviteAwardBinding extends ViewDataBinding {
    @NonNull
    public final MarqueeView marqueeView;
    @Bindable
    protected View.OnClickListener click;
    @Bindable
    protected RedPacketInfo redPacketInfo;

    /**
     * Stores the marquee once; localFieldCount sizes the base class's observable slots.
     */
    protected ActivityInviteAwardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                         MarqueeView marqueeView) {
        super(bindingComponent, root, localFieldCount);
        this.marqueeView = marqueeView;
    }

    public abstract void setClick(@Nullable View.OnClickListener click);

    public abstract void setRedPacketInfo(@Nullable RedPacketInfo redPacketInfo);
}
