/*
 * Presenter that only obtains the shared CarModel instance; it defines no requests of its own.
 */
package com.dratavan.haha.car;

import com.dratavan.haha.base.BaseMvpPresenter;
import com.dratavan.xchat_android_library.base.IMvpBaseView;
import com.dratavan.xchat_android_core.decoration.car.CarModel;

public class CarShopPresenter extends BaseMvpPresenter<IMvpBaseView> {
    private CarModel carModel;

    public CarShopPresenter() {
        carModel = CarModel.get();
    }
}
