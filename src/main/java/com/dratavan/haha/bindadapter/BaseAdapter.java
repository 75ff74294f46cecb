/*
 * Inflates each row as a data-binding layout and binds the whole item to one variable id fixed at
 * construction. getItemView builds the binding and keeps it on the row's root view, and convert
 * later sets the item into that binding and applies it.
 */
package com.dratavan.haha.bindadapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.haha.R;

public class BaseAdapter<T> extends BaseQuickAdapter<T, BindingViewHolder> {

    private int brid;
    public BaseAdapter(@LayoutRes int layoutResId, int brid) {
        super(layoutResId);
        this.brid = brid;
    }

    @Override
    protected void convert(BindingViewHolder holder, T data) {
        ViewDataBinding binding = holder.getBinding();
        // executePendingBindings applies the new item at once, so a recycled row doesn't draw the
        // previous item for a frame.
        binding.setVariable(brid, data);
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        // A layout without data-binding markup gives a null binding, and such a layout falls back
        // to plain inflation with no binding attached.
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }
}
