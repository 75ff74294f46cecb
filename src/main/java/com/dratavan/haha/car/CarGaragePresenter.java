/*
 * Loads the user's cars from CarModel and turns the outcome into exactly one GarageView call: an
 * error, an empty state or the car list.
 */
package com.dratavan.haha.car;

import android.annotation.SuppressLint;

import com.dratavan.haha.base.BaseMvpPresenter;
import com.dratavan.xchat_android_core.decoration.car.CarModel;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;
import com.dratavan.xchat_android_library.base.PresenterEvent;
import com.dratavan.xchat_android_library.utils.ListUtils;

import java.util.List;

public class CarGaragePresenter extends BaseMvpPresenter<GarageView> {
    private CarModel carModel;

    public CarGaragePresenter() {
        carModel = CarModel.get();
    }

    @SuppressLint("CheckResult")
    public void loadMyCars() {
        // bindUntilEvent(DESTROY) ends the subscription when the presenter is destroyed, so a late
        // reply does not reach a view that is gone.
        carModel.getMyCars().compose(bindUntilEvent(PresenterEvent.DESTROY))
                .subscribe((serviceResult, throwable) -> {
                    // A request error is always shown with a fixed network message, and the
                    // original throwable is not passed on.
                    if(throwable != null) {
                        getMvpView().showError(new Throwable("网络异常，请稍后重试！"));
                    }else if(serviceResult != null && serviceResult.isSuccess()) {
                        List<CarInfo> cars = serviceResult.getData();
                        // A successful reply with an empty car list gives the empty state instead
                        // of an empty list.
                        if(ListUtils.isListEmpty(cars)) {
                            getMvpView().showEmpty();
                        }else {
                            getMvpView().showCars(cars);
                        }
                    }else if(serviceResult != null && !serviceResult.isSuccess()) {
                        // A failed reply shows its code, for example code 500 gives "错误码：500".
                        getMvpView().showError(new Throwable("错误码：" + serviceResult.getCode()));
                    }else {
                        getMvpView().showError(new Throwable("未知错误"));
                    }
                });
    }
}
