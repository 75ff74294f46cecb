/*
 * Screen contract through which the garage presenter delivers a car list, an empty result or a
 * load error.
 */
package com.dratavan.haha.car;

import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;
import com.dratavan.xchat_android_library.base.IMvpBaseView;

import java.util.List;

public interface GarageView extends IMvpBaseView {

    void showCars(List<CarInfo> cars);

    void showError(Throwable error);

    void showEmpty();
}
