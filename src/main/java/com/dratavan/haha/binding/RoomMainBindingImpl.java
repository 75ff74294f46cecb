/*
 * Binds the main room screen to three variables: a RoomInfo, a click listener and a hidden flag.
 * Each setter marks its own dirty bit (0x1, 0x2, 0x4) and requests a rebind, and executeBindings
 * applies only the updates whose mask contains a set bit or the full-rebind bit 0x8, so changing
 * one variable leaves the views tied to the others untouched. RoomInfo drives the quality icon's
 * visibility, the listener goes to six views, and the hidden flag drives the status text's
 * visibility.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratavan.haha.R;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;

public class RoomMainBindingImpl extends RoomMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_bar, 9);
        sViewsWithIds.put(R.id.rl_title_bar, 10);
        sViewsWithIds.put(R.id.ll_title, 11);
        sViewsWithIds.put(R.id.ll_id, 12);
        sViewsWithIds.put(R.id.iv_room_official, 13);
        sViewsWithIds.put(R.id.iv_beautiful, 14);
        sViewsWithIds.put(R.id.iv_room_new, 15);
        sViewsWithIds.put(R.id.fm_content, 16);
        sViewsWithIds.put(R.id.room_car_svga, 17);
        sViewsWithIds.put(R.id.gift_view, 18);
        sViewsWithIds.put(R.id.fl_box_notify, 19);
    }
    @NonNull
    private final RelativeLayout rootLayout;

    // bit 0: roomInfo, bit 1: clickListener, bit 2: hidden, bit 3: full rebind
    private long mDirtyFlags = -1L;

    public RoomMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots, indices 0 through 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private RoomMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[16]
            , (com.dratavan.haha.avroom.widget.GiftV2View) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[17]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (android.view.View) bindings[9]
            );
        // The tag-located views now kept in fields have their lookup tags cleared.
        this.contentFrame.setTag(null);
        this.statusText.setTag(null);
        this.qualityIcon.setTag(null);
        this.officialIcon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvOnlineNum.setTag(null);
        this.newIcon.setTag(null);
        this.titleLayout.setTag(null);
        this.idLayout.setTag(null);
        setRootTag(root);
        // Queues a full rebind so the listener and both visibilities are set at creation: quality
        // icon GONE with no RoomInfo, status text VISIBLE with no hidden value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed; 0x8 lies inside all three masks 0x9, 0xa and 0xc, so
                // it covers any earlier bits.
                mDirtyFlags = 8L;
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
        // Variable ids: 40 is the room info, 7 the click listener, 14 the hidden flag; any other
        // id returns false, and a value of the wrong type fails its cast.
        if (40 == variableId) {
            setRoomInfo((RoomInfo) variable);
        }
        else if (7 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (14 == variableId) {
            setHidden((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoomInfo(@Nullable RoomInfo RoomInfo) {
        this.roomInfo = RoomInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setHidden(@Nullable java.lang.Boolean hidden) {
        this.hidden = hidden;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter running during this pass marks bits for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.Boolean hidden = this.hidden;
        com.dratavan.xchat_android_core.room.bean.RoomInfo roomInfo = this.roomInfo;
        int roomInfoAudioQuality = 0;
        boolean highQuality = false;
        boolean hiddenUnboxed = false;
        int statusTextVisibility = 0;
        int qualityIconVisibility = 0;

        // 0x9 is the RoomInfo bit plus full rebind; a null roomInfo leaves audioQuality at 0.
        if ((dirtyFlags & 0x9L) != 0) {


                if (roomInfo != null) {
                    // read roomInfo.audioQuality
                    roomInfoAudioQuality = roomInfo.getAudioQuality();
                }


                // read roomInfo.audioQuality == 2
                highQuality = roomInfoAudioQuality == 2;
            // Only audioQuality 2 shows the quality icon: 2 gives VISIBLE, while 0, 1 or any other
            // value gives GONE.
            if((dirtyFlags & 0x9L) != 0) {
                if(highQuality) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read roomInfo.audioQuality == 2 ? View.VISIBLE : View.GONE
                qualityIconVisibility = highQuality ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // 0xa is the listener bit plus full rebind; the same listener, or null to remove click
        // handling, goes to all six views.
        if ((dirtyFlags & 0xaL) != 0) {

            this.contentFrame.setOnClickListener(clickListener);
            this.officialIcon.setOnClickListener(clickListener);
            this.tvOnlineNum.setOnClickListener(clickListener);
            this.newIcon.setOnClickListener(clickListener);
            this.titleLayout.setOnClickListener(clickListener);
            this.idLayout.setOnClickListener(clickListener);
        }

        // 0xc is the hidden bit plus full rebind; safeUnbox turns a null Boolean into false, so a
        // missing value keeps the status text VISIBLE and only true hides it with GONE.
        if ((dirtyFlags & 0xcL) != 0) {



                // read safeUnbox(hidden)
                hiddenUnboxed = ViewDataBinding.safeUnbox(hidden);
            if((dirtyFlags & 0xcL) != 0) {
                if(hiddenUnboxed) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read hiddenUnboxed ? View.GONE : View.VISIBLE
                statusTextVisibility = hiddenUnboxed ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Each visibility is written only under its own mask; for example setHidden(true) leaves
        // the flags at 0x4, which matches 0xc but not 0x9, so only the status text changes.
        if ((dirtyFlags & 0x9L) != 0) {

            this.qualityIcon.setVisibility(qualityIconVisibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.statusText.setVisibility(statusTextVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked; only the three setters and invalidateAll cause
        // rebinds.
        return false;
    }
}
