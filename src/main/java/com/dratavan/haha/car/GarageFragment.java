/*
 * Fragment that loads the user's cars through CarGaragePresenter and shows them in a two-column
 * grid with pull-to-refresh. The presenter answers through showCars, showError or showEmpty.
 * showCars builds a new GarageAdapter each time, drops the first list entry, picks a default
 * selection and reports the car count to the GarageCountListener. The hosting CarActivity is told
 * which car is selected and which tab is shown. driveCar calls the car service and updates the
 * in-use flags on success.
 */
package com.dratavan.haha.car;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.dratavan.haha.R;
import com.dratavan.haha.base.BaseMvpFragment;
import com.dratavan.haha.ui.widget.ItemSpacingUtils;
import com.dratavan.haha.ui.widget.LoadingDialog;
import com.dratavan.haha.ui.widget.marqueeview.NavigationBarUtil;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.decoration.car.CarModel;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_library.base.factory.CreatePresenter;
import com.dratavan.xchat_android_library.utils.ListUtils;

import java.util.List;

@CreatePresenter(CarGaragePresenter.class)
public class GarageFragment extends BaseMvpFragment<GarageView, CarGaragePresenter> implements GarageView {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private GarageAdapter adapter;
    private CarActivity activity;
    private GarageCountListener countListener;
    private GarageActionListener listener;
    private boolean firstLoad = true;

    /**
     * The listener is kept in a plain field and is also handed to every adapter that setupAdapter
     * builds.
     */
    public static GarageFragment newInstance(GarageActionListener listener) {
        GarageFragment fragment = new GarageFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_car_garage;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a CarActivity; any other activity makes this cast throw
        // ClassCastException.
        this.activity = (CarActivity) activity;
    }

    @Override
    public void onFindViews() {
        recyclerView = mView.findViewById(R.id.recycler_view);
        // 2列
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        ItemSpacingUtils.addGridSpacing(recyclerView, 10.0F);

        refreshLayout = mView.findViewById(R.id.swipe_refresh);
    }

    @Override
    public void onSetListener() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loading view is shown once at most, and only if the page is visible when its
        // activity is created.
        if (firstLoad && getUserVisibleHint()) {
            firstLoad = false;
            // 首次加载
            showLoading();
        }
    }

    @Override
    public void initiate() {
        // Pull-to-refresh reloads through the presenter; showCars or showError then stops the
        // spinner.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMvpPresenter().loadMyCars();
            }
        });
    }

    public GarageAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible reloads only when the action listener asks for it; a null listener
        // skips the reload.
        if (isVisibleToUser && listener != null && listener.isRefreshNeeded()) {
            getMvpPresenter().loadMyCars();
        }
        // Needs onAttach to have run. Tells the activity that tab 2 is shown and re-applies the
        // default selection to the current cars. The last call then reports null as the selected
        // car.
        if (isVisibleToUser && activity != null) {
            activity.setSelectedTab(2);
            if (adapter != null && !ListUtils.isListEmpty(adapter.getCars())) {
                selectUsingCar(adapter.getCars());
            }
            activity.onCarSelected(null);
        }
    }

    @Override
    public void showCars(List<CarInfo> cars) {
        // Stops the pull-to-refresh spinner before the new adapter replaces the old one.
        refreshLayout.setRefreshing(false);
        setupAdapter(cars);
    }

    void setupAdapter(List<CarInfo> cars) {
        hideStatus();
        recyclerView.setVisibility(View.VISIBLE);
        // A fresh adapter per load starts with selection id -1, and selectUsingCar then sets it
        // again.
        adapter = new GarageAdapter(cars, listener);
        recyclerView.setAdapter(adapter);
        NavigationBarUtil.dp2px(mContext, 10.0F);
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        NavigationBarUtil.dp2px(mContext, 10.0F);

        if (adapter == null || ListUtils.isListEmpty(adapter.getCars())) {
            if (countListener != null) {
                countListener.onCountChanged2(0);
            }
        } else {
            // Removes the first entry from the same list the adapter displays. For example, with 5
            // cars returned, 4 rows are shown and 4 is reported as the count.
            adapter.getCars().remove(0);
            List<CarInfo> carList = this.adapter.getCars();
            selectUsingCar(carList);
            if (countListener != null) {
                countListener.onCountChanged2(carList.size());
            }
        }


    }

    // 载入时，默认选中一个正在使用的车辆
    private void selectUsingCar(List<CarInfo> cars) {
        // When several cars are marked in use, each is reported in turn and the last one stays
        // selected. With none in use, the first car is chosen, so the list must not be empty.
        boolean hasUsingCar = false;
        for (CarInfo car : cars) {
            if (car.isUsing()) {
                activity.onCarSelected(car);
                adapter.setSelectedCarId(car.getCarId());
                hasUsingCar = true;
            }
        }
        if (!hasUsingCar) {
            activity.onCarSelected(cars.get(0));
            adapter.setSelectedCarId(cars.get(0).getCarId());
        }
    }

    /**
     * 从其他列表里选中车辆
     */
    public void setSelectedCar(int carId) {
        // Needs showCars to have created the adapter; every row redraws so the old selection mark
        // clears.
        adapter.setSelectedCarId(carId);
        adapter.notifyDataSetChanged();
    }

    public void driveCar(CarInfo car) {
        // An in-use car sends 0 instead of its id. On success, setUsingCar with that value flags
        // only cars whose id matches, so sending 0 clears the flag on every car with a nonzero id.
        final int carId = car.isUsing() ? 0 : car.getCarId();
        LoadingDialog loadingDialog = new LoadingDialog(getContext());
        loadingDialog.show();
        CarModel.get().driveThisCar(carId).subscribe((carServiceResult, error) -> {
            // The dialog is closed before any outcome is handled, so it closes on success and
            // failure alike.
            loadingDialog.dismiss();
            if (carServiceResult != null && carServiceResult.isSuccess()) {
                adapter.setUsingCar(carId);
                // Refreshes the current user's info from the server without waiting for the
                // result.
                UserModel.get().requestUserInfo(AuthModel.get().getCurrentUid()).subscribe();
                listener.onCarSelected(car);
            } else if (carServiceResult != null && !carServiceResult.isSuccess()) {
                Toast.makeText(getContext(), "驾驶失败: 网络异常！", Toast.LENGTH_SHORT).show();
            } else if (error != null) {
                Toast.makeText(getContext(), "驾驶失败: 网络异常！", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), "驾驶失败: 网络异常！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void showError(Throwable error) {
        refreshLayout.setRefreshing(false);
        if (countListener != null) {
            // The count falls back to the size of the list already shown, or 0 when there is no
            // adapter or list, before the network error view replaces the page.
            if (adapter != null && adapter.getCars() != null) {
                countListener.onCountChanged2(adapter.getCars().size());
            } else {
                countListener.onCountChanged2(0);
            }
        }
        showNetworkErr();
    }

    @Override
    public void showEmpty() {
        showNoData("空荡荡的车库，一辆车都没有");
        if (countListener != null) {
            // The count is reset to 0 after the empty message is shown.
            countListener.onCountChanged2(0);
        }
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        // A retry shows loading and reloads; the answer arrives through showCars, showEmpty or
        // showError.
        showLoading();
        getMvpPresenter().loadMyCars();
    }

    public void setCountListener(GarageCountListener countListener) {
        this.countListener = countListener;
    }

    public interface GarageCountListener {
        void onCountChanged2(int count);
    }
}
