/*
 * Callbacks a garage list uses to report a chosen car or a drive request, and to ask whether to
 * reload.
 */
package com.dratavan.haha.car;

import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;
import com.dratavan.xchat_android_library.base.IMvpBaseView;

public interface GarageActionListener extends IMvpBaseView {

    void onCarSelected(CarInfo car);

    boolean isRefreshNeeded();

    void onCarDrive(CarInfo car);
}
