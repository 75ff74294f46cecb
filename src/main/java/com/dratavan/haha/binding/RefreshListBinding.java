/*
 * Connects a refreshable list screen to a BaseListViewModel and a click listener. Setting either
 * variable, or a change in one of five observables on the view model, sets a bit in mDirtyFlags
 * and schedules a rebind. executeBindings snapshots and clears the bits, re-reads only the values
 * whose masks match, re-registers listeners on the observables it read, and updates the back
 * button, the RecyclerView through RvAdapter.bindRvData, and the refresh spinner. The bits are 0x1
 * loading, 0x2 data, 0x4 isLode, 0x8 throwable, 0x10 loadData, 0x20 clickHandler, 0x40 viewModel
 * and 0x80 full refresh.
 */
package com.dratavan.haha.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.dratavan.haha.base.BaseListViewModel;

public class RefreshListBinding extends AbstractRefreshListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public RefreshListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * The 5 passed on is the number of observable slots, matching ids 0 to 4 used with
     * updateRegistration and handled in onFieldChange.
     */
    private RefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                5,
                (ImageButton) bindings[1],
                (RecyclerView) bindings[3],
                (LinearLayout) bindings[0],
                (SwipeRefreshLayout) bindings[2]);
        this.backButton.setTag(null);
        this.recyclerView.setTag(null);
        this.container.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask in executeBindings, so a full refresh re-reads the view
            // model and updates all three targets.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 7 and 45 are the ids the setters report through notifyPropertyChanged; an unknown id
        // returns false and changes nothing.
        if (7 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else if (45 == variableId) {
            setViewModel((BaseListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable BaseListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x40 is in the 0xc1 and 0xde masks but not in 0xa0, so a new view model rebinds the
            // spinner and the list but leaves the back button alone.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot id matches the updateRegistration call that registered the observable;
        // returning true makes ViewDataBinding request a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onDataChanged((ObservableArrayList<Object>) object, fieldId);
            case 2:
                return onLoadingFlagChanged((ObservableBoolean) object, fieldId);
            case 3:
                return onThrowableChanged((ObservableField<Throwable>) object, fieldId);
            case 4:
                return onLoadDataChanged((ObservableArrayList<Object>) object, fieldId);
        }
        return false;
    }

    private boolean onLoadingChanged(ObservableBoolean ViewModelLoading, int fieldId) {
        // Only fieldId 0 sets the bit, and any other field id is ignored without a rebind; the
        // four handlers below follow the same pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onDataChanged(ObservableArrayList<Object> ViewModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingFlagChanged(ObservableBoolean ViewModelIsLode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onThrowableChanged(ObservableField<Throwable> ViewModelThrowable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadDataChanged(ObservableArrayList<Object> ViewModelLoadData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableArrayList viewModelData = null;
        ObservableBoolean viewModelIsLodeField = null;
        boolean viewModelIsLode = false;
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        ObservableArrayList viewModelLoadData = null;
        int viewModelPageSize = 0;
        com.dratavan.haha.base.BaseListViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelLoadingField = null;
        boolean viewModelLoading = false;
        ObservableField viewModelThrowableField = null;
        java.lang.Throwable viewModelThrowable = null;

        // 0xdf is every bit except 0x20, so a change to the click handler alone skips all
        // view-model reads. For example, flags 0x20 give 0x20 & 0xdf = 0, while 0x20 & 0xa0 is
        // non-zero, so only the back button is updated.
        if ((dirtyFlags & 0xdfL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoadingField = viewModel.loading;
                    }
                    // With a null view model the field stays null, and updateRegistration with
                    // null drops the listener on slot 0, so a cleared view model no longer drives
                    // the spinner.
                    updateRegistration(0, viewModelLoadingField);
                    if (viewModelLoadingField != null) {
                        viewModelLoading = viewModelLoadingField.get();
                    }
            }
            // A change in any one of data, isLode, throwable or loadData re-reads all five values
            // together, including pageSize. pageSize is a plain int with no listener, so a change
            // to it alone is picked up only on the next pass that matches this mask.
            if ((dirtyFlags & 0xdeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.data
                        viewModelData = viewModel.data;
                        // read viewModel.isLode
                        viewModelIsLodeField = viewModel.isLode;
                        // read viewModel.throwable
                        viewModelThrowableField = viewModel.throwable;
                        // read viewModel.pageSize
                        viewModelPageSize = viewModel.pageSize;
                        // read viewModel.loadData
                        viewModelLoadData = viewModel.loadData;
                    }
                    updateRegistration(1, viewModelData);
                    updateRegistration(2, viewModelIsLodeField);
                    updateRegistration(3, viewModelThrowableField);
                    updateRegistration(4, viewModelLoadData);
                    if (viewModelIsLodeField != null) {
                        viewModelIsLode = viewModelIsLodeField.get();
                    }
                    if (viewModelThrowableField != null) {
                        viewModelThrowable = (Throwable) viewModelThrowableField.get();
                    }
            }
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.backButton.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0xdeL) != 0) {

            // With a null view model, bindRvData receives null lists, false, a null throwable and
            // a page size of 0.
            com.dratavan.haha.bindadapter.RvAdapter.bindRvData(this.recyclerView, viewModelData, viewModelLoadData, viewModelIsLode, viewModelThrowable, viewModelPageSize);
        }
        // Example: toggling loading sets 0x1, which matches 0xc1 but not 0xde, so only
        // setRefreshing runs and the list is not rebound.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.refreshLayout.setRefreshing(viewModelLoading);
        }
    }
}
