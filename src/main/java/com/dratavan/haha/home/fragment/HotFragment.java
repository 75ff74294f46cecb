/*
 * Displays a paged list of home rooms in a RecyclerView, with one extra row holding banners mixed
 * into the first page. Each load calls HomeModel.getHomeData for the current page in pages of 12.
 * A result for page 1 replaces the whole list, and a later page is appended through the adapter's
 * load-more callbacks. Reloads come from the swipe listener, a "refresh" string posted on RxBus
 * while the fragment is visible, onResume before any first page has arrived, and onReloadData. The
 * fields page, rooms and homeInfo are shared by all these paths, and the adapter built in initiate
 * depends on rooms and recyclerView being set in onFindViews.
 */
package com.dratavan.haha.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.dratavan.haha.R;
import com.dratavan.haha.avroom.activity.AVRoomActivity;
import com.dratavan.haha.base.BaseLazyFragment;
import com.dratavan.haha.home.adapter.HotAdapter;
import com.dratavan.xchat_android_core.home.HomeModel;
import com.dratavan.xchat_android_core.home.bean.HomeInfo;
import com.dratavan.xchat_android_core.home.bean.HomeRoom;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_library.rxbus.RxBus;
import com.dratavan.xchat_android_library.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class HotFragment extends BaseLazyFragment {

    private static final String TAG = "g";

    private HomeFragment parentCallback;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;

    /**
     * Backing list given to the adapter; a page-1 result can swap it for the server's list, so it
     * is handed to the adapter again with setNewData.
     */
    private List<HomeRoom> rooms;
    /**
     * Set only after a page-1 result is handled; onResume treats null as "nothing loaded yet".
     */
    private HomeInfo homeInfo;
    private HotAdapter adapter; // 列表适配器
    /**
     * Server page index starting at 1; it is raised before a load-more request and lowered again
     * if that request fails.
     */
    private int page = 1; // 第几页加载
    private int itemWidth; // item 宽度

    public static HotFragment newInstance() {
        return new HotFragment();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (!ListUtils.isListEmpty(rooms)) {
            // Saved under the same key that restoreState reads; an empty or null list is not
            // saved.
            outState.putParcelableArrayList("key_home_hot_list", (ArrayList) rooms);
        }
    }

    @Override
    protected void restoreState(@Nullable Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);

        if (savedInstanceState != null) {
            rooms = savedInstanceState.getParcelableArrayList("key_home_hot_list");
        }
    }

    @Override
    public void onFindViews() {
        parentCallback = (HomeFragment) getParentFragment();
        refreshLayout = mView.findViewById(R.id.swipe_refresh);
        // While disabled, a swipe gesture does not start refreshListener.
        refreshLayout.setEnabled(false);

        recyclerView = mView.findViewById(R.id.recycler_view);
        rooms = new ArrayList<>();
    }

    @Override
    public void onSetListener() {

        refreshLayout.setOnRefreshListener(refreshListener);
        // Only the exact string "refresh" reloads, and only while this fragment is visible; the
        // subscription ends with the fragment lifecycle.
        RxBus.get().toFlowable(String.class)
                .compose(bindToLifecycle())
                .subscribe(url -> {
                    if ("refresh".equals(url) && getUserVisibleHint()) {
                        page = 1;
                        loadData();
                    }
                }, throwable -> {});
    }

    @Override
    public void initiate() {

        itemWidth = ScreenUtil.getDisplayWidth() - ScreenUtil.dip2px(30.0F);

        adapter = new HotAdapter(rooms);
        // Load-more stays off at first; handleHomeInfo decides later, based on whether the rows
        // fill the screen.
        adapter.setEnableLoadMore(false);
        adapter.setOnLoadMoreListener(() -> {
            // For example, after page 2 is shown, scrolling to the end requests page 3; when
            // offline the list is marked as ended instead.
            page++;
            if (NetworkUtil.isNetAvailable(mContext)) {
                loadData();
            } else {
                adapter.loadMoreEnd(true);
            }
        }, recyclerView);
        adapter.setOnItemClickListener((adapter, view, i) -> AVRoomActivity.startRoom(getActivity(), rooms.get(i).getUid()));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.setEmptyView(R.layout.fragment_no_data, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onLazyLoadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any spinner left over from before the pause.
        refreshLayout.setRefreshing(false);
        // Already loaded: shows the rooms again without a request; otherwise starts again from
        // page 1 with the loading status shown.
        if (homeInfo != null) {
            adapter.setNewData(rooms);
        } else {
            page = 1;
            showLoading();
            loadData();
        }
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = () -> {
        if (NetworkUtil.isNetAvailable(mContext)) {
            page = 1;
            // Also asks the parent HomeFragment to reload its own data alongside this list.
            if (parentCallback != null) {
                parentCallback.loadHomeData();
            }
            loadData();
        } else {
            refreshLayout.setRefreshing(false);
        }
    };

    /**
     * 加载首页数据
     */
    private void loadData() {
        // bindUntilEvent drops the response if the fragment is destroyed first, so the callbacks
        // don't touch views that are gone.
        HomeModel.get().getHomeData(page, 12)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BeanObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        HomeInfo info = (HomeInfo) o;
                        handleHomeInfo(info);
                    }

                    @Override
                    public void onErrorMsg(String s) {
                        // A failed first page replaces the list with the network error view; a
                        // failed later page rolls back, so page 3 failing sets page to 2 and the
                        // next scroll asks for page 3 again.
                        if (1 == page) {
                            refreshLayout.setRefreshing(false);
                            showNetworkErr();
                        } else {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }

                    public void handleHomeInfo(HomeInfo info) {
                        if (page == 1) {
                            hideStatus();

                            // The banner row is an ordinary HomeRoom entry whose only content is
                            // the filtered banners.
                            HomeRoom room = new HomeRoom();
                            ArrayList bannerInfos = new ArrayList<>();

                            // 只保留 displayType 为 2 的 banner
                            if (info.banners == null) {
                                info.banners = new ArrayList<>();
                            }
                            for (int i = 0; i < info.banners.size(); i++) {
                                if (info.banners.get(i).getDisplayType() == 2) {
                                    bannerInfos.add(info.banners.get(i));
                                }
                            }
                            room.setBannerInfos(bannerInfos);

                            if (rooms == null) {
                                rooms = new ArrayList<>();
                            }

                            // The old rows are cleared first, so a null listRoom leaves an empty
                            // list rather than stale rooms.
                            rooms.clear();
                            if (null != info.listRoom) {
                                rooms = info.listRoom;
                            }

                            // With 12 rooms the banner row goes in at index 5, the sixth row; with
                            // 3 rooms it goes in at index 3, the end.
                            if (bannerInfos.size() != 0 && rooms != null) {
                                // banner 插入到第五个房间之后
                                // 房间不超过五个时放在列表末尾
                                if (rooms.size() > 5) {
                                    rooms.add(5, room);
                                } else {
                                    rooms.add(room);
                                }
                            }

                            homeInfo = info;
                            adapter.setNewData(rooms);
                            refreshLayout.setRefreshing(false);
                        } else {
                            // A null or empty later page means there is no more data, so load-more
                            // is marked ended.
                            if (null != info.listRoom && !ListUtils.isListEmpty(info.listRoom)) {
                                adapter.addData(info.listRoom);
                                adapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreEnd(true);
                            }
                        }
                        // Turns load-more off when the rows don't fill the RecyclerView, so a
                        // short list doesn't keep asking for more.
                        adapter.disableLoadMoreIfNotFullPage(recyclerView);
                    }
                });
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        // A reload always starts again from page 1, which replaces the list and shows the loading
        // state.
        page = 1;
        showLoading();
        loadData();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_hot;
    }
}
