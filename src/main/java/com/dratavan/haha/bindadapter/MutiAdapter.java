/*
 * Multi-type variant of the binding adapter, driven by a map keyed by item type. The constructor
 * registers each map entry through addItemType. When a row is bound, the map value for the item's
 * type is the variable id that receives the item's getData() payload. Rows are inflated as
 * data-binding layouts in the same way as the single-type adapter.
 */
package com.dratavan.haha.bindadapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.dratavan.haha.R;

import java.util.List;
import java.util.Map;

public class MutiAdapter extends BaseMultiItemQuickAdapter<MultiItem, BindingViewHolder> {

    Map<Integer, Integer> map ;

    public MutiAdapter(List<MultiItem> dataaaa,  Map<Integer, Integer> map) {
        super(dataaaa);
        this.map = map;
        // A null or empty map is rejected after the superclass has been built with the list, so no
        // adapter is created without item types.
        if (map == null || map.isEmpty()) {
            throw new IllegalArgumentException("map参数为空");
        }
        for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
            addItemType(entry.getKey(), entry.getValue());
        }
    }


    @Override
    protected void convert(BindingViewHolder holder, MultiItem data) {
        ViewDataBinding binding = holder.getBinding();
        // The payload bound here is data.getData(), not the MultiItem wrapper, and a type missing
        // from the map gives a null id when it is unboxed.
        binding.setVariable(map.get(data.getItemType()), data.getData());
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null) {
            return super.getItemView(layoutResId, parent);
        }
        View view = binding.getRoot();
        view.setTag(R.id.BaseQuickAdapter_databinding_support, binding);
        return view;
    }
}
