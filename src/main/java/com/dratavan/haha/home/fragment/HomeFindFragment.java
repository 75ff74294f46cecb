/*
 * Builds the home discover screen with a list of find entries and three week-star slots. Both come
 * from FindViewModel and are requested together by loadFindData on first show, on pull-to-refresh
 * and on retry. List items are routed by routerType: 2 opens a web page, 1 enters a room by parsed
 * id, and 13 opens NewUserActivity. Any other type does nothing. Clicks on the week-star header
 * and the red-packet item are handled in onClick.
 */
package com.dratavan.haha.home.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.dratavan.haha.R;
import com.dratavan.haha.avroom.activity.AVRoomActivity;
import com.dratavan.haha.binding.WeekStarListBinding;
import com.dratavan.haha.base.BaseBindingFragment;
import com.dratavan.haha.bindadapter.BaseAdapter;
import com.dratavan.haha.home.viewmodel.FindViewModel;
import com.dratavan.haha.ui.find.NewUserActivity;
import com.dratavan.haha.ui.wallet.redpacket.RedPacketActivity;
import com.dratavan.haha.ui.webview.CommonWebViewActivity;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.find.bean.FindInfo;
import com.dratavan.xchat_android_core.find.bean.FindWeekStarInfo;
import com.dratavan.xchat_android_library.annatation.ActLayoutRes;
import com.dratavan.xchat_android_library.utils.JavaUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * <p> 首页发现fragment </p>
 */
@ActLayoutRes(R.layout.fragment_find)
public class HomeFindFragment extends BaseBindingFragment<WeekStarListBinding> {

    private FindViewModel viewModel;
    private BaseAdapter<FindInfo> adapter;

    @Override
    public void initiate() {
        // The fragment itself is the binding's click handler, so layout clicks arrive in onClick.
        mBinding.setClickHandler(this);
        mBinding.titleBar.setTitle("发现");
        mBinding.titleBar.setTitleColor(getResources().getColor(R.color.black));
        viewModel = new FindViewModel();
        // The view model must be set on the binding before loading, so the layout can observe the
        // list it fills.
        mBinding.setViewModel(viewModel);
        // 9 is the binding variable id of the list item
        adapter = new BaseAdapter<>(R.layout.find_list_item, 9);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            FindInfo info = adapter.getData().get(position);
            // The item is looked up in the adapter's current data by the clicked position.
            if (info.getRouterType() == 2) {
                CommonWebViewActivity.start(getActivity(), info.getRouterValue());
            } else if (info.getRouterType() == 1) {
                AVRoomActivity.startRoom(getActivity(), JavaUtil.str2long(info.getRouterValue()));
            }else if (info.getRouterType() == 13) {
                startActivity(new Intent(getActivity(),NewUserActivity.class));
            }
        });
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.refreshLayout.setOnRefreshListener(() -> loadFindData());
        loadFindData();
    }

    private void loadFindData() {
        // The loading state is cleared by hideStatus only when the find list succeeds, or replaced
        // by the network error view when it fails. The week-star request does not affect the
        // status.
        showLoading();
        viewModel.loadData(false)
                .subscribe(list -> hideStatus(), throwable -> showNetworkErr());
        viewModel.getWeekStars()
                .subscribe(new Consumer<List<FindWeekStarInfo>>() {
                    @Override
                    public void accept(List<FindWeekStarInfo> findWeekStarInfos) throws Exception {
                        bindWeekStars(findWeekStarInfos);
                    }

                    public void bindWeekStars(List<FindWeekStarInfo> findWeekStarInfos) throws Exception {
                        try {
                            // The slots are filled in order current, last, next. If the list has
                            // only two entries, get(2) throws after the first two setters ran, so
                            // the next-week slot keeps its previous value.
                            mBinding.setCurrentWeekStar(findWeekStarInfos.get(0));
                            mBinding.setLastWeekStar(findWeekStarInfos.get(1));
                            mBinding.setNextWeekStar(findWeekStarInfos.get(2));
                        } catch (Exception e) {
                            // fewer than three entries: keep what was bound
                        }
                    }
                });
    }


    @Override
    public void onReloadData() {
        super.onReloadData();
        loadFindData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The empty block has no break, so a tap on tv_check_rank continues into the ll_star
            // case and opens the same week-star page.
            case R.id.tv_check_rank: {//查看排行榜
            }
            case R.id.ll_star:
                CommonWebViewActivity.start(getActivity(), UriProvider.JAVA_WEB_URL + "/h5/activity/week-star/index.html");
                break;
            case R.id.rl_item_red_packet:
                startActivity(new Intent((getActivity()), RedPacketActivity.class));
                break;
        }
    }


}
