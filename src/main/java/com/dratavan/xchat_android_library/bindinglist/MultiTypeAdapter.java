/*
 * Adapter that shows one observable list, allItems, built from headers, data, a load-more footer
 * and one status item (loading, network error or empty). Each public mutator edits its part list
 * and allItems together. While attached to a RecyclerView, a callback turns each change to
 * allItems into the matching notify call, and it throws if that change runs off the main thread.
 * The view type comes from each item's getType. Binding passes the item to ItemViewHolder under
 * variableId.
 */
package com.dratavan.xchat_android_library.bindinglist;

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
 * function: 多类型Adapter
 */

public class MultiTypeAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    /**
     * Stores the list passed to the constructor by reference, so clearData and addData also change
     * the caller's list.
     */
    private List<IItem> dataItems;
    private List<IItem> headersItems = new ArrayList<>();
    private ObservableList<IItem> footersItems = new ObservableArrayList<>();
    /**
     * Exactly what is displayed; adapter positions index this list directly.
     */
    private ObservableList<IItem> allItems = new ObservableArrayList<>();
    private int variableId;
    private boolean needItemClick;
    /**
     * False by default, so setLoadMoreView and removeLoadMoreView do nothing until
     * setCanLoadMore(true) is called.
     */
    private boolean canLoadMore = false;
    /**
     * Holds the adapter only weakly, so this callback, registered on allItems, keeps no strong
     * reference back to the adapter.
     */
    private final WeakReferenceOnListChangedCallback callback = new WeakReferenceOnListChangedCallback(this);
    /**
     * While this list is non-empty, startLoading, setNetError and setEmpty add nothing, so at most
     * one status item is added at a time.
     */
    private List<IItem> statusList = new ArrayList<>();
    /**
     * Each of these caches the first item given to its setter; later calls reuse the cached item
     * and ignore the new argument. The removal methods find items by these references.
     */
    private IItem emptyItem;
    private IItem netErrorItem;
    private IItem startLoadingItem;
    private IItem loadMoreItem;

    private RecyclerView recyclerView;
    private OnItemClickListener listener;

    public List<IItem> getHeadersItems() {
        return headersItems;
    }

    public List<IItem> getData() {
        return dataItems;
    }

    public List<IItem> getAllItems() {
        return allItems;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public MultiTypeAdapter(List<IItem> dataItems, int variableId, boolean needItemClick) {
        this.dataItems = (null == dataItems) ? new ObservableArrayList<>() : dataItems;
        // Starts as a copy of the data only, since no headers exist yet.
        allItems.addAll(this.dataItems);
        this.variableId = variableId;
        this.needItemClick = needItemClick;
    }

    public MultiTypeAdapter(int variableId, boolean needItemClick) {
        this(null,variableId, needItemClick);
    }

    public MultiTypeAdapter(int variableId) {
        this(variableId, false);
    }

    /**
     * 清除数据（header Item 不清除）
     */
    public void clearData() {
        dataItems.clear();
        statusList.clear();
        footersItems.clear();
        hideStatus();
        // Headers survive a data clear, so allItems is rebuilt from the headers alone.
        if(headersItems.size()==0)
        {
        	allItems.clear();
        }
        else
        {
        	allItems.clear();
        	allItems.addAll(headersItems);
        }
    }
    
    /**
     * 清除所有Itme项，headers、footers、data等所有需要加载的数据都清除
     */
    public void clearAllItem()
    {
    	dataItems.clear();
    	statusList.clear();
    	footersItems.clear();
    	headersItems.clear();
    	allItems.clear();
    }

    /**
     * 添加数据
     *
     * @param item
     */
    public void addData(List<IItem> item) {
        dataItems.addAll(item);
        // Inserts before the footers so the load-more item stays last; for example, 2 headers, 5
        // data items and 1 footer give size 8 and insert index 7.
        int index = allItems.size() - footersItems.size();
        index = index < 0 ? 0 : index;
        allItems.addAll(index, item);
    }

    /**
     * 添加头部
     *
     * @param item
     */
    public void addHeaderItem(IItem item) {
        headersItems.add(item);
        // Each new header goes after the headers already shown, so headers keep the order they
        // were added in, as clearData puts them back.
        allItems.add(headersItems.size() - 1, item);
    }

    /**
     * 显示加载更多的View，底部View
     */
    public void setLoadMoreView(IItem item) {
        if (!canLoadMore || item == null) {
            return;
        }
        // Adds only when no footer is shown, so repeated calls do not stack copies of the
        // load-more item.
        if (footersItems.size() == 0) {
            if (loadMoreItem == null) {
                loadMoreItem = item;
            }
            footersItems.add(loadMoreItem);
            allItems.add(loadMoreItem);
        }
    }

    /**
     * 移除加载更多的View，底部View
     */
    public void removeLoadMoreView() {
        if (!canLoadMore || loadMoreItem == null) {
            return;
        }
        // Acts only when exactly one footer is present, the case setLoadMoreView produces.
        if (footersItems.size() == 1) {
            footersItems.clear();
            if (allItems.contains(loadMoreItem)) {
                allItems.remove(loadMoreItem);
            }
        }
    }

    /**
     * 显示正在加载状态
     */
    public void startLoading(IItem item) {
        if (item == null) {
            return;
        }
        // A status already shown, including loading, blocks this one; call hideStatus first to
        // replace it.
        if (statusList.size() == 0) {
            if (startLoadingItem == null) {
                startLoadingItem = item;
            }
            statusList.add(startLoadingItem);
            allItems.add(startLoadingItem);
        }
    }

    /**
     * 显示网络错误状态
     */
    public void setNetError(IItem item) {
        if (item == null) {
            return;
        }
        if (statusList.size() == 0) {
            if (netErrorItem == null) {
                netErrorItem = item;
            }
            statusList.add(netErrorItem);
            allItems.add(netErrorItem);
        } else {
            // Only an empty status can be swapped for an error. It is removed, statusList is
            // emptied, and the recursive call then takes the first branch and appends the cached
            // error item.
            if (emptyItem != null && allItems.contains(emptyItem)) {
                allItems.remove(emptyItem);
                statusList.clear();
                setNetError(item);
            }
        }
    }

    /**
     * 显示数据为空状态
     */
    public void setEmpty(IItem item) {
        if (item == null) {
            return;
        }
        if (statusList.size() == 0) {
            if (emptyItem == null) {
                emptyItem = item;
            }
            statusList.add(emptyItem);
            allItems.add(emptyItem);
        } else {
            // Mirror of setNetError: only a shown error item is replaced by the cached empty item;
            // a loading item stays.
            if (netErrorItem != null && allItems.contains(netErrorItem)) {
                allItems.remove(netErrorItem);
                statusList.clear();
                setEmpty(item);
            }
        }
    }

    /**
     * 隐藏加载状态
     */
    public void hideStatus() {
        statusList.clear();
        if (startLoadingItem != null && allItems.contains(startLoadingItem)) {
            allItems.remove(startLoadingItem);
        }
        if (netErrorItem != null && allItems.contains(netErrorItem)) {
            allItems.remove(netErrorItem);
        }
        if (emptyItem != null && allItems.contains(emptyItem)) {
            allItems.remove(emptyItem);
        }
    }

    /**
     * 单独清除列表底部的View
     */
    public void clearLoarMoreView(){
        // Removes each footer from allItems before clearing the list, so the RecyclerView is
        // notified of each removal.
        for (IItem item : footersItems) {
            allItems.remove(item);
        }
        footersItems.clear();
    }

    @Override
    public int getItemViewType(int position) {
        IItem item = allItems.get(position);
        return item.getType();
    }


    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                             int viewType) {
        return ItemViewHolder.create(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, int position) {
        final IItem itemData = getIndexItem(position);
        holder.bindTo(variableId, itemData);

        if (needItemClick) {
            // The listener is read at click time, so one set after binding still works; the click
            // reports the item captured when the row was bound.
            holder.binding.getRoot().setOnClickListener( (v) -> {
                if (listener != null) {
                    listener.onClick(itemData);
                }
            });
        }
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
        // Registers the callback only when not already attached, so a second attach does not
        // register it twice.
        if (this.recyclerView == null) {
            if (allItems != null) {
                allItems.addOnListChangedCallback(callback);
            }
        }
        this.recyclerView = recyclerView;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(IItem item);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Unregisters only if attached; after this, changes to allItems reach no RecyclerView
        // until the next attach.
        if (this.recyclerView != null) {
            if (allItems != null) {
                allItems.removeOnListChangedCallback(callback);
            }
        }
        this.recyclerView = null;
    }


    private static class WeakReferenceOnListChangedCallback extends ObservableList.OnListChangedCallback<ObservableList<IItem>> {
        final WeakReference<MultiTypeAdapter> adapterRef;

        WeakReferenceOnListChangedCallback(MultiTypeAdapter adapter) {
            adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onChanged(ObservableList sender) {
            MultiTypeAdapter adapter = adapterRef.get();
            // The adapter has been garbage collected, so there is nothing to notify.
            if (adapter == null) {
                return;
            }
            // Runs after the list has already changed; off the main thread this throws instead of
            // notifying.
            ensureChangeOnMainThread();
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
            MultiTypeAdapter adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            ensureChangeOnMainThread();
            adapter.notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
            MultiTypeAdapter adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            ensureChangeOnMainThread();
            adapter.notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
            MultiTypeAdapter adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            ensureChangeOnMainThread();
            // Reports a moved range as one move per item; for example, 2 items from 3 to 7 become
            // moves 3→7 and 4→8.
            for (int i = 0; i < itemCount; i++) {
                adapter.notifyItemMoved(fromPosition + i, toPosition + i);
            }
        }

        @Override
        public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
            MultiTypeAdapter adapter = adapterRef.get();
            if (adapter == null) {
                return;
            }
            ensureChangeOnMainThread();
            adapter.notifyItemRangeRemoved(positionStart, itemCount);
        }
    }

    /**
     * 不在主线程修改列表时抛出异常
     */
    static void ensureChangeOnMainThread() {
        // Compares the calling thread with the main Looper's thread.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            throw new IllegalStateException("You must only modify the ObservableList on the main thread.");
        }
    }

}
