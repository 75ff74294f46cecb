/*
 * Sends the room's mic-seat requests to the server and reads chat room members through the chat
 * room SDK. Each HTTP call goes through the form-post service built in the constructor: it
 * subscribes on the io scheduler, maps errors with the base class's common exception function and
 * delivers on the main thread. The mic open, close and lock calls hand that chain to the base
 * class's execute with the caller's CallBack, while unLockMicroPhone returns the Observable for
 * the caller to subscribe. closeMicroPhone and loadNormalMembers both work on the shared
 * AvRoomDataManager singleton, reading the mic queue and filling the member lists.
 */
package com.dratavan.xchat_android_core.room.model;

import android.text.TextUtils;
import android.widget.Toast;

import com.netease.nimlib.sdk.NIMChatRoomSDK;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.orhanobut.logger.Logger;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_core.room.model.inteface.IHomePartyModel;
import com.dratavan.xchat_android_library.net.rxnet.RxNet;
import com.dratavan.xchat_android_library.net.rxnet.callback.CallBack;
import com.dratavan.xchat_android_library.utils.ListUtils;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * <p> 主页model </p>
 */
public class HomePartyModel extends RoomBaseModel implements IHomePartyModel {
    /**
     * Service proxy built once in the constructor and shared by every HTTP method below.
     */
    private final HomePartyService mHomePartyService;

    public HomePartyModel() {
        // RxNet.create builds the proxy from the annotated interface; the field is final, so this
        // is its only assignment.
        mHomePartyService = RxNet.create(HomePartyService.class);
    }

    /**
     * 开麦、关麦
     */
    @Override
    public void openOrCloseMicroPhone(int position, int state, long roomId, String ticket, CallBack<String> back) {
        // The state argument picks the action: 0 opens and 1 closes, as passed by openMicroPhone
        // and closeMicroPhone. The roomId goes out as the roomUid form field, and the current uid
        // is added as uid.
        execute(mHomePartyService
                .openMicroPhone(position, state, roomId, ticket, AuthModel.get().getCurrentUid())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(getCommonExceptionFunction())
                .observeOn(AndroidSchedulers.mainThread()), back);
    }

    /**
     * Opens with state 0 and the ticket held by AuthModel, without the seat check that
     * closeMicroPhone makes.
     */
    @Override
    public void openMicroPhone(int position, long mRoomId, CallBack<String> back) {
        openOrCloseMicroPhone(position, 0,  mRoomId, AuthModel.get().getTicket(), back);
    }

    @Override
    public void closeMicroPhone(int position, long mRoomId, CallBack<String> back) {
        // The map may have no entry for this position; in that case the close request is sent with
        // no further checks.
        RoomQueueInfo roomQueueInfo = AvRoomDataManager.get().mMicQueueMemberMap.get(position);
        if (roomQueueInfo != null) {
            // An empty or missing level skips the noble check entirely, so the seat is closed as
            // normal.
            String userLevel = NobleUtil.getResource("level", roomQueueInfo.mChatRoomMember);
            // When present, the level must be a decimal integer string for Integer.valueOf;
            // NobleUtil decides whether that rank may be silenced.
            if (!TextUtils.isEmpty(userLevel) && !NobleUtil.canKickMicroOrNot(Integer.valueOf(userLevel))) {
                // The toast names the occupant's noble rank using the same parsed level.
                Toast.makeText(BasicConfig.INSTANCE.getAppContext(), "不能禁麦" + NobleUtil.getNobleName(Integer.valueOf(userLevel)) + "陛下哦", Toast.LENGTH_SHORT).show();
                // Returning here sends no request, and back receives neither onSuccess nor onFail.
                return;
            }
        }
        // State 1 closes the seat.
        openOrCloseMicroPhone(position, 1,  mRoomId, AuthModel.get().getTicket(), back);
    }

    /**
     * 锁麦
     */
    @Override
    public void lockMicroPhone(int position, String roomUid, String ticket, CallBack<String> back) {
        // Locking and unlocking share the lockpos endpoint; the state is the string "1" here and
        // "0" in unLockMicroPhone.
        execute(mHomePartyService
                .lockMicroPhone(position, "1", roomUid, ticket, AuthModel.get().getCurrentUid())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(getCommonExceptionFunction())
                .observeOn(AndroidSchedulers.mainThread()), back);
    }

    /**
     * 解锁麦
     */
    @Override
    public Observable<String> unLockMicroPhone(int position, String roomUid, String ticket) {
        // Nothing is handed to execute here: the caller owns the subscription. The result passes
        // through the base class's getFunction after error mapping and before the switch to the
        // main thread.
        return mHomePartyService
                .lockMicroPhone(position, "0", roomUid, ticket, AuthModel.get().getCurrentUid())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .onErrorResumeNext(getCommonExceptionFunction())
                .flatMap(getFunction())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 更新麦序
     */
    @Override
    public void updateMicQueue(String account, String position, String member) {
        // The outcome is only logged; callers get no callback and cannot tell whether the queue
        // update succeeded.
        NIMChatRoomSDK.getChatRoomService()
                .updateQueue(account, position, member)
                .setCallback(new RequestCallbackWrapper<Void>() {
                    @Override
                    public void onResult(int code, Void result, Throwable exception) {
                        // Logs success only when the code is a success and no exception came back.
                        if (code != ResponseCode.RES_SUCCESS || exception != null) {
                            // Only the account, position and code are logged on failure; the
                            // exception itself is dropped.
                            Logger.e("%1$s房间更新麦序%2$s失败 code=%3$d", account, position, code);
                            return;
                        }
                        Logger.i("%1$s房间更新麦序%2$s成功", account, position);
                    }
                });
    }

    @Override
    public void loadNormalMembers(String roomId, long time, int num, final CallBack<List<ChatRoomMember>> callBack) {
        // Fetches one page of NORMAL members; time anchors the page, with 0 as the first page, and
        // num is the page size.
        NIMChatRoomSDK.getChatRoomService().fetchRoomMembers(roomId, MemberQueryType.NORMAL, time, num)
                .setCallback(new RequestCallbackWrapper<List<ChatRoomMember>>() {
                    @Override
                    public void onResult(int code, List<ChatRoomMember> result, Throwable exception) {
                        // A failed fetch keeps the cached members and reports the code. An empty
                        // first page (time 0) clears them; an empty later page ends the list.
                        if (code != ResponseCode.RES_SUCCESS) {
                            // callBack may be null, so every report is guarded; on failure the
                            // message is null when no exception came back.
                            if (callBack != null) {
                                callBack.onFail(code, exception == null ? null : exception.getMessage());
                            }
                            return;
                        }
                        if (ListUtils.isListEmpty(result)) {
                            if (time == 0) {
                                AvRoomDataManager.get().clearMembers();
                            }
                            if (callBack != null) {
                                // The same empty (possibly null) result is passed on so the caller
                                // can stop paging.
                                callBack.onSuccess(result);
                            }
                            return;
                        }
                        // The whole page is appended before the null check, so null entries also
                        // land in the fixed member list. Each later page adds to what earlier
                        // pages put there.
                        AvRoomDataManager.get().mRoomFixedMemberList.addAll(result);
                        for (ChatRoomMember member : result) {
                            if (member == null) {
                                continue;
                            }
                            // Only ADMIN and CREATOR get extra handling; other member types stay
                            // only in the fixed list. If a page holds several CREATOR entries, the
                            // last one wins.
                            switch (member.getMemberType()) {
                                case ADMIN:
                                    AvRoomDataManager.get().mRoomManagerList.add(member);
                                    break;
                                case CREATOR:
                                    AvRoomDataManager.get().mRoomCreateMember = member;
                                    break;
                            }
                        }
                        if (callBack != null) {
                            callBack.onSuccess(result);
                        }
                    }
                });
    }

    /**
     * Form-encoded POST endpoints under room/mic whose responses arrive wrapped in ServiceResult;
     * the Field names are the form keys, and the parameter order need not match the form.
     */
    private interface HomePartyService {

        /**
         * 锁麦
         */
        @FormUrlEncoded
        @POST("room/mic/lockpos")
        Observable<ServiceResult<String>> lockMicroPhone(
                @Field("position") int position,
                @Field("state") String state,
                @Field("roomUid") String uid,
                @Field("ticket") String ticket,
                @Field("uid") long id
        );

        /**
         * 开关麦
         */
        @FormUrlEncoded
        @POST("room/mic/lockmic")
        Observable<ServiceResult<String>> openMicroPhone(
                @Field("position") int position,
                @Field("state") int state,
                @Field("roomUid") long roomUid,
                @Field("ticket") String ticket,
                @Field("uid") long uid
        );


        /**
         * 踢下麦
         */
        @FormUrlEncoded
        @POST("room/mic/kickmic")
        Observable<ServiceResult<String>> kickMicroPhone(
                @Field("position") int position,
                @Field("micUid") long account,
                @Field("roomId") long roomId,
                @Field("roomUid") long roomUid,
                @Field("ticket") String ticket);

        /**
         * 下麦
         */
        @FormUrlEncoded
        @POST("room/mic/downmic")
        Observable<ServiceResult<String>> downMicroPhone(
                @Field("position") int position,
                @Field("micUid") String account,
                @Field("roomId") String roomId,
                @Field("ticket") String ticket);

        /**
         * 上麦
         */
        @FormUrlEncoded
        @POST("room/mic/upmic")
        Observable<ServiceResult<String>> upMicroPhone(
                @Field("position") int position,
                @Field("micUid") String account,
                @Field("roomId") String roomId,
                @Field("ticket") String ticket);

        /**
         * 邀请上麦
         */
        @FormUrlEncoded
        @POST("room/mic/invitemic")
        Observable<ServiceResult<String>> inviteMictoPhone(
                @Field("position") int position,
                @Field("micUid") String micUid,
                @Field("roomId") String roomId,
                @Field("roomUid") String roomUid,
                @Field("ticket") String ticket);

        /**
         * 邀请上麦
         */
        @FormUrlEncoded
        @POST("room/mic/invitemic")
        Observable<ServiceResult<String>> inviteMicroPhone(
                @Field("micUid") long micUid,
                @Field("roomId") long roomId,
                @Field("position") int position,
                @Field("ticket") String ticket,
                @Field("roomUid") long roomUid);
    }
}
