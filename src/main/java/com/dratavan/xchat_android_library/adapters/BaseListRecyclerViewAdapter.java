/*
 * RecyclerView adapter that is itself a List. It keeps items in a private ArrayList, and each
 * mutating List method changes that list and then sends the matching RecyclerView notification
 * inside one synchronized block on a private lock. Read methods, iterators and subList delegate
 * directly without the lock. Subclasses supply only view-holder creation and binding, and the item
 * count always equals the list size.
 */
package com.dratavan.xchat_android_library.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class BaseListRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements List<T> {
    private final List<T> list;

    //让BaseListRecyclerViewAdapter都可以同步操作
    private final Object lock = new Object();

    public BaseListRecyclerViewAdapter() {
        list = new ArrayList<>();
    }

    public BaseListRecyclerViewAdapter(int initialCapacity) {
        list = new ArrayList<>(initialCapacity);
    }

    /**
     * Copies the given collection, so later changes to it do not reach the adapter.
     */
    public BaseListRecyclerViewAdapter(Collection<? extends T> c) {
        list = new ArrayList<>(c);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void add(int index, T element) {
        //防止异步请求操作的问题
        synchronized (lock) {
            list.add(index, element);
            notifyItemInserted(index);
        }
    }

    @Override
    public boolean add(T o) {
        synchronized (lock) {
            final boolean add = list.add(o);
            if (add) {
                // The new item sits at the end, so its index is size - 1 after the add.
                notifyItemInserted(list.size() - 1);
            }
            return add;
        }
    }

    @Override
    public boolean addAll(Collection<? extends T> c) {
        synchronized (lock) {
            // Start is read before adding; for example, 3 items plus a collection of 2 notifies
            // the range (3, 2).
            final int start = list.size();
            final boolean addAll = list.addAll(c);
            if (addAll) {
                notifyItemRangeInserted(start, c.size());
            }
            return addAll;
        }
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> c) {
        synchronized (lock) {
            final boolean addAll = list.addAll(index, c);
            if (addAll) {
                notifyItemRangeInserted(index, c.size());
            }
            return addAll;
        }
    }

    @Override
    public void clear() {
        synchronized (lock) {
            final int size = list.size();
            list.clear();
            // Notifies the old size; on an already empty list this is a range of zero items.
            notifyItemRangeRemoved(0, size);
        }
    }

    @Override
    public boolean contains(Object o) {
        return list.contains(o);
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        return list.containsAll(c);
    }

    @Override
    public T get(int index) {
        return list.get(index);
    }

    @Override
    public int indexOf(Object o) {
        return list.indexOf(o);
    }

    @Override
    public boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    @NonNull
    public Iterator<T> iterator() {
        return list.iterator();
    }

    @Override
    public int lastIndexOf(Object o) {
        return list.lastIndexOf(o);
    }

    @Override
    @NonNull
    public ListIterator<T> listIterator() {
        return list.listIterator();
    }

    @Override
    @NonNull
    public ListIterator<T> listIterator(int index) {
        return list.listIterator(index);
    }

    @Override
    public T remove(int index) {
        synchronized (lock) {
            // An out-of-range index throws here, before any notification is sent.
            final T remove = list.remove(index);
            notifyItemRemoved(index);
            return remove;
        }
    }

    @Override
    public boolean remove(Object o) {
        synchronized (lock) {
            // Removes only the first equal element and notifies its position.
            final boolean contains = list.contains(o);
            if (contains) {
                final int pos = list.indexOf(o);
                list.remove(pos);
                notifyItemRemoved(pos);
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        synchronized (lock) {
            boolean flag = false;
            // Each element of c removes at most one occurrence. For example, list [a, a, b] with c
            // [a] becomes [a, b] and returns true, with one notification per removal at the
            // position the element had at that moment.
            for (Object o : c) {
                final boolean contains = list.contains(o);
                if (contains) {
                    final int pos = list.indexOf(o);
                    list.remove(pos);
                    notifyItemRemoved(pos);
                    flag = true;
                }
            }
            return flag;
        }
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        synchronized (lock) {
            final boolean retainAll = list.retainAll(c);
            if (retainAll) {
                // Removed positions are not tracked, so the whole data set is refreshed.
                notifyDataSetChanged();
            }
            return retainAll;
        }
    }

    @Override
    public T set(int index, T element) {
        synchronized (lock) {
            final T set = list.set(index, element);
            notifyItemChanged(index);
            return set;
        }
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    @NonNull
    public List<T> subList(int fromIndex, int toIndex) {
        // The view shares storage with the list, so changes made through it or through the
        // iterators send no notifications.
        return list.subList(fromIndex, toIndex);
    }

    @Override
    @NonNull
    public Object[] toArray() {
        return list.toArray();
    }

    @Override
    @NonNull
    public <T1> T1[] toArray(T1[] a) {
        return list.toArray(a);
    }

    @Override
    public boolean equals(Object o) {
        // True only for another List with equal elements in the same order.
        return o instanceof List && list.equals(o);
    }
}
