/*
 * Shows a paged three-column grid of backgrounds and reports the user's choice to the host
 * DecorationStoreActivity, which onAttach keeps a reference to. initiate creates the view model
 * from the "uid" argument, wires the click, load-more and pull-to-refresh listeners, and starts
 * the first load. After each successful load, setUserVisibleHint runs again. When it runs with
 * true, the activity is told type 3 and sent the adapter's selected background. Only the first
 * load can pass true, and only when the "position" argument is 2.
 */
package com.dratavan.haha.decoration.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.netease.nim.uikit.common.ui.recyclerview.decoration.SpacingDecoration;
import com.dratavan.haha.R;
import com.dratavan.haha.binding.RecyclerRefreshBinding;
import com.dratavan.haha.base.BaseBindingFragment;
import com.dratavan.haha.decoration.adapter.BgAdapter;
import com.dratavan.haha.decoration.model.BackgroundListViewModel;
import com.dratavan.haha.ui.widget.marqueeview.NavigationBarUtil;
import com.dratavan.xchat_android_core.decoration.backgroud.bean.BgInfo;
import com.dratavan.xchat_android_library.annatation.ActLayoutRes;
import com.dratavan.xchat_android_library.utils.ListUtils;

import java.util.List;

@ActLayoutRes(R.layout.fragment_rexylerview_bind)
public class BackgroundFragment extends BaseBindingFragment<RecyclerRefreshBinding> {

    private BgAdapter adapter;
    private BackgroundListViewModel viewModel;
    private DecorationStoreActivity storeActivity;

    /**
     * Both values travel in the arguments Bundle and are read back in initiate: "uid" feeds the
     * view model and "position" decides the first load's flag.
     */
    public static BackgroundFragment newInstance(int position, String uid) {
        BackgroundFragment fragment = new BackgroundFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("uid", uid);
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
        // Works only when visible and attached. The car and headwear fragments send 2 and 1 here,
        // so the value tells the activity which list is active.
        if (isVisibleToUser && storeActivity != null) {
            storeActivity.setSelectedType(3);
            // The empty check keeps get() off an empty list; the background sent is whatever index
            // the adapter holds as selected.
            if (!ListUtils.isListEmpty(adapter.getData())) {
                storeActivity.selectBg(adapter.getData().get(adapter.getSelectedPosition()));
            }
        }
    }

    @Override
    public void initiate() {
        viewModel = new BackgroundListViewModel();
        viewModel.setOwnerId(getArguments().getString("uid"));
        mBinding.setViewModel(viewModel);
        adapter = new BgAdapter(R.layout.item_bg, 3);
        // The selection is stored and every row redrawn before the item is pushed, so the grid and
        // the activity agree on the choice.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            adapter.setSelectedPosition(position);
            adapter.notifyDataSetChanged();
            storeActivity.selectBg(adapter.getData().get(position));
        });
        // A child-view click opens the detail view without moving the selection.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            storeActivity.showBgDetail(adapter.getItem(position));
        });
        // Load-more and refresh both pass false, so after them the hint is set to false and
        // nothing is reported to the activity.
        adapter.setOnLoadMoreListener(() -> loadBackgrounds(true, false));
        mBinding.refreshLayout.setOnRefreshListener(() -> loadBackgrounds(false, false));
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // 10dp converted to pixels and used for both spacing values of the decoration.
        int space = NavigationBarUtil.dip2px(mContext, 10f);
        mBinding.recyclerView.addItemDecoration(new SpacingDecoration(space, space, true));
        // Only a fragment created with position 2 reports its selection after the first load.
        loadBackgrounds(false, getArguments().getInt("position") == 2);
    }

    private void loadBackgrounds(boolean isLoadMore, boolean selected) {
        viewModel.loadData(isLoadMore)
                .compose(bindToLifecycle())
                .doAfterSuccess((List o) -> {
                    setUserVisibleHint(selected);
                }).subscribe();
    }
}
