/*
 * Fills a prize detail layout from one PrizeInfo. setPrizeInfo or setVariable stores it and sets
 * dirty bit 0x1. executeBindings then reads the name, image URL, platform value, count and
 * creation time, derives the display strings and a visibility flag, and writes them to seven
 * views. The expended-gold and platform-value texts exist only in this class; the other views come
 * from AbstractPrizeInfoBinding.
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
import android.widget.TextView;

import com.dratavan.haha.R;
import com.dratavan.haha.avroom.binding.BindingAdapters;
import com.dratavan.haha.bindadapter.ViewAdapter;
import com.dratavan.xchat_android_core.room.bean.PrizeInfo;

public class PrizeDetailBinding extends AbstractPrizeInfoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final TextView expendGoldText;
    @NonNull
    private final TextView platformValueText;

    public PrizeDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * With no id map, mapBindings places all seven views by their layout tags; indices 0, 1, 2, 4
     * and 6 go to the base class and 3 and 5 to the two private texts.
     */
    private PrizeDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        this.layoutRoot.setTag(null);
        this.avatarImage.setTag(null);
        this.expendGoldText = (TextView) bindings[3];
        this.expendGoldText.setTag(null);
        this.platformValueText = (TextView) bindings[5];
        this.platformValueText.setTag(null);
        this.nameText.setTag(null);
        this.prizeNumText.setTag(null);
        this.prizeTimeText.setTag(null);
        setRootTag(root);
        // Runs after every tag is cleared and every field is assigned, so the first pass can reach
        // all views.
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
        // 34 is the id also reported by setPrizeInfo; other ids are refused with false.
        if (34 == variableId) {
            setPrizeInfo((PrizeInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPrizeInfo(@Nullable PrizeInfo prizeInfo) {
        this.prizeInfo = prizeInfo;
        synchronized(this) {
            mDirtyFlags = mDirtyFlags | 0x1L;
        }
        notifyPropertyChanged(34);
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
        // Every output starts at a default, so a null prizeInfo still leaves defined values for
        // the view updates.
        String stringValueOfPrizePrizeNum = null;int prizePrizeNum = 0;int prizePlatformValue = 0;String platformValueTextResourcesGetString = null;String prizePrizePrizeImgUrl = null;String javaLangStringPrizeName = null;String prizeCreateTime = null;boolean prizePrizeNumHidden = false;PrizeInfo prizeInfo = this.prizeInfo;
        if ((dirtyFlags & 0x3L) != 0) {



                // If prizeInfo is null, the values below come from the defaults: platform value 0
                // gives "0" followed by the gift_expend_gold string, count 0 gives "0", and the
                // hidden flag is true.
                if (prizeInfo != null) {
                    // read prizeInfo.prizeName
                    javaLangStringPrizeName = prizeInfo.getPrizeName();
                    // read prizeInfo.prizeImgUrl
                    prizePrizePrizeImgUrl = prizeInfo.getPrizeImgUrl();
                    // read prizeInfo.platformValue
                    prizePlatformValue = prizeInfo.getPlatformValue();
                    // read prizeInfo.prizeNum
                    prizePrizeNum = prizeInfo.getPrizeNum();
                    // read prizeInfo.createTime
                    prizeCreateTime = prizeInfo.getCreateTime();
                }


                // read platformValue + R.string.gift_expend_gold
                platformValueTextResourcesGetString = prizePlatformValue + platformValueText.getResources().getString(R.string.gift_expend_gold);
                // read java.lang.String.valueOf(prizeInfo.prizeNum)
                stringValueOfPrizePrizeNum = String.valueOf(prizePrizeNum);
                // a prize count of 0 or 1 hides the count views
                prizePrizeNumHidden = prizePrizeNum == 0 || prizePrizeNum == 1;
        }
        // Example: prizeNum 3 and platformValue 50 show "3", and "50" followed by the resource
        // text, with both count views visible. prizeNum 1 removes expendGoldText from the layout
        // (GONE) but only hides prizeNumText while keeping its space (INVISIBLE). The visibility
        // of expendGoldText depends on the count, not on the platform value.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewAdapter.setCircleUrl(this.avatarImage, prizePrizePrizeImgUrl);
            this.expendGoldText.setVisibility(prizePrizeNumHidden ? View.GONE : View.VISIBLE);
            TextViewBindingAdapter.setText(this.platformValueText, platformValueTextResourcesGetString);
            TextViewBindingAdapter.setText(this.nameText, javaLangStringPrizeName);
            TextViewBindingAdapter.setText(this.prizeNumText, stringValueOfPrizePrizeNum);
            this.prizeNumText.setVisibility(prizePrizeNumHidden ? View.INVISIBLE : View.VISIBLE);
            // setDrawTime receives the raw createTime string, which is null when no PrizeInfo is
            // set.
            BindingAdapters.setDrawTime(this.prizeTimeText, prizeCreateTime);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): prizeInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
