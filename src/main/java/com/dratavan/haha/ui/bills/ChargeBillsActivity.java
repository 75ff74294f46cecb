/*
 * Lists charge records for the selected day, 50 per page, fetched with getChargeBills and shown by
 * ChargeBillsAdapter. setupViews hooks load-more to advance page and starts the first load.
 * loadData then sends each reply to showExpends or to showError. Records arrive as ExpendListInfo
 * and are grouped by time key into the shared items list, with each record stored in
 * mChargeExpendInfo. onCreate adds the title bar with a 充值 action afterwards.
 */
package com.dratavan.haha.ui.bills;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.haha.R;
import com.dratavan.haha.base.TitleBar;
import com.dratavan.haha.ui.bills.adapter.ChargeBillsAdapter;
import com.dratavan.haha.ui.pay.activity.ChargeActivity;
import com.dratavan.haha.ui.widget.RecyclerViewNoBugLinearLayoutManager;
import com.dratavan.xchat_android_core.bills.BillModel;
import com.dratavan.xchat_android_core.bills.bean.BillItemEntity;
import com.dratavan.xchat_android_core.bills.bean.ExpendInfo;
import com.dratavan.xchat_android_core.bills.bean.ExpendListInfo;
import com.dratavan.xchat_android_library.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 充值账单
 */
public class ChargeBillsActivity extends BillBaseActivity {
    private ChargeBillsAdapter adapter;
    private TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the first request is already under way.
        initTitleBar("充值账单");
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // The adapter wraps the shared items list, so the page 1 clear in showExpends empties it
        // too.
        adapter = new ChargeBillsAdapter(items);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page advances before the request, and showError steps it back on failure.
                page++;
                loadData();
            }
        }, recyclerView);
        RecyclerViewNoBugLinearLayoutManager manager = new RecyclerViewNoBugLinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        showLoading();
        loadData();
    }

    @Override
    protected void loadData() {
        // Requests 50 charge records of the current page for selectedTime, with the subscription
        // tied to the activity lifecycle. A null result with no error changes nothing on screen.
        BillModel.get().getChargeBills(page, 50, selectedTime)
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
        // The spinner stops before the null check, so any reply ends the pull.
        swipeRefresh.setRefreshing(false);
        if (expendInfos == null) {
            return;
        }
        // Page 1 replaces the list. Later pages close the pending load-more state, then append.
        if (page == 1) {
            hideStatus();
            items.clear();
            adapter.setNewData(items);
        } else {
            adapter.loadMoreComplete();
        }
        List<Map<String, List<ExpendInfo>>> bills = expendInfos.getBillList();
        if (!bills.isEmpty()) {
            // Each non-empty group gets a BillItemEntity(1, time) row unless its time equals that
            // of the last row from earlier pages. A continuation of the previous page's last day
            // therefore adds no second time row.
            int last = items.size();
            List<BillItemEntity> lists = new ArrayList<>();
            for (int i = 0; i < bills.size(); i++) {
                Map<String, List<ExpendInfo>> map = bills.get(i);
                for (String time : map.keySet()) {
                    List<ExpendInfo> info = map.get(time);
                    // Groups with no records are skipped entirely.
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
                    for (ExpendInfo info1 : info) {
                        BillItemEntity itemEntity = new BillItemEntity(2);
                        itemEntity.mChargeExpendInfo = info1;
                        itemEntity.time = time;
                        lists.add(itemEntity);
                    }
                }
            }
            // Time rows count toward the 50. For example, a first page of 30 records in 5 groups
            // gives 35 rows, so load-more is disabled.
            if (lists.size() < 50 && page == 1) {
                adapter.setEnableLoadMore(false);
            }
            adapter.addData(lists);
        } else {
            // An empty bill list shows the no-data screen on page 1 and ends load-more otherwise.
            if (page == 1) {
                showNoData(getResources().getString(R.string.bill_no_data_text));
            } else {
                adapter.loadMoreEnd(true);
            }
        }
    }

    @Override
    public void initTitleBar(String title) {
        // Kept in a field. The back arrow finishes the screen, and the 充值 action opens
        // ChargeActivity.
        titleBar = findViewById(R.id.title_bar);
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

    public void showError(String error) {
        // A first-page failure shows the error screen. Later failures step the page back, mark
        // load-more as failed and keep the loaded rows.
        if (page == 1) {
            showNetworkErr();
        } else {
            page--;
            adapter.loadMoreFail();
        }
    }
}
