/*
 * Shows a paged red packet bill list for the inherited selectedTime, grouped under date title
 * rows. setupViews builds the adapter and starts the first loadData. Success goes to showBills and
 * failure goes to handleError, and load-more bumps the inherited page counter before loading
 * again. showBills inserts a title row before each date group unless the last row already loaded
 * carries the same date, so a date split across two pages gets one title.
 */
package com.dratavan.haha.ui.bills;

import android.os.Bundle;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.haha.R;
import com.dratavan.haha.ui.bills.adapter.RedBagBillsAdapter;
import com.dratavan.haha.ui.widget.RecyclerViewNoBugLinearLayoutManager;
import com.dratavan.xchat_android_core.bills.BillModel;
import com.dratavan.xchat_android_core.bills.bean.BillItemEntity;
import com.dratavan.xchat_android_core.bills.bean.RedBagInfo;
import com.dratavan.xchat_android_core.bills.bean.RedBagListInfo;
import com.dratavan.xchat_android_library.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RedBagBillsActivity extends BillBaseActivity {

    private RedBagBillsAdapter adapter;
    private String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(getString(R.string.bill_red_record));
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        adapter = new RedBagBillsAdapter(items);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page = page + 1;
                loadData();
            }
        }, recyclerView);
        RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        showLoading();
        loadData();
    }

    @Override
    protected void loadData() {
        // Asks for 50 records; showBills compares the number of rows it builds with the same 50.
        BillModel.get().getRedBagBills(page, 50, selectedTime)
                .compose(bindToLifecycle())
                .subscribe(
                        (result, throwable) -> {
                            // Both a thrown error and an unsuccessful result end in handleError.
                            if (throwable != null) {
                                handleError(throwable.getMessage());
                            } else {
                                if (result != null && result.isSuccess()) {
                                    showBills(result.getData());
                                } else if (result != null) {
                                    handleError(result.getError());
                                }
                            }
                        }
                );
    }

    public void showBills(RedBagListInfo data) {
        swipeRefresh.setRefreshing(false);
        if (data != null) {
            if (this.page == 1) {
                hideStatus();
                items.clear();
                adapter.setNewData(items);
            } else {
                adapter.loadMoreComplete();
            }
            List<Map<String, List<RedBagInfo>>> lists = data.getBillList();
            if (!lists.isEmpty()) {
                // Captured once, before any rows of this page are built. Every key of the page is
                // therefore compared with the same last loaded row, not with titles added earlier
                // in this loop. On page 1 it is 0 because items was just cleared.
                int pos = items.size();
                List<BillItemEntity> entityList = new ArrayList<>();
                for (int k = 0; k < lists.size(); k++) {
                    Map<String, List<RedBagInfo>> tmp = lists.get(k);
                    Set<String> keys = tmp.keySet();
                    for (String key : keys) {
                        List<RedBagInfo> expendInfos = tmp.get(key);
                        if (ListUtils.isListEmpty(expendInfos)) continue;
                        // item type 1: date title row, added unless the last loaded item has the same date
                        if (pos > 0) {
                            BillItemEntity lastEntity = items.get(pos - 1);
                            if (!TextUtils.equals(lastEntity.time, key)) {
                                entityList.add(new BillItemEntity(1, key));
                            }
                        } else {
                            entityList.add(new BillItemEntity(1, key));
                        }

                        for (RedBagInfo redBagInfo : expendInfos) {
                            BillItemEntity entity = new BillItemEntity(2);
                            entity.mRedBagInfo = redBagInfo;
                            entity.time = key;
                            entityList.add(entity);
                        }
                    }
                }
                // The count includes title rows. Example: 48 records over 2 dates on page 1 make
                // 50 rows, so load-more stays on.
                if (entityList.size() < 50 && this.page == 1) adapter.setEnableLoadMore(false);
                adapter.addData(entityList);
            } else {
                // An empty first page shows the no-data view; an empty later page tells the
                // adapter the list has ended.
                if (this.page == 1) showNoData(getResources().getString(R.string.bill_no_data_text));
                else adapter.loadMoreEnd(true);
            }
        }
    }

    public void handleError(String msg) {
        // A page 1 failure shows the network error view. On later pages the footer shows failure
        // and page drops back by one, so the next load-more asks for the same page again.
        if (this.page == 1) {
            showNetworkErr();
        } else {
            adapter.loadMoreFail();
            page = page - 1;
        }
    }
}
