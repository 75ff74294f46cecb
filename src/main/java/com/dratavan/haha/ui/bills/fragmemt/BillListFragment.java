/*
 * Base for paged, date-filtered bill lists. Subclasses supply an adapter and a loadData that
 * fetches the current page for selectedTime, then calls onBillsLoaded or onLoadFailed. page starts
 * at 1. Pull-to-refresh, the today button, a date pick and the error-view retry reset it to 1, and
 * the adapter's load-more callback increments it. onBillsLoaded flattens each page's groups into
 * title and content rows in the items list, which the adapter shares.
 */
package com.dratavan.haha.ui.bills.fragmemt;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.dratavan.haha.R;
import com.dratavan.haha.base.BaseFragment;
import com.dratavan.haha.ui.bills.adapter.BillBaseAdapter2;
import com.dratavan.haha.ui.widget.RecyclerViewNoBugLinearLayoutManager;
import com.dratavan.xchat_android_library.utils.ListUtils;
import com.dratavan.xchat_android_library.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * <p> 账单列表 <p>
 */

public abstract class BillListFragment<T> extends BaseFragment implements com.jzxiang.pickerview.listener.OnDateSetListener {

    protected TextView dateText;
    protected BillBaseAdapter2<T> adapter;
    /**
     * Shared with the adapter returned by createAdapter; page 1 clears this list in place rather
     * than replacing it, so the adapter keeps the same reference.
     */
    protected List<BillListItem<T>> items = new ArrayList<>();
    /**
     * 1-based page number read by loadData; load-more increments it before loading, and a failed
     * later page steps it back.
     */
    protected int page = 1;
    /**
     * Day whose bills are requested, in epoch milliseconds; it defaults to the moment the fragment
     * is constructed.
     */
    protected long selectedTime;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private ImageView todayButton;
    private ImageView dateButton;
    private TimePickerDialog.Builder datePicker;
    private Context context;

    public BillListFragment() {
        this.selectedTime = System.currentTimeMillis();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_xrexylerview;
    }

    @Override
    public void onFindViews() {
        recyclerView = mView.findViewById(R.id.recycler_view);
        refreshLayout = mView.findViewById(R.id.swipe_refresh);
        dateText = mView.findViewById(R.id.tv_time);
        todayButton = mView.findViewById(R.id.iv_today);
        // The fragment itself is the click listener; onClick dispatches on the view id.
        todayButton.setOnClickListener(this);
        dateButton = mView.findViewById(R.id.iv_date);
        dateButton.setOnClickListener(this);
    }

    @Override
    public void onSetListener() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes onBillsLoaded clear the list instead of appending to
                // it.
                page = 1;
                loadData();
            }
        });
    }

    @Override
    public void initiate() {
        dateText.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(selectedTime)));
        adapter = createAdapter();
        // Load-more advances the page before loading, so loadData fetches the next page;
        // onLoadFailed undoes the step if that page fails.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                loadData();
            }
        }, recyclerView);
        RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The builder is kept and built into a new dialog on each selectDate; a picked date comes
        // back through onDateSet.
        datePicker = new TimePickerDialog.Builder().setType(Type.YEAR_MONTH_DAY)
                .setTitleStringId("日期选择")
                .setThemeColor(getResources().getColor(R.color.line_background))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.black))
                .setCallBack(this);

        showLoading();
        loadData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_today:
                long time = System.currentTimeMillis();
                selectTime(time);
                break;
            case R.id.iv_date:
                selectDate();
                break;
        }
    }

    /**
     * Opens the date picker; a picked date arrives in onDateSet.
     */
    public void selectDate() {
        datePicker.build().show(getActivity().getSupportFragmentManager(), "year_month_day");
    }

    /**
     * Changing the day restarts paging at 1 and shows the loading view while the list is fetched
     * again.
     */
    public void selectTime(long time) {
        this.selectedTime = time;
        showSelectedDate(selectedTime);
        page = 1;
        showLoading();
        loadData();
    }

    /**
     * show the selected date with text-view
     */
    public void showSelectedDate(long time) {
        dateText.setText(TimeUtils.getDateTimeString(time, "yyyy-MM-dd"));
    }

    /**
     * show data
     */
    public void onBillsLoaded(BillDataListInfo<T> data) {
        refreshLayout.setRefreshing(false);
        // On the first page, the shared list is cleared and handed to the adapter again; later
        // pages only end the current load-more.
        if (page == 1) {
            hideStatus();
            items.clear();
            adapter.setNewData(items);
        } else {
            adapter.loadMoreComplete();
        }
        List<Map<String,List<T>>> list = data.getBillList();
        if (!list.isEmpty()) {
            // n is the row count before this page, used so that a group continuing from the
            // previous page does not get a second title.
            int n = items.size();
            List<BillListItem<T>> appended = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                Map<String, List<T>> map = list.get(i);
                for (String key : map.keySet()) {
                    List<T> billGroup = map.get(key);
                    // Empty or missing groups add neither a title nor any rows.
                    if (ListUtils.isListEmpty(billGroup)) {
                        continue;
                    }
                    // A title row is added unless the last existing row belongs to the same group:
                    // if page 1 ended in group A and page 2 starts with group A, no new A title
                    // appears.
                    if (n > 0) {
                        BillListItem<T> last = items.get(n - 1);
                        if (!TextUtils.equals(last.groupTitle, key)) {
                            appended.add(new BillListItem(BillListItem.ITEM_GROUP_TITLE, key));
                        }
                    } else {
                        appended.add(new BillListItem(BillListItem.ITEM_GROUP_TITLE, key));
                    }

                    for (T income : billGroup) {
                        BillListItem<T> item = new BillListItem(BillListItem.ITEM_CONTENT);
                        item.setData(income);
                        // Content rows carry their group title too, which the title check above
                        // compares against.
                        item.groupTitle = key;
                        appended.add(item);
                    }
                }
            }

            // A first page under 50 rows turns load-more off. Title rows count too, so 48 records
            // in two groups make 50 rows and keep it on.
            if (appended.size() < 50 && page == 1) {
                adapter.setEnableLoadMore(false);
            }
            adapter.addData(appended);

        } else {
            // An empty page shows the no-data view on page 1 and ends load-more on later pages.
            if (page == 1) {
                showNoData(getResources().getString(R.string.bill_no_data_text));
            } else {
                adapter.loadMoreEnd(true);
            }
        }
    }

    /**
     * loadData fail
     */
    protected void onLoadFailed(String err) {
        refreshLayout.setRefreshing(false);
        // A first-page failure replaces the list with the network error view. A later-page failure
        // steps the page back so a retry requests it again, and marks load-more as failed.
        if (page == 1) {
            refreshLayout.setRefreshing(false);
            showNetworkErr();
        } else {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (datePicker != null) {
            datePicker.setCallBack((com.jzxiang.pickerview.listener.OnDateSetListener) null);
            datePicker = null;
        }
    }

    public void scrollToTop() {
        // Scrolls only when the list has rows on screen.
        if (recyclerView.getChildCount() > 0) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    @Override
    public View.OnClickListener getLoadListener() {
        // Retrying from the error view reloads from page 1 behind the loading view.
        return v -> {
            page = 1;
            showLoading();
            loadData();
        };
    }

    /**
     * Must return an adapter over items so that the changes made in onBillsLoaded reach the list.
     */
    public abstract BillBaseAdapter2<T> createAdapter();

    /**
     * Must request page and selectedTime and end in either onBillsLoaded or onLoadFailed.
     */
    public abstract void loadData();

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long date) {
        // A picked date reloads the list for that day from page 1.
        selectTime(date);
    }
}
