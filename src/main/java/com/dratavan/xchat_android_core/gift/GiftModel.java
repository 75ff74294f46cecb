/*
 * Keeps the gift list and the knapsack list in memory and calls the gift endpoints through Api
 * with the current uid and ticket. The loaders refill the kept lists on success. A room send that
 * succeeds fills in the sender, the target and the gift, wraps them in a custom attachment, and
 * passes it to onRoomGiftSent. That method posts the attachment to the current room and charges
 * the local wallet. findGiftInfoById reads only the kept list, so it finds gifts only after
 * requestGiftInfos or addNewGift has filled that list.
 */
package com.dratavan.xchat_android_core.gift;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;
import com.dratavan.xchat_android_core.gift.bean.MultiGiftReceiveInfo;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.GiftAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MultiGiftAttachment;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.net.BalanceNotEnoughExeption;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.rxnet.RxNet;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Gifts: the gift list (loaded once and kept), the knapsack, and sending gifts, which the server
 * pays from the sender's gold (2103 when it is not enough) or, for a knapsack gift (the last
 * argument of the send calls), from the knapsack. A gift sent in a room is told to the room.
 */
public class GiftModel extends BaseModel implements IGiftModel {

    /**
     * The room sends answer this code with a notice, and sendPersonalGift turns it into a
     * BalanceNotEnoughExeption.
     */
    private static final int BALANCE_NOT_ENOUGH = 2103;

    private final Api api = RxNet.create(Api.class);
    /**
     * Copy-on-write lists let a loader clear and refill a list while other code iterates it
     * without a ConcurrentModificationException. A reader can see the list empty between the clear
     * and the addAll.
     */
    private final List<GiftInfo> giftInfos = new CopyOnWriteArrayList<>();
    private final List<GiftInfo> knapList = new CopyOnWriteArrayList<>();

    /**
     * Holder idiom: class loading builds the single GiftModel once, on the first call to get().
     */
    private static final class Helper {
        public static final GiftModel INSTANCE = new GiftModel();
    }

    public static GiftModel get() {
        return Helper.INSTANCE;
    }

    /** Loads the gift list into the kept list. */
    public Single<List<GiftInfo>> requestGiftInfos() {
        return api.getGiftList()
                .compose(RxHelper.handleBeanData())
                .doOnSuccess(list -> {
                    // The list is cleared before addAll, so it matches the latest response instead
                    // of gathering duplicates.
                    giftInfos.clear();
                    giftInfos.addAll(list);
                })
                .compose(RxHelper.handleSchedulers());
    }

    @Override
    public Single<ServiceResult<GiftReceiveInfo>> sendRoomGift(int giftId, long targetUid, long roomUid, int giftNum, int drawPrice, String visibleType, boolean isMelonSeed) {
        // A server error does not fail this Single; the result always reaches the caller.
        // drawPrice and visibleType are not sent, and isMelonSeed goes out as isPackage.
        return api.sendGift(AuthModel.get().getCurrentUid(), AuthModel.get().getTicket(), giftId, targetUid, roomUid, giftNum, isMelonSeed)
                .compose(RxHelper.handleSchedulers())
                .doOnSuccess(result -> {
                    if (result.isSuccess() && result.getData() != null) {
                        GiftReceiveInfo info = result.getData();
                        // Takes the sender's nick and avatar from the user cache, and takes the
                        // gift from the kept list when the response carries none.
                        fillSender(info.getUid(), info);
                        UserInfo target = UserModel.get().getCacheUserInfoByUid(targetUid);
                        ChatRoomMember member = AvRoomDataManager.get().getChatRoomMember(String.valueOf(targetUid));
                        info.setTargetUid(targetUid);
                        // The target's nick and avatar come from the cached user first, then from
                        // the room member, and otherwise stay null.
                        info.setTargetNick(target != null ? target.getNick() : member != null ? member.getNick() : null);
                        info.setTargetAvatar(target != null ? target.getAvatar() : member != null ? member.getAvatar() : null);
                        GiftAttachment attachment = new GiftAttachment(3, 31);
                        attachment.setUid(String.valueOf(info.getUid()));
                        attachment.setGiftReceiveInfo(info);
                        // persons is 1 because there is one target, so the charge is price ×
                        // giftNum.
                        onRoomGiftSent(attachment, info.getGift(), giftNum, 1, isMelonSeed);
                    } else if (result.getCode() == BALANCE_NOT_ENOUGH) {
                        IMNetEaseManager.get().noticeBalanceNotEnough();
                    }
                });
    }

    @Override
    public Single<ServiceResult<MultiGiftReceiveInfo>> sendRoomMultiGift(int giftId, List<Long> uids, long roomUid, int giftNum, int drawPrice, String visibleType, boolean isMelonSeed) {
        // Joins the uids with commas: [11, 22, 33] gives "11,22,33", and an empty list gives "".
        StringBuilder targetUids = new StringBuilder();
        for (Long uid : uids) {
            if (targetUids.length() > 0) {
                targetUids.append(',');
            }
            targetUids.append(uid);
        }
        return api.sendWholeMicro(AuthModel.get().getCurrentUid(), AuthModel.get().getTicket(), giftId, targetUids.toString(), roomUid, giftNum, isMelonSeed)
                .compose(RxHelper.handleSchedulers())
                .doOnSuccess(result -> {
                    if (result.isSuccess() && result.getData() != null) {
                        MultiGiftReceiveInfo info = result.getData();
                        // Repeats fillSender's steps inline, because the info here is a
                        // MultiGiftReceiveInfo.
                        UserInfo sender = UserModel.get().getCacheUserInfoByUid(info.getUid());
                        if (sender != null) {
                            info.setNick(sender.getNick());
                            info.setAvatar(sender.getAvatar());
                        }
                        if (info.getGift() == null) {
                            info.setGift(findGiftInfoById(giftId));
                        }
                        MultiGiftAttachment attachment = new MultiGiftAttachment(12, 121);
                        attachment.setMultiGiftReceiveInfo(info);
                        // persons is uids.size(). For example, giftNum 2 sent to 3 seats charges 6
                        // gifts' worth.
                        onRoomGiftSent(attachment, info.getGift(), giftNum, uids.size(), isMelonSeed);
                    } else if (result.getCode() == BALANCE_NOT_ENOUGH) {
                        IMNetEaseManager.get().noticeBalanceNotEnough();
                    }
                });
    }

    /**
     * A gift to a user outside a room. A result that is not a success fails the Single, with a
     * BalanceNotEnoughExeption when the gold is not enough.
     */
    @Override
    public Single<ServiceResult<GiftReceiveInfo>> sendPersonalGift(int giftId, long targetUid, int giftNum, String visibleType, boolean isMelonSeed) {
        // The roomUid argument is null; Retrofit omits a null @Query value from the request.
        return api.sendGift(AuthModel.get().getCurrentUid(), AuthModel.get().getTicket(), giftId, targetUid, null, giftNum, isMelonSeed)
                .flatMap(result -> {
                    if (result.isSuccess() && result.getData() != null) {
                        return Single.just(result);
                    } else if (result.getCode() == BALANCE_NOT_ENOUGH) {
                        return Single.<ServiceResult<GiftReceiveInfo>>error(new BalanceNotEnoughExeption(RxHelper.getValidMessage(result)));
                    }
                    return Single.<ServiceResult<GiftReceiveInfo>>error(RxHelper.createThrowable(result));
                })
                .compose(RxHelper.handleSchedulers());
    }

    private void fillSender(long uid, GiftReceiveInfo info) {
        UserInfo sender = UserModel.get().getCacheUserInfoByUid(uid);
        if (sender != null) {
            info.setNick(sender.getNick());
            info.setAvatar(sender.getAvatar());
        }
        if (info.getGift() == null) {
            info.setGift(findGiftInfoById(info.getGiftId()));
        }
    }

    /**
     * Tells the room about a sent gift, shows it here as the others see it, and takes what it cost
     * off the wallet (count knapsack gifts of each member, or gold).
     */
    private void onRoomGiftSent(CustomAttachment attachment, GiftInfo gift, int giftNum, int persons, boolean isPackage) {
        // With no current room, the message step is skipped but the wallet is still charged
        // locally.
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo != null) {
            ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(String.valueOf(roomInfo.getRoomId()), attachment);
            // The send is subscribed here rather than returned, so a failure is only logged and
            // the gift Single has already succeeded. On success the message is added to this
            // client's list and announced.
            IMNetEaseManager.get().sendChatRoomMessage(message, false).subscribe(sent -> {
                IMNetEaseManager.get().addMessagesImmediately(sent);
                IMNetEaseManager.get().noticeCustomMessage(sent);
            }, throwable -> Logger.e("礼物消息发送失败: " + throwable.getMessage()));
        }
        if (isPackage) {
            // For example, 2 gifts sent to 3 members take 6 off the knapsack count.
            PayModel.get().changeGiftKnapMsg(giftNum * persons);
        } else if (gift != null) {
            // For example, price 10, giftNum 2 and 3 persons give minusGold(60). A gift missing
            // from the kept list (null) charges nothing.
            PayModel.get().minusGold(gift.getGoldPrice() * giftNum * persons);
        }
    }

    /** The gift list carries no noble level, so every gift may be sent. */
    @Override
    public boolean canUseNobleGiftOrNot(GiftInfo pakInfo) {
        return true;
    }

    /** The kept gift with this id, or null when the list lacks it. */
    @Override
    public GiftInfo findGiftInfoById(int giftId) {
        // Linear scan; if the list holds an id twice, the first match wins.
        for (GiftInfo info : giftInfos) {
            if (info.getGiftId() == giftId) {
                return info;
            }
        }
        return null;
    }

    @Override
    public void onSendRoomMessageSuccess(ChatRoomMessage message) {
        // A sent gift message changes nothing the gift list holds.
    }

    @Override
    public void onReceiveChatRoomMessages(List<ChatRoomMessage> message) {
        // Received gift messages are shown from their own attachment.
    }

    @Override
    public Single<ServiceResult<List<GiftInfo>>> requestKnapGiftInfos() {
        return api.getKnapList(AuthModel.get().getCurrentUid(), AuthModel.get().getTicket())
                .doOnSuccess(result -> {
                    if (result.isSuccess() && result.getData() != null) {
                        knapList.clear();
                        knapList.addAll(result.getData());
                    }
                })
                .compose(RxHelper.handleSchedulers());
    }

    @Override
    public void addNewGift(GiftInfo newGift) {
        // An id already kept is ignored, so the existing instance stays in the list.
        if (newGift != null && findGiftInfoById(newGift.getGiftId()) == null) {
            giftInfos.add(newGift);
        }
    }

    /** The kept gift list; while it is empty a load is started for the next call. */
    @Override
    public List<GiftInfo> getGiftInfosByType() {
        // The load runs asynchronously, so this call still returns an empty copy; a later call
        // sees the loaded list.
        if (giftInfos.isEmpty()) {
            requestGiftInfos().subscribe(list -> {
            }, throwable -> Logger.e("获取礼物列表失败: " + throwable.getMessage()));
        }
        // Returns a copy, so callers cannot change the kept list. getKnapList hands out the live
        // list instead.
        return new ArrayList<>(giftInfos);
    }

    @Override
    public List<GiftInfo> getKnapList() {
        // The live list: a later requestKnapGiftInfos clears and refills the very list the caller
        // holds.
        return knapList;
    }

    private interface Api {
        @GET("gift/list")
        Single<ServiceResult<List<GiftInfo>>> getGiftList();

        @GET("gift/knap/list")
        Single<ServiceResult<List<GiftInfo>>> getKnapList(@Query("uid") long uid, @Query("ticket") String ticket);

        /**
         * roomUid is a Long so that the personal send can leave it out.
         */
        @POST("gift/send")
        Single<ServiceResult<GiftReceiveInfo>> sendGift(@Query("uid") long uid, @Query("ticket") String ticket, @Query("giftId") int giftId, @Query("targetUid") long targetUid, @Query("roomUid") Long roomUid, @Query("giftNum") int giftNum, @Query("isPackage") boolean isPackage);

        /**
         * targetUids is the comma-joined string built in sendRoomMultiGift.
         */
        @POST("gift/sendWholeMicro")
        Single<ServiceResult<MultiGiftReceiveInfo>> sendWholeMicro(@Query("uid") long uid, @Query("ticket") String ticket, @Query("giftId") int giftId, @Query("targetUids") String targetUids, @Query("roomUid") long roomUid, @Query("giftNum") int giftNum, @Query("isPackage") boolean isPackage);
    }
}
