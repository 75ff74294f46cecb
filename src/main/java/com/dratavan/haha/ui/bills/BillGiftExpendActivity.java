/*
 * Lists gift spending records for the selected day, 50 per page, under a gold balance label.
 * setupViews wires a load-more listener that advances page and starts the first load. loadData
 * fetches the current page and routes the reply to showExpends or showError. showExpends rebuilds
 * the shared items on page 1 or appends to them, grouping records by their time key. showError
 * either shows the error screen or rolls page back. The title bar carries a 充值 action that opens
 * the charge screen.
 */
package com.dratavan.haha.ui.bills;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.haha.R;
import com.dratavan.haha.base.TitleBar;
import com.dratavan.haha.ui.bills.adapter.GiftExpendAdapter;
import com.dratavan.haha.ui.pay.activity.ChargeActivity;
import com.dratavan.haha.ui.widget.RecyclerViewNoBugLinearLayoutManager;
import com.dratavan.xchat_android_core.bills.BillModel;
import com.dratavan.xchat_android_core.bills.bean.BillItemEntity;
import com.dratavan.xchat_android_core.bills.bean.ExpendInfo;
import com.dratavan.xchat_android_core.bills.bean.ExpendListInfo;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;
import com.dratavan.xchat_android_library.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BillGiftExpendActivity extends BillBaseActivity {
    private TextView goldNumText;
    private GiftExpendAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bills_gift;
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        // Gold balance label, filled by showGoldBalance.
        goldNumText = findViewById(R.id.tv_gold_num);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        initTitleBar(getString(R.string.bill_gift_expend));
        // The adapter wraps the shared items list, so clearing items on page 1 also empties the
        // adapter's data.
        adapter = new GiftExpendAdapter(items);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page advances before the request, and showError undoes the step if that
                // request fails.
                page++;
                loadData();
            }
        }, recyclerView);
        RecyclerViewNoBugLinearLayoutManager manager = new RecyclerViewNoBugLinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        showLoading();
        showGoldBalance();
        loadData();
    }

    private void showGoldBalance() {
        // Uses the wallet info that PayModel already holds, with no request. When there is none,
        // the label keeps its layout text.
        WalletInfo walletInfo = PayModel.get().getCurrentWalletInfo();
        if (walletInfo != null) {
            goldNumText.setText(getString(R.string.bill_gift_gold_num, walletInfo.getGoldNum()));
        }
    }

    @Override
    protected void loadData() {
        // Requests 50 records of the current page for selectedTime, with the subscription bound to
        // the activity lifecycle. A thrown error or an unsuccessful result goes to showError. A
        // null result with no error leaves the screen unchanged.
        BillModel.get().getGiftExpendBills(page, 50, selectedTime)
                .compose(bindToLifecycle())
                .subscribe((result, throwable) -> {
                    if (throwable != null) {
                        showError(throwable.getMessage());
                    } else {
                        if (result != null && result.isSuccess()) {
                            showExpends(result.getData());
                        } else if (result != null) {
                            showError(result.getError());
                        }
                    }
                });
    }

    public void showExpends(ExpendListInfo expendInfos) {
        // The spinner stops first, so even a null payload ends the pull.
        swipeRefresh.setRefreshing(false);
        if (expendInfos == null) {
            return;
        }
        // Page 1 replaces the list. Later pages only close the pending load-more state before
        // appending.
        if (page == 1) {
            hideStatus();
            items.clear();
            adapter.setNewData(items);
        } else {
            adapter.loadMoreComplete();
        }
        List<Map<String, List<ExpendInfo>>> bills = expendInfos.getBillList();
        if (!bills.isEmpty()) {
            List<BillItemEntity> lists = new ArrayList<>();
            // last counts the rows from earlier pages. A group starts with a BillItemEntity(1,
            // time) row unless the last earlier row has the same time. Example: page 1 ended with
            // rows of time T1, and page 2 returns groups T1 [a, b] and T2 [c]. The appended rows
            // are a, b, a T2 row, then c.
            int last = items.size();
            for (int i = 0; i < bills.size(); i++) {
                Map<String, List<ExpendInfo>> map = bills.get(i);
                for (String time : map.keySet()) {
                    List<ExpendInfo> info = map.get(time);
                    // A group with no records adds nothing, not even its time row.
                    if (ListUtils.isListEmpty(info)) {
                        continue;
                    }
                    if (last > 0) {
                        if (!TextUtils.equals(items.get(last - 1).time, time)) {
                            lists.add(new BillItemEntity(1, time));
                        }
                    } else {
                        lists.add(new BillItemEntity(1, time));
                    }
                    for (ExpendInfo billInfo : info) {
                        BillItemEntity itemEntity = new BillItemEntity(2);
                        itemEntity.time = time;
                        itemEntity.mGiftExpendInfo = billInfo;
                        lists.add(itemEntity);
                    }
                }
            }
            // Rows are counted together with their time rows. A first page of 10 records in 3
            // groups gives 13 rows, which is under 50, so load-more is turned off.
            if (lists.size() < 50 && page == 1) {
                adapter.setEnableLoadMore(false);
            }
            adapter.addData(lists);
        } else {
            // An empty bill list shows the no-data screen on page 1 and ends load-more on later
            // pages.
            if (page == 1) {
                showNoData(getResources().getString(R.string.bill_no_data_text));
            } else {
                adapter.loadMoreEnd(true);
            }
        }
    }

    public void showError(String error) {
        // A first-page failure switches to the error screen. A later failure steps page back and
        // marks load-more as failed, so the loaded rows stay and a retry requests the same page.
        if (page == 1) {
            showNetworkErr();
        } else {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void initTitleBar(String title) {
        mTitleBar = findViewById(R.id.title_bar);
        if (mTitleBar != null) {
            mTitleBar.setTitle(title);
            mTitleBar.setImmersive(false);
            mTitleBar.setTitleColor(getResources().getColor(R.color.back_font));
            mTitleBar.setLeftImageResource(R.drawable.arrow_left);
            mTitleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        mTitleBar.setActionTextColor(getResources().getColor(R.color.text_tertiary));
        mTitleBar.addAction(new TitleBar.TextAction("充值") {
            @Override
            public void performAction(View view) {
                startActivity(new Intent(activity, ChargeActivity.class));
            }
        });
    }
}
