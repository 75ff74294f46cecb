/*
 * Lists gift income records returned by getGiftIncomeBills for the selected day, 50 per page,
 * under a gold balance label. refresh() resets page, shows loading, re-reads the balance and
 * loads, and it serves both the first load and onReloadDate. loadData sends replies to
 * showIncomes, which rebuilds or extends the shared items with time-grouped rows, or to showError
 * on failure. onCreate sets the title bar after the base onCreate has already started the first
 * request.
 */
package com.dratavan.haha.ui.bills;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.haha.R;
import com.dratavan.haha.base.TitleBar;
import com.dratavan.haha.ui.bills.adapter.GiftIncomeAdapter;
import com.dratavan.haha.ui.pay.activity.ChargeActivity;
import com.dratavan.haha.ui.widget.RecyclerViewNoBugLinearLayoutManager;
import com.dratavan.xchat_android_core.bills.BillModel;
import com.dratavan.xchat_android_core.bills.bean.BillItemEntity;
import com.dratavan.xchat_android_core.bills.bean.IncomeInfo;
import com.dratavan.xchat_android_core.bills.bean.IncomeListInfo;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;
import com.dratavan.xchat_android_library.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 收到礼物账单
 */
public class BillGiftInComeActivity extends BillBaseActivity {
    private GiftIncomeAdapter adapter;
    private TextView goldNumText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs bindViews, setupViews and the first request before the title is set.
        super.onCreate(savedInstanceState);
        initTitleBar(getString(R.string.bill_gift_income));
    }

    @Override
    protected void bindViews() {
        super.bindViews();
        goldNumText = findViewById(R.id.tv_gold_num);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // The adapter shares the items list, so clearing that list on page 1 empties the adapter
        // too.
        adapter = new GiftIncomeAdapter(items);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page advances before the request, and showError steps it back if the request
                // fails.
                page++;
                loadData();
            }
        }, recyclerView);
        RecyclerViewNoBugLinearLayoutManager manager = new RecyclerViewNoBugLinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        refresh();
    }

    /**
     * Resetting to page 1 makes the reply clear items. The balance label is re-read from PayModel
     * on every call.
     */
    private void refresh() {
        page = 1;
        showLoading();
        showGoldBalance();
        loadData();
    }

    @Override
    @SuppressLint("CheckResult")
    protected void loadData() {
        // Fetches 50 records of the current page for selectedTime, bound to the activity
        // lifecycle. Errors and unsuccessful results go to showError. A null result without an
        // error is ignored.
        BillModel.get().getGiftIncomeBills(page, 50, selectedTime)
                .compose(bindToLifecycle())
                .subscribe((result, throwable) -> {
                    if (throwable != null) {
                        showError(throwable.getMessage());
                    } else {
                        if (result != null && result.isSuccess()) {
                            showIncomes(result.getData());
                        } else if (result != null) {
                            showError(result.getError());
                        }
                    }
                });
    }

    private void showGoldBalance() {
        // Reads the wallet info PayModel already holds. When it is null, the label is left
        // unchanged.
        WalletInfo walletInfo = PayModel.get().getCurrentWalletInfo();
        if (walletInfo != null) {
            goldNumText.setText(getString(R.string.bill_gift_gold_num, walletInfo.getGoldNum()));
        }
    }

    public void showIncomes(IncomeListInfo incomeInfos) {
        // Stopping the spinner before the null check means a null payload still ends the pull.
        swipeRefresh.setRefreshing(false);
        if (incomeInfos == null) {
            return;
        }
        if (page == 1) {
            hideStatus();
            items.clear();
            adapter.setNewData(items);
        } else {
            adapter.loadMoreComplete();
        }
        List<Map<String, List<IncomeInfo>>> bills = incomeInfos.getBillList();
        if (!bills.isEmpty()) {
            // On page 1 items was just cleared, so last is 0 and every non-empty group opens with
            // a BillItemEntity(1, time) row. On later pages each group is compared only with the
            // last row loaded before this reply.
            int last = items.size();
            List<BillItemEntity> lists = new ArrayList<>();
            for (int i = 0; i < bills.size(); i++) {
                Map<String, List<IncomeInfo>> map = bills.get(i);
                for (String time : map.keySet()) {
                    List<IncomeInfo> info = map.get(time);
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
                    // Each record becomes a BillItemEntity(2) row that carries the record and its
                    // group time, which the header callbacks read.
                    for (IncomeInfo info1 : info) {
                        BillItemEntity itemEntity = new BillItemEntity(2);
                        itemEntity.mGiftInComeInfo = info1;
                        itemEntity.time = time;
                        lists.add(itemEntity);
                    }
                }
            }
            // The count includes time rows. For example, 40 records in 12 groups make 52 rows, so
            // load-more stays on even though fewer than 50 records came back.
            if (lists.size() < 50 && page == 1) {
                adapter.setEnableLoadMore(false);
            }
            adapter.addData(lists);
        } else {
            // No groups on page 1 means the no-data screen. On a later page it means the end of
            // the list.
            if (page == 1) {
                showNoData(getResources().getString(R.string.bill_no_data_text));
            } else {
                adapter.loadMoreEnd(true);
            }
        }
    }

    public void showError(String error) {
        // A failure on page 3 sets page to 2, so the next load-more request increments back to 3
        // and retries it. Page 1 failures show the error screen instead.
        if (page == 1) {
            showNetworkErr();
        } else {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void initTitleBar(String title) {
        // Adds the back arrow and a 充值 text action that opens ChargeActivity.
        TitleBar titleBar = findViewById(R.id.title_bar);
        if (titleBar != null) {
            titleBar.setTitle(title);
            titleBar.setImmersive(false);
            titleBar.setTitleColor(getResources().getColor(R.color.back_font));
            titleBar.setLeftImageResource(R.drawable.arrow_left);
            titleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        titleBar.setActionTextColor(getResources().getColor(R.color.text_tertiary));
        titleBar.addAction(new TitleBar.TextAction("充值") {
            @Override
            public void performAction(View view) {
                startActivity(new Intent(activity, ChargeActivity.class));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bills_gift;
    }

    @Override
    public void onReloadDate() {
        super.onReloadDate();
        refresh();
    }
}
