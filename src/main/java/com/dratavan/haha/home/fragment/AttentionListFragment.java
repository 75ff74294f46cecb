/*
 * Shows the current user's follow list in pages of 20, with pull-to-refresh, load-more and
 * unfollow. When hosted in SelectFriendActivity it also offers a send action. pageIndex is the
 * shared paging cursor: load-more advances it, reloadFirstPage and onReloadData reset it to 1, and
 * loadAttentions captures it per request so showAttentions and showError act on the page that was
 * actually requested. Page 1 results replace the list and later pages append. onSetListener needs
 * the views found in onFindViews, and initiate needs the adapter built in onSetListener.
 */
package com.dratavan.haha.home.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.haha.R;
import com.dratavan.haha.avroom.activity.AVRoomActivity;
import com.dratavan.haha.base.BaseFragment;
import com.dratavan.haha.base.TitleBar;
import com.dratavan.haha.common.widget.dialog.ConfirmDialog;
import com.dratavan.haha.decoration.view.SelectFriendActivity;
import com.dratavan.haha.home.adapter.AttentionListAdapter;
import com.dratavan.haha.ui.user.UserInfoActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.im.friend.IMFriendModel;
import com.dratavan.xchat_android_core.praise.PraiseModel;
import com.dratavan.xchat_android_core.praise.event.PraiseEvent;
import com.dratavan.xchat_android_core.user.AttentionModel;
import com.dratavan.xchat_android_core.user.bean.AttentionInfo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_library.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttentionListFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    /**
     * The list handed to the adapter at construction. It is cleared before page 1 data is swapped
     * in with setNewData.
     */
    private List<AttentionInfo> attentions = new ArrayList<AttentionInfo>();
    /**
     * Read from the "isSend" argument in onFindViews. It is passed to the adapter and hides the
     * title bar.
     */
    private boolean sendMode;
    private AttentionListAdapter adapter;

    /**
     * 1-based page to request next, and afterwards the last page shown. It is reset to 1 for every
     * full reload.
     */
    private int pageIndex = 1;
    /**
     * Non-null only when the host activity is SelectFriendActivity. onSendClicked does nothing
     * otherwise.
     */
    private SelectFriendActivity selectFriendActivity;

    public static AttentionListFragment newInstance(boolean isSend) {
        return newInstance(isSend, "");
    }

    /**
     * Both arguments travel in the Bundle so they survive fragment recreation. An empty top title
     * leaves the default title in place.
     */
    public static AttentionListFragment newInstance(boolean isSend, String TopTitle){
        AttentionListFragment fragment = new AttentionListFragment();
        Bundle args = new Bundle();
        args.putBoolean("isSend", isSend);
        args.putString("top_title", TopTitle);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so the @Subscribe methods
        // receive events for the fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if (context instanceof SelectFriendActivity) {
            selectFriendActivity = (SelectFriendActivity) context;
        }
    }

    @Override
    public void onFindViews() {
        TitleBar titleBar = mView.findViewById(R.id.title_bar);
        titleBar.setTitle("发现");
        // Without arguments, sendMode stays false and no custom top title is applied.
        if (getArguments() != null) {
            sendMode = getArguments().getBoolean("isSend");
            String topTitle = getArguments().getString("top_title");
            if(!TextUtils.isEmpty(topTitle)){
                initTitleBar(topTitle);
            }
        }

        if (sendMode){
            titleBar.setVisibility(View.GONE);
        }

        recyclerView = mView.findViewById(R.id.user_live_recyclerView);
        refreshLayout = mView.findViewById(R.id.swipe_refresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onSetListener() {
        refreshLayout.setOnRefreshListener(onRefreshListener);
        // Built here rather than in onFindViews because it needs sendMode, which onFindViews sets.
        adapter = new AttentionListAdapter(attentions, sendMode);
        adapter.setListener(new AttentionListAdapter.AttentionListener() {
            @Override
            public void onItemClicked(AttentionInfo info) {
                UserInfoActivity.start(getContext(), info.getUid());
            }

            @Override
            public void onFindHimClicked(AttentionInfo info) {
                // Rooms are only opened when the followed user is currently in one. Otherwise the
                // click is ignored.
                if (info.getUserInRoom() != null) {
                    AVRoomActivity.startRoom(getContext(), info.getUserInRoom().getUid());
                }
            }

            @Override
            public void onSendClicked(AttentionInfo info) {
                if (selectFriendActivity != null) {
                    selectFriendActivity.showConfirmDialog(info.getUid() + "", info.getNick());
                }
            }

            @Override
            public void onCancelClicked(AttentionInfo info) {
                // A different prompt is chosen when IMFriendModel reports the uid as a friend, so
                // the user sees the stronger warning before unfollowing.
                String textPrompt = "确定取消关注？";
                if (IMFriendModel.get().isMyFriend(info.getUid() + "")){
                    textPrompt = "取消关注将不再是好友关系，确定取消关注？";
                }

                getDialogManager().showOkCancelDialog(textPrompt, true, new ConfirmDialog.ConfirmListener2() {
                    @Override
                    public void onCancel() {
                        getDialogManager().dismissDialog();
                    }

                    @Override
                    public void onOk() {
                        getDialogManager().dismissDialog();
                        getDialogManager().showProgressDialog(mContext, "请稍后...");
                        // praise with false is the unfollow call. The progress dialog is closed in
                        // doFinally on success and on error, and bindToLifecycle ties the request
                        // to the fragment.
                        PraiseModel.get().praise(info.getUid(), false)
                                .compose(bindToLifecycle())
                                .doFinally(() -> getDialogManager().dismissDialog())
                                .subscribe(new BeanObserver<String>() {

                                    @Override
                                    public void onSuccess(String s) {
                                        onPraiseSuccess(s);
                                    }

                                    @Override
                                    public void onErrorMsg(String msg) {
                                        toast(msg);
                                    }

                                    public void onPraiseSuccess(String result) {
                                        // A successful unfollow reloads from page 1, so the
                                        // removed user disappears from the list.
                                        reloadFirstPage();
                                    }
                                });
                    }
                });
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request, because the requested page decides between
                // append and replace.
                pageIndex++;
                loadAttentions();
            }
        }, recyclerView);
    }

    @Override
    public void initiate() {
        recyclerView.setAdapter(adapter);
        // The loading state is cleared by hideStatus in showAttentions once a non-empty first page
        // arrives, or replaced by the no-data or network-error state.
        showLoading();
        loadAttentions();
    }

    SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            reloadFirstPage();
        }
    };

    public void reloadFirstPage() {
        pageIndex = 1;
        loadAttentions();
    }

    private void loadAttentions() {
        // The page number is captured in a local variable so the callbacks report the page this
        // request asked for, even if pageIndex changes before the response arrives.
        final int requestPage = pageIndex;
        AttentionModel
                .get()
                .getAttentionList(AuthModel.get().getCurrentUid(), requestPage, 20)
                .subscribe(new BeanObserver<List<AttentionInfo>>() {
                    @Override
                    public void onSuccess(List<AttentionInfo> attentionInfos) {
                        onListLoaded(attentionInfos);
                    }

                    @Override
                    public void onErrorMsg(String msg) {
                        showError(msg, requestPage);
                    }

                    public void onListLoaded(List<AttentionInfo> attentions) {
                        showAttentions(attentions, requestPage);
                    }
                });
    }

    public void showAttentions(List<AttentionInfo> attentions, int thisPageIndex) {
        // pageIndex is synced to the answered page before it decides between replacing and
        // appending.
        pageIndex = thisPageIndex;
        if (!ListUtils.isListEmpty(attentions)) {
            if (pageIndex == 1) {
                hideStatus();
                refreshLayout.setRefreshing(false);
                this.attentions.clear();
                adapter.setNewData(attentions);
                // A first page shorter than the page size means there is nothing more, so
                // load-more is turned off. For example, 12 results disable it and 20 leave it on.
                if (attentions.size() < 20) {
                    adapter.setEnableLoadMore(false);
                }
            } else {
                adapter.loadMoreComplete();
                adapter.addData(attentions);
            }
        } else {
            if (pageIndex == 1) {
                refreshLayout.setRefreshing(false);
                showNoData(getString(R.string.no_attention_text));
            } else {
                // An empty later page ends paging. The true argument is passed to the adapter's
                // loadMoreEnd.
                adapter.loadMoreEnd(true);
            }
        }
    }

    public void showError(String errMsg, int thisPageIndex) {
        this.pageIndex = thisPageIndex;
        if (pageIndex == 1) {
            refreshLayout.setRefreshing(false);
            showNetworkErr();
        } else {
            // Rolling back means the next load-more asks for the same page again. For example, a
            // failed page 3 leaves pageIndex at 2, and the next scroll increments it to 3 and
            // retries.
            pageIndex--;
            adapter.loadMoreFail();
            toast(errMsg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPraise(PraiseEvent praiseEvent) {
        // Failed events are ignored. Success reloads the list from page 1.
        if (praiseEvent.isFailed()) return;
        reloadFirstPage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentUserInfoUpdate(UserInfo userInfo) {
        // Any UserInfo posted on the bus triggers a reload. The event's contents are not used.
        reloadFirstPage();
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        // Used by the retry in the error or no-data view. Unlike reloadFirstPage, it also shows
        // the loading state.
        pageIndex = 1;
        showLoading();
        loadAttentions();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_attention;
    }
}
