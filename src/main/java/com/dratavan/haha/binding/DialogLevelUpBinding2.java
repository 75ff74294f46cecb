/*
 * Switches a dialog between two looks from one flag. setIsExper or setVariable(20, ...) stores the
 * flag and sets bit 0x1; the scheduled executeBindings copies and clears mDirtyFlags under the
 * lock and, when bit 0x1 or the full-rebind bit 0x2 is set, resolves all four resources from the
 * views' resources and applies them together.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.dratavan.haha.R;

/**
 * Binds a nullable Boolean, isExper (id 20), to two text colors and two drawables.
 */
public class DialogLevelUpBinding2 extends DialogLevelUpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no bound values: the view with id container takes slot 5 and img_close
     * slot 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.img_close, 6);
    }
    /**
     * Root view from slot 0, separate from the slot-5 view with id container that the base class
     * holds.
     */
    @NonNull
    private final RelativeLayout container;
    /**
     * View at slot 2; only its background is bound.
     */
    @NonNull
    private final View backgroundView;
    public DialogLevelUpBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: 0 to 4 are the root and the bound views, 5 and 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings( bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogLevelUpBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.ivRotate.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.backgroundView = (android.view.View) bindings[2];
        this.backgroundView.setTag(null);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending isExper bit with the full-rebind bit 0x2, which the 0x3
                // mask in executeBindings still accepts.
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
            // 20 is the id this binding uses for isExper; a non-Boolean value fails the cast and
            // other ids return false.
            if (20 == variableId) {
                setIsExper((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setIsExper(@Nullable java.lang.Boolean isExper) {
        this.isExper = isExper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear together, so a setIsExper landing mid-bind sets fresh bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isExper = this.isExper;
        boolean highlightedBoolean = false;
        int subtitleTextAndroidColorHighlightedColor999999PinkFf71c4 = 0;
        int titleTextAndroidColorHighlightedAppColorPinkFf71c4 = 0;
        android.graphics.drawable.Drawable badgeImageAndroidDrawableHighlightedBgLevelUpLightDrawableBgCharmLevelUpLight = null;
        android.graphics.drawable.Drawable backgroundViewAndroidDrawableHighlightedBgLevelUpDrawableBgCharmLevelUp = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // read safeUnbox(isExper)
            highlightedBoolean = android.databinding.ViewDataBinding.safeUnbox(isExper);
            // safeUnbox above turns a null isExper into false, so null and Boolean.FALSE give the
            // same look; the bits set next record the branch in the local copy only.
            if((dirtyFlags & 0x3L) != 0) {
                if(highlightedBoolean) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read isExper ? @color/appColor : @color/pink_ff71c4
                titleTextAndroidColorHighlightedAppColorPinkFf71c4 = highlightedBoolean ? getColorFromResource(tvTitle, R.color.appColor) : getColorFromResource(tvTitle, R.color.pink_ff71c4);
                // read isExper ? @color/color_999999 : @color/pink_ff71c4
                subtitleTextAndroidColorHighlightedColor999999PinkFf71c4 = highlightedBoolean ? getColorFromResource(tvContent, R.color.color_999999) : getColorFromResource(tvContent, R.color.pink_ff71c4);
                // read isExper ? @drawable/bg_level_up_light : @drawable/bg_charm_level_up_light
                badgeImageAndroidDrawableHighlightedBgLevelUpLightDrawableBgCharmLevelUpLight = highlightedBoolean ? getDrawableFromResource(ivRotate, R.drawable.bg_level_up_light) : getDrawableFromResource(ivRotate, R.drawable.bg_charm_level_up_light);
                // read isExper ? @drawable/bg_level_up : @drawable/bg_charm_level_up
                backgroundViewAndroidDrawableHighlightedBgLevelUpDrawableBgCharmLevelUp = highlightedBoolean ? getDrawableFromResource(backgroundView, R.drawable.bg_level_up) : getDrawableFromResource(backgroundView, R.drawable.bg_charm_level_up);
        }
        // Worked case: TRUE gives tvTitle appColor, tvContent color_999999, ivRotate
        // bg_level_up_light and backgroundView bg_level_up; FALSE or null gives pink_ff71c4 to
        // both texts and the bg_charm_level_up_light and bg_charm_level_up drawables.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivRotate, badgeImageAndroidDrawableHighlightedBgLevelUpLightDrawableBgCharmLevelUpLight);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.backgroundView, backgroundViewAndroidDrawableHighlightedBgLevelUpDrawableBgCharmLevelUp);
            this.tvContent.setTextColor(subtitleTextAndroidColorHighlightedColor999999PinkFf71c4);
            this.tvTitle.setTextColor(titleTextAndroidColorHighlightedAppColorPinkFf71c4);
        }
    }
    /**
     * Accessed only under this object's lock; the constructor's invalidateAll replaces the
     * all-ones start value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isExper
        flag 1 (0x2L): null
    flag mapping end*/
}
