/*
 * Shows a ranking list for the current room, loaded in initiate and again on reload. The isCharm
 * argument picks the endpoint: getReceiveRankings when true, getRoomRankings otherwise. It is also
 * handed to the adapter. The type argument and the fixed strings "1" and "10" go to either
 * endpoint unchanged. A successful reply either fills the adapter or shows a no-data view, and a
 * failure shows the reload state. Tapping a row opens a user card for that ranking's uid.
 */
package com.dratavan.haha.avroom.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.dratavan.haha.R;
import com.dratavan.haha.avroom.UserCardMenus;
import com.dratavan.haha.avroom.adapter.RoomConsumeListAdapter;
import com.dratavan.haha.base.BaseFragment;
import com.dratavan.haha.ui.widget.ListDividerDecoration;
import com.dratavan.haha.ui.widget.RoomUserInfoDialog;
import com.dratavan.haha.utils.net.HttpCallback;
import com.dratavan.haha.utils.net.RoomApi;
import com.dratavan.haha.utils.net.RxHelper2;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.queue.bean.ConsumeInfo;
import com.dratavan.xchat_android_library.net.rxnet.RxNet;
import com.dratavan.xchat_android_library.utils.ListUtils;
import com.dratavan.xchat_android_library.widget.ViewItem;

import java.util.List;

public class RoomContributeFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private RoomConsumeListAdapter adapter;
    /**
     * Read from the arguments and passed unchanged as the last request parameter; it stays null
     * when no bundle was given.
     */
    private String type;
    /**
     * Selects the endpoint in loadData and sets the adapter's mode; it defaults to false without
     * arguments.
     */
    private boolean charmMode;

    private View emptyView;

    @Override
    public void onFindViews() {
        mRecyclerView = mView.findViewById(R.id.recycler_view);
    }

    @Override
    public void onSetListener() {

    }

    @Override
    protected void onInitArguments(Bundle bundle) {
        super.onInitArguments(bundle);
        if (bundle != null) {
            type = bundle.getString("type");
            charmMode = bundle.getBoolean("isCharm");
        }
    }

    @Override
    public void initiate() {
        // The empty view is inflated once and reused; it is attached only when a reply has no
        // rankings.
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.fragment_no_data, null, false);
        TextView noGift_tv = emptyView.findViewById(R.id.no_data_text);
        noGift_tv.setText(R.string.text_room_contribute_no_data);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RoomConsumeListAdapter(mContext);
        // The mode is set before the adapter is attached and before any data arrives.
        adapter.setCharmMode(charmMode);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new ListDividerDecoration(getContext(), LinearLayout.VERTICAL, 2, R.color.app_bg));
        adapter.setOnItemClickListener(this);
        // The first load starts as soon as the views are set up, with no separate call needed.
        loadData();
    }

    public void loadData() {
        // Offline, the list is hidden behind the network error and no request is sent.
        if (!NetworkUtil.isNetAvailable(mContext)) {
            showNetworkErr();
            mRecyclerView.setVisibility(View.GONE);
            return;
        }
        RoomInfo currentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        // Without a current room nothing is requested and the status view is left as it is.
        if (currentRoomInfo != null) {
            showLoading();
            (charmMode
                    ? RxNet.create(RoomApi.class).getReceiveRankings(currentRoomInfo.getUid() + "", "1", "10", type)
                    : RxNet.create(RoomApi.class).getRoomRankings(currentRoomInfo.getUid() + "", "1", "10", type))
            .compose(RxHelper2.bindToFragmentLifecycle(this))
            .subscribe(new io.reactivex.observers.SafeObserver<>(new HttpCallback<ConsumeInfo>(true) {
                @Override
                public void onSuccess(@NonNull ConsumeInfo consumeInfo) {
                    // A null ranking list and an empty one both end in the empty view. The list is
                    // made visible either way so that the empty view can show.
                    if (consumeInfo.getRankings() != null && consumeInfo.getRankings().size() > 0) {
                        showList();
                        adapter.setNewData(consumeInfo.getRankings());
                    } else {
                        showList();
                        adapter.setEmptyView(emptyView);
                    }
                }

                @Override
                public void onFailure(String s) {
                    // super.onFailure runs the callback's default handling first, and then the
                    // reload state is shown so that onReloadData can retry.
                    super.onFailure(s);
                    showReload();
                }
            }));
        }

    }

    @Override
    public void onReloadData() {
        loadData();
    }

    private void showList() {
        mRecyclerView.setVisibility(View.VISIBLE);
        hideStatus();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.common_single_recycler_view;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<ConsumeInfo.RankingsBean> rankingsBeanList = this.adapter.getData();
        if (ListUtils.isListEmpty(rankingsBeanList)) return;
        ConsumeInfo.RankingsBean rankingsBean = rankingsBeanList.get(position);
        // Rows with no bean or with a uid of 0 or below open no card.
        if (rankingsBean == null || rankingsBean.getUid() <= 0) return;
        List<ViewItem> items = UserCardMenus.getUserCardItems(mContext, rankingsBean.getUid(), false, null);
        new RoomUserInfoDialog(mContext, rankingsBean.getUid(), items).show();
    }
}
