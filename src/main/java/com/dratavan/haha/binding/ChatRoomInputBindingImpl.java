/*
 * Concrete binding for the chat-room input layout: it fills twelve binding slots, keeps one click
 * listener on five views, and runs the music-player stub's binding on every pass once that stub is
 * inflated. Setters mark bits in mDirtyFlags under the object lock and request a rebind;
 * executeBindings then takes and clears those bits and does only the work their mask selects.
 * setMessage and setAttachment store their values without marking bits, and executeBindings never
 * reads them.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.dratavan.haha.R;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;

public class ChatRoomInputBindingImpl extends ChatRoomInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 6 to 11 of the bindings array; slots 0 to 5 hold the root and the
     * views found through their binding tags instead of by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.micro_view, 6);
        sViewsWithIds.put(R.id.message_view, 7);
        sViewsWithIds.put(R.id.bottom_view, 8);
        sViewsWithIds.put(R.id.input_layout, 9);
        sViewsWithIds.put(R.id.input_edit, 10);
        sViewsWithIds.put(R.id.vs_music_player, 11);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    // bit 1: clickListener changed, bit 3: full rebind
    private long mDirtyFlags = -1L;

    public ChatRoomInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover the root at index 0 up to the highest mapped index, 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ChatRoomInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.dratavan.haha.avroom.widget.BottomView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.dratavan.haha.avroom.widget.MessageView) bindings[7]
            , (com.dratavan.haha.avroom.widget.MicroView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , new ViewStubProxy((android.view.ViewStub) bindings[11])
            );
        // The views found by tag have those lookup tags cleared now that they are held in fields.
        this.emojiButton.setTag(null);
        this.sendButton.setTag(null);
        this.titleText.setTag(null);
        this.moreButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.micButton.setTag(null);
        // Ties the stub's binding, once it is inflated, to this binding.
        this.musicPlayerStub.setContainingBinding(this);
        setRootTag(root);
        // Starts with a full rebind pending so the first pass applies the listener even if
        // setClickListener is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: the full-rebind bit 0x8 is part of the only mask
                // executeBindings tests, so it covers any earlier bits.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id: 6 is the message, 7 the click listener, 2 the attachment; any
        // other id returns false, and a value of the wrong type fails its cast.
        if (6 == variableId) {
            setMessage((ChatRoomMessage) variable);
        }
        else if (7 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (2 == variableId) {
            setAttachment((CustomAttachment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable ChatRoomMessage Message) {
        // Only stores the value; no dirty bit or rebind request follows, so the layout is not
        // refreshed by this call.
        this.message = Message;
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // Marked under the lock so a concurrent executeBindings either sees this bit or has
            // already taken the earlier ones.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setAttachment(@Nullable CustomAttachment Attachment) {
        this.attachment = Attachment;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a setter running during this pass
            // marks bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // 0xa is the listener bit 0x2 plus the full-rebind bit 0x8; for example after
        // setClickListener the flags are 0x2, 0x2 & 0xa is nonzero, and all five views get the
        // listener, a null one removing their click handlers.
        if ((dirtyFlags & 0xaL) != 0) {

            this.emojiButton.setOnClickListener(clickListener);
            this.sendButton.setOnClickListener(clickListener);
            this.titleText.setOnClickListener(clickListener);
            this.moreButton.setOnClickListener(clickListener);
            this.micButton.setOnClickListener(clickListener);
        }
        // The stub has a binding only after inflation; until then there is nothing to run.
        if (musicPlayerStub.getBinding() != null) {
            executeBindingsOn(musicPlayerStub.getBinding());
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed fields exist and field changes never trigger
        // a rebind.
        return false;
    }
}
