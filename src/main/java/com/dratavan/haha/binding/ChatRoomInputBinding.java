/*
 * Declares the chat-room input layout's binding: final references to the emoji, send, more and mic
 * buttons, the input field and its container, the title text, the bottom, message and micro
 * widgets, and a proxy for a music-player view stub, plus three bindable variables. A concrete
 * subclass finds these views, hands them to the constructor once, and supplies setClickListener,
 * which is the only variable setter declared here.
 */
package com.dratavan.haha.binding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.dratavan.haha.avroom.widget.BottomView;
import com.dratavan.haha.avroom.widget.MessageView;
import com.dratavan.haha.avroom.widget.MicroView;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;

public abstract class ChatRoomInputBinding extends ViewDataBinding {

    /**
     * Bindable state for the layout; message and attachment have no abstract setter in this class,
     * so code holding only this type cannot set them directly.
     */
    @Bindable
    protected ChatRoomMessage message;
    @Bindable
    protected android.view.View.OnClickListener clickListener;

    @NonNull
    public final ImageView emojiButton;
    @NonNull
    public final BottomView bottomView;

    @NonNull
    public final ImageView sendButton;

    @NonNull
    public final RelativeLayout inputLayout;

    @NonNull
    public final ImageView moreButton;

    @NonNull
    public final MessageView messageView;
    @NonNull
    public final MicroView microView;

    @NonNull
    public final ImageView micButton;
    /**
     * Wraps a ViewStub rather than a view, so the music-player layout exists only once the stub is
     * inflated, and that layout's own binding is reached through this proxy.
     */
    @NonNull
    public final ViewStubProxy musicPlayerStub;
    @Bindable
    protected CustomAttachment attachment;
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final TextView titleText;

    /**
     * The view parameters come in a different order from the field declarations; each is stored
     * into its same-named final field, so a subclass must pass them in exactly this order.
     */
    protected ChatRoomInputBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView emojiButton
        , BottomView bottomView
        , ImageView sendButton
        , EditText inputEdit
        , RelativeLayout inputLayout
        , TextView titleText
        , ImageView moreButton
        , MessageView messageView
        , MicroView microView
        , ImageView micButton
        , ViewStubProxy musicPlayerStub
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emojiButton = emojiButton;
        this.bottomView = bottomView;
        this.sendButton = sendButton;
        this.inputEdit = inputEdit;
        this.inputLayout = inputLayout;
        this.titleText = titleText;
        this.moreButton = moreButton;
        this.messageView = messageView;
        this.microView = microView;
        this.micButton = micButton;
        this.musicPlayerStub = musicPlayerStub;
    }
    /**
     * Implementations store the listener and schedule a rebind so the buttons pick it up on the
     * next binding pass.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
}
