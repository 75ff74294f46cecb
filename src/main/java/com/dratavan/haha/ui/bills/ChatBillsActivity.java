/*
 * Shows a paged list of chat bill records for the inherited selectedTime. setupViews builds the
 * adapter and starts the first loadData. A successful response goes to showBills and any failure
 * goes to handleError, while the load-more listener bumps the inherited page counter before
 * loading again. Page 1 replaces the list, later pages append to it, and handleError steps page
 * back after a failed later page.
 */
package com.dratavan.haha.ui.bills;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.haha.R;
import com.dratavan.haha.ui.bills.adapter.ChatBillsAdapter;
import com.dratavan.haha.ui.widget.RecyclerViewNoBugLinearLayoutManager;
import com.dratavan.xchat_android_core.bills.BillModel;
import com.dratavan.xchat_android_core.bills.bean.BillItemEntity;
import com.dratavan.xchat_android_core.bills.bean.IncomeInfo;
import com.dratavan.xchat_android_core.bills.bean.IncomeListInfo;
import com.dratavan.xchat_android_library.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChatBillsActivity extends BillBaseActivity {

    private ChatBillsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar(getString(R.string.menu_my_auction));
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        adapter = new ChatBillsAdapter(items);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Bumped before loadData reads it; handleError rolls it back if this request
                // fails.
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
        // Asks for 50 records; showBills compares the number of rows it builds with the same 50 to
        // decide whether more pages are offered.
        BillModel.get().getChatBills(page, 50, selectedTime)
                .compose(bindToLifecycle())
                .subscribe(
                        (result, throwable) -> {
                            // A thrown error and an unsuccessful result both go to handleError; a
                            // null result with no error leaves the screen as it is.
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

    private void handleError(String msg){
        // On page 1 the network error view replaces the list. On later pages the loaded rows stay,
        // page drops back by one and the footer shows failure, so the next load-more asks for that
        // page again. Example: a failed page 3 leaves page at 2.
        if (this.page == 1) {
            showNetworkErr();
        } else {
            this.page = this.page - 1;
            adapter.loadMoreFail();
        }
    }

    public void showBills(IncomeListInfo data) {
        // The refresh spinner stops even when data is null.
        swipeRefresh.setRefreshing(false);
        if (data != null) {
            // Page 1 is a fresh load or refresh, so the status view is hidden and old rows are
            // dropped before the new ones are added.
            if (this.page == 1) {
                hideStatus();
                items.clear();
                adapter.setNewData(items);
            } else {
                adapter.loadMoreComplete();
            }
            List<Map<String, List<IncomeInfo>>> lists = data.getBillList();
            if (!lists.isEmpty()) {
                timeText.setVisibility(View.GONE);
                int pos = items.size();
                List<BillItemEntity> entityList = new ArrayList<>();
                // Each map key is stored as the time of its records. Keys whose list
                // ListUtils.isListEmpty reports empty add nothing, and this screen builds no date
                // title rows.
                for (int k = 0; k < lists.size(); k++) {
                    Map<String, List<IncomeInfo>> tmp = lists.get(k);
                    Set<String> keys = tmp.keySet();
                    for (String key : keys) {
                        List<IncomeInfo> incomeInfos = tmp.get(key);
                        if (ListUtils.isListEmpty(incomeInfos)) continue;

                        for (IncomeInfo incomeInfo : incomeInfos) {

                            // item type 2: content row
                            BillItemEntity entity = new BillItemEntity(2);
                            entity.mChatInComeInfo = incomeInfo;
                            entity.time = key;
                            entityList.add(entity);
                        }
                    }
                }
                // Example: 30 rows on page 1 turn load-more off, while a full first page or any
                // later page leaves it on, and an empty later response ends it below.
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
}
