/*
 * Shows a paged three-column grid of headwear for the store id passed in, and reports the selected
 * item to the host DecorationStoreActivity. initiate reads the "uid" long into the view model,
 * wires clicks, load-more and refresh, and starts the first load. Each successful load re-runs
 * setUserVisibleHint. When visible, that sends type 1 and the adapter's selected headwear to the
 * activity. A click redraws only the old and new rows instead of the whole list.
 */
package com.dratavan.haha.decoration.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.netease.nim.uikit.common.ui.recyclerview.decoration.SpacingDecoration;
import com.dratavan.haha.R;
import com.dratavan.haha.binding.RecyclerRefreshBinding;
import com.dratavan.haha.base.BaseBindingFragment;
import com.dratavan.haha.decoration.model.HeadWearListViewModel;
import com.dratavan.haha.decoration.adapter.HeadWearShopAdapter;
import com.dratavan.haha.ui.widget.marqueeview.NavigationBarUtil;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_library.annatation.ActLayoutRes;
import com.dratavan.xchat_android_library.utils.ListUtils;

import java.util.List;

@ActLayoutRes(R.layout.fragment_rexylerview_bind)
public class HeadWearShopFragment extends BaseBindingFragment<RecyclerRefreshBinding> {

    private HeadWearShopAdapter adapter;
    private HeadWearListViewModel viewModel;
    private DecorationStoreActivity storeActivity;

    public HeadWearShopAdapter getAdapter() {
        return adapter;
    }

    /**
     * The id is stored as a long, unlike the String uid of the background fragment; initiate reads
     * it back with a default of 0.
     */
    public static HeadWearShopFragment newInstance(int position, long uid) {
        HeadWearShopFragment fragment = new HeadWearShopFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putLong("uid", uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a DecorationStoreActivity; any other activity makes this cast throw
        // ClassCastException.
        storeActivity = (DecorationStoreActivity) activity;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && storeActivity != null) {
            storeActivity.setSelectedType(1);
            // The empty check keeps get() off an empty list; the item sent is the one at the
            // adapter's selected index.
            if (!ListUtils.isListEmpty(adapter.getData())) {
                storeActivity.selectHeadWear(adapter.getData().get(adapter.getSelectedPosition()));
            }
        }
    }

    @Override
    public void initiate() {
        viewModel = new HeadWearListViewModel();
        viewModel.setStoreId(getArguments().getLong("uid", 0L));
        mBinding.setViewModel(viewModel);
        adapter = new HeadWearShopAdapter(R.layout.item_head_wear, 15);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The old index is read before it is overwritten, so both the previously selected row
            // and the new one are redrawn. For example, moving from 2 to 5 refreshes rows 2 and 5
            // only.
            int prePos = adapter.getSelectedPosition();
            adapter.setSelectedPosition(position);
            adapter.notifyItemChanged(prePos);
            adapter.notifyItemChanged(position);
            if (storeActivity != null) {
                storeActivity.selectHeadWear((HeadWearInfo) adapter1.getData().get(position));
            }
        });
        // Later loads pass false, so only the first load can report the selection.
        adapter.setOnLoadMoreListener(() -> loadHeadWears(true, false));
        mBinding.refreshLayout.setOnRefreshListener(() -> loadHeadWears(false, false));
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        int space = NavigationBarUtil.dip2px(mContext, 10f);
        mBinding.recyclerView.addItemDecoration(new SpacingDecoration(space, space, true));
        // Only position 0 reports its selection after the first load.
        loadHeadWears(false, getArguments().getInt("position") == 0);
    }

    private void loadHeadWears(boolean isLoadMore, boolean selected) {
        viewModel.loadData(isLoadMore)
                .compose(bindToLifecycle())
                .doAfterSuccess((List o) -> {
                    setUserVisibleHint(selected);
                }).subscribe();
    }
}
