/*
 * Backs room entry and exit with two systems, the backend's room endpoints in the nested Api and
 * the IM chat room. Backend calls return a Single composed with RxHelper's scheduler transformer,
 * or are handed to BaseMvpModel.execute with a CallBack. enterRoom first records the entry with
 * room/in, then enters the chat room and reads its seat queue. It then resets AvRoomDataManager
 * and fills it with the room, the entering member, the seated members and the lock and mute flags,
 * and finally joins the voice channel. exitRoom leaves in the other direction, and get() hands out
 * one lazily created shared instance.
 */
package com.dratavan.xchat_android_core.room.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.RoomMicInfo;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.BaseMvpModel;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RtcEngineManager;
import com.dratavan.xchat_android_core.redPacket.bean.ActionDialogInfo;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.bean.RoomResult;
import com.dratavan.xchat_android_core.room.bean.SearchRoomInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.rxnet.RxNet;
import com.dratavan.xchat_android_library.net.rxnet.callback.CallBack;
import com.netease.nimlib.sdk.NIMChatRoomSDK;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.util.Entry;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Opening, entering, leaving and looking up rooms: the backend's room records and the room's IM
 * chat room.
 */
public class AvRoomModel extends BaseMvpModel {
    /**
     * volatile lets a thread that skips the lock in get() see the instance only once it is fully
     * built.
     */
    private static volatile AvRoomModel instance;

    private final Api api;
    private final RoomService mRoomService;

    /**
     * Each Retrofit interface is created once here, so every call through this instance shares the
     * same two proxies.
     */
    public AvRoomModel() {
        api = RxNet.create(Api.class);
        mRoomService = RxNet.create(RoomService.class);
    }

    /** The room calls other models make directly, such as usage statistics. */
    public RoomService getmRoomService() {
        return mRoomService;
    }

    /**
     * Double-checked locking. The second null test inside the lock stops two threads that both saw
     * null from each building an instance.
     */
    public static AvRoomModel get() {
        if (instance == null) {
            synchronized (AvRoomModel.class) {
                if (instance == null) {
                    instance = new AvRoomModel();
                }
            }
        }
        return instance;
    }

    /** Opens the user's room; code 1500 when it is open already. */
    public Single<RoomResult> openRoom(long uid, int type, String title, String roomDesc, String backPic, String roomPwd) {
        // The ticket is read from AuthModel at call time, so a ticket that changed since the last
        // call is the one sent.
        return api.openRoom(uid, AuthModel.get().getTicket(), type, title, roomDesc, backPic, roomPwd)
                .compose(RxHelper.<RoomResult>handleSchedulers());
    }

    /** The room the user uid is in (recorded by room/in and room/out); a room with no uid when in none. */
    public Single<RoomResult> getUserRoom(long uid) {
        return api.getUserRoom(uid).compose(RxHelper.<RoomResult>handleSchedulers());
    }

    /**
     * Two failure cases become errors. A success with null data fails with the room-missing text,
     * and a failed result fails with RxHelper.getValidMessage. For example, a success with data
     * null reaches onError, not onSuccess.
     */
    public Single<RoomInfo> requestRoomInfo(String roomUid) {
        return api.getRoom(roomUid)
                .flatMap(result -> result.isSuccess() && result.getData() != null
                        ? Single.just(result.getData())
                        : Single.<RoomInfo>error(new Throwable(result.isSuccess() ? "房间不存在" : RxHelper.getValidMessage(result))))
                .compose(RxHelper.<RoomInfo>handleSchedulers());
    }

    public void requestRoomInfoFromService(String uid, CallBack<RoomInfo> callBack) {
        // Callback form of the same room/get request. The raw RoomResult Single goes to execute,
        // which reports to callBack, and requestRoomInfo's null-data check is not applied here.
        execute(api.getRoom(uid).compose(RxHelper.<RoomResult>handleSchedulers()), callBack);
    }

    /** Records that the user uid is in the room of roomUid. */
    public Single<ServiceResult<RoomInfo>> userRoomIn(String uid, long roomUid) {
        // uid goes as a String here, while the other room endpoints take a long.
        return api.roomIn(uid, AuthModel.get().getTicket(), roomUid)
                .compose(RxHelper.<ServiceResult<RoomInfo>>handleSchedulers());
    }

    /**
     * Enters the room of roomUid: the backend records it, the IM chat room is entered, the seats
     * are read from its queue (who sits where) and from the room (which are locked or muted), and
     * the voice channel is joined.
     */
    public Observable<EnterChatRoomResultData> enterRoom(long roomUid, int roleType) {
        // Read once, so room/in is sent for the user current at the call, before any async step.
        final long uid = AuthModel.get().getCurrentUid();
        // The room/in request is subscribed on the io scheduler and its result is observed on the
        // main thread, so the flatMap below and the start of the chat-room entry run on the main
        // thread.
        return api.roomIn(String.valueOf(uid), AuthModel.get().getTicket(), roomUid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(result -> {
                    // A failed or empty room/in ends the chain here, before any IM request is
                    // made.
                    if (!result.isSuccess() || result.getData() == null) {
                        return Single.<EnterChatRoomResultData>error(new Throwable(RxHelper.getValidMessage(result)));
                    }
                    return enterChatRoom(result.getData());
                })
                .toObservable();
    }

    /** The IM chat room refused the entry; code is its answer (13003: I am on its blacklist). */
    public static class EnterRoomException extends Exception {
        /**
         * The code the IM SDK passed to onFailed. It is kept as a field so callers can branch on
         * it; the message also embeds it.
         */
        public final int code;

        EnterRoomException(int code) {
            super("进入房间失败(" + code + ")");
            this.code = code;
        }
    }

    /**
     * Observers are registered before the entry request is sent. The Single succeeds only when the
     * entry, the queue fetch and the state filling all succeed.
     */
    private Single<EnterChatRoomResultData> enterChatRoom(final RoomInfo roomInfo) {
        final String roomId = String.valueOf(roomInfo.getRoomId());
        IMNetEaseManager.get().registerChatRoomObservers();
        // Wraps the callback API. Exactly one of the three callbacks ends the Single, with data,
        // an EnterRoomException or the SDK's exception.
        return Single.<EnterChatRoomResultData>create(emitter ->
                NIMChatRoomSDK.getChatRoomService().enterChatRoom(new EnterChatRoomData(roomId))
                        .setCallback(new RequestCallback<EnterChatRoomResultData>() {
                            @Override
                            public void onSuccess(EnterChatRoomResultData data) {
                                emitter.onSuccess(data);
                            }

                            @Override
                            public void onFailed(int code) {
                                emitter.onError(new EnterRoomException(code));
                            }

                            @Override
                            public void onException(Throwable exception) {
                                emitter.onError(exception);
                            }
                        }))
                .flatMap(data -> fetchQueue(roomId).doOnError(e -> {
                    NIMChatRoomSDK.getChatRoomService().exitChatRoom(roomId);
                    api.roomOut(AuthModel.get().getCurrentUid(), AuthModel.get().getTicket())
                            .subscribeOn(Schedulers.io())
                            .subscribe(r -> { }, t -> { });
                }).map(entries -> {
                    // release() runs before the new room's fields are set, so whatever it resets
                    // cannot undo them.
                    AvRoomDataManager manager = AvRoomDataManager.get();
                    manager.release();
                    manager.mCurrentRoomInfo = roomInfo;
                    manager.mOwnerMember = data.getMember();
                    // An entering member whose type is ADMIN is added to the manager list. Any
                    // other type, or a null member, adds nothing.
                    if (data.getMember() != null && data.getMember().getMemberType() == MemberType.ADMIN) {
                        manager.mRoomManagerList.add(data.getMember());
                    }
                    // Each queue entry is key = seat position as a decimal string and value = the
                    // JSON written by RoomBaseModel.upMicroPhone. For example, ("2",
                    // {"uid":"1001","nick":"a","gender":1}) seats 1001 on seat 2. A non-numeric
                    // key makes parseInt throw, which the map turns into an error of the Single.
                    for (Entry<String, String> entry : entries) {
                        RoomQueueInfo seat = manager.getRoomQueueMemberInfoByMicPosition(Integer.parseInt(entry.key));
                        // Positions that the manager has no seat for are skipped rather than
                        // created.
                        if (seat == null) {
                            continue;
                        }
                        JSONObject value = JSON.parseObject(entry.value);
                        ChatRoomMember member = new ChatRoomMember();
                        member.setAccount(value.getString("uid"));
                        member.setNick(value.getString("nick"));
                        member.setAvatar(value.getString("avatar"));
                        seat.mChatRoomMember = member;
                        // fastjson's getIntValue yields 0 when gender is absent, as it is when
                        // upMicroPhone had no earlier seat to copy it from.
                        seat.gender = value.getIntValue("gender");
                    }
                    // Walks every seat by index and sets both flags on each, so a seat missing
                    // from the room's maps is explicitly reset to unlocked and unmuted.
                    for (int i = 0; i < manager.mMicQueueMemberMap.size(); i++) {
                        RoomMicInfo mic = manager.mMicQueueMemberMap.valueAt(i).mRoomMicInfo;
                        // Integer.valueOf(1).equals(...) is true only for a stored 1. A missing
                        // key (null) or any other value gives false, without unboxing a null. For
                        // example, lockedPos {3:1} locks seat 3 and leaves the others open.
                        mic.setMicLock(Integer.valueOf(1).equals(roomInfo.lockedPos.get(mic.getPosition())));
                        mic.setMicMute(Integer.valueOf(1).equals(roomInfo.closedMic.get(mic.getPosition())));
                    }
                    // Uses the current uid, read again here, as the voice-channel user id.
                    RtcEngineManager.get().joinChannel(roomInfo.getRoomId(), AuthModel.get().getCurrentUid());
                    // Must follow the queue loop, because isOnMic reads the seats just filled. The
                    // argument is true when the user holds no seat.
                    RtcEngineManager.get().setRole(!manager.isOnMic(AuthModel.get().getCurrentUid()));
                    // Returns the chat room's entry data unchanged; all other results live in
                    // AvRoomDataManager.
                    return data;
                }));
    }

    /**
     * Single form of the queue read. An IM failure code becomes a plain Throwable "IM error
     * <code>", not an EnterRoomException.
     */
    private Single<List<Entry<String, String>>> fetchQueue(final String roomId) {
        return Single.create(emitter -> NIMChatRoomSDK.getChatRoomService().fetchQueue(roomId)
                .setCallback(new RequestCallback<List<Entry<String, String>>>() {
                    @Override
                    public void onSuccess(List<Entry<String, String>> param) {
                        emitter.onSuccess(param);
                    }

                    @Override
                    public void onFailed(int code) {
                        emitter.onError(new Throwable("IM error " + code));
                    }

                    @Override
                    public void onException(Throwable exception) {
                        emitter.onError(exception);
                    }
                }));
    }

    /** Leaves the current room: its chat room, the backend's record and the room state. */
    public void exitRoom(CallBack<String> callBack) {
        // The room is read before release() is called, because the chat-room exit needs its id.
        // With no current room, only the release and room/out happen.
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo != null) {
            NIMChatRoomSDK.getChatRoomService().exitChatRoom(String.valueOf(roomInfo.getRoomId()));
        }
        AvRoomDataManager.get().release();
        // room/out is sent whether or not there was a current room. The local state is already
        // released before the backend answers.
        execute(api.roomOut(AuthModel.get().getCurrentUid(), AuthModel.get().getTicket())
                .compose(RxHelper.<ServiceResult<String>>handleSchedulers()), callBack);
    }

    /** The room activities to show on platform (2: this app): picture and page of each. */
    public void getActionDialog(int platform, CallBack<List<ActionDialogInfo>> callBack) {
        // platform is sent as the query parameter "type".
        execute(api.getActionDialog(platform).compose(RxHelper.<ServiceResult<List<ActionDialogInfo>>>handleSchedulers()), callBack);
    }

    /** Closes (close = true) or opens the public screen of the room roomId; the room as it is then. */
    public Single<RoomInfo> closeScreen(long roomId, boolean close) {
        // handleBeanData turns the ServiceResult into its RoomInfo, as the types show, before the
        // scheduler transformer is applied.
        return api.closeScreen(AuthModel.get().getCurrentUid(), AuthModel.get().getTicket(), roomId, close)
                .compose(RxHelper.<RoomInfo>handleBeanData())
                .compose(RxHelper.<RoomInfo>handleSchedulers());
    }

    /** Closes the user's own room on the backend. */
    public void quitRoomForOurService(CallBack<String> callBack) {
        // Sends room/close for the current uid with its ticket; the outcome goes to callBack
        // through execute.
        execute(api.closeRoom(AuthModel.get().getCurrentUid(), AuthModel.get().getTicket())
                .compose(RxHelper.<ServiceResult<String>>handleSchedulers()), callBack);
    }

    /** Rooms whose title, owner nick or owner ID matches keyword. */
    public Single<ServiceResult<List<SearchRoomInfo>>> roomSearch(String keyword) {
        // keyword is sent unchanged as query parameter "key".
        return api.roomSearch(keyword).compose(RxHelper.<ServiceResult<List<SearchRoomInfo>>>handleSchedulers());
    }

    /**
     * Public so other models can post form fields to statistics/save; each map entry becomes one
     * field.
     */
    public interface RoomService {
        @FormUrlEncoded
        @POST("statistics/save")
        Single<ServiceResult<Object>> sendStatisticToService(@FieldMap Map<String, String> params);
    }

    /**
     * Backend endpoints. The POSTs are form-encoded, and every POST except room/in sends a long
     * uid with the ticket. room/in sends uid as a String, and the GETs send only query parameters,
     * with no ticket.
     */
    private interface Api {
        @FormUrlEncoded
        @POST("room/open")
        Single<RoomResult> openRoom(@Field("uid") long uid,
                                    @Field("ticket") String ticket,
                                    @Field("type") int type,
                                    @Field("title") String title,
                                    @Field("roomDesc") String roomDesc,
                                    @Field("backPic") String backPic,
                                    @Field("roomPwd") String roomPwd);

        /**
         * room/get takes the owner's uid as a String; requestRoomInfo passes roomUid and
         * requestRoomInfoFromService passes uid.
         */
        @GET("room/get")
        Single<RoomResult> getRoom(@Query("uid") String uid);

        @GET("room/in/get")
        Single<RoomResult> getUserRoom(@Query("uid") long uid);

        @FormUrlEncoded
        @POST("room/in")
        Single<ServiceResult<RoomInfo>> roomIn(@Field("uid") String uid,
                                               @Field("ticket") String ticket,
                                               @Field("roomUid") long roomUid);

        @FormUrlEncoded
        @POST("room/out")
        Single<ServiceResult<String>> roomOut(@Field("uid") long uid, @Field("ticket") String ticket);

        @GET("room/search")
        Single<ServiceResult<List<SearchRoomInfo>>> roomSearch(@Query("key") String key);

        @GET("activity/query")
        Single<ServiceResult<List<ActionDialogInfo>>> getActionDialog(@Query("type") int platform);

        @FormUrlEncoded
        @POST("room/screen")
        Single<ServiceResult<RoomInfo>> closeScreen(@Field("uid") long uid, @Field("ticket") String ticket,
                                                    @Field("roomId") long roomId, @Field("closeScreen") boolean closeScreen);

        @FormUrlEncoded
        @POST("room/close")
        Single<ServiceResult<String>> closeRoom(@Field("uid") long uid, @Field("ticket") String ticket);
    }
}
