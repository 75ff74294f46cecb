/*
 * Fetches the user's red packet and two server lists, and makes withdrawals, through Retrofit.
 * Each method returns a Single whose ServiceResult is reduced to its data by
 * RxHelper.handleBeanData before the caller sees it. Nothing is cached here.
 */
package com.dratavan.xchat_android_core.redPacket;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.redPacket.bean.RedDrawListInfo;
import com.dratavan.xchat_android_core.redPacket.bean.RedPacketInfo;
import com.dratavan.xchat_android_core.redPacket.bean.WithdrawRedListInfo;
import com.dratavan.xchat_android_core.redPacket.bean.WithdrawRedSucceedInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.rxnet.RxNet;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The user's invite red packet: what it holds, the amounts it can be withdrawn in, the latest
 * withdrawals of all users, and the withdrawal itself.
 */
public class RedPacketModel extends BaseModel {

    private final Api api = RxNet.create(Api.class);

    private static final class Helper {
        public static final RedPacketModel INSTANCE = new RedPacketModel();
    }

    public static RedPacketModel get() {
        return Helper.INSTANCE;
    }

    /**
     * Uses the logged-in uid and ticket as they are at call time.
     */
    public Single<RedPacketInfo> getRedPacketInfo() {
        return api.getRedPacketInfo(AuthModel.get().getCurrentUid(), AuthModel.get().getTicket())
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * Neither list call sends a uid or ticket.
     */
    public Single<List<RedDrawListInfo>> getRedDrawList() {
        return api.getRedDrawList()
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    public Single<List<WithdrawRedListInfo>> getRedList() {
        return api.getRedList()
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * Withdraws the amount packetId names to the user's bound Alipay account; paymentPwd is the
     * encrypted payment password.
     */
    public Single<WithdrawRedSucceedInfo> getRedWithdraw(long uid, int packetId, String paymentPwd) {
        // uid is taken from the argument, not from AuthModel. Only the ticket is read from the
        // current login.
        return api.withdraw(uid, AuthModel.get().getTicket(), packetId, paymentPwd)
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * Declares the four endpoints. Each wraps its data in ServiceResult, which the public methods
     * unwrap.
     */
    private interface Api {
        @GET("redpacket/get")
        Single<ServiceResult<RedPacketInfo>> getRedPacketInfo(@Query("uid") long uid, @Query("ticket") String ticket);

        @GET("redpacket/drawlist")
        Single<ServiceResult<List<RedDrawListInfo>>> getRedDrawList();

        @GET("redpacket/list")
        Single<ServiceResult<List<WithdrawRedListInfo>>> getRedList();

        @FormUrlEncoded
        @POST("redpacket/withdraw")
        Single<ServiceResult<WithdrawRedSucceedInfo>> withdraw(@Query("uid") long uid, @Query("ticket") String ticket,
                                                               @Query("packetId") int packetId, @Field("paymentPwd") String paymentPwd);
    }
}
