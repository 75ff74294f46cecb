/*
 * Keeps a pull-to-refresh list in step with a NewUserViewModel. Setting the view model, or any
 * change in its five observables (loading, data, isLode, throwable, loadData), sets a bit in
 * dirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock, rereads the view model, re-registers its observables and updates only the parts whose bits
 * are set: the list through RvAdapter.bindRvData and the spinner through setRefreshing. Observable
 * callbacks and the binding pass share dirtyFlags, so every read and write of it locks on this.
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

import com.dratavan.haha.ui.find.NewUserViewModel;
import com.dratavan.haha.bindadapter.RvAdapter;
import android.widget.LinearLayout;

/** activity_rexylerview_bind: a refreshable list bound to a NewUserViewModel (paging, loading, errors). */
public class ActivityRexylerviewBindBinding extends ActivityNewUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    @NonNull
    private final LinearLayout rootLayout;
    /**
     * There is one bit per source: 0x1 loading, 0x2 data, 0x4 isLode, 0x8 throwable, 0x10
     * loadData, 0x20 the view model itself and 0x40 a full invalidate. Starting at -1 sets every
     * bit, so the first pass binds everything.
     */
    private long dirtyFlags = -1L;

    public ActivityRexylerviewBindBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no included layouts and no id map, mapBindings fills its three slots from the
        // layout's binding tags. The casts show that slot 0 is the root LinearLayout, 1 the
        // SwipeRefreshLayout and 2 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private ActivityRexylerviewBindBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5, (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x40 alone is enough: both update masks in
                // executeBindings (0x61 and 0x7e) contain it.
                this.dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 45 is the binding id of the viewModel variable
        if (45 == variableId) {
            setViewModel((com.dratavan.haha.ui.find.NewUserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NewUserViewModel viewModel) {
        // The field is written before the bit is set and the rebind is requested, so the next pass
        // sees the new view model. 0x20 is in both masks, so both the list and the spinner are
        // rebound.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onDataChanged((ObservableArrayList) object, fieldId);
            case 2 :
                return onRefreshingFlagChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onThrowableChanged((ObservableField<Throwable>) object, fieldId);
            case 4 :
                return onLoadDataChanged((ObservableArrayList) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(ObservableBoolean viewModelLoading, int fieldId) {
        // Only a fieldId of 0 sets the bit and returns true. A change reported under any other
        // property id is ignored and schedules no rebind; the four handlers below follow the same
        // rule.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDataChanged(ObservableArrayList viewModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 2 is registered with viewModel.isLode, so a change there sets bit 0x4.
     */
    private boolean onRefreshingFlagChanged(ObservableBoolean viewModelRefreshingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onThrowableChanged(ObservableField<Throwable> viewModelThrowable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadDataChanged(ObservableArrayList viewModelLoadData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A change that arrives while the
            // views are being updated sets fresh bits and triggers another pass instead of being
            // wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Throwable viewModelThrowableGet = null;
        android.databinding.ObservableArrayList viewModelData = null;
        android.databinding.ObservableBoolean viewModelLoading = null;
        android.databinding.ObservableField<java.lang.Throwable> viewModelThrowable = null;
        android.databinding.ObservableBoolean viewModelIsLode = null;
        int viewModelPageSize = 0;
        android.databinding.ObservableArrayList viewModelLoadData = null;
        boolean viewModelIsLodeGet = false;
        boolean viewModelLoadingGet = false;

        com.dratavan.haha.ui.find.NewUserViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7fL) != 0) {


                // 0x61 is 0x40 | 0x20 | 0x1, so the loading part is redone only after a full
                // invalidate, a new view model or a loading change.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.loading;
                        }
                        // This runs even when the view model is null. Registering null drops the
                        // listener on the previous observable, so an old view model no longer
                        // triggers rebinds.
                        updateRegistration(0, viewModelLoading);


                        if (viewModelLoading != null) {
                            // read viewModel.loading.get()
                            viewModelLoadingGet = viewModelLoading.get();
                        }
                }
                // 0x7e covers every bit except loading. For example, a throwable change sets 0x8:
                // 0x8 & 0x7e is nonzero but 0x8 & 0x61 is 0, so only the list is rebound.
                if ((dirtyFlags & 0x7eL) != 0) {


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
                        // Each observable is registered under the local field id that
                        // onFieldChange maps back to its handler, so the ids here and the cases in
                        // that switch must stay in line.
                        updateRegistration(1, viewModelData);
                        updateRegistration(2, viewModelIsLode);
                        updateRegistration(3, viewModelThrowable);
                        updateRegistration(4, viewModelLoadData);


                        // With a null view model these locals stay false, null and 0, so
                        // bindRvData gets null lists, no error and a page size of 0.
                        if (viewModelIsLode != null) {
                            // read viewModel.isLode.get()
                            viewModelIsLodeGet = viewModelIsLode.get();
                        }
                        if (viewModelThrowable != null) {
                            // read viewModel.throwable.get()
                            viewModelThrowableGet = viewModelThrowable.get();
                        }
                }
        }
        if ((dirtyFlags & 0x7eL) != 0) {

            RvAdapter.bindRvData(this.recyclerView, viewModelData, viewModelLoadData, viewModelIsLodeGet, viewModelThrowableGet, viewModelPageSize);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // With a null view model or a null loading observable, this passes false and stops the
            // spinner.
            this.swipeRefresh.setRefreshing(viewModelLoadingGet);
        }
    }

}
