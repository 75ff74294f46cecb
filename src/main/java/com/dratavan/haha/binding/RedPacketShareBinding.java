/*
 * Binds a screen's views to two variables, a click listener and a RedPacketInfo, through the data
 * binding runtime. The constructor takes nine views from the inflated root, clears their binding
 * tags and calls invalidateAll. Each setter stores its value in the inherited field, sets a dirty
 * bit and requests a rebind. executeBindings later reads the bits once, clears them and pushes
 * only the changed values into the views, so setters may run in any order and many times between
 * frames.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratavan.haha.R;
import com.dratavan.haha.ui.widget.marqueeview.MarqueeView;
import com.dratavan.xchat_android_core.redPacket.bean.RedPacketInfo;

/**
 * activity_invite_award: the five entries and the withdraw image click to click; the packet
 * amount shows redPacketInfo's packetNum.
 */
public class RedPacketShareBinding extends ActivityInviteAwardBinding {
    /**
     * No included layouts, so mapBindings has no include tags to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view found by id rather than by binding tag to its slot in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts the marquee view in slot 8, the last of the nine slots; the constructor hands it to
        // the superclass.
        sViewsWithIds.put(R.id.marqueeView, 8);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView packetNumText;
    @NonNull
    private final ImageView withdrawImage;
    @NonNull
    private final RelativeLayout redMethodLayout;
    @NonNull
    private final RelativeLayout redRankLayout;
    @NonNull
    private final RelativeLayout redRuleLayout;
    @NonNull
    private final RelativeLayout shareBonusLayout;
    @NonNull
    private final RelativeLayout peopleLayout;
    // 0x1 click, 0x2 redPacketInfo, 0x4 full rebind.
    private long mDirtyFlags = -1;

    public RedPacketShareBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 to 7 are the tagged views taken below, and 8 is the marquee found through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RedPacketShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (MarqueeView) bindings[8]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.packetNumText = (TextView) bindings[1];
        this.packetNumText.setTag(null);
        this.withdrawImage = (ImageView) bindings[2];
        this.withdrawImage.setTag(null);
        this.redMethodLayout = (RelativeLayout) bindings[3];
        this.redMethodLayout.setTag(null);
        this.redRankLayout = (RelativeLayout) bindings[4];
        this.redRankLayout.setTag(null);
        this.redRuleLayout = (RelativeLayout) bindings[5];
        this.redRuleLayout.setTag(null);
        this.shareBonusLayout = (RelativeLayout) bindings[6];
        this.shareBonusLayout.setTag(null);
        this.peopleLayout = (RelativeLayout) bindings[7];
        this.peopleLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views get their values even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because executeBindings tests the full-rebind bit alongside
            // each variable's bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the next executeBindings, and again after any setter.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 7 and 39 are the ones the two setters report through notifyPropertyChanged; any
        // other id returns false, telling the caller this binding has no such variable.
        if (7 == variableId) {
            setClick((View.OnClickListener) variable);
        } else if (39 == variableId) {
            setRedPacketInfo((RedPacketInfo) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener click) {
        this.click = click;
        synchronized (this) {
            // Sets only bit 0x1, so the next bind rewires the listeners but leaves the packet text
            // alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setRedPacketInfo(@Nullable RedPacketInfo redPacketInfo) {
        this.redPacketInfo = redPacketInfo;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are tracked, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears under the lock, so a setter running during this bind sets fresh
            // bits and asks for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener click = this.click;
        RedPacketInfo redPacketInfo = this.redPacketInfo;
        // 0x6 is redPacketInfo (0x2) or full rebind (0x4). After only setRedPacketInfo the flags
        // are 0x2: 0x2 & 0x6 is nonzero, so the text updates, while 0x2 & 0x5 is 0, so the
        // listeners stay as they were.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null RedPacketInfo clears the text; otherwise the text is String.valueOf of
            // getPacketNum().
            TextViewBindingAdapter.setText(this.packetNumText,
                    redPacketInfo != null ? String.valueOf(redPacketInfo.getPacketNum()) : null);
        }
        // 0x5 is click (0x1) or full rebind (0x4). All six views get the same listener, or lose it
        // when click is null.
        if ((dirtyFlags & 0x5L) != 0) {
            this.withdrawImage.setOnClickListener(click);
            this.redMethodLayout.setOnClickListener(click);
            this.redRankLayout.setOnClickListener(click);
            this.redRuleLayout.setOnClickListener(click);
            this.shareBonusLayout.setOnClickListener(click);
            this.peopleLayout.setOnClickListener(click);
        }
    }
}
