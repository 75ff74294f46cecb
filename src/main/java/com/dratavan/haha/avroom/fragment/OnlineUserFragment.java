/*
 * Shows the current chat room's online members as a paged list, fetching each page through the
 * presenter and drawing the results that come back through the OnlineMemberView callbacks. Every
 * resume calls refreshData, which resets pageIndex to 1 and requests with enter time 0. Load-more
 * instead passes the enter time of the last listed member. The presenter receives the adapter's
 * current rows and reports a page index back, which this fragment adopts and then advances after a
 * non-empty page. Member updates, joins or leaves, and mic changes reported by the adapter go to
 * the presenter along with the current pageIndex.
 */
package com.dratavan.haha.avroom.fragment;

import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.dratavan.haha.R;
import com.dratavan.haha.avroom.UserCardMenus;
import com.dratavan.haha.avroom.adapter.OnlineUserAdapter;
import com.dratavan.haha.avroom.presenter.HomePartyUserListPresenter;
import com.dratavan.haha.avroom.view.OnlineMemberView;
import com.dratavan.haha.avroom.view.RoomViewAttacher;
import com.dratavan.haha.base.BaseMvpFragment;
import com.dratavan.haha.ui.widget.ListDividerDecoration;
import com.dratavan.haha.ui.widget.RoomUserInfoDialog;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.OnlineChatMember;
import com.dratavan.xchat_android_library.base.factory.CreatePresenter;
import com.dratavan.xchat_android_library.utils.JavaUtil;
import com.dratavan.xchat_android_library.utils.ListUtils;
import com.dratavan.xchat_android_library.widget.ViewItem;

import java.util.List;

@CreatePresenter(HomePartyUserListPresenter.class)
public class OnlineUserFragment extends BaseMvpFragment<OnlineMemberView, HomePartyUserListPresenter> implements
        BaseQuickAdapter.OnItemClickListener, OnlineUserAdapter.OnlineUserListener, OnlineMemberView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.status_layout)
    RelativeLayout statusLayout;

    /**
     * Created in initiate and null before it runs, which is why onDestroy and requestPage check it
     * before use.
     */
    private OnlineUserAdapter adapter;
    /**
     * One-based page counter. After a non-empty page it holds the next page to request: if the
     * presenter reports page 1 with members, it becomes 2.
     */
    private int pageIndex = 1;

    private Fragment placeholderFragment = new Fragment();

    @Override
    public void onDestroy() {
        // Release only happens if initiate ran and built the adapter.
        if (adapter != null) {
            adapter.release();
        }
        super.onDestroy();
    }

    @Override
    public void onSetListener() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Offline load-more only stops the spinner and shows the error. Unlike
                // isNetworkUnavailable, it leaves the list visible.
                if (!NetworkUtil.isNetAvailable(mContext)) {
                    mRefreshLayout.finishLoadMore();
                    showNetworkErr();
                    return;
                }
                List<OnlineChatMember> data = adapter.getData();
                // With no rows there is no last member to take an enter time from, so paging
                // cannot continue.
                if (ListUtils.isListEmpty(data)) {
                    mRefreshLayout.finishLoadMore();
                    showNoData();
                    return;
                }
                // The last member's enter time is the cursor for the next page, sent together with
                // the current pageIndex.
                requestPage(data.get(data.size() - 1).chatRoomMember.getEnterTime());
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // isNetworkUnavailable has already shown the error and hidden the list, so only
                // the spinner needs closing here.
                if (isNetworkUnavailable()) {
                    mRefreshLayout.finishRefresh();
                    return;
                }
                reloadFirstPage();
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1, so returning to the fragment drops the previous paging
        // position.
        refreshData();
    }

    @Override
    public void initiate() {
        // Pull-to-refresh is switched off, so the user can only trigger the load-more gesture;
        // page 1 comes from refreshData.
        mRefreshLayout.setEnableRefresh(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new OnlineUserAdapter(true);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new ListDividerDecoration(getContext(), LinearLayout.VERTICAL, 2, R.color.app_bg));
        adapter.setOnItemClickListener(this);
        adapter.setListener(this);
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Offline, no loading state is shown, because isNetworkUnavailable has already put up the
        // network error.
        if (isNetworkUnavailable()) return;
        showLoading();
        reloadFirstPage();
    }

    /**
     * 网络不可用
     */
    private boolean isNetworkUnavailable() {
        if (!NetworkUtil.isNetAvailable(mContext)) {
            showNetworkErr();
            mRefreshLayout.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * 从头开始加载
     */
    private void reloadFirstPage() {
        // pageIndex must be reset before requestPage, because requestPage sends its current value.
        pageIndex = 1;
        // Enter time 0 stands in for the cursor on the first page, where no member has been listed
        // yet.
        requestPage(0);
    }

    /**
     * 请求加载数据，加载对应的页数
     */
    private void requestPage(long enterTime) {
        // The presenter gets the rows now shown, or null if initiate has not run yet.
        getMvpPresenter().requestOnlineMembers(pageIndex, enterTime, adapter == null ? null : adapter.getData());
    }

    /**
     * 重载数据
     */
    @Override
    public void onReloadData() {
        // Runs when the reload state is used; refreshData still stops early if the network is
        // unavailable.
        super.onReloadData();
        showLoading();
        refreshData();
    }

    @Override
    public void onFindViews() {

    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_online_user;
    }

    @Override
    public void onMembersLoaded(List<OnlineChatMember> members, int pageIndex) {
        // Adopts the page number the presenter reports instead of the one that was requested.
        this.pageIndex = pageIndex;
        LogUtil.e("在线人数" + members.size());
        if (!ListUtils.isListEmpty(members)) {
            showListState();
            // setNewData replaces the adapter's contents rather than appending, so the shown list
            // becomes exactly members, even for later pages.
            adapter.setNewData(members);

            // Page 1 came from a refresh, so the refresh spinner is closed; later pages close the
            // load-more spinner with a delay of 0.
            if (this.pageIndex == 1) {
                mRefreshLayout.finishRefresh();
            } else {
                mRefreshLayout.finishLoadMore(0);
            }

            // Moves to the next page, for example from 2 to 3 after page 2 loads, so the next
            // load-more asks for page 3.
            this.pageIndex++;
        } else {
            // An empty first page shows the no-data state. An empty later page keeps the current
            // list and only shows a "no more" toast.
            if (this.pageIndex == 1) {
                mRefreshLayout.finishRefresh();
                showNoData();
            } else {
                mRefreshLayout.finishLoadMore(0);
                toast(R.string.state_not_more);
            }
        }
    }

    /**
     * 显示列表数据
     */
    private void showListState() {
        mRefreshLayout.setVisibility(View.VISIBLE);
        hideStatus();
    }

    @Override
    public void onLoadFailed(String message, int pageIndex) {
        Logger.i("获取到数据失败,page=" + pageIndex);
        this.pageIndex = pageIndex;
        // A failed first page shows the reload screen only when nothing is listed; otherwise the
        // old rows stay visible.
        if (this.pageIndex == 1) {
            mRefreshLayout.finishRefresh();
            if (ListUtils.isListEmpty(adapter.getData())) {
                showReload();
            } else {
                hideStatus();
            }
        } else {
            mRefreshLayout.finishLoadMore(0);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Member cards open only while a room is current; outside one, taps are ignored.
        if (AvRoomDataManager.get().mCurrentRoomInfo != null) {
            List<OnlineChatMember> chatMemberList = this.adapter.getData();
            if (ListUtils.isListEmpty(chatMemberList)) return;
            // The click position indexes straight into the adapter's data list.
            ChatRoomMember chatRoomMember = chatMemberList.get(position).chatRoomMember;
            if (chatRoomMember == null || TextUtils.isEmpty(chatRoomMember.getAccount())) return;
            // The member's account string is turned into a numeric uid with JavaUtil.str2long,
            // both for the menu items and for the dialog.
            List<ViewItem> items = UserCardMenus.getUserCardItems(mContext, JavaUtil.str2long(chatRoomMember.getAccount()), false, null);
            new RoomUserInfoDialog(mContext, JavaUtil.str2long(chatRoomMember.getAccount()), items).show();
        }
    }

    @Override
    public void onMemberUpdated(final String account, final List<OnlineChatMember> members) {
        // The presenter receives the current pageIndex along with the changed account and the
        // adapter's list.
        getMvpPresenter().updateMember(account, members, pageIndex);
    }

    @Override
    public void onMemberChanged(String account, boolean isRemove, List<OnlineChatMember> members) {
        getMvpPresenter().changeMember(account, isRemove, members, pageIndex);
    }

    @Override
    public void onMicStateChanged(String account, boolean isMicOpen, List<OnlineChatMember> members) {
        getMvpPresenter().updateMicState(account, members, isMicOpen, pageIndex);
    }

    /**
     * Being kicked out needs no handling in this list.
     */
    @Override
    public void onKickedOut() {
    }

    @Override
    public void attachView() {
        // RoomViewAttacher.attach has an empty body, so this call has no effect.
        RoomViewAttacher.attach(this);
    }
}
