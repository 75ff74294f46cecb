package com.dratavan.xchat_android_core.room.box;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.ConfigImgUrl;
import com.dratavan.xchat_android_core.room.bean.KeyInfo;
import com.dratavan.xchat_android_core.room.bean.OpenBoxResult;
import com.dratavan.xchat_android_core.room.bean.PrizeInfo;
import com.dratavan.xchat_android_core.utils.net.BalanceNotEnoughExeption;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.rxnet.RxNet;

import io.reactivex.ac;
import io.reactivex.b.h;
import io.reactivex.y;

import java.util.List;

import retrofit2.b.c;
import retrofit2.b.e;
import retrofit2.b.f;
import retrofit2.b.o;
import retrofit2.b.t;

/**
 * Box draw, key purchase and prize lookups for the current user. The current uid is read when each
 * call is built.
 */
public class BoxModel extends BaseModel implements IBoxModel {

    private Api api;

    /**
     * The instance is created once, when get() first loads this holder class.
     */
    private static class BoxModelHelper {
        private static IBoxModel instance = new BoxModel();
    }

    public static IBoxModel get() {
        return BoxModel.BoxModelHelper.instance;
    }

    private BoxModel() {
        api = RxNet.create(Api.class);
    }


    @Override
    public y<ConfigImgUrl> getRule() {
        return api.getRule()
                .a(RxHelper.handleBeanData())
                .a(RxHelper.handleSchedulers());
    }

    @Override
    public y<OpenBoxResult> openBox(int keyNum, boolean sendMessage) {
        // Reads the room uid from mCurrentRoomInfo as soon as openBox runs, before any request is
        // made. A current room must already be set.
        return api.openBox(keyNum, sendMessage, AuthModel.get().getCurrentUid(), AvRoomDataManager.get().mCurrentRoomInfo.getUid())
                .a(RxHelper.handleBeanData())
                .a(RxHelper.handleSchedulers());
    }

    /**
     * Returns the raw ServiceResult, so the caller must check success and data itself. getPrizes
     * works the same way.
     */
    @Override
    public y<ServiceResult<List<PrizeInfo>>> getPrizeRecord(int page, int pageSize, String sortType, long uid) {
        return api.getPrizeRecord(page, pageSize, sortType, uid)
                .a(RxHelper.handleSchedulers());
    }


    @Override
    public y<KeyInfo> buyKey(int keyNum) {
        // Unwraps the result by hand so code 2103 can raise BalanceNotEnoughExeption, which
        // callers can tell apart from other failures.
        return api.buyKey(keyNum, AuthModel.get().getCurrentUid())
                .a(RxHelper.handleSchedulers())
                .a(new h<ServiceResult<KeyInfo>, ac<KeyInfo>>() {
                    @Override
                    public ac<KeyInfo> apply(ServiceResult<KeyInfo> keyInfoServiceResult) throws Exception {
                        // A success with null data is still treated as a failure.
                        if (keyInfoServiceResult.isSuccess() && keyInfoServiceResult.getData() != null) {
                            return y.a(keyInfoServiceResult.getData());
                        } else if (keyInfoServiceResult.getCode() == 2103) {
                            return y.a(new BalanceNotEnoughExeption("余额不足"));
                        } else {
                            // Any other failure carries the message RxHelper.getValidMessage takes
                            // from the result.
                            return y.a(new Throwable(RxHelper.getValidMessage(keyInfoServiceResult)));
                        }
                    }
                });
    }

    @Override
    public y<KeyInfo> getKeyInfo() {
        return api.getKeyInfo(AuthModel.get().getCurrentUid())
                .a(RxHelper.handleSchedulers())
                .a(RxHelper.handleBeanData());
    }

    @Override
    public y<ServiceResult<List<PrizeInfo>>> getPrizes() {
        return api.getPrizes()
                .a(RxHelper.handleSchedulers());
    }


    private interface Api {
        @e
        @o(a = "box/buykey")
        y<ServiceResult<KeyInfo>> buyKey(@c(a = "keyNum") int keyNum,
                                         @c(a = "uid") long uid);

        @f(a = "box/userkey")
        y<ServiceResult<KeyInfo>> getKeyInfo(@t(a = "uid") long uid);

        @f(a = "box/prizes")
        y<ServiceResult<List<PrizeInfo>>> getPrizes();

        @f(a = "box/drawrecord")
        y<ServiceResult<List<PrizeInfo>>> getPrizeRecord(@t(a = "page") int page,
                                                         @t(a = "pageSize") int pageSize,
                                                         @t(a = "sortType") String sortType,
                                                         @t(a = "uid") long uid);

        @f(a = "box/configimgurl")
        y<ServiceResult<ConfigImgUrl>> getRule();

        @e
        @o(a = "box/draw")
        y<ServiceResult<OpenBoxResult>> openBox(@c(a = "keyNum") int keyNum,
                                                @c(a = "sendMessage") boolean sendMessage,
                                                @c(a = "uid") long uid,
                                                @c(a = "roomUid") long roomUid);
    }
}
