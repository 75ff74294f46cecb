/*
 * Binds one fan entry to its row: from a FansInfo it picks a gender icon, a description with a
 * fallback string, and two level badge image URLs. setFansInfo marks bit 0x1 and requests a
 * rebind; executeBindings reads the data once per pass and writes all four views whenever that bit
 * or the full-rebind bit 0x2 is set. A null fansInfo is handled as gender 0 with no description
 * and no level data, so the row is still filled with defaults.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.dratavan.haha.R;
import com.dratavan.haha.bindadapter.ViewAdapter;
import com.dratavan.xchat_android_core.user.bean.FansInfo;

public class FansInfoItemBindingImpl extends FansInfoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_line, 5);
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.tv_state, 7);
        sViewsWithIds.put(R.id.tv_nick_send, 8);
        sViewsWithIds.put(R.id.ll_name, 9);
        sViewsWithIds.put(R.id.tv_userName, 10);
        sViewsWithIds.put(R.id.attention_img, 11);
        sViewsWithIds.put(R.id.tv_find_him, 12);
        sViewsWithIds.put(R.id.tv_send, 13);
    }

    // bit 0: fansInfo changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public FansInfoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, indices 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FansInfoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[11]
            , (com.dratavan.haha.common.widget.CircleImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (android.view.View) bindings[5]
            );
        // The tag-located views now kept in fields have their lookup tags cleared.
        this.charmImage.setTag(null);
        this.experImage.setTag(null);
        this.genderIcon.setTag(null);
        this.stateText.setTag(null);
        this.descText.setTag(null);
        setRootTag(root);
        // Queues a full rebind so the row is filled with the null-data defaults even before
        // setFansInfo is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is kept; every mask tested in executeBindings (0x3)
                // includes it.
                mDirtyFlags = 2L;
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
        // Only variable id 8, the fans info, is accepted; other ids return false.
        if (8 == variableId) {
            setFansInfo((FansInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFansInfo(@Nullable FansInfo FansInfo) {
        this.fansInfo = FansInfo;
        synchronized(this) {
            // Bit 0x1 marks the fansInfo as changed; together with 0x2 it forms the 0x3 mask that
            // executeBindings tests.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so updates made during this pass schedule the
            // next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String descString = null;
        com.dratavan.xchat_android_core.user.bean.FansInfo.LevelVo userLevelVo = null;
        boolean genderMale = false;
        java.lang.String userDesc = null;
        android.graphics.drawable.Drawable genderDrawable = null;
        // Read into a local once so the whole pass works on a single FansInfo even if the field is
        // replaced meanwhile.
        com.dratavan.xchat_android_core.user.bean.FansInfo fansInfo = this.fansInfo;
        boolean descEmpty = false;
        int gender = 0;
        String userLevelVoCharmUrl = null;
        String userLevelVoExperUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null fansInfo the defaults stay in place: userDesc and userLevelVo null,
                // gender 0.
                if (fansInfo != null) {
                    // read fansInfo.userDesc
                    userDesc = fansInfo.getUserDesc();
                    // read fansInfo.gender
                    gender = fansInfo.getGender();
                    // read fansInfo.userLevelVo
                    userLevelVo = fansInfo.userLevelVo;
                }


                // read TextUtils.isEmpty(fansInfo.userDesc)
                descEmpty = android.text.TextUtils.isEmpty(userDesc);
                // read fansInfo.gender == 1
                genderMale = gender == 1;
            if((dirtyFlags & 0x3L) != 0) {
                if(descEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Only gender 1 counts as male: 1 picks icon_man below, while 0 (including the
            // null-fansInfo case) or any other value picks icon_female.
            if((dirtyFlags & 0x3L) != 0) {
                if(genderMale) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // The badge URLs stay null when there is no userLevelVo, and those nulls are still
                // handed to both badge views below.
                if (userLevelVo != null) {
                    // read fansInfo.userLevelVo.charmUrl
                    userLevelVoCharmUrl = userLevelVo.charmUrl;
                    // read fansInfo.userLevelVo.experUrl
                    userLevelVoExperUrl = userLevelVo.experUrl;
                }


                // read getDrawableFromResource(genderIcon, fansInfo.gender == 1 ? R.drawable.icon_man : R.drawable.icon_female)
                genderDrawable = getDrawableFromResource(this.genderIcon, genderMale ? R.drawable.icon_man : R.drawable.icon_female);
        }
        // TextUtils.isEmpty is true for both null and zero-length text, so either case shows the
        // empty_desc resource string; any other description is shown unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            // read TextUtils.isEmpty(fansInfo.userDesc) ? R.string.empty_desc : fansInfo.userDesc
            if (descEmpty) {
                // The fallback text is resolved through the descText view's own resources.
                descString = descText.getResources().getString(R.string.empty_desc);
            } else {
                descString = userDesc;
            }
        }
        // All four views are written together whenever the 0x3 mask matches; no check is made for
        // whether an individual value actually changed.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewAdapter.setNomalUrl(this.charmImage, userLevelVoCharmUrl);
            ViewAdapter.setNomalUrl(this.experImage, userLevelVoExperUrl);
            ImageViewBindingAdapter.setImageDrawable(this.genderIcon, genderDrawable);
            TextViewBindingAdapter.setText(this.descText, descString);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only setFansInfo and invalidateAll cause rebinds.
        return false;
    }
}
