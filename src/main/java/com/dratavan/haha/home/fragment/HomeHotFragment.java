/*
 * Shows one home tab's room list, fetched 20 rooms at a time and paged by the adapter's load-more.
 * The tab comes from the fragment arguments, and the list in `rooms` survives a saved instance
 * state. On the first lazy load, restored rooms are shown at once; with none, page 1 is fetched.
 * Page 1 replaces the list, and later pages append to the adapter. The `page` field is shared by
 * the refresh, load-more and retry paths, and it is rolled back when a later page fails.
 */
package com.dratavan.haha.home.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.decoration.SpacingDecoration;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.dratavan.haha.R;
import com.dratavan.haha.avroom.activity.AVRoomActivity;
import com.dratavan.haha.base.BaseLazyFragment;
import com.dratavan.haha.bindadapter.BaseAdapter;
import com.dratavan.xchat_android_core.home.HomeModel;
import com.dratavan.xchat_android_core.home.bean.HomeRoom;
import com.dratavan.xchat_android_core.home.bean.TabInfo;
import com.dratavan.xchat_android_library.rxbus.RxBus;
import com.dratavan.xchat_android_library.utils.ListUtils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HomeHotFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static final String TAG = "v";
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private BaseAdapter<HomeRoom> adapter;
    /**
     * Page number for the next request, starting at 1. It is reset to 1 by refresh, reload and the
     * "refresh" bus event.
     */
    private int page = 1;
    /**
     * The list handed to the adapter by the last page-1 load or by a restore. Item clicks index
     * into it by adapter position.
     */
    private List<HomeRoom> rooms;
    private TabInfo tabInfo;
    private HomeFragment parentFragment;

    public static HomeHotFragment newInstance(TabInfo info) {
        HomeHotFragment fragment = new HomeHotFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("home_tab_info", info);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (rooms != null) {
            // The cast needs the list to be an ArrayList at runtime, or it throws.
            outState.putParcelableArrayList("key_home_no_hot_list", (ArrayList<? extends Parcelable>) rooms);
        }
    }

    @Override
    protected void restoreState(@Nullable Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        if (savedInstanceState != null) {
            rooms = savedInstanceState.getParcelableArrayList("key_home_no_hot_list");
        }
    }

    @Override
    public void onFindViews() {
        parentFragment = (HomeFragment) getParentFragment();
        recyclerView = mView.findViewById(R.id.recycler_view);
        refreshLayout = mView.findViewById(R.id.swipe_refresh);
        // The swipe gesture is off, so onRefresh only runs when something calls it directly.
        refreshLayout.setEnabled(false);
    }

    @Override
    public void onSetListener() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        int spacing = mContext.getResources().getDimensionPixelOffset(R.dimen.base_margin_left);
        recyclerView.addItemDecoration(new SpacingDecoration(spacing, spacing, true));
        RxBus.get().toFlowable(String.class).compose(bindToLifecycle()).subscribe(s -> {
            // Only the tab the user can currently see reloads, so a broadcast "refresh" does not
            // refetch every hidden tab. Errors on the bus stream are swallowed.
            if ("refresh".equals(s) && getUserVisibleHint()) {
                adapter.setEnableLoadMore(true);
                page = 1;
                loadRooms();
            }
        }, e -> {
        });
    }

    @Override
    protected void onInitArguments(Bundle bundle) {
        super.onInitArguments(bundle);
        if (bundle != null) {
            tabInfo = bundle.getParcelable("home_tab_info");
        }
    }

    @Override
    public void initiate() {
        adapter = new BaseAdapter<>(R.layout.list_item_home_hot_normal_new, 17);
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onLazyLoadData() {
        // Restored rooms skip the network. A partial page (under 20) means there is nothing more
        // to load, so load-more is turned off.
        if (!ListUtils.isListEmpty(rooms)) {
            adapter.setNewData(rooms);
            if (rooms.size() < 20) {
                adapter.setEnableLoadMore(false);
            }
        } else {
            page = 1; //在一次网络请求都没之前没有数据的情况下 ，每次切换回来，都是第一页
            showLoading();
            loadRooms();
        }
    }

    /**
     * Asks HomeModel for the current `page` of this tab, 20 per page. The request is dropped on
     * fragment DESTROY. Without tab info nothing is requested and no status changes.
     */
    private void loadRooms() {
        if (tabInfo == null) {
            return;
        }
        HomeModel.get().getMainDataByTab(tabInfo.getId(), page, 20)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new SingleObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(Object o) {
                        List<HomeRoom> rooms = (List<HomeRoom>) o;
                        handleRooms(rooms);
                    }

                    public void handleRooms(List<HomeRoom> rooms) {
                        // An empty reply ends paging without a "no more" footer. The empty-state
                        // tip appears only if nothing is already on screen, so an empty later page
                        // keeps the earlier rooms.
                        if (ListUtils.isListEmpty(rooms)) {
                            hideStatus();
                            refreshLayout.setRefreshing(false);
                            adapter.loadMoreEnd(false);
                            if (ListUtils.isListEmpty(HomeHotFragment.this.rooms)) {
                                showNoData(getString(R.string.home_empty_room_tips));
                            }
                            return;
                        }
                        if (page == 1) {
                            refreshLayout.setRefreshing(false);
                            hideStatus();
                            if (!ListUtils.isListEmpty(HomeHotFragment.this.rooms)) {
                                // The old list is emptied before the field takes the new one, so
                                // no one still holding the old list keeps stale rooms.
                                HomeHotFragment.this.rooms.clear();
                            }
                            HomeHotFragment.this.rooms = rooms;
                            adapter.setNewData(HomeHotFragment.this.rooms);
                            // For example, 12 rooms on page 1 means no page 2 exists, so load-more
                            // is disabled.
                            if (rooms.size() < 20) {
                                adapter.setEnableLoadMore(false);
                            }
                        } else {
                            adapter.addData(rooms);
                            // A short later page ends paging. A full page of 20 re-arms load-more
                            // for the next page.
                            if (rooms.size() < 20) {
                                adapter.loadMoreEnd(false);
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (page == 1) {
                            refreshLayout.setRefreshing(false);
                            showNetworkErr();
                        } else {
                            // Undoes the increment made in onLoadMoreRequested. If page 3 fails,
                            // page drops back to 2, and the next load-more asks for page 3 again.
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }


    @Override
    public void onRefresh() {
        // Re-enables paging in case an earlier short page turned it off. The parent's home data is
        // reloaded along with this tab.
        adapter.setEnableLoadMore(true);
        page = 1;
        if (parentFragment != null) {
            parentFragment.loadHomeData();
        }
        loadRooms();
    }

    @Override
    public void onLoadMoreRequested() {
        if (NetworkUtil.isNetAvailable(mContext)) {
            // Paging goes on only if the page-1 list held at least 20 rooms. When offline, the
            // load-more footer is ended instead of making a request.
            if (rooms != null && rooms.size() >= 20) {
                page++;
                loadRooms();
            } else {
                adapter.setEnableLoadMore(false);
            }
        } else {
            adapter.loadMoreEnd(true);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (ListUtils.isListEmpty(rooms)) {
            return;
        }
        HomeRoom room = rooms.get(position);
        // Null entries in the list are ignored, not opened.
        if (room == null)
            return;
        AVRoomActivity.startRoom(getContext(), room.getUid());
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        // Error-view retry: starts again from page 1 with the loading status shown.
        page = 1;
        showLoading();
        loadRooms();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_hot;
    }
}
