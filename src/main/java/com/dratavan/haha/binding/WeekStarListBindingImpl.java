/*
 * Binds the week-star list layout to its five variables and to five observables taken from the
 * view model. Setters and observable callbacks only raise bits in mDirtyFlags (bits 0 to 4 for
 * observables, 5 to 9 for variables, 10 for invalidateAll) and request a rebind. executeBindings
 * snapshots and clears the bits, then reruns only the blocks whose masks overlap them. Observable
 * registrations are refreshed inside executeBindings, so replacing the view model moves the
 * watched slots to the new model's fields.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.dratavan.haha.R;
import com.dratavan.haha.base.BaseListViewModel;
import com.dratavan.xchat_android_core.find.bean.FindWeekStarInfo;

public class WeekStarListBindingImpl extends WeekStarListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the title bar is found by id, at slot 16; slots 0 to 15 are found through view
        // tags, which is why the constructor clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 5 to 7 show currentWeekStar, 8 to 10 lastWeekStar and 11 to 13 nextWeekStar, each as
     * gift name text, nick text and avatar; mboundView2 only receives the click handler.
     */
    @NonNull
    private final com.dratavan.haha.common.widget.CircleImageView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final com.dratavan.haha.common.widget.CircleImageView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final com.dratavan.haha.common.widget.CircleImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public WeekStarListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the bindings array size, covering slots 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private WeekStarListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 sizes the observable registration table; local slots 0 to 4 are registered in
        // executeBindings and dispatched in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.dratavan.haha.base.TitleBar) bindings[16]
            , (android.widget.TextView) bindings[3]
            );
        this.headerLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.dratavan.haha.common.widget.CircleImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.dratavan.haha.common.widget.CircleImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.dratavan.haha.common.widget.CircleImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.rightText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with the invalidateAll bit 0x400, which every mask
        // in executeBindings includes, so the first pass reads and binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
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
        // Ids match the notifyPropertyChanged calls in the setters: 12 last, 10 current, 7 click
        // handler, 45 view model, 11 next; an unknown id changes nothing and returns false.
        if (12 == variableId) {
            setLastWeekStar((FindWeekStarInfo) variable);
        }
        else if (10 == variableId) {
            setCurrentWeekStar((FindWeekStarInfo) variable);
        }
        else if (7 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else if (45 == variableId) {
            setViewModel((BaseListViewModel) variable);
        }
        else if (11 == variableId) {
            setNextWeekStar((FindWeekStarInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLastWeekStar(@Nullable FindWeekStarInfo LastWeekStar) {
        this.lastWeekStar = LastWeekStar;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setCurrentWeekStar(@Nullable FindWeekStarInfo CurrentWeekStar) {
        this.currentWeekStar = CurrentWeekStar;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable BaseListViewModel ViewModel) {
        // 0x100 reaches both view-model blocks (masks 0x501 and 0x51e), which reread its fields
        // and move the five registrations to the new model; with null, nothing is watched and
        // false, nulls and a page size of 0 are bound.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setNextWeekStar(@Nullable FindWeekStarInfo NextWeekStar) {
        this.nextWeekStar = NextWeekStar;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each cast matches what
        // executeBindings registers there; slot 2 holds viewModel.isLode. Returning true makes the
        // base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelData((android.databinding.ObservableArrayList) object, fieldId);
            case 2 :
                return onChangeViewModelRefresh((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelThrowable((android.databinding.ObservableField<java.lang.Throwable>) object, fieldId);
            case 4 :
                return onChangeViewModelLoadData((android.databinding.ObservableArrayList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(android.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // Only fieldId 0 raises the bit; any other id returns false and requests nothing. The four
        // handlers below follow the same rule with 0x2, 0x4, 0x8 and 0x10.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelData(android.databinding.ObservableArrayList ViewModelData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelRefresh(android.databinding.ObservableBoolean ViewModelRefresh, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelThrowable(android.databinding.ObservableField<java.lang.Throwable> ViewModelThrowable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelLoadData(android.databinding.ObservableArrayList ViewModelLoadData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the lock means a change during this pass raises a new bit
        // and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dratavan.xchat_android_core.find.bean.FindWeekStarInfo lastWeekStar = this.lastWeekStar;
        com.dratavan.xchat_android_core.find.bean.FindWeekStarInfo currentWeekStar = this.currentWeekStar;
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        com.dratavan.haha.base.BaseListViewModel viewModel = this.viewModel;
        com.dratavan.xchat_android_core.find.bean.FindWeekStarInfo nextWeekStar = this.nextWeekStar;
        // Defaults for a null source or a skipped block; each write-back block below uses the same
        // mask as its read block, so a skipped default is never written to a view.
        boolean viewModelLoadingViewModelLoadingGet = false;
        android.databinding.ObservableArrayList viewModelData = null;
        com.dratavan.xchat_android_core.find.bean.FindWeekStarInfo.GiftBean lastWeekStarGiftBean = null;
        com.dratavan.xchat_android_core.find.bean.FindWeekStarInfo.GiftBean nextWeekStarGiftBean = null;
        com.dratavan.xchat_android_core.find.bean.FindWeekStarInfo.GiftBean currentWeekStarGiftBean = null;
        java.lang.String currentWeekStarGiftGiftName = null;
        java.lang.String lastWeekStarGiftGiftName = null;
        android.databinding.ObservableField viewModelThrowable = null;
        java.lang.Throwable viewModelThrowableGet = null;
        java.lang.String nextWeekStarGiftGiftName = null;
        int viewModelPageSize = 0;
        android.databinding.ObservableArrayList viewModelLoadData = null;
        android.databinding.ObservableBoolean viewModelLoading = null;
        android.databinding.ObservableBoolean viewModelIsLode = null;
        boolean viewModelIsLodeGet = false;

        // 0x420 is lastWeekStar (0x20) or invalidateAll; a null star or gift leaves the gift name
        // null, and bindAvatar and bindNick still receive the null star.
        if ((dirtyFlags & 0x420L) != 0) {

                if (lastWeekStar != null) {
                    // read lastWeekStar.gift
                    lastWeekStarGiftBean = lastWeekStar.getGift();
                }

                if (lastWeekStarGiftBean != null) {
                    // read lastWeekStar.gift.giftName
                    lastWeekStarGiftGiftName = lastWeekStarGiftBean.getGiftName();
                }
        }
        if ((dirtyFlags & 0x440L) != 0) {

                if (currentWeekStar != null) {
                    // read currentWeekStar.gift
                    currentWeekStarGiftBean = currentWeekStar.getGift();
                }

                if (currentWeekStarGiftBean != null) {
                    // read currentWeekStar.gift.giftName
                    currentWeekStarGiftGiftName = currentWeekStarGiftBean.getGiftName();
                }
        }
        // 0x501 is viewModel.loading (0x1), viewModel (0x100) or invalidateAll; loading.set(true)
        // raises only 0x1, and 0x1 & 0x51e = 0, so the refresh spinner is updated while the list
        // block is skipped.
        if ((dirtyFlags & 0x501L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                // Points local slot 0 at the current loading observable so its later changes
                // return through onFieldChange; with null the slot watches nothing.
                updateRegistration(0, viewModelLoading);

                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingViewModelLoadingGet = viewModelLoading.get();
                }
        }
        // 0x51e is bits 1 to 4 (data, isLode, throwable, loadData) plus viewModel and
        // invalidateAll; a change to any one rereads all of them, since bindRvData takes them
        // together.
        if ((dirtyFlags & 0x51eL) != 0) {

                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.data;
                    // read viewModel.isLode
                    viewModelIsLode = viewModel.isLode;
                    // read viewModel.throwable
                    viewModelThrowable = viewModel.throwable;
                    // read viewModel.pageSize
                    viewModelPageSize = viewModel.pageSize;
                    // read viewModel.loadData
                    viewModelLoadData = viewModel.loadData;
                }
                // These fill slots 1 to 4. pageSize is a plain int with no registration, so a new
                // page size reaches the recycler view only when a 0x51e bit is next raised.
                updateRegistration(1, viewModelData);
                updateRegistration(2, viewModelIsLode);
                updateRegistration(3, viewModelThrowable);
                updateRegistration(4, viewModelLoadData);

                if (viewModelIsLode != null) {
                    // read viewModel.isLode.get()
                    viewModelIsLodeGet = viewModelIsLode.get();
                }

                if (viewModelThrowable != null) {
                    // read viewModel.throwable.get()
                    viewModelThrowableGet = (java.lang.Throwable) viewModelThrowable.get();
                }
        }
        // 0x600 is nextWeekStar (0x200) or invalidateAll.
        if ((dirtyFlags & 0x600L) != 0) {

                if (nextWeekStar != null) {
                    // read nextWeekStar.gift
                    nextWeekStarGiftBean = nextWeekStar.getGift();
                }

                if (nextWeekStarGiftBean != null) {
                    // read nextWeekStar.gift.giftName
                    nextWeekStarGiftGiftName = nextWeekStarGiftBean.getGiftName();
                }
        }
        // 0x480 is clickHandler (0x80) or invalidateAll; one listener goes to the header, the
        // slot-2 row, the content layout and the right text, and null clears it.
        if ((dirtyFlags & 0x480L) != 0) {

            this.headerLayout.setOnClickListener(clickHandler);
            this.mboundView2.setOnClickListener(clickHandler);
            this.contentLayout.setOnClickListener(clickHandler);
            this.rightText.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x420L) != 0) {

            com.dratavan.haha.home.adapter.FindBindingAdapters.bindAvatar(this.mboundView10, lastWeekStar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, lastWeekStarGiftGiftName);
            com.dratavan.haha.home.adapter.FindBindingAdapters.bindNick(this.mboundView9, lastWeekStar);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, nextWeekStarGiftGiftName);
            com.dratavan.haha.home.adapter.FindBindingAdapters.bindNick(this.mboundView12, nextWeekStar);
            com.dratavan.haha.home.adapter.FindBindingAdapters.bindAvatar(this.mboundView13, nextWeekStar);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, currentWeekStarGiftGiftName);
            com.dratavan.haha.home.adapter.FindBindingAdapters.bindNick(this.mboundView6, currentWeekStar);
            com.dratavan.haha.home.adapter.FindBindingAdapters.bindAvatar(this.mboundView7, currentWeekStar);
        }
        if ((dirtyFlags & 0x51eL) != 0) {

            // Hands all list state to bindRvData in one call: data, load data, the isLode value,
            // the current throwable and the page size.
            com.dratavan.haha.bindadapter.RvAdapter.bindRvData(this.recyclerView, viewModelData, viewModelLoadData, viewModelIsLodeGet, viewModelThrowableGet, viewModelPageSize);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            // False when the view model or its loading field is null.
            this.refreshLayout.setRefreshing(viewModelLoadingViewModelLoadingGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.data
        flag 2 (0x4L): viewModel.isLode
        flag 3 (0x8L): viewModel.throwable
        flag 4 (0x10L): viewModel.loadData
        flag 5 (0x20L): lastWeekStar
        flag 6 (0x40L): currentWeekStar
        flag 7 (0x80L): clickHandler
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): nextWeekStar
        flag 10 (0x400L): invalidateAll
    flag mapping end*/
}
