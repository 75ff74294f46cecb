/*
 * Builds the home screen: a toolbar laid over a collapsing header, which holds a rotating banner
 * and a horizontal strip of hot rooms, and a tab pager below it. loadHomeData fills the banner and
 * the strip. The tabs come from HomeModel's tab list through initTabs and loadTabs, and
 * loadMainTabData refreshes them on pull-to-refresh and after the review-status check in
 * onGetCurrentUid. The shared tabList field holds the tabs on show; it is saved with the instance
 * state and compared against each new list. The create-room button asks for the user's room, then
 * either enters it or opens one, quitting a current room first when the server answers 1500.
 */
package com.dratavan.haha.home.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.netease.nim.uikit.StatusBarUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.dratavan.haha.MainActivity;
import com.dratavan.haha.R;
import com.dratavan.haha.avroom.activity.AVRoomActivity;
import com.dratavan.haha.binding.HomeMainBinding;
import com.dratavan.haha.base.BaseBindingFragment;
import com.dratavan.haha.base.TitleBar;
import com.dratavan.haha.bindadapter.BaseAdapter;
import com.dratavan.haha.bindadapter.BindingViewHolder;
import com.dratavan.haha.event.CheckStatusEvent;
import com.dratavan.haha.home.adapter.BannerPagerAdapter;
import com.dratavan.haha.home.adapter.TabNavigatorAdapter;
import com.dratavan.haha.home.adapter.TabPagerAdapter;
import com.dratavan.haha.home.widget.CenterSnapHelper;
import com.dratavan.haha.home.widget.DotIndicatorDrawables;
import com.dratavan.haha.version.VersionChecker;
import com.dratavan.haha.ui.image.ImageLoader;
import com.dratavan.haha.ui.search.SearchActivity;
import com.dratavan.haha.ui.widget.magicindicator.buildins.DensityUtil;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.auth.event.GetCurrentUidEvent;
import com.dratavan.xchat_android_core.auth.event.LoginEvent;
import com.dratavan.xchat_android_core.home.HomeModel;
import com.dratavan.xchat_android_core.home.bean.BannerInfo;
import com.dratavan.xchat_android_core.home.bean.HomeInfo;
import com.dratavan.xchat_android_core.home.bean.HomeRoom;
import com.dratavan.xchat_android_core.home.bean.TabInfo;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.bean.RoomResult;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.event.OtherUserInfoEvent;
import com.dratavan.xchat_android_library.annatation.ActLayoutRes;
import com.dratavan.xchat_android_library.net.rxnet.callback.CallBack;
import com.dratavan.xchat_android_library.rxbus.RxBus;
import com.dratavan.xchat_android_library.utils.ListUtils;
import com.dratavan.xchat_android_library.utils.ScreenUtils;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ActLayoutRes(R.layout.fragment_main)
public class HomeFragment extends BaseBindingFragment<HomeMainBinding> implements View.OnClickListener
        , TabNavigatorAdapter.OnTabClickListener {

    /**
     * Created in initiate and filled by loadHomeData. Its data is padded with blank HomeRoom
     * entries to a multiple of three, and the click handler ignores any entry whose uid is 0.
     */
    private BaseAdapter<HomeRoom> hotRoomAdapter;

    /**
     * Set by the cast in onAttach, so hosting this fragment in any other activity throws
     * ClassCastException; it is used only to open the drawer from the avatar.
     */
    private MainActivity mainActivity;

    /**
     * The tabs the pager currently shows. setTabs refills this same list in place, hasTabChanged
     * compares new lists against it, and it survives recreation under "main_tab_list".
     */
    private List<TabInfo> tabList;//tab数据

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registration spans onCreate to onDestroy, so the @Subscribe handlers below stay live
        // for the whole fragment lifetime, not just while the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mainActivity = (MainActivity) activity;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // With a null or empty list nothing is saved, so restoreState leaves tabList null and
        // initTabs falls back to the model's list.
        if (ListUtils.isListEmpty(tabList)) {
            return;
        }
        // The cast holds because tabList is only ever assigned an ArrayList, either in setTabs or
        // by getParcelableArrayList in restoreState.
        outState.putParcelableArrayList("main_tab_list", (ArrayList<? extends Parcelable>) tabList);
    }


    private boolean autoRefresh = true;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 状态恢复
     */
    @Override
    protected void restoreState(@Nullable Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        if (savedInstanceState == null) {
            return;
        }
        tabList = savedInstanceState.getParcelableArrayList("main_tab_list");
    }


    public void loadHomeData() {
        // The subscription is dropped at DESTROY; both success and error stop the pull-to-refresh
        // spinner.
        HomeModel.get().getHomeData(1, 12).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new SingleObserver<HomeInfo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(HomeInfo homeInfo) {
                // fillToRowOfThree pads homeInfo.hotRooms in place; padding never turns an empty
                // list non-empty, so the visibility check after it still sees the server's
                // emptiness.
                hotRoomAdapter.setNewData(fillToRowOfThree(homeInfo.hotRooms));
                if (ListUtils.isListEmpty(homeInfo.hotRooms)) {
                    mBinding.hotRoomLayout.setVisibility(View.GONE);
                } else {
                    mBinding.hotRoomLayout.setVisibility(View.VISIBLE);
                }

                setupBanners(homeInfo.banners);
                mBinding.swipeRefresh.setRefreshing(false);
            }



            @Override
            public void onError(Throwable e) {
                mBinding.swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Recursively appends blank HomeRoom entries until the size is a multiple of three, mutating
     * and returning the same list: 7 rooms become 8, then 9. Null or empty input comes back
     * unchanged, and the list must accept add.
     */
    private List<HomeRoom> fillToRowOfThree(List<HomeRoom> list) {
        if (ListUtils.isListEmpty(list)) {
            return list;
        }
        if (list.size() % 3 != 0) {
            list.add(new HomeRoom());
            fillToRowOfThree(list);
        }
        return list;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initiate() {
        mBinding.setClickHandler(this);

        initTabs();

        final int statusBarHeight = TitleBar.getStatusBarHeight();
        // The toolbar is 48dp plus the status bar tall, and the top padding pushes its content
        // below the status bar.
        mBinding.toolBar.getLayoutParams().height = statusBarHeight + TitleBar.dip2px(48);
        mBinding.toolBar.setPadding(0, statusBarHeight, 0, 0);
        // The toolbar lies over the top of the scrolling header; the header keeps at least its
        // height, so with no banner and no hot rooms the tabs still start below the toolbar.
        ((View) mBinding.hotRoomLayout.getParent()).setMinimumHeight(mBinding.toolBar.getLayoutParams().height);

        ViewGroup.LayoutParams layoutParams = mBinding.rollBanner.getLayoutParams();
        // The banner keeps a 375:191 aspect from the screen width; multiplying before dividing
        // keeps integer precision, e.g. 1080px wide gives 1080*191/375 = 550px.
        layoutParams.height = ScreenUtils.getScreenWidth(mContext) * 191 / 375;
        mBinding.rollBanner.setLayoutParams(layoutParams);

        mBinding.rollBanner.setSwipeRefreshLayout(mBinding.swipeRefresh); //改变高度后

        hotRoomAdapter = new BaseAdapter<HomeRoom>(R.layout.list_item_home_hot_normal_head, 17) {
            @Override
            protected void convert(BindingViewHolder baseViewHolder, HomeRoom item) {
                super.convert(baseViewHolder, item);
                ViewGroup.LayoutParams layoutParams = baseViewHolder.itemView.getLayoutParams();
                // Each card takes a third of the display width less 15dp, so three fill a row; at
                // 3x density on a 1080px screen that is (1080-45)/3 = 345px.
                layoutParams.width = (ScreenUtil.getDisplayWidth() - ScreenUtil.dip2px(15)) / 3;
                baseViewHolder.itemView.setLayoutParams(layoutParams);
                int position = baseViewHolder.getLayoutPosition();
                // Colours cycle red, yellow, blue by adapter position, so every group of three
                // shows the same order.
                int type = position % 3;
                ImageView imageView = baseViewHolder.itemView.findViewById(R.id.iv_seat_empty);
                if (type == 0) {
                    baseViewHolder.itemView.setBackgroundResource(R.drawable.icon_bg_color_red);
                    imageView.setImageResource(R.drawable.icon_seat_red);
                } else if (type == 1) {
                    baseViewHolder.itemView.setBackgroundResource(R.drawable.icon_bg_color_yellow);
                    imageView.setImageResource(R.drawable.icon_seat_yellow);
                } else {
                    baseViewHolder.itemView.setBackgroundResource(R.drawable.icon_bg_color_blue);
                    imageView.setImageResource(R.drawable.icon_seat_blue);
                }
            }
        };
        hotRoomAdapter.setOnItemClickListener((adapter, view, position) -> {

            // Skips the blank padding entries added by fillToRowOfThree.
            if (hotRoomAdapter.getData().get(position).getUid() == 0)
                return;
            AVRoomActivity.startRoom(getActivity(), hotRoomAdapter.getData().get(position).getUid());

        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        // Every 5 seconds, starting after 5, the strip advances; binding to DESTROY_VIEW stops the
        // timer with the view. The filter skips ticks when three or fewer cards exist, since one
        // row already shows them all.
        Observable.interval(5, 5, TimeUnit.SECONDS)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .filter((Predicate<Long>) l -> {
                    if (hotRoomAdapter.getItemCount() <= 3) {
                        return false;
                    }
                    return true;
                }).subscribe(l -> {

                    // Once the last card is fully visible the strip jumps back to the start;
                    // otherwise it scrolls three past the last fully visible card, e.g. from
                    // position 2 to 5.
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == hotRoomAdapter.getItemCount() - 1) {
                        mBinding.recyclerView.smoothScrollToPosition(0);
                    } else {
                        mBinding.recyclerView.smoothScrollToPosition(layoutManager.findLastCompletelyVisibleItemPosition() + 3);
                    }
                });
        mBinding.recyclerView.setSwipeRefreshLayout(mBinding.swipeRefresh);
        mBinding.recyclerView.setAdapter(hotRoomAdapter);
        new CenterSnapHelper().attachToRecyclerView(mBinding.recyclerView);

        // Refreshing only reloads tab data; loadTabs then reloads the home data whether or not the
        // tabs changed.
        mBinding.swipeRefresh.setOnRefreshListener(() -> {
            refreshMainData();
        });

        /*主页滑动，状态栏和title渐变*/
        mBinding.appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {

            // Offset changes are ignored while a finger is on the banner or the strip.
            if (mBinding.rollBanner.isTouching() || mBinding.recyclerView.isTouching()) {
                return;
            }
            // Alpha grows 255 per 100px of collapse and is clamped to 255, e.g. offset -40 gives
            // |-10200/100| = 102; both branches paint white at that alpha.
            int value = Math.abs(verticalOffset * 255 / 100);
            if (value > 255) {
                value = 255;
            }

            if (value < 135) {
                mBinding.toolBar.setBackgroundColor(Color.argb(value, 255, 255, 255));

            } else {
                mBinding.toolBar.setBackgroundColor(Color.argb(value, 255, 255, 255));

            }

            // Past 100px of collapse the search box and name switch to the dark-on-light style and
            // the status bar to light mode, and MainActivity's lightStatusBar flag records which
            // mode is set.
            if (verticalOffset < -100) {
                mBinding.titleText.setBackgroundResource(R.drawable.bg_search_edit);
                mBinding.nameText.setTextColor(Color.parseColor("#333333"));
                StatusBarUtil.StatusBarLightMode(getActivity());
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).lightStatusBar = true;
                }

            } else {
                mBinding.titleText.setBackgroundResource(R.drawable.shape_white_round_88);
                mBinding.nameText.setTextColor(-1);
                StatusBarUtil.StatusBarLightMode(getActivity(), false);
                if (getActivity() instanceof MainActivity) {
                    ((MainActivity) getActivity()).lightStatusBar = false;
                }
            }

            // Pull-to-refresh is allowed only with the header fully expanded at offset 0.
            if (verticalOffset == 0) {
                mBinding.swipeRefresh.setEnabled(true);
            } else {
                mBinding.swipeRefresh.setEnabled(false);
            }


        });

        loadHomeData();

        UserModel.get().getUserInfo(AuthModel.get().getCurrentUid(), true)
                .subscribe(userInfo -> {
                    ImageLoader.loadAvatar(getActivity(), userInfo.getAvatar(), mBinding.avatar);
                });


        if (VersionChecker.getInstance().isLoggedIn()) {
            // A null event makes onGetCurrentUid check review status without a forced refresh, so
            // tabs reload only if the status comes back true.
            onGetCurrentUid(null);
        }

    }

    /**
     * 初始化tab
     */
    private void initTabs() {
        if (!ListUtils.isListEmpty(tabList)) {
            // A copy is needed because setTabs clears tabList before adding the argument; passing
            // tabList itself would leave it empty.
            List<TabInfo> list = new ArrayList<>();
            list.addAll(tabList);
            setTabs(list);
            return;
        }
        List<TabInfo> list = HomeModel.get().getmTabInfoList();
        // With no model tabs yet, a lone hot tab shows at once while loadMainTabData fetches the
        // real list; otherwise loadTabs builds from the model's list.
        if (ListUtils.isListEmpty(list)) {
            list = list == null ? new ArrayList<>() : list;
            list.add(createHotTab());
            setTabs(list);
            loadMainTabData();
        } else {
            loadTabs();
        }
    }


    /**
     * 构建默认热门tab
     */
    private TabInfo createHotTab() {
        String hot = getString(R.string.hot);
        // Id -1 marks the hot tab; loadTabs checks the first entry for it before prepending
        // another.
        return new TabInfo(-1, hot, "https://img.example/remen_tag_icon.png");
    }

    private void setupTabPager() {
        // The pager indicator takes the tab names in order; the first tab is selected whenever any
        // exist, and up to 7 pages on each side stay alive off screen.
        String[] tabs = new String[tabList.size()];
        for (int i = 0; i < tabList.size(); i++) {
            tabs[i] = tabList.get(i).getName();
        }
        mBinding.mainIndicator.setViewPager(mBinding.mainViewPager, tabs);
        if (tabs.length > 0) {
            mBinding.mainIndicator.setCurrentTab(0);
            mBinding.mainIndicator.onPageSelected(0);
        }
        mBinding.mainViewPager.setOffscreenPageLimit(7);
    }

    private void loadTabs() {
        List<TabInfo> list = HomeModel.get().getmTabInfoList();
        // Outside review state (isCheck false) an empty model list falls back to TabInfo's default
        // list.
        if (!BasicConfig.INSTANCE.isCheck() && ListUtils.isListEmpty(list)) {
            list = TabInfo.getTabDefaultList();
        }
        list = list == null ? new ArrayList<>() : list;
        boolean enable = true;
        // In effect a hot tab is prepended unless the list is non-empty and its first entry is
        // null or already has id -1: [A] becomes [hot, A], and [hot, A] stays as is.
        if (list.size() != 0 && (list.size() <= 0 || list.get(0) == null || list.get(0).getId() == -1)) {
            enable = false;
        }
        if (enable) {
            list.add(0, createHotTab());
        }
        // A changed list rebuilds the pager after reloading home data; an unchanged one keeps the
        // pager, reloads home data and posts "refresh" on RxBus.
        if (hasTabChanged(list)) {
            //有变化，先把banner和room_list后重新设置
            loadHomeData();
            setTabs(list);
        } else {
            Logger.i("tab数据无变动, 刷新banner和房间的信息");
            reloadHome();
        }

    }

    /**
     * 判断服务器有没有更新
     */
    private boolean hasTabChanged(List<TabInfo> list) {
        // An empty new list counts as unchanged, so the current tabs are kept. No current tabs, a
        // different size, or a differing id or name at any position counts as changed; positions
        // where either entry is null are skipped.
        if (ListUtils.isListEmpty(list))
            return false;

        if (ListUtils.isListEmpty(tabList)) {
            return true;
        }

        if (list.size() != tabList.size()) {
            return true;
        }
        boolean flag = false;
        for (int i = 0; i < list.size(); i++) {
            if (i < tabList.size()) {
                TabInfo tabInfo1 = list.get(i);
                TabInfo tabInfo2 = tabList.get(i);
                if (tabInfo1 != null && tabInfo2 != null && (tabInfo1.getId() != tabInfo2.getId()
                        || !Objects.equals(tabInfo1.getName(), tabInfo2.getName()))) {
                    return true;
                }
            }
        }
        return flag;
    }

    /**
     * 设置tab
     */
    private void setTabs(List<TabInfo> list) {
        // The same list object is cleared and refilled, then a new TabPagerAdapter and indicator
        // are built over it.
        if (tabList == null) {
            tabList = new ArrayList<>();
        }
        tabList.clear();
        tabList.addAll(list);
        mBinding.mainViewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), tabList));
        setupTabPager();
    }

    private void refreshMainData() {
        loadMainTabData();
    }

    private void reloadHome() {
        loadHomeData();
        // Besides reloading banner and hot rooms, this posts "refresh" to RxBus subscribers.
        RxBus.get().post("refresh");
    }

    /**
     * 获取审核状态，需要时刷新首页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCurrentUid(GetCurrentUidEvent event) {
        boolean isRefresh = false;
        // A null event comes from the direct call in initiate, and then no refresh is forced.
        if (event == null) {
            isRefresh = false;
        } else {
            isRefresh = event.getData().booleanValue();
        }
        Logger.i("开始获取审核中状态..." + isRefresh);
        final boolean finalIsRefresh = isRefresh;
        VersionChecker.getInstance().checkVersionStatus().compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                Boolean aBoolean = (Boolean) o;
                // The stored review flag is what loadTabs reads to decide on default tabs, and
                // CheckStatusEvent announces the change. Tabs reload when the status is true or
                // the event asked for a refresh.
                BasicConfig.INSTANCE.setCheck(aBoolean);
                EventBus.getDefault().post(new CheckStatusEvent());
                Logger.i("审核中状态:" + aBoolean);
                if (aBoolean) {
                    Logger.i("刷新首页11");
                    loadMainTabData();

                } else {
                    if (finalIsRefresh) {
                        Logger.i("刷新首页22");
                        loadMainTabData();
                    } else {
                        Logger.i("不需要刷新");
                    }
                }
            }
        });
    }

    private void loadMainTabData() {
        // The callback ignores the list and any request error. loadTabs rereads the model's tab
        // list either way, unless the fragment was destroyed first.
        HomeModel.get().getMainTabData()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe((list, throwable) -> {
                    if (!(throwable instanceof CancellationException)) {
                        loadTabs();
                    }
                });
    }


    @Override
    public void onTabClick(int position) {
        // A tab click selects the matching pager page.
        mBinding.mainViewPager.setCurrentItem(position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_avatar:
                mainActivity.openDrawer();
                break;
            case R.id.iv_creat_room:
                // The progress dialog stays up until handleRoomInfo or showErrorToast dismisses
                // it.
                getDialogManager().showProgressDialog(getActivity(), "请稍后...");
                AvRoomModel.get()
                        .requestRoomInfoFromService(String.valueOf(AuthModel.get().getCurrentUid()),
                                new CallBack<RoomInfo>() {
                                    @Override
                                    public void onSuccess(RoomInfo data) {
                                        handleRoomInfo(data);
                                    }

                                    @Override
                                    public void onFail(int code, String error) {
                                        showErrorToast(error, code);
                                    }
                                });
                break;

            case R.id.tv_search:
                // On API 21 and up, search opens with a shared-element transition from the title
                // view named "share"; older versions use a plain start.
                if (Build.VERSION.SDK_INT >= 21) {
                    Intent intent = new Intent(getActivity(), SearchActivity.class);
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(
                            getActivity(), mBinding.titleText, "share");
                    startActivity(intent, options.toBundle());
                } else {
                    SearchActivity.start(getActivity());
                }

                break;
        }
    }

    private void setupBanners(List<BannerInfo> list) {

        // Only banners with display type 1 are shown; if none remain, the banner view is hidden.
        // Each call builds a new adapter, with a 3000ms play delay and a 500ms animation.
        List<BannerInfo> bannerInfoList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getDisplayType() == 1) {
                bannerInfoList.add(list.get(i));
            }
        }
        if (!ListUtils.isListEmpty(bannerInfoList)) {
            mBinding.rollBanner.setVisibility(View.VISIBLE);
            BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(bannerInfoList, getActivity());
            mBinding.rollBanner.setAdapter(bannerPagerAdapter);
            mBinding.rollBanner.setPlayDelay(3000);

            mBinding.rollBanner.setHintView(new DotIndicatorDrawables(getActivity()));

            mBinding.rollBanner.setHintPadding(0, 0, DensityUtil.dip2px(getActivity(), 27),
                    DensityUtil.dip2px(getActivity(), 9));
            mBinding.rollBanner.setAnimationDurtion(500);
            bannerPagerAdapter.notifyDataSetChanged();
        } else {
            mBinding.rollBanner.setVisibility(View.GONE);
        }
    }

    private void openRoomWith(String roomTitle, String roomDesc) {
        // Without a cached login user nothing happens.
        UserInfo cache = UserModel.get().getCacheLoginUserInfo();
        if (cache == null) {
            return;
        }
        // 打开房间
        AvRoomModel.get().openRoom(cache.getUid(), 3,
                roomTitle, roomDesc, "", "")
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new BiConsumer<RoomResult, Throwable>() {
                    @Override
                    public void accept(RoomResult roomResult, Throwable throwable) throws Exception {
                        // An error or null result shows a toast, and success enters the room.
                        // Failure code 1500 quits the current room and retries with blank title
                        // and description; any other failure code shows the server's error.
                        if (throwable != null) {
                            showToastAndHideDialog(throwable.getMessage());
                        } else if (roomResult != null
                                && roomResult.isSuccess()) {
                            enterRoom(roomResult.getData());
                        } else if (roomResult != null
                                && !roomResult.isSuccess()) {
                            if (roomResult.getCode() == 1500) {
                                quitCurrentRoom();
                            } else {
                                showToastAndHideDialog(roomResult.getError());
                            }
                        } else {
                            showToastAndHideDialog("未知错误");
                        }
                    }
                });
    }

    /**
     * 用户信息更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOtherUserInfoEvent(OtherUserInfoEvent event) {
        UserInfo userInfo = event.getData();
        // Only the signed-in user's own info updates the avatar.
        if (userInfo.getUid() != AuthModel.get().getCurrentUid()) {
            return;
        }
        ImageLoader.loadAvatar(getActivity(), userInfo.getAvatar(), mBinding.avatar);
    }

    /**
     * 当前用户信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void onLogin(LoginEvent event) {
        // Reloads the avatar after login; the request is dropped at DESTROY.
        UserModel.get()
                .getUserInfo(AuthModel.get().getCurrentUid(), true)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(userInfo -> {
                    ImageLoader.loadAvatar(getActivity(), userInfo.getAvatar(), mBinding.avatar);
                });
    }

    /**
     * 处理服务器返回的房间信息
     */
    private void handleRoomInfo(RoomInfo data) {
        // A valid room is entered directly. An invalid one is opened with its existing title and
        // description, and a null one with blanks.
        getDialogManager().dismissDialog();
        hideStatus();
        if (data != null) {
            if (data.isValid()) {
                AVRoomActivity.startRoom(getActivity(), data.getUid());
            } else {
                openRoomWith(data.title, data.getRoomDesc());
            }
        } else {
            openRoomWith("", "");
        }
    }

    /**
     * 展示错误信息
     */
    private void showErrorToast(String error, int code) {
        getDialogManager().dismissDialog();
        toast(error);
    }

    /**
     * 用户信息更新时刷新头像
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestUserInfoUpdate(UserInfo info) {
        // Any UserInfo posted on EventBus replaces the avatar, with no uid check.
        ImageLoader.loadAvatar(getActivity(), info.getAvatar(), mBinding.avatar);
    }

    /**
     * 创建房间
     */
    private void createRoomWithDefaults() {
        openRoomWith("", "");
    }

    /**
     * 进入房间
     */
    private void enterRoom(RoomInfo data) {
        AVRoomActivity.startRoom(getActivity(), data.getUid());
    }


    private void showToastAndHideDialog(String msg) {
        getDialogManager().dismissDialog();
        toast(msg);
    }

    private void quitCurrentRoom() {
        // After a successful quit the room is recreated with blank title and description; on
        // failure the dialog closes and the error is shown.
        getDialogManager().showProgressDialog(getActivity(), "请稍后...");
        AvRoomModel.get().quitRoomForOurService(new CallBack<String>() {
            @Override
            public void onSuccess(String data) {
                getDialogManager().dismissDialog();
                createRoomWithDefaults();
            }

            @Override
            public void onFail(int code, String error) {
                getDialogManager().dismissDialog();
                toast(error);
            }
        });
    }

}
