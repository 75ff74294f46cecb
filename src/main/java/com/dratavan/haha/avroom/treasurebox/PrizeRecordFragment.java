/*
 * Fragment listing prize records of one type, with pull-to-refresh and load-more. newInstance
 * stores the type in the arguments, and initiate builds a PrizeRecordViewModel from it and wires
 * up the adapter. Every request goes through requestData, which asks the view model for either the
 * first page or the next one.
 */
package com.dratavan.haha.avroom.treasurebox;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.haha.R;
import com.dratavan.haha.binding.RecyclerListBinding;
import com.dratavan.haha.base.BaseBindingFragment;
import com.dratavan.haha.bindadapter.BaseAdapter;
import com.dratavan.xchat_android_core.room.bean.PrizeInfo;
import com.dratavan.xchat_android_library.annatation.ActLayoutRes;

@ActLayoutRes(R.layout.fragment_recycler_view_bind_no_bg)
public class PrizeRecordFragment extends BaseBindingFragment<RecyclerListBinding> implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private BaseAdapter<PrizeInfo> prizeAdapter;
    private PrizeRecordViewModel viewModel;

    public static PrizeRecordFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        PrizeRecordFragment fragment = new PrizeRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initiate() {
        // If no type was stored, the fragment falls back to "time".
        String type = getArguments().getString("type", "time");
        viewModel = new PrizeRecordViewModel(type);
        prizeAdapter = new BaseAdapter<>(R.layout.list_item_price_record, 34);
        mBinding.setViewModel(viewModel);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        prizeAdapter.setEmptyView(R.layout.layout_empty_view_box, mBinding.recyclerView);

        mBinding.recyclerView.setAdapter(prizeAdapter);
        mBinding.refreshLayout.setOnRefreshListener(this);
        // The first page is requested before the load-more listener is attached.
        requestData(false);
        prizeAdapter.setOnLoadMoreListener(this, mBinding.recyclerView);
    }

    private void requestData(boolean loadMore) {
        viewModel.loadData(loadMore)
                .compose(bindToLifecycle())
                .doFinally(() -> {
                    hideStatus();
                })
                .subscribe();
    }

    @Override
    public void onReloadData() {
        requestData(false);
        // Shows the loading state after the request has started; doFinally in requestData hides it
        // again when the request ends.
        showLoading();
    }

    @Override
    public void onRefresh() {
        requestData(false);
    }

    @Override
    public void onLoadMoreRequested() {
        requestData(true);
    }
}
