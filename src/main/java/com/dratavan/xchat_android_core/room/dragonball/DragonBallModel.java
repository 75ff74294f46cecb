/*
 * Asks the server for the current user's billiards bar in the current room, or tells it to clear
 * that bar, through two form-encoded POSTs. Both send the logged-in uid and ticket plus the room
 * owner's uid from AvRoomDataManager. Both reduce the ServiceResult to its data through RxHelper.
 */
package com.dratavan.xchat_android_core.room.dragonball;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.DragonBarInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.rxnet.RxNet;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The billiards ("dragon") game of the current user in the current room: draw a bar, or clear it
 * when the game is shown or given up.
 */
public class DragonBallModel extends BaseModel {
    private static final DragonBallModel INSTANCE = new DragonBallModel();

    private final Api api = RxNet.create(Api.class);

    public static DragonBallModel get() {
        return INSTANCE;
    }

    public Single<DragonBarInfo> getDragonBar() {
        // The uid, ticket and room uid are read when getDragonBar is called, not at subscription.
        // A Single that is kept and subscribed after leaving the room still sends the old room.
        return api.getDragonBar(AuthModel.get().getCurrentUid(), AuthModel.get().getTicket(), roomUid())
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    public Single<String> clearDragonBar() {
        return api.clearDragonBar(AuthModel.get().getCurrentUid(), AuthModel.get().getTicket(), roomUid())
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * Returns 0 when no room is current, for example before entering any room. The request then
     * carries roomUid 0 instead of failing locally.
     */
    private static long roomUid() {
        return AvRoomDataManager.get().mCurrentRoomInfo == null ? 0 : AvRoomDataManager.get().mCurrentRoomInfo.getUid();
    }

    private interface Api {
        @FormUrlEncoded
        @POST("room/dragon/get")
        Single<ServiceResult<DragonBarInfo>> getDragonBar(@Field("uid") long uid, @Field("ticket") String ticket,
                                                          @Field("roomUid") long roomUid);

        @FormUrlEncoded
        @POST("room/dragon/clear")
        Single<ServiceResult<String>> clearDragonBar(@Field("uid") long uid, @Field("ticket") String ticket,
                                                     @Field("roomUid") long roomUid);
    }
}
