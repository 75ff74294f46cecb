/*
 * Lists the prize pool in a RecyclerView with pull-to-refresh, using PrizeListViewModel as the
 * data source bound to the layout. loadPrizes subscribes to the view model's load. When that load
 * ends, whether it succeeds or fails, the adapter's item count decides between the no-data status
 * and hiding the status. Both the first load and each refresh pass append=false. The window is
 * sized like the other box sub-screens and closes on the close button or on room event 2.
 */
package com.dratavan.haha.avroom.treasurebox;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.dratavan.haha.R;
import com.dratavan.haha.binding.AbstractRefreshListBinding;
import com.dratavan.haha.base.BaseBindingActivity;
import com.dratavan.haha.bindadapter.BaseAdapter;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.room.bean.PrizeInfo;
import com.dratavan.xchat_android_library.annatation.ActLayoutRes;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

@ActLayoutRes(R.layout.activity_box_prize)
public class BoxPrizeActivity extends BaseBindingActivity<AbstractRefreshListBinding> implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Created in init and set on the binding before the first load, which reads it.
     */
    private PrizeListViewModel viewModel;
    private BaseAdapter<PrizeInfo> adapter;

    public static void start(Context context, int height) {
        Intent intent = new Intent(context, BoxPrizeActivity.class);
        intent.putExtra("height", height);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        getWindow().setLayout(ScreenUtil.getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewGroup.LayoutParams layoutParams = mBinding.getRoot().getLayoutParams();
        // Height comes from the caller's root height, defaulting to WRAP_CONTENT, so this panel
        // lines up with the box screen.
        layoutParams.height = getIntent().getIntExtra("height", ViewGroup.LayoutParams.WRAP_CONTENT);
        mBinding.getRoot().setLayoutParams(layoutParams);
        viewModel = new PrizeListViewModel();
        mBinding.setViewModel(viewModel);
        adapter = new BaseAdapter<>(R.layout.list_item_price, 34);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.refreshLayout.setOnRefreshListener(this);
        // First load replaces the contents rather than appending.
        loadPrizes(false);
        mBinding.setClickHandler(this);
        //收到房间事件 2 时关闭界面
        IMNetEaseManager.get().getChatRoomEventObservable()
                .compose(bindToLifecycle())
                .filter((Predicate<RoomEvent>) roomEvent -> roomEvent.getEvent() == 2)
                .subscribe((Consumer<RoomEvent>) roomEvent -> finish());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ib_close) {
            finish();
        }
    }

    /**
     * append is passed straight to the view model; every call in this class passes false.
     */
    private void loadPrizes(boolean append) {
        viewModel
                .loadData(append)
                .compose(bindToLifecycle())
                .doFinally(() -> {
                    if (adapter.getItemCount() == 0) {
                        showNoData();
                    } else {
                        hideStatus();
                    }
                })
                .subscribe();
    }

    @Override
    public void onRefresh() {
        loadPrizes(false);
    }

    @Override
    public boolean blackStatusBar() {
        return false;
    }
}
