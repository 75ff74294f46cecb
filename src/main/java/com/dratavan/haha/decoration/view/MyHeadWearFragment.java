/*
 * Lists the current user's own headwear in a three-column grid inside CarActivity, without
 * load-more, and lets the user wear, take off, renew or buy again. Each load, including
 * pull-to-refresh, ends in doFinally. There it drops the first loaded entry and reports the
 * remaining count through CountListener. It then re-applies the last visibility hint, so the
 * activity shows the used headwear, else the first entry, else null. useHeadWear and showBuyDialog
 * call the server and then update the adapter's flags and the activity's detail view. userVisible
 * carries the latest hint from setUserVisibleHint into the post-load step.
 */
package com.dratavan.haha.decoration.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.netease.nim.uikit.common.ui.recyclerview.decoration.SpacingDecoration;
import com.dratavan.haha.R;
import com.dratavan.haha.binding.RecyclerRefreshBinding;
import com.dratavan.haha.base.BaseBindingFragment;
import com.dratavan.haha.car.CarActivity;
import com.dratavan.haha.common.widget.dialog.ConfirmDialog;
import com.dratavan.haha.decoration.model.HeadWearListViewModel;
import com.dratavan.haha.decoration.adapter.MyHeadWearAdapter;
import com.dratavan.haha.ui.widget.marqueeview.NavigationBarUtil;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.decoration.headwear.HeadwearModel;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_library.annatation.ActLayoutRes;
import com.dratavan.xchat_android_library.utils.ListUtils;

import java.util.List;

@ActLayoutRes(R.layout.fragment_rexylerview_bind)
public class MyHeadWearFragment extends BaseBindingFragment<RecyclerRefreshBinding> {

    private CarActivity carActivity;
    private MyHeadWearAdapter adapter;
    private HeadWearListViewModel viewModel;
    /**
     * Set only through newInstance or setCountListener; null means counts are not reported.
     */
    private CountListener countListener;
    /**
     * Remembers the last hint so loadHeadWears can replay it once data arrives.
     */
    private boolean userVisible;

    public static MyHeadWearFragment newInstance(CountListener countListener) {
        MyHeadWearFragment fragment = new MyHeadWearFragment();
        fragment.setCountListener(countListener);
        return fragment;
    }

    /**
     * Selection is keyed by headwear id, not position; every row is redrawn so the old highlight
     * clears.
     */
    public void selectItem(int headwearId) {
        adapter.setSelectedHeadwearId(headwearId);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a CarActivity; any other activity makes this cast throw
        // ClassCastException.
        carActivity = (CarActivity) activity;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (isVisibleToUser && carActivity != null) {
            // Tab 1 is marked active before the detail view is filled.
            carActivity.setSelectedTab(1);
            // The adapter check covers calls that arrive before initiate has built the adapter.
            if (adapter != null && !ListUtils.isListEmpty(adapter.getData())) {
                List<HeadWearInfo> data = adapter.getData();
                // The first entry flagged as used wins and the method returns; with none used, the
                // first entry is shown, and with no data, null.
                for (HeadWearInfo decorationInfo : data) {
                    if (decorationInfo.isUsed()) {
                        carActivity.showHeadWearInfo(decorationInfo);
                        return;
                    }
                }
                carActivity.showHeadWearInfo(data.get(0));
            } else {
                carActivity.showHeadWearInfo((HeadWearInfo) null);
            }
        }
    }

    @Override
    public void initiate() {
        viewModel = new HeadWearListViewModel();
        viewModel.setMine(true);
        mBinding.setViewModel(viewModel);
        adapter = new MyHeadWearAdapter(R.layout.item_my_head_wear, 15);
        // A click only shows the item's details; it neither wears it nor changes the selection.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            HeadWearInfo bean = adapter.getData().get(position);
            carActivity.showHeadWearInfo(bean);
        });
        // Load-more is off, so refresh is the only reload path after the first load.
        adapter.setEnableLoadMore(false);
        mBinding.refreshLayout.setOnRefreshListener(() -> loadHeadWears(false));
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        final int space = NavigationBarUtil.dip2px(mContext, 10f);
        mBinding.recyclerView.addItemDecoration(new SpacingDecoration(space, space, true));
        loadHeadWears(false);
    }

    public void useHeadWear(HeadWearInfo bean) {
        // Wearing an already-used item sends 0 instead of its id. For example, an unused item 7
        // sends "7"; a used item 7 sends "0".
        final int headWearId = bean.isUsed() ? 0 : bean.getHeadwearId();
        viewModel.wearHeadWear(String.valueOf(headWearId)).subscribe((o, throwable) -> {
            // On error the method returns before touching any flag, so the grid keeps its previous
            // state.
            if (throwable != null) {
                return;
            }
            // Exactly the entries whose id matches the sent id are marked used and the rest
            // cleared. After a "0" request, only an entry with id 0 would stay marked.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (headWearId == adapter.getData().get(i).getHeadwearId()) {
                    adapter.getData().get(i).setUsed(true);
                    adapter.setSelectedHeadwearId(headWearId);
                } else {
                    adapter.getData().get(i).setUsed(false);
                }
            }
            adapter.notifyDataSetChanged();
            carActivity.showHeadWearInfo(bean);
            // 刷新当前用户信息
            UserModel.get().requestUserInfo(AuthModel.get().getCurrentUid()).subscribe();
        });
    }

    /**
     * doFinally runs after success or failure, so the count and the detail view are refreshed
     * either way.
     */
    private void loadHeadWears(boolean isLoadMore) {
        viewModel.loadData(isLoadMore)
                .compose(bindToLifecycle())
                .doFinally(() -> {
                    List<HeadWearInfo> data = adapter.getData();
                    // No data shows the empty view and reports a count of 0.
                    if (ListUtils.isListEmpty(data)) {
                        showNoData();
                        if (countListener != null) {
                            countListener.onCountChanged(0);
                        }
                    } else {
                        // The first entry is removed from the adapter's list before counting, so 5
                        // loaded entries report 4.
                        data.remove(0);
                        if (countListener != null) {
                            countListener.onCountChanged(data.size());
                        }
                    }
                    // The remembered hint is replayed so the detail view matches the data just
                    // loaded.
                    setUserVisibleHint(userVisible);
                }).subscribe();
    }

    public void showBuyDialog(HeadWearInfo headWearInfo) {
        // A null item or a non-positive id returns without opening the dialog.
        if (headWearInfo == null || headWearInfo.getHeadwearId() <= 0) {
            return;
        }
        SpannableString tips;
        String tipsStr;
        // Status 1 builds the renewal text with the renew price; any other status builds the
        // buy-again text with the normal price, both followed by the day count.
        if (headWearInfo.getStatus() == 1) {
            tipsStr = "您将续费“" + headWearInfo.getHeadwearName() + "”\n" + headWearInfo.getRenewPrice() + "金币有效期" + headWearInfo.getDays() + "天";
        } else {
            tipsStr = "您将再次购买“" + headWearInfo.getHeadwearName() + "”\n" + headWearInfo.getPrice() + "金币有效期" + headWearInfo.getDays() + "天";
        }
        tips = new SpannableString(tipsStr);
        // Colours from just after the first ” up to and including the last 币. For "…”\n30金币有效期7天"
        // that is "\n30金币". A name containing ” moves the span.
        tips.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pink_fa7197)), tipsStr.indexOf("”") + 1, tipsStr.lastIndexOf("币") + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Cancel only dismisses the dialog; OK starts the purchase.
        getDialogManager().showOkCancelDialog("购买提示", tips, "确定", "取消", new ConfirmDialog.ConfirmListener2() {
            @Override
            public void onCancel() {
                getDialogManager().dismissDialog();
            }

            @SuppressLint("CheckResult")
            @Override
            public void onOk() {
                // Only a success consumer is given, so a failed purchase shows no tip. On success
                // the adapter status is updated before status is read again, so the tip follows
                // whatever status updateHeadWearStatus leaves.
                HeadwearModel.get().buyHeadWear(headWearInfo.getHeadwearId(), String.valueOf(2)).subscribe(response -> {
                    adapter.updateHeadWearStatus(headWearInfo);
                    if (headWearInfo.getStatus() == 1) {
                        getDialogManager().showTips("续费成功");
                    } else {
                        getDialogManager().showTips("购买成功");
                    }
                    carActivity.showHeadWearInfo(headWearInfo);
                });
            }
        });
    }

    public void setCountListener(CountListener countListener) {
        this.countListener = countListener;
    }

    /**
     * Receives the number of entries left after loadHeadWears drops the first one, or 0 when
     * nothing loaded.
     */
    public interface CountListener {
        void onCountChanged(int count);
    }
}
