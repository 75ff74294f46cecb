package com.dratavan.haha.base.multilist.lib;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Row holder of MultiTypeAdapter: the row's view type is its layout, inflated with its binding,
 * and binding a row hands the item to that binding as one variable.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    private final ViewDataBinding binding;

    private ItemViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static ItemViewHolder create(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                viewType, parent, false);
        return new ItemViewHolder(binding);
    }

    public void bindTo(int variableId, IItem item) {
        binding.setVariable(variableId, item);
        binding.executePendingBindings();
    }
}
