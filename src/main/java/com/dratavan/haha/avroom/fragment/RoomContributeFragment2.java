/*
 * Shows the current room's top-10 leaderboard, ranked by gifts received in charm mode or by
 * spending otherwise, for a day, week or total period. initiate builds a header view and a list
 * adapter and then calls loadRankings. loadRankings puts the first three entries into the header
 * binding and hands the rest to the adapter. The radio tabs change rankType, restyle the tabs
 * through resetTabs and reload, and tapping a list row opens a user card dialog for that entry.
 */
package com.dratavan.haha.avroom.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.haha.R;
import com.dratavan.haha.avroom.UserCardMenus;
import com.dratavan.haha.avroom.adapter.RoomConsumeListAdapter;
import com.dratavan.haha.base.BaseBindingFragment;
import com.dratavan.haha.binding.RankingsBinding;
import com.dratavan.haha.binding.StatusRadioBinding;
import com.dratavan.haha.ui.widget.RoomUserInfoDialog;
import com.dratavan.haha.utils.net.ResultCallback;
import com.dratavan.haha.utils.net.RoomApi;
import com.dratavan.haha.utils.net.RxHelper2;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.queue.bean.ConsumeInfo;
import com.dratavan.xchat_android_library.annatation.ActLayoutRes;
import com.dratavan.xchat_android_library.net.rxnet.RxNet;
import com.dratavan.xchat_android_library.utils.ListUtils;
import com.dratavan.xchat_android_library.widget.ViewItem;

import java.util.List;

@ActLayoutRes(R.layout.fragment_room_contribute)
public class RoomContributeFragment2 extends BaseBindingFragment<StatusRadioBinding> implements BaseQuickAdapter.OnItemClickListener {


    /**
     * 日周总榜
     */
    private String rankType = "day";
    private RoomConsumeListAdapter adapter;
    private RankingsBinding headerBinding;
    /**
     * Read only from the arguments and false when there are none; it picks the request endpoint,
     * the header's visibility and the adapter's display mode.
     */
    private boolean charmMode;

    /**
     * @param isCharmMode 是否是魅力模式
     */
    public static RoomContributeFragment2 newInstance(boolean isCharmMode) {
        RoomContributeFragment2 fragment = new RoomContributeFragment2();
        Bundle bundle = new Bundle();
        // The key "isCharm" must match the one read in onInitArguments, or charm mode silently
        // falls back to false.
        bundle.putBoolean("isCharm", isCharmMode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInitArguments(Bundle args) {
        super.onInitArguments(args);
        if (args != null) {
            charmMode = args.getBoolean("isCharm");
        }
    }

    @Override
    public void initiate() {
        // The fragment handles clicks from both the main binding and the header binding, and every
        // click is routed through onClick below.
        mBinding.setClickListener(this);
        //添加头布局
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_head_room_rank, null, false);
        headerBinding = DataBindingUtil.bind(headerView);
        // The header is inflated without a parent and bound by hand so the fragment can later push
        // the top three entries into it.
        headerBinding.setVisible(charmMode);
        headerBinding.setClickHandler(this);
        //填充
        adapter = new RoomConsumeListAdapter(getActivity());
        // The header is attached before any data arrives, so the podium area shows even while the
        // list below it is still empty.
        adapter.addHeaderView(headerView);
        adapter.setCharmMode(charmMode);
        adapter.setOnItemClickListener(this);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.setAdapter(adapter);
        loadRankings();
    }

    public void loadRankings() {
        // When no room is current, nothing is requested and no loading state is shown.
        RoomInfo mCurrentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (mCurrentRoomInfo != null) {
            // Both endpoints take the room uid, page "1", page size "10" and the selected
            // rankType, all as strings, so at most ten entries come back.
            showLoading();
            //魅力模式与消费模式分别请求
            (charmMode
                    ? RxNet.create(RoomApi.class).getReceiveRankings(mCurrentRoomInfo.getUid() + "", 1 + "", 10 + "", rankType)
                    : RxNet.create(RoomApi.class).getRoomRankings(mCurrentRoomInfo.getUid() + "", 1 + "", 10 + "", rankType))
                    .compose(RxHelper2.bindToFragmentLifecycle(this))
                    .subscribe(new io.reactivex.observers.SafeObserver<>(new ResultCallback<ConsumeInfo>(true) {
                        @Override
                        public void onSuccess(@NonNull ConsumeInfo consumeInfo) {
                            // Each remove(0) shifts the next entry to index 0 of the same list.
                            // With 10 entries, three go to the header and 7 stay for the list.
                            // With 2 entries, the first and second slots are filled, the third is
                            // set to null, and the list gets nothing.
                            if ((consumeInfo.getRankings() != null) && (consumeInfo.getRankings().size() > 0)) {
                                hideStatus();
                                headerBinding.setFirstRankings(consumeInfo.getRankings().get(0));
                                consumeInfo.getRankings().remove(0);
                                if (consumeInfo.getRankings().size() > 0) {
                                    headerBinding.setSecondRankings(consumeInfo.getRankings().get(0));
                                    consumeInfo.getRankings().remove(0);
                                } else {
                                    headerBinding.setSecondRankings(null);
                                }
                                if (consumeInfo.getRankings().size() > 0) {
                                    headerBinding.setThirdRankings(consumeInfo.getRankings().get(0));
                                    consumeInfo.getRankings().remove(0);
                                } else {
                                    headerBinding.setThirdRankings(null);
                                }
                                // This runs after the removals, so the adapter receives only the
                                // entries from fourth place on.
                                adapter.setNewData(consumeInfo.getRankings());
                            } else {
                                // A null or empty result shows the no-data status instead of the
                                // header and list.
                                showNoData("暂无土豪哦");
                            }

                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                            // The base handling runs first, then a reload status is shown so the
                            // user can retry.
                            showReload();
                        }
                    }));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each tab sets rankType, clears every tab's style, highlights its own icon and label, and
        // reloads. Total maps to the center icon and second label, day to the left and first, week
        // to the right and third.
        switch (v.getId()) {
            case R.id.rb_total:
                rankType = "total";
                resetTabs();
                mBinding.centerIcon.setVisibility(View.VISIBLE);
                mBinding.radioSecond.setTextSize(16);
                loadRankings();
                break;
            case R.id.rb_day:
                rankType = "day";
                resetTabs();
                mBinding.leftIcon.setVisibility(View.VISIBLE);
                mBinding.radioFirst.setTextSize(16);
                loadRankings();
                break;
            case R.id.rb_week:
                rankType = "week";
                resetTabs();
                mBinding.rightIcon.setVisibility(View.VISIBLE);
                mBinding.radioThird.setTextSize(16);
                loadRankings();
                break;

        }
    }

    /**
     * Clearing all three before one tab is highlighted keeps exactly one icon visible and one
     * label at size 16.
     */
    private void resetTabs() {
        mBinding.leftIcon.setVisibility(View.INVISIBLE);
        mBinding.rightIcon.setVisibility(View.INVISIBLE);
        mBinding.centerIcon.setVisibility(View.INVISIBLE);
        mBinding.radioFirst.setTextSize(14);
        mBinding.radioThird.setTextSize(14);
        mBinding.radioSecond.setTextSize(14);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is looked up in this fragment's own adapter data, which excludes the three
        // header entries.
        List<ConsumeInfo.RankingsBean> list = this.adapter.getData();
        if (ListUtils.isListEmpty(list)) return;
        ConsumeInfo.RankingsBean userInfo = list.get(position);
        // Only entries with a positive uid open a card.
        if (userInfo != null && userInfo.getUid() > 0) {

            List<ViewItem> items = UserCardMenus.getUserCardItems(mContext, userInfo.getUid(), false, null);

            RoomUserInfoDialog userInfoDialog = new RoomUserInfoDialog(mContext, userInfo.getUid(), items);
            userInfoDialog.show();
        }
    }
}
