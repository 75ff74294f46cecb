/*
 * Presents headers, data rows, one status item and a load-more footer as a single RecyclerView
 * list. Every mutation goes into allItems, an observable list whose change callback turns each
 * insert, remove or move into the matching notify call; the callback is registered only while the
 * adapter is attached. headersItems, dataItems, footersItems and statusList track which entries of
 * allItems belong to each group. The loading, network-error and empty status items exclude one
 * another, and each view type is the item's getType.
 */
package com.dratavan.haha.base.multilist.lib;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 通用多类型Adapter
 */

public class MultiTypeAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    private RecyclerView recyclerView;
    private List<IItem> headersItems=new ArrayList<>();
    /**
     * Holds at most the load-more item. Its size is subtracted in addData so new data lands before
     * the footer.
     */
    private ObservableList<IItem> footersItems = new ObservableArrayList<>();
    private ObservableList<IItem> allItems = new ObservableArrayList<>();
    private List<IItem> dataItems;
    private int variableId;
    private boolean canLoadMore = false;
    /**
     * Holds the adapter weakly, so allItems, which keeps this callback, does not keep the adapter
     * alive.
     */
    private final WeakReferenceOnListChangedCallback callback = new WeakReferenceOnListChangedCallback(this);
    /**
     * Holds at most one of the loading, network-error or empty items, since each is added only
     * when this list is empty.
     */
    private List<IItem> statusList = new ArrayList<>();
    private IItem netErrorItem;
    private IItem emptyItem;
    private IItem startLoadingItem;
    private IItem loadMoreItem;

    public List<IItem> getHeadersItems() {
        return headersItems;
    }

    public List<IItem> getDataItems() {
        return dataItems;
    }

    public void setCanLoadMore(boolean canLoadMore)
    {
        this.canLoadMore = canLoadMore;
    }

    public MultiTypeAdapter(int variableId) {
        this(null,variableId);
    }

    public MultiTypeAdapter(List<IItem> dataItems,int variableId) {
         // A caller's list is used directly as dataItems, and its current contents are copied into
         // allItems.
         this.dataItems = dataItems == null ? new ObservableArrayList<>() : dataItems;
         this.allItems.addAll(this.dataItems);
        this.variableId = variableId;
    }

    /**
     * Resets the list to its headers only: data, status and footer are cleared, and allItems is
     * rebuilt from headersItems.
     */
    public void clearData() {
        this.dataItems.clear();
        this.statusList.clear();
        this.footersItems.clear();
        this.hideStatus();
        if (this.headersItems.size() == 0) {
            this.allItems.clear();
        } else {
            this.allItems.clear();
            this.allItems.addAll(this.headersItems);
        }
    }

    /**
     * Unlike clearData, this also drops the headers and leaves an empty list.
     */
    public void clearAllItem()
    {
        this.dataItems.clear();
        this.statusList.clear();
        this.footersItems.clear();
        this.headersItems.clear();
        this.allItems.clear();
    }
    public void addData(List<IItem> data) {
        dataItems.addAll(data);
        // Inserts before the footer. With one header, 20 rows and the load-more footer, the size
        // 22 minus 1 footer puts new rows at index 21.
        int index = allItems.size() - footersItems.size();
        if (index < 0) {
            index = 0;
        }
        allItems.addAll(index, data);
    }

    public void addHeaderItem(IItem header)
    {
        headersItems.add(header);
        // headersItems.size()-1 is the new header's index, so headers stay at the top, in
        // insertion order, ahead of all data.
        this.allItems.add(headersItems.size() - 1, header);
    }

    public void setLoadMoreView(IItem loadMoreItem) {
        // Does nothing when load-more is disabled or a footer is already shown.
        if (canLoadMore && loadMoreItem != null) {
            if (footersItems.size() == 0) {
                if (this.loadMoreItem == null) {
                    this.loadMoreItem = loadMoreItem;
                }
                this.footersItems.add(this.loadMoreItem);
                this.allItems.add(this.loadMoreItem);
            }
        }
    }

    public void removeLoadMoreView() {
        if (canLoadMore && loadMoreItem != null) {
            // Acts only on the single load-more footer; with no footer it does nothing.
            if (footersItems.size() == 1) {
                footersItems.clear();
                if (allItems.contains(loadMoreItem)) {
                    this.allItems.remove(loadMoreItem);
                }
            }
        }
    }

    public void startLoading(IItem startLoadingItem) {
        if (startLoadingItem == null) return;
        if (statusList.size() == 0) {
            // As with the footer, the first instance given is cached, and every later call re-adds
            // that same object.
            if (this.startLoadingItem == null) {
                this.startLoadingItem = startLoadingItem;
            }
            statusList.add(this.startLoadingItem);
            this.allItems.add(this.startLoadingItem);
        }
    }

    public void setNetError(IItem netErrorItem) {
        if (netErrorItem == null) return;
        if (statusList.size() == 0) {
            if (this.netErrorItem == null) {
                this.netErrorItem = netErrorItem;
            }
            statusList.add(this.netErrorItem);
            this.allItems.add(this.netErrorItem);
        } else if (emptyItem != null && allItems.contains(emptyItem)) {
            this.allItems.remove(emptyItem);
            statusList.clear();
            setNetError(netErrorItem);
        }
    }

    public void setEmpty(IItem emptyItem) {
        if (emptyItem == null) return;
        if (statusList.size() == 0) {
            if (this.emptyItem == null) {
                this.emptyItem = emptyItem;
            }
            statusList.add(this.emptyItem);
            this.allItems.add(this.emptyItem);
        } else if (netErrorItem != null && allItems.contains(netErrorItem)) {
            this.allItems.remove(netErrorItem);
            statusList.clear();
            setEmpty(emptyItem);
        }
    }

    /**
     * Removes whichever status item is shown, whether loading, network error or empty.
     */
    public void hideStatus() {
        statusList.clear();
        if (this.startLoadingItem != null && allItems.contains(startLoadingItem)) {
            this.allItems.remove(startLoadingItem);
        }
        if (this.netErrorItem != null && allItems.contains(netErrorItem)) {
            this.allItems.remove(netErrorItem);
        }
        if (this.emptyItem != null && allItems.contains(emptyItem)) {
            this.allItems.remove(emptyItem);
        }

    }

    /**
     * Unlike removeLoadMoreView, this clears the footer regardless of canLoadMore or the footer
     * count.
     */
    public void clearLoarMoreView()
    {
        this.footersItems.clear();
        if (this.loadMoreItem != null) {
            this.allItems.remove(this.loadMoreItem);
        }
    }
    @Override
    public int getItemViewType(int position) {
        IItem item = allItems.get(position);
        return item.getType();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ItemViewHolder.create(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bindTo(variableId, allItems.get(position));
    }

    @Override
    public int getItemCount() {
        return allItems.size();
    }

    public IItem getIndexItem(int position) {
        return allItems.get(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Registers the callback only on the first attach, so reattaching does not add it twice.
        // Changes made while detached are not notified.
        if (this.recyclerView == null && this.allItems != null)
            this.allItems.addOnListChangedCallback(callback);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        if (this.recyclerView != null && this.allItems != null)
            this.allItems.removeOnListChangedCallback(callback);
        this.recyclerView = null;
    }

    private static class WeakReferenceOnListChangedCallback
            extends ObservableList.OnListChangedCallback<ObservableList<IItem>> {

        final WeakReference<MultiTypeAdapter> adapterRef;

        WeakReferenceOnListChangedCallback(MultiTypeAdapter recyclerViewAdapter) {
            this.adapterRef = new WeakReference<>(recyclerViewAdapter);
        }

        @Override
        public void onChanged(ObservableList itemViewModels) {
            MultiTypeAdapter adapter = adapterRef.get();
            if (adapter == null) return;
            ensureChangeOnMainThread();
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(ObservableList itemViewModels, int positionStart, int itemCount) {

            MultiTypeAdapter adapter = adapterRef.get();
            if (adapter == null) return;
            ensureChangeOnMainThread();
            adapter.notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(ObservableList itemViewModels, int positionStart, int itemCount) {
            MultiTypeAdapter adapter = adapterRef.get();
            if (adapter == null) return;
            ensureChangeOnMainThread();
            adapter.notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(ObservableList itemViewModels, int fromPosition, int toPosition, int itemCount) {
            MultiTypeAdapter adapter = adapterRef.get();
            if (adapter == null) return;
            ensureChangeOnMainThread();
            // A moved range is reported one item at a time; for example, 2 items moved from 5 to 1
            // become moves 5 to 1 and 6 to 2.
            for (int i = 0; i < itemCount; i++) {
                adapter.notifyItemMoved(fromPosition + i, toPosition + i);
            }
        }

        @Override
        public void onItemRangeRemoved(ObservableList itemViewModels, int positionStart, int itemCount) {
            MultiTypeAdapter adapter = adapterRef.get();
            if (adapter == null) return;
            ensureChangeOnMainThread();
            adapter.notifyItemRangeRemoved(positionStart, itemCount);
        }
    }

    /**
     * Throws IllegalStateException when allItems changes off the main thread while attached,
     * because the notify calls must run there.
     */
    static void ensureChangeOnMainThread() {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            throw new IllegalStateException("You must only modify the ObservableList on the main thread.");
        }
    }
}
