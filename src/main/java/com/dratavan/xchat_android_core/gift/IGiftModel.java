/*
 * Declares gift operations: three send calls, for one room target, several room targets and a
 * direct send, each returning a Single over a ServiceResult; lookups of GiftInfo by id or by type;
 * a request for the knap gift list; and hooks that take chat-room messages sent or received.
 */
package com.dratavan.xchat_android_core.gift;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;
import com.dratavan.xchat_android_core.gift.bean.MultiGiftReceiveInfo;

import io.reactivex.Single;

import java.util.List;

public interface IGiftModel {

    /**
     * 房间送礼
     */
    Single<ServiceResult<GiftReceiveInfo>> sendRoomGift(int giftId, long targetUid, long roomId, int giftNum, int drawPrice, String visibleType, boolean isMelonSeed);


    /**
     * 房间群送礼
     */
    Single<ServiceResult<MultiGiftReceiveInfo>> sendRoomMultiGift(int giftId, List<Long> uid, long roomUid, int giftNum, int drawPrice, String visibleType, boolean isMelonSeed);

    /**
     * 直接送礼
     */
    Single<ServiceResult<GiftReceiveInfo>> sendPersonalGift(int giftId, long targetUid, int giftNum, String visibleType, boolean isMelonSeed);

    boolean canUseNobleGiftOrNot(GiftInfo pakInfo);

    GiftInfo findGiftInfoById(int giftId);

    /**
     * Takes one chat-room message whose send succeeded, while onReceiveChatRoomMessages takes a
     * whole batch of received messages.
     */
    void onSendRoomMessageSuccess(ChatRoomMessage message);

    void onReceiveChatRoomMessages(List<ChatRoomMessage> message);

    Single<ServiceResult<List<GiftInfo>>> requestKnapGiftInfos();

    void addNewGift(GiftInfo newGift);

    List<GiftInfo> getGiftInfosByType();

    List<GiftInfo> getKnapList();
}
