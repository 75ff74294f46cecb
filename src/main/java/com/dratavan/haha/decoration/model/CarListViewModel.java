/*
 * Supplies BaseListViewModel with the car store list for the logged-in user, reading the current
 * uid and the inherited page and pageSize again on every getSingle call.
 */
package com.dratavan.haha.decoration.model;

import com.dratavan.haha.base.BaseListViewModel;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.decoration.car.CarModel;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;

import io.reactivex.Single;

import java.util.List;

public class CarListViewModel extends BaseListViewModel<CarInfo> {
    @Override
    public Single<ServiceResult<List<CarInfo>>> getSingle() {
        return CarModel.get().getStoreCars(AuthModel.get().getCurrentUid(), page + "", pageSize + "");
    }
}
