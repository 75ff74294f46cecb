/*
 * Process-wide singleton that turns a decoration type code into the matching send request: 1 is
 * headwear, 2 is car and 3 is background, each sent to the given uid.
 */
package com.dratavan.haha.decoration.model;

import com.dratavan.haha.base.BaseViewModel;
import com.dratavan.xchat_android_core.decoration.backgroud.BackgroundModel;
import com.dratavan.xchat_android_core.decoration.backgroud.bean.BgInfo;
import com.dratavan.xchat_android_core.decoration.car.CarModel;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;
import com.dratavan.xchat_android_core.decoration.headwear.HeadwearModel;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;

import io.reactivex.SingleOnSubscribe;
import io.reactivex.Single;

public class DecorationSendViewModel extends BaseViewModel {

    private static DecorationSendViewModel instance;

    public static DecorationSendViewModel getInstance() {
        if (instance == null) {
            synchronized (CarModel.class) {
                if (instance == null) {
                    instance = new DecorationSendViewModel();
                }
            }
        }
        return instance;
    }

    /**
     * A branch runs only when the type code matches and that type's info object is non-null;
     * otherwise the error Single below is returned.
     */
    public Single<String> sendDecoration(int type, HeadWearInfo headWearInfo, CarInfo carInfo, BgInfo bgInfo, String uid) {
        if (type == 2 && carInfo != null) {
            return CarModel.get().sendCar(uid, String.valueOf(carInfo.getCarId()));
        } else if (type == 1 && headWearInfo != null) {
            return HeadwearModel.get().sendHeadWear(headWearInfo.getHeadwearId() + "", uid);
        } else if (type == 3 && bgInfo != null) {
            return BackgroundModel.get().sendBg(bgInfo.getId() + "", uid);
        }
        // Failing through onError, rather than returning null or throwing, keeps callers on one
        // subscribe path; the error is emitted again on each subscription.
        return Single.create((SingleOnSubscribe<String>) emitter -> emitter.onError(new Throwable("数据为空")));
    }

}
