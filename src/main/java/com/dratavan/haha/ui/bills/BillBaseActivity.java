/*
 * Base screen for the bill lists. onCreate sets the subclass layout, then calls bindViews,
 * setupViews and bindListeners in that order, so overrides of these hooks must call super first to
 * get recyclerView, swipeRefresh and the time label. Each subclass implements loadData to request
 * page `page` for `selectedTime` and to fill the shared items list that its adapter wraps.
 * Pull-to-refresh, the today button, the date picker and the retry listener all reset page to 1
 * before calling loadData. The subclasses' load-more listeners advance it.
 */
package com.dratavan.haha.ui.bills;

import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.jzxiang.pickerview.data.Type;
import com.dratavan.haha.R;
import com.dratavan.haha.base.BaseActivity;
import com.dratavan.haha.ui.widget.decoration.StickyHeaderCallback;
import com.dratavan.haha.ui.widget.decoration.StickyHeaderDecoration;
import com.dratavan.haha.ui.widget.magicindicator.buildins.UIUtil;
import com.dratavan.xchat_android_core.bills.bean.BillItemEntity;
import com.dratavan.xchat_android_library.utils.JavaUtil;
import com.dratavan.xchat_android_library.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 账单
 */
public abstract class BillBaseActivity extends BaseActivity implements View.OnClickListener, OnDateSetListener {
    /**
     * Set to this in onCreate before setupViews runs, so the date picker builder and the subclass
     * layout managers receive a non-null activity.
     */
    protected BillBaseActivity activity;
    /**
     * 当前页
     */
    protected int page = 1;
    protected RecyclerView recyclerView;
    protected TimePickerDialog.Builder datePicker;
    /**
     * Day sent with every bill request. It starts at the moment the screen is created and changes
     * only through the today button or the date picker.
     */
    protected long selectedTime = System.currentTimeMillis();
    protected SwipeRefreshLayout swipeRefresh;
    public TextView timeText;
    private ImageView goTodayButton;
    private ImageView todayButton;
    /**
     * Rows shown by the subclass adapter and read by the header callbacks. Page 1 clears this list
     * in place and hands the same instance back to the adapter, so every holder keeps referring to
     * one list.
     */
    protected List<BillItemEntity> items = new ArrayList<>();

    /**
     * The layout chosen by getLayoutId must contain all of these ids, because the listeners and
     * subclasses use the views without null checks.
     */
    protected void bindViews() {
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        goTodayButton = (ImageView) findView(R.id.iv_go_today);
        todayButton = findViewById(R.id.iv_today);
        timeText = findViewById(R.id.tv_time);
    }

    /**
     * Shows the current date, prepares the date picker builder with this activity as its callback,
     * and registers the header callbacks.
     */
    protected void setupViews() {
        setTimeText(System.currentTimeMillis());
        //时间选择器
        datePicker = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setTitleStringId("日期选择")
                .setThemeColor(getResources().getColor(R.color.line_background))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.black))
                .setCallBack(activity);

        StickyHeaderDecoration.Builder.init(new StickyHeaderCallback() {
            @Override
            public String getHeaderTag(int pos) {
                // The header tag is the row's time string, so consecutive rows with equal time
                // strings share one header. Positions outside the list yield null.
                if (items.size() > pos && pos >= 0) {
                    return items.get(pos).time;
                } else {
                    return null;
                }
            }

            @Override
            public View getHeaderView(int pos) {
                if (items.size() > pos && pos >= 0) {
                    View view = getLayoutInflater().inflate(R.layout.item_group, null, false);
                    TextView mTextView = view.findViewById(R.id.tv);
                    // The group's time string goes through JavaUtil.str2long and is shown as a
                    // yyyy-MM-dd date.
                    mTextView.setText(TimeUtils.getDateTimeString(JavaUtil.str2long(items.get(pos).time), "yyyy-MM-dd"));
                    return view;
                } else {
                    return null;
                }
            }
        }).setHeaderHeight(UIUtil.dip2px(this, 55)).setSticky(true).setColor(getResources().getColor(R.color.transparent)).build();
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            long offset = 0;

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
            }
        });
    }

    protected void setTimeText(long time) {
        // A new formatter is built on every call and uses the device's default time zone, so the
        // shown day follows the phone's setting.
        timeText.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(time)));
    }

    protected void bindListeners() {
        findView(R.id.iv_date).setOnClickListener(this);
        findView(R.id.iv_go_today).setOnClickListener(this);
        goTodayButton.setOnClickListener(this);
        todayButton.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull restarts from the first page, so the subclass clears the list when the
                // reply arrives.
                page = 1;
                loadData();
            }
        });
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // goTodayHidden stops the slide from restarting on every scroll event. Scrolling
                // down moves the button 300 px down once in 200 ms, and scrolling up brings it
                // back once.
                if (dy > 0 && !goTodayHidden) {//隐藏
                    goTodayHidden = true;
                    //处理下箭头
                    ObjectAnimator.ofFloat(goTodayButton, "translationY", 0, 300).setDuration(200).start();
                } else if (dy < 0 && goTodayHidden) {//显示
                    goTodayHidden = false;
                    ObjectAnimator.ofFloat(goTodayButton, "translationY", 300, 0).setDuration(200).start();
                }
            }
        });
    }

    private boolean goTodayHidden;

    protected abstract void loadData();

    @Override
    public void showNetworkErr() {
        // The spinner is stopped here because a failed first-page load never reaches showExpends
        // or showIncomes, which would otherwise stop it.
        swipeRefresh.setRefreshing(false);
        super.showNetworkErr();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_date:
                // Each tap builds a fresh dialog from the stored builder.
                datePicker.build().show(getSupportFragmentManager(), "year_month_day");
                break;
            case R.id.iv_go_today:
                // Scrolls to the top only when the list has rows.
                if (recyclerView.getAdapter().getItemCount() > 0) {
                    recyclerView.smoothScrollToPosition(0);
                }
                break;
            case R.id.iv_today:
                // Jumps back to the current day and reloads from page 1 with the loading view
                // shown.
                page = 1;
                selectedTime = System.currentTimeMillis();
                setTimeText(selectedTime);
                showLoading();
                loadData();
                break;
        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millSeconds) {
        selectedTime = millSeconds;
        setTimeText(millSeconds);
        page = 1;
        showLoading();
        loadData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Must come before setupViews, which passes activity to the picker builder as its
        // callback.
        activity = this;
        bindViews();
        setupViews();
        bindListeners();
    }

    @Override
    public View.OnClickListener getLoadListener() {
        // Retry action. It reloads the first page with the loading view shown.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                showLoading();
                loadData();
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the builder's callback and releases the builder.
        if (datePicker != null) {
            datePicker.setCallBack((OnDateSetListener) null);
            datePicker = null;
        }
    }

    /**
     * Default layout. A subclass that overrides it must still provide the ids used in bindViews
     * and bindListeners.
     */
    protected int getLayoutId() {
        return R.layout.activity_bills;
    }
}
