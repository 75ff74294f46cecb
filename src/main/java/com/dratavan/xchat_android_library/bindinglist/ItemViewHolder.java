package com.dratavan.xchat_android_library.bindinglist;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Row holder of {@link MultiTypeAdapter}: the view type is the row's layout id, and the row's
 * item is bound to the layout's variable.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {

    public final ViewDataBinding binding;

    private ItemViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static ItemViewHolder create(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new ItemViewHolder(binding);
    }

    public void bindTo(int variableId, IItem item) {
        binding.setVariable(variableId, item);
        binding.executePendingBindings();
    }
}
