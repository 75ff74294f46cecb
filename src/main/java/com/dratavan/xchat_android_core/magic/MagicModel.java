package com.dratavan.xchat_android_core.magic;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.im.custom.bean.MagicAllMicAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MagicAttachment;
import com.dratavan.xchat_android_core.magic.bean.MagicInfo;
import com.dratavan.xchat_android_core.magic.bean.MagicReceivedInfo;
import com.dratavan.xchat_android_core.magic.bean.MultiMagicReceivedInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.rxnet.RxNet;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Magic: the magic list (kept once loaded), casting a magic on one user or on every user on the
 * mics of the current room, which the server pays from the caster's gold, and the room message
 * that tells the room about it.
 */
public class MagicModel extends BaseModel {

    private final Api api = RxNet.create(Api.class);
    private final List<MagicInfo> magicInfos = new CopyOnWriteArrayList<>();

    private static final class Helper {
        public static final MagicModel INSTANCE = new MagicModel();
    }

    public static MagicModel get() {
        return Helper.INSTANCE;
    }

    /** Loads the magic list into the kept list. */
    public Single<List<MagicInfo>> getRemoteMagicList() {
        return api.getMagicList()
                .compose(RxHelper.handleBeanData())
                .doOnSuccess(list -> {
                    magicInfos.clear();
                    magicInfos.addAll(list);
                })
                .compose(RxHelper.handleSchedulers());
    }

    /** The kept magic with this id, or null when the list lacks it. */
    public MagicInfo getMagicInfo(int magicId) {
        for (MagicInfo info : magicInfos) {
            if (info.getMagicId() == magicId) {
                return info;
            }
        }
        return null;
    }

    public Single<MagicReceivedInfo> sendMagic(int magicId, long targetUid) {
        return api.sendMagic(AuthModel.get().getCurrentUid(), AuthModel.get().getTicket(), magicId, targetUid, currentRoomUid())
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    public Single<MultiMagicReceivedInfo> sendAllMicMagic(int magicId, List<Long> targetUids) {
        StringBuilder uids = new StringBuilder();
        for (Long uid : targetUids) {
            if (uids.length() > 0) {
                uids.append(',');
            }
            uids.append(uid);
        }
        return api.sendAllMicMagic(AuthModel.get().getCurrentUid(), AuthModel.get().getTicket(), magicId, uids.toString(), currentRoomUid())
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    /** Tells the room that a magic was cast on one user. */
    public Single<ChatRoomMessage> sendSingleMagicMessage(MagicReceivedInfo info) {
        MagicAttachment attachment = new MagicAttachment();
        attachment.setMagicReceivedInfo(info);
        return sendRoomMessage(attachment);
    }

    /** Tells the room that a magic was cast on every user on the mics. */
    public Single<ChatRoomMessage> sendMultiMagicMessage(MultiMagicReceivedInfo info) {
        MagicAllMicAttachment attachment = new MagicAllMicAttachment();
        attachment.setMultiMagicReceivedInfo(info);
        return sendRoomMessage(attachment);
    }

    /** The caster sees the effect of a sent magic message as the others do when they receive it. */
    public void onSendRoomMessageSuccess(ChatRoomMessage message) {
        IMNetEaseManager.get().noticeCustomMessage(message);
    }

    private Single<ChatRoomMessage> sendRoomMessage(MsgAttachment attachment) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return Single.error(new Throwable("not in a room"));
        }
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(String.valueOf(roomInfo.getRoomId()), attachment);
        return IMNetEaseManager.get().sendChatRoomMessage(message, false);
    }

    private long currentRoomUid() {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        return roomInfo == null ? 0 : roomInfo.getUid();
    }

    private interface Api {
        @GET("magic/list")
        Single<ServiceResult<List<MagicInfo>>> getMagicList();

        @POST("magic/send")
        Single<ServiceResult<MagicReceivedInfo>> sendMagic(@Query("uid") long uid, @Query("ticket") String ticket, @Query("magicId") int magicId, @Query("targetUid") long targetUid, @Query("roomUid") long roomUid);

        @POST("magic/sendAllMic")
        Single<ServiceResult<MultiMagicReceivedInfo>> sendAllMicMagic(@Query("uid") long uid, @Query("ticket") String ticket, @Query("magicId") int magicId, @Query("targetUids") String targetUids, @Query("roomUid") long roomUid);
    }
}
