/*
 * Shows a chat room member's avatar and nickname in a list row. setMember stores the member and
 * flags it dirty, and executeBindings reads nick and avatar from it and pushes them into the
 * avatar image and nickname text. The row's root is a SliddingView kept in a private field. The
 * other views, such as the delete text and level icons, are handed to AbstractMemberItemBinding
 * without being bound here. Dirty bits in a synchronized long decide whether a pass does any work.
 */
package com.dratavan.haha.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dratavan.haha.R;

public class MemberItemBinding extends AbstractMemberItemBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without their own binding values are found by id and placed at indices 3 to 9 of
        // the ten-slot bindings array; indices 0 to 2 hold the root and the two views that receive
        // values.
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.ll_name, 4);
        sViewsWithIds.put(R.id.iv_sex, 5);
        sViewsWithIds.put(R.id.iv_level, 6);
        sViewsWithIds.put(R.id.iv_charm_level, 7);
        sViewsWithIds.put(R.id.erban_no, 8);
        sViewsWithIds.put(R.id.tv_delete, 9);
    }
    @NonNull
    private final com.dratavan.haha.avroom.widget.SliddingView slidingView;

    public MemberItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MemberItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dratavan.haha.common.widget.CircleImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        // Clearing the tags removes the markers mapBindings used to find these views; setRootTag
        // then ties the root view back to this binding.
        this.avatarImage.setTag(null);
        this.slidingView = (com.dratavan.haha.avroom.widget.SliddingView) bindings[0];
        this.slidingView.setTag(null);
        this.nickText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44 is the same id that setMember reports through notifyPropertyChanged; any other id
        // returns false so the caller knows the variable was not taken.
        if (44 == variableId) {
            setMember((com.netease.nimlib.sdk.chatroom.model.ChatRoomMember) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMember(@Nullable com.netease.nimlib.sdk.chatroom.model.ChatRoomMember member) {
        this.member = member;
        synchronized(this) {
            mDirtyFlags = mDirtyFlags | 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringMemberNick = null;java.lang.String memberAvatar = null;com.netease.nimlib.sdk.chatroom.model.ChatRoomMember member = this.member;
        if ((dirtyFlags & 0x3L) != 0) {



                // With no member both strings stay null, and the adapters below are still called
                // with null.
                if (member != null) {
                    // read member.nick
                    javaLangStringMemberNick = member.getNick();
                    // read member.avatar
                    memberAvatar = member.getAvatar();
                }
        }
        // The mask 0x3 accepts both a setMember change (0x1) and a full refresh (0x2). For
        // example, invalidateAll leaves the flags at 0x2, which passes, so the current member is
        // read and applied again.
        if ((dirtyFlags & 0x3L) != 0) {

            com.dratavan.haha.bindadapter.ViewAdapter.setAvatarUrl(this.avatarImage, memberAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickText, javaLangStringMemberNick);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): member
        flag 1 (0x2L): null
    flag mapping end*/
}
