/*
 * Shows a paged two-column grid of cars and keeps the host DecorationStoreActivity told which car
 * is selected. initiate sets up the view model, two click paths, load-more, refresh and the first
 * load; each load finishes by calling setUserVisibleHint. Item clicks and child clicks both move
 * the selection. A child click also opens the car detail. When the fragment is visible, the
 * activity gets type 2 and the selected car. Unlike the background and headwear fragments, the
 * hint is re-applied after a load whether it succeeds or fails.
 */
package com.dratavan.haha.decoration.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.netease.nim.uikit.common.ui.recyclerview.decoration.SpacingDecoration;
import com.dratavan.haha.R;
import com.dratavan.haha.binding.RecyclerRefreshBinding;
import com.dratavan.haha.base.BaseBindingFragment;
import com.dratavan.haha.decoration.model.CarListViewModel;
import com.dratavan.haha.decoration.adapter.CarShopAdapter;
import com.dratavan.haha.ui.widget.marqueeview.NavigationBarUtil;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;
import com.dratavan.xchat_android_library.annatation.ActLayoutRes;
import com.dratavan.xchat_android_library.utils.ListUtils;

@ActLayoutRes(R.layout.fragment_rexylerview_bind)
public class CarShopFragment extends BaseBindingFragment<RecyclerRefreshBinding> {

    private CarShopAdapter adapter;
    private CarListViewModel viewModel;
    private DecorationStoreActivity storeActivity;

    /**
     * Returns null until initiate has built the adapter.
     */
    public CarShopAdapter getAdapter() {
        return adapter;
    }

    /**
     * Only "position" is stored; there is no owner id, so the view model loads without one.
     */
    public static CarShopFragment newInstance(int position) {
        CarShopFragment fragment = new CarShopFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        storeActivity = (DecorationStoreActivity) activity;
    }

    @Override
    public void initiate() {
        viewModel = new CarListViewModel();
        mBinding.setViewModel(viewModel);
        adapter = new CarShopAdapter(R.layout.item_car_shop, 5);
        // A child click shows the detail and selects the car in the activity, then moves the
        // adapter selection even when no activity is attached.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (storeActivity != null) {
                storeActivity.showCarDetail((CarInfo) adapter1.getData().get(position));
                storeActivity.selectCar((CarInfo) adapter1.getData().get(position));
            }
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
        });
        // An item click changes only the selection. Every row is redrawn so the old highlight
        // clears.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
            if (storeActivity != null) {
                storeActivity.selectCar((CarInfo) adapter1.getData().get(position));
            }
        });
        adapter.setOnLoadMoreListener(() -> loadCars(true, false));
        mBinding.refreshLayout.setOnRefreshListener(() -> loadCars(false, false));
        // Two columns here, where the background and headwear grids use three.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        final int space = NavigationBarUtil.dip2px(mContext, 10f);
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.addItemDecoration(new SpacingDecoration(space, space, true));
        // Only position 1 reports its selection after the first load.
        loadCars(false, getArguments().getInt("position") == 1);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The empty check keeps get() off an empty list; the activity receives the adapter's
        // currently selected car.
        if (isVisibleToUser && storeActivity != null) {
            storeActivity.setSelectedType(2);
            if (!ListUtils.isListEmpty(adapter.getData())) {
                storeActivity.selectCar(adapter.getData().get(adapter.getSelectedPosition()));
            }
        }
    }

    private void loadCars(boolean isLoadMore, boolean selected) {
        viewModel.loadData(isLoadMore)
                .compose(bindToLifecycle())
                .doFinally(() -> {
                    setUserVisibleHint(selected);
                })
                .subscribe();
    }
}
