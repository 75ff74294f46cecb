/*
 * Shows the signed-in user's friends in a list under a header with invite, attention and fans
 * shortcuts, in one of two modes read from the "isSend" argument. Normal mode opens a chat on a
 * row tap; send mode shows a send button that asks a hosting SelectFriendActivity to confirm.
 * Every load goes through loadFriendInfos, which drops blacklisted accounts, asks UserModel for
 * the user infos and hands the map to showUserInfos, which replaces the adapter data. Loads start
 * from initiate, from becoming visible, and from relationship, login, user-update and
 * ImPlaceholder events; EventBus delivers events from onCreate to onDestroy.
 */
package com.dratavan.haha.ui.im.friend;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.haha.R;
import com.dratavan.haha.binding.TripleImageBaseBinding;
import com.dratavan.haha.base.BaseFragment;
import com.dratavan.haha.decoration.view.SelectFriendActivity;
import com.dratavan.haha.ui.im.placeholder.ImPlaceholder;
import com.dratavan.haha.ui.im.avtivity.NimP2PMessageActivity;
import com.dratavan.haha.ui.im.avtivity.BlackListManager;
import com.dratavan.haha.ui.relation.AttentionListActivity;
import com.dratavan.haha.ui.relation.FansListActivity;
import com.dratavan.haha.utils.LogUtil2;
import com.dratavan.xchat_android_core.auth.event.LoginEvent;
import com.dratavan.xchat_android_core.im.friend.IMFriendModel;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RelationShipEvent;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.event.RequestUserInfoMapEvent;
import com.dratavan.xchat_android_library.utils.JavaUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendListFragment extends BaseFragment {

    private RecyclerView recyclerView;
    /**
     * This is the last list handed to the adapter; the row-click handler indexes into it by
     * position.
     */
    private List<UserInfo> userInfos;
    private FriendListAdapter friendAdapter;
    private TripleImageBaseBinding binding;
    /**
     * This is set only when the host activity is a SelectFriendActivity; otherwise it stays null
     * and send taps do nothing.
     */
    private SelectFriendActivity selectFriendActivity;
    private boolean isSend;

    /**
     * The mode travels as a fragment argument so it survives re-creation; initiate reads it back.
     */
    public static FriendListFragment newInstance(boolean isSend) {
        FriendListFragment fragment = new FriendListFragment();
        Bundle args = new Bundle();
        args.putBoolean("isSend", isSend);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        if (activity instanceof SelectFriendActivity) {
            selectFriendActivity = (SelectFriendActivity) activity;
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_friend_list;
    }

    @Override
    public void onFindViews() {
        recyclerView = mView.findViewById(R.id.recycler_view);
    }

    /**
     * Guards setUserVisibleHint, which a pager can call before the fragment is attached, so
     * visibility-driven loads wait until onActivityCreated has run.
     */
    private boolean activityCreated = false;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
    }

    @Override
    @SuppressLint("CheckResult")
    public void initiate() {
        // The header is inflated with no parent and added to the adapter below; its buttons report
        // to onClick through the binding's click listener.
        binding = DataBindingUtil.bind(LayoutInflater.from(getActivity()).inflate(R.layout.head_fragment_friend_list, null));
        binding.setClickListener(this);
        // Without arguments isSend stays false, which is the normal chat mode.
        if (getArguments() != null) {
            isSend = getArguments().getBoolean("isSend");
        }
        friendAdapter = new FriendListAdapter(R.layout.list_item_friend, 44, isSend);
        // Only tv_send is registered as a clickable child, so this runs for send-button taps and
        // passes the uid as a string along with the nickname.
        friendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (selectFriendActivity != null) {
                    UserInfo info = (UserInfo) adapter.getData().get(position);
                    selectFriendActivity.showConfirmDialog("" + info.getUid(), info.getNick());
                }
            }
        });
        friendAdapter.addHeaderView(binding.getRoot());
        // Keeps the header visible while the empty view is shown.
        friendAdapter.setHeaderAndEmpty(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        friendAdapter.setEmptyView(getEmptyView(recyclerView, getString(R.string.no_frenids_text), R.drawable.icon_empty_people));
        recyclerView.setAdapter(friendAdapter);

        friendAdapter.setOnItemClickListener((adapter, view, position) -> {
            // In send mode row taps do nothing; otherwise the tapped friend's uid opens a
            // one-to-one chat.
            if (userInfos != null && userInfos.size() > 0 && userInfos.get(position) != null && !isSend) {
                NimP2PMessageActivity.start(getActivity(), String.valueOf(userInfos.get(position).getUid()));
            }
        });
        loadFriends();
        // bindToLifecycle ends the relationship subscription along with the fragment's lifecycle.
        IMNetEaseManager.get().getRelationShipEventObservable()
                .compose(bindToLifecycle())
                .subscribe(relationShipEvent -> onRelationShipEvent(relationShipEvent));
    }

    @Override
    public void onSetListener() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads each time the page becomes visible, once onActivityCreated has run.
        if (isVisibleToUser && activityCreated) {
            loadFriends();
        }
    }

    private void loadFriends() {
        loadFriendInfos(IMFriendModel.get().getMyFriendsAccounts());
    }

    private void onRelationShipEvent(RelationShipEvent relationShipEvent) {
        // Only events with this value reload, and only with the accounts they carry, so the shown
        // list becomes just those accounts' infos.
        if (relationShipEvent.event == 2) {
            loadFriendInfos(relationShipEvent.accounts);
        }
    }

    public void loadFriendInfos(List<String> accounts) {
        // A null list leaves the current rows as they are, while an empty list goes on and clears
        // them.
        if (accounts == null) return;
        LogUtil2.log("haoyou:" + accounts.toString());
        List<Long> uids = new ArrayList<>();
        List<String> blackList = BlackListManager.getInstance().getBlackList2();
        for (int i = 0; i < accounts.size(); i++) {

            // Blacklist matching uses the raw account string; e.g. accounts ["101","102"] with
            // "102" blacklisted yield uids [101].
            if (!blackList.contains(accounts.get(i))) {
                uids.add(JavaUtil.str2long(accounts.get(i)));
            }
        }
        // The map returned here is shown at once; any map that arrives later in a
        // RequestUserInfoMapEvent replaces it.
        showUserInfos(UserModel.get().getCacheThenServerUserInfoMapByUidList(uids));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestUserInfoMap(RequestUserInfoMapEvent event) {
        // The status is hidden even on failure, and a failed event keeps the rows already shown.
        hideStatus();
        if (event.isFailed()) {
            return;
        }
        showUserInfos((LinkedHashMap<Long, UserInfo>) event.getData());
    }


    private void showUserInfos(LinkedHashMap<Long, UserInfo> userInfoLinkedHashMap) {
        List<UserInfo> infoList = new ArrayList<>();
        // A null or empty map still yields an empty list, which clears the adapter and brings up
        // the empty view; iteration keeps the map's insertion order.
        if (userInfoLinkedHashMap != null && userInfoLinkedHashMap.size() > 0) {
            for (Map.Entry<Long, UserInfo> entry : userInfoLinkedHashMap.entrySet()) {
                infoList.add(entry.getValue());
            }
        }
        setUserInfos(infoList);
    }

    private void setUserInfos(List<UserInfo> userInfos) {
        // The field and the adapter hold the same list, which the row-click handler indexes by
        // position.
        this.userInfos = userInfos;
        if (userInfos != null) {
            hideStatus();
            friendAdapter.setNewData(userInfos);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentUserInfoUpdate(UserInfo userInfo) {
        // The full reload is posted to run 250 ms later on the list view's queue instead of inside
        // the event.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadFriendInfos(IMFriendModel.get().getMyFriendsAccounts());
            }
        }, 250);
    }

    @Override
    public void onClick(View view) {
        // Handles the header buttons; any other id is ignored.
        switch (view.getId()) {
            case R.id.iv_invite:
                startActivity(new Intent(getActivity(), InviteFriendActivity.class));
                break;
            case R.id.iv_attention:
                startActivity(new Intent(getActivity(), AttentionListActivity.class));
                break;
            case R.id.iv_fans:
                startActivity(new Intent(getActivity(), FansListActivity.class));
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImLoginSuccess(LoginEvent loginEvent) {
        // Reloads all friends from the friend model after login.
        loadFriendInfos(IMFriendModel.get().getMyFriendsAccounts());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFriend(ImPlaceholder place) {
        loadFriends();
    }

}
