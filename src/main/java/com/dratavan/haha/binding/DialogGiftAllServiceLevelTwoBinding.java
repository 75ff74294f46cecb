/*
 * Fills a dialog about a gift between two users from one AllServiceGiftProtocol.DataBean: both
 * avatars and nicks, the gift image, a count label and a message. The constructor maps the
 * inflated tree into a view array, hands the views to the base class and calls invalidateAll.
 * setGiftData or setVariable(13, ...) stores new data and sets a dirty bit; the scheduled rebind
 * then runs executeBindings, which copies and clears the bits under the lock and pushes every
 * value to its view. mDirtyFlags is the shared state: bit 0x1 means the data changed, bit 0x2
 * means everything must be rebound.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.dratavan.haha.R;
import com.dratavan.xchat_android_core.noble.AllServiceGiftProtocol;

/**
 * Holds the root LinearLayout itself and takes the eleven child views from the base class; the
 * data sits in the inherited giftData field.
 */
public class DialogGiftAllServiceLevelTwoBinding extends DialogGiftAllServiceLevelTwoBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.benefactor_container, 8);
        sViewsWithIds.put(R.id.give_text, 9);
        sViewsWithIds.put(R.id.receiver_container, 10);
        sViewsWithIds.put(R.id.tv_room_id, 11);
    }
    @NonNull
    private final LinearLayout rootLayout;
    public DialogGiftAllServiceLevelTwoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 12-slot array, one slot per view this
        // binding tracks.
        this(bindingComponent, root, mapBindings( bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogGiftAllServiceLevelTwoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each array index must land on the base constructor parameter of matching type and
        // position; the 0 is the number of observable fields this binding watches, and it watches
        // none.
        super(bindingComponent, root, 0
            , (com.dratavan.haha.common.widget.CircleImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (com.dratavan.haha.common.widget.CircleImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        // Clearing the tags removes the markers mapBindings used to find each bound view, leaving
        // the tag free once mapping is done.
        this.avatarImage.setTag(null);
        this.senderNickText.setTag(null);
        this.giftImage.setTag(null);
        this.giftCountText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.receiverAvatarImage.setTag(null);
        this.receiverNickText.setTag(null);
        this.messageText.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then queues the first full
        // bind, replacing the all-ones start value of mDirtyFlags with 0x2.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so a pending 0x1 bit is folded into the full-rebind bit 0x2,
        // which executeBindings still accepts through its 0x3 mask.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this stays true from construction until the first
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 13 is the id this binding uses for giftData; any other id is left alone and reported
            // as false. A non-null value of another type fails the cast.
            if (13 == variableId) {
                setGiftData((AllServiceGiftProtocol.DataBean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setGiftData(@Nullable AllServiceGiftProtocol.DataBean giftData) {
        this.giftData = giftData;
        synchronized(this) {
            // Only marks the data bit under the lock; the views change later, when the requested
            // rebind runs executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear in one locked step, so a setter that lands during the bind marks
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int giftDataGiftNum = 0;
        java.lang.String giftDataGiftUrl = null;
        java.lang.String javaLangStringGiftCountTextAndroidStringXGiftDataGiftNum = null;
        com.dratavan.xchat_android_core.noble.AllServiceGiftProtocol.DataBean giftData = this.giftData;
        java.lang.String giftDataMsg = null;
        java.lang.String giftCountTextResourcesGetStringRString = null;
        java.lang.String giftDataRecvUserNick = null;
        java.lang.String giftDataSendUserAvatar = null;
        java.lang.String giftDataSendUserNick = null;
        java.lang.String giftDataRecvUserAvatar = null;

        // 0x3 covers both the data bit and the full-rebind bit. Example: after setGiftData alone
        // the flags are 0x1, 0x1 & 0x3 is 1, so the block runs; a pass with no bits set skips
        // every view.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null giftData every string stays null and giftNum stays 0, so the count
                // label reads the x string followed by 0; with giftNum 3 it reads the x string
                // followed by 3.
                if (giftData != null) {
                    // read giftData.giftNum
                    giftDataGiftNum = giftData.getGiftNum();
                    // read giftData.giftUrl
                    giftDataGiftUrl = giftData.getGiftUrl();
                    // read giftData.msg
                    giftDataMsg = giftData.getMsg();
                    // read giftData.recvUserNick
                    giftDataRecvUserNick = giftData.getRecvUserNick();
                    // read giftData.sendUserAvatar
                    giftDataSendUserAvatar = giftData.getSendUserAvatar();
                    // read giftData.sendUserNick
                    giftDataSendUserNick = giftData.getSendUserNick();
                    // read giftData.recvUserAvatar
                    giftDataRecvUserAvatar = giftData.getRecvUserAvatar();
                }
                // read (@string/x) + (giftData.giftNum)
                javaLangStringGiftCountTextAndroidStringXGiftDataGiftNum = giftCountText.getResources().getString(R.string.x) + giftDataGiftNum;
                // read giftCountText.getResources().getString(R.string.x) + giftDataGiftNum
                giftCountTextResourcesGetStringRString = javaLangStringGiftCountTextAndroidStringXGiftDataGiftNum;
        }
        // Same mask as above, so views are written exactly when the values were read; avatar and
        // gift URLs go through ViewAdapter and text through the TextView binding adapter, which
        // receive null when giftData is null.
        if ((dirtyFlags & 0x3L) != 0) {

            com.dratavan.haha.bindadapter.ViewAdapter.setAvatarUrl(this.avatarImage, giftDataSendUserAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.senderNickText, giftDataSendUserNick);
            com.dratavan.haha.bindadapter.ViewAdapter.setNomalUrl(this.giftImage, giftDataGiftUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.giftCountText, giftCountTextResourcesGetStringRString);
            com.dratavan.haha.bindadapter.ViewAdapter.setAvatarUrl(this.receiverAvatarImage, giftDataRecvUserAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.receiverNickText, giftDataRecvUserNick);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, giftDataMsg);
        }
    }
    /**
     * Read and written only while holding this object's lock; bit meanings are listed below.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): giftData
        flag 1 (0x2L): null
    flag mapping end*/
}
