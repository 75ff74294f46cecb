/*
 * Presenter that turns taps and actions in a voice room into seat, room and chat requests, and
 * sends the results back to a RoomMicView. Almost every action first reads the current room from
 * the shared AvRoomDataManager and quietly returns when there is none. Most request outcomes are
 * only logged. Some also update shared state in AvRoomDataManager, push RoomEvents onto the IM
 * manager's chat room event stream, or call back into the view. sendFace stores its parsed indexes
 * in AvRoomDataManager.dragons, and sendDragonStart and sendDragonEnd reuse that list, so they
 * carry whatever the last sendFace parsed.
 */
package com.dratavan.haha.avroom.presenter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.util.Entry;
import com.orhanobut.logger.Logger;
import com.dratavan.haha.avroom.view.RoomMicView;
import com.dratavan.haha.base.BaseMvpPresenter;
import com.dratavan.haha.utils.net.ErrorConsumer;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.RoomMicInfo;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.FaceAttachment;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.manager.RtcEngineManager;
import com.dratavan.xchat_android_core.player.PlayerModel;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.face.FaceInfo;
import com.dratavan.xchat_android_core.room.face.FaceReceiveInfo;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.room.model.HomePartyModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.net.rxnet.callback.CallBack;
import com.dratavan.xchat_android_library.utils.JavaUtil;
import com.dratavan.xchat_android_library.utils.ListUtils;
import com.dratavan.xchat_android_library.widget.ViewItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Holds no room state of its own beyond two request-gating flags; the seat queue, roles and
 * current room all live in AvRoomDataManager.
 */
public class HomePartyPresenter extends BaseMvpPresenter<RoomMicView> {
    //为true时才可以发起锁麦请求
    private boolean lockBusy = true;
    //为true时才可以发起解麦请求
    private boolean unlockBusy = true;

    /**
     * Performs the seat requests: lock, unlock, up, down, open, close, invite and queue query.
     */
    private final HomePartyModel homePartyModel;
    /**
     * Used only by reportRoomIn; toggleScreen goes through AvRoomModel.get() instead.
     */
    private final AvRoomModel avRoomModel;

    public HomePartyPresenter() {
        homePartyModel = new HomePartyModel();
        avRoomModel = new AvRoomModel();
    }

    /**
     * Owners and admins get the seat menu for the tapped position, while anyone else asks to take
     * that seat. That request uses invite=false, so it passes through upMic's haveStartDragon
     * check.
     */
    public void handleMicClick(int micPos, ChatRoomMember chatRoomMember) {
        RoomInfo currentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (currentRoomInfo == null) {
            return;
        }

        String currentUid = String.valueOf(AuthModel.get().getCurrentUid());
        if ((AvRoomDataManager.get().isRoomOwner(currentUid) || AvRoomDataManager.get().isRoomAdmin(currentUid))) {
            showMicMenu(micPos, currentRoomInfo.getUid());
        } else {
            upMic(micPos, currentUid, false);
        }
    }


    /**
     * Does nothing when the queue has no entry at this position; otherwise the view gets that
     * seat's mic info together with the room owner's uid.
     */
    private void showMicMenu(int micPos, long roomOwnerUid) {
        RoomQueueInfo roomQueueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(micPos);
        if (roomQueueInfo == null) {
            return;
        }
        if (null != getMvpView())
            getMvpView().updateMicInfo(roomQueueInfo.mRoomMicInfo, micPos, roomOwnerUid);
    }


    /**
     * The flag reads true when no lock request is pending. It is cleared before the request and
     * set back in both callbacks, so taps made while a request is in flight are dropped. Locking
     * stays blocked until one of the callbacks runs.
     */
    public void lockMic(int micPos, long uid) {
        if (!lockBusy) return;
        lockBusy = false;
        homePartyModel.lockMicroPhone(micPos, String.valueOf(uid), AuthModel.get().getTicket(), new CallBack() {
            @Override
            public void onSuccess(Object data) {
                String result = (String) data;
                Logger.i("用户%1$s锁坑成功: %2$s", String.valueOf(uid), result);
                lockBusy = true;
            }

            @Override
            public void onFail(int code, String error) {
                Logger.i("用户%1$s锁坑失败: %2$s", String.valueOf(uid), error);
                lockBusy = true;
            }
        });
    }

    /**
     * Same gating as lockMic, but the flag is restored by the Rx success and error handlers of the
     * unlock request.
     */
    public void unlockMic(int micPos) {
        if (!unlockBusy) {
            return;
        }
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) return;
        unlockBusy = false;
        // This is the room owner's uid from the room info, not the current user's. It is both
        // passed to the owner check and sent with the request.
        String uid = String.valueOf(roomInfo.getUid());
        if (AvRoomDataManager.get().isRoomAdmin() || AvRoomDataManager.get().isRoomOwner(uid)) {
            homePartyModel.unLockMicroPhone(micPos, uid, AuthModel.get().getTicket())
                    .subscribe(s -> {
                        Logger.i("用户%1$s解麦成功: %2$s", String.valueOf(uid), s);
                        unlockBusy = true;
                    }, throwable -> {
                        Logger.i("用户%1$s解麦失败: %2$s", String.valueOf(uid), throwable.getMessage());
                        unlockBusy = true;
                    });
        }
    }

    /**
     * 下麦
     */
    public void downMic(int micPosition, boolean isKeepMenu) {
        // Only the current user's uid is read, and only for the log lines; the model call itself
        // takes just the seat position.
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return;
        }
        final String uid = String.valueOf(AuthModel.get().getCurrentUid());

        homePartyModel.downMicroPhone(micPosition, new CallBack() {
            @Override
            public void onSuccess(Object data) {
                String result = (String) data;
                Logger.i("用户%1$s下麦成功：%2$s", uid, result);
                // With isKeepMenu true the menu stays open after a successful move off the seat; a
                // failure never hides it.
                if (!isKeepMenu) {
                    if (getMvpView() != null) {
                        getMvpView().hideMenu();
                    }
                }
            }

            @Override
            public void onFail(int code, String error) {
                Logger.i("用户%1$s下麦失败：%2$s----" , uid,error);
            }
        });
    }

    /**
     * 上麦
     */
    public void upMic(int position, String account, boolean invite) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return;
        }
        //只有当上到自己的麦上且当前在神兽模式下时，才显示龙的界面有提示
        if (!invite) {
            // When the user picks a seat themselves while haveStartDragon is set, no request is
            // sent here. The arguments go to the view's updateMic instead.
            if (AvRoomDataManager.get().haveStartDragon) {//是否显示神兽提示
                if (getMvpView() != null) {
                    getMvpView().updateMic(position, account, invite, roomInfo);
                }
            } else {
                requestUpMic(position, account, invite, roomInfo);
            }
        } else {
            // An invited move clears the shared haveStartDragon flag before requesting, so later
            // self-initiated moves go straight to requestUpMic.
            AvRoomDataManager.get().haveStartDragon = false;
            requestUpMic(position, account, invite, roomInfo);
        }
    }

    public void requestUpMic(int position, String account, boolean invite, RoomInfo roomInfo) {
        // The room id is sent as text alongside the target account; the result string is only
        // logged.
        homePartyModel.upMicroPhone(position, account, String.valueOf(roomInfo.getRoomId()), invite, new CallBack() {
            @Override
            public void onSuccess(Object data) {
                String result = (String) data;
                Logger.i("用户%1$s上麦成功：%2$s" , account, result);
            }

            @Override
            public void onFail(int code, String error) {
                Logger.i("用户%1$s上麦失败：%2$s----" , account,error);
            }
        });
    }

    /**
     * 邀请上麦
     */
    public void inviteToMic(long uid, int position) {
        // Users already on a seat are ignored, so repeated invites for a seated user send nothing.
        if (AvRoomDataManager.get().isOnMic(uid)) {
            return;
        }

        // When isOwner reports true for this uid, the invite becomes a direct up-mic request with
        // invite=true and no invite request is sent.
        if (AvRoomDataManager.get().isOwner(uid)) {
            upMic(position, String.valueOf(uid), true);
            return;
        }

        // The outcome of the invite is only logged; neither branch touches the view or shared
        // state.
        homePartyModel.inviteMicroPhone(uid, position)
                .subscribe((s, throwable) -> {
                    if (throwable != null) {
                        Logger.i("邀请用户%d上麦失败!!!" + uid);
                    } else {
                        Logger.i("邀请用户%d上麦成功!!!" + uid);
                    }
                });
    }

    public void showMemberMenu(int micPosition, String account, boolean isClick) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return;
        }

        // The member is taken from the seat's queue entry when one exists, otherwise from the chat
        // room member list by account. If both are empty, a placeholder is built carrying the
        // account and the cached nick when the user cache has one.
        ChatRoomMember member = null;
        RoomQueueInfo roomQueueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(micPosition);
        RoomMicInfo micInfo = null;
        if (roomQueueInfo == null) {
            ChatRoomMember roomMember = AvRoomDataManager.get().getChatRoomMember(account);
            member = roomMember;
        } else {
            member = roomQueueInfo.mChatRoomMember;
            micInfo = roomQueueInfo.mRoomMicInfo;
        }
        if (member == null) {
            member = new ChatRoomMember();
            member.setAccount(account);
            UserInfo cacheUserInfoByUid = UserModel.get().getCacheUserInfoByUid(JavaUtil.str2long(account));
            if (cacheUserInfoByUid != null) {
                member.setNick(cacheUserInfoByUid.getNick());
            }
        }
        // These flags describe the tapped member, while the branches below test the current user's
        // own role.
        boolean isMeClick = Objects.equals(String.valueOf(AuthModel.get().getCurrentUid()), member.getAccount());
        boolean isAdminClick = AvRoomDataManager.get().isRoomAdmin(member.getAccount());
        boolean isOwnerClick = AvRoomDataManager.get().isRoomOwner(member.getAccount());
        boolean isMicOn = AvRoomDataManager.get().isOnMic(member.getAccount());


        // The view supplies candidate items keyed by index. The current user's role decides which
        // indexes make it into the list, and the list order is the menu order.
        List<ViewItem> micMenu = new ArrayList<>();
        if (getMvpView() == null) return;
        //菜单项由view按下标提供
        SparseArray<ViewItem> items = ((RoomMicView) getMvpView()).buildMicItems(micPosition, member, roomInfo);
        //房主和管理员
        if (AvRoomDataManager.get().isRoomOwner()) {
            // An owner tapping someone else gets items 0, 3, then 7 for a non-admin or 8 for an
            // admin, then 9. For example, tapping an admin gives [0, 3, 8, 9]. Tapping themselves
            // opens an empty menu.
            if (!isMeClick) {
                micMenu.add(items.get(0));
                micMenu.add(items.get(3));
                if (!isAdminClick) {
                    micMenu.add(items.get(7));
                } else {
                    micMenu.add(items.get(8));
                }
                micMenu.add(items.get(9));
                if (getMvpView() != null) getMvpView().showMenu(micMenu, member.getAccount(), micPosition);
            } else {
                if (getMvpView() != null) getMvpView().showMenu(micMenu, member.getAccount(), micPosition);
            }
        } else if (AvRoomDataManager.get().isRoomAdmin()) {
            // An admin tapping someone else gets item 0. Items 3 and 9 are added only when the
            // target is neither an admin nor the owner. An admin tapping themselves gets an empty
            // menu.
            if (!isMeClick) {
                micMenu.add(items.get(0));
                if (!isAdminClick && !isOwnerClick) {
                    micMenu.add(items.get(3));
                    micMenu.add(items.get(9));
                }
            }
            if (getMvpView() != null) getMvpView().showMenu(micMenu, member.getAccount(), micPosition);
        } else {//普通用户
            // A plain user gets an empty menu for themselves. For anyone else they get item 0,
            // shown as a menu when isClick is true or the position is -2, and otherwise as the
            // member view.
            if (isMeClick) {
                if (getMvpView() != null) getMvpView().showMenu(micMenu, member.getAccount(), micPosition);
            } else {
                micMenu.add(items.get(0));
                if ((isClick && getMvpView() != null) || micPosition == -2) {
                    ((RoomMicView) getMvpView()).showMenu(micMenu, member.getAccount(), micPosition);
                } else if (getMvpView() != null) {
                    getMvpView().showMember(member);
                }
            }
        }

    }

    /**
     * 开麦
     */
    public void openMic(int micPosition) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return;
        }

        // The room owner's uid is sent with the seat position. Success and failure are only
        // logged, with that uid in the message.
        homePartyModel.openMicroPhone(micPosition, roomInfo.getUid(), new CallBack<String>() {
            @Override
            public void onSuccess(String data) {
                Logger.i("用户%1$s开麦成功: %2$s" , String.valueOf(roomInfo.getUid()), data);
            }

            @Override
            public void onFail(int code, String error) {
                Logger.i("用户%1$s开麦失败: %2$s" , String.valueOf(roomInfo.getUid()), error);
            }
        });
    }

    /**
     * 关麦
     */
    public void closeMic(int micPosition) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return;
        }

        // Mirrors openMic with the close request: the owner uid is sent and the result is only
        // logged.
        homePartyModel.closeMicroPhone(micPosition, roomInfo.getUid(), new CallBack<String>() {
            @Override
            public void onSuccess(String data) {
                Logger.i("用户%1$s闭麦成功: %2$s" , String.valueOf(roomInfo.getUid()), data);
            }

            @Override
            public void onFail(int code, String error) {
                Logger.i("用户%1$s闭麦失败: %2$s" , String.valueOf(roomInfo.getUid()), error);
            }
        });
    }


    public void sendRoomText(String msg) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        // Empty or null text is dropped before any send, as is any call made with no current room.
        if (roomInfo == null || TextUtils.isEmpty(msg)) {
            return;
        }

        IMNetEaseManager.get().sendTextMsg(roomInfo.getRoomId(), msg)
                .subscribe((message, throwable) -> {
                    if (throwable != null) {
                        Logger.i("发送房间信息失败:" + throwable.getMessage());
                    } else {
                        // On success the sent message is added to the local message list through
                        // addMessagesImmediately, besides being logged.
                        IMNetEaseManager.get().addMessagesImmediately(message);
                        Logger.i("发送房间信息成功:" + message);
                    }
                });
    }


    public void refreshMicQueue(RoomQueueInfo infoOnMic) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return;
        }
        // Queries the seat queue for the room. Results are delayed one second and delivered on the
        // main thread, because the handler below updates the view.
        homePartyModel.queryRoomMicInfo(String.valueOf(roomInfo.getRoomId()))
                .delay(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Entry<String, String>>>() {
                    @Override
                    public void accept(List<Entry<String, String>> entries) throws Exception {
                        if (!ListUtils.isListEmpty(entries)) {
                            JsonParser jsonParser = new JsonParser();
                            for (Entry<String, String> entry : entries) {
                                // Each key is a seat position in text and goes through
                                // Integer.parseInt. Only positions already in mMicQueueMemberMap
                                // are updated, so unknown positions are skipped. A non-numeric key
                                // throws, which ends the subscription and reaches the error
                                // consumer.
                                RoomQueueInfo roomQueueInfo = AvRoomDataManager.get().mMicQueueMemberMap.get(Integer.parseInt(entry.key));
                                if (roomQueueInfo != null) {
                                    JsonObject jsonObject = jsonParser.parse(entry.value).getAsJsonObject();
                                    if (null != jsonObject) {
                                        // A fresh member replaces the old one whenever the value
                                        // parses to an object, even if uid, nick or avatar are
                                        // absent. Gender is written onto the queue entry itself.
                                        ChatRoomMember member = new ChatRoomMember();
                                        if (jsonObject.has("uid"))
                                            member.setAccount(String.valueOf(jsonObject.get("uid").getAsLong()));
                                        if (jsonObject.has("nick"))
                                            member.setNick(jsonObject.get("nick").getAsString());
                                        if (jsonObject.has("avatar"))
                                            member.setAvatar(jsonObject.get("avatar").getAsString());
                                        if (jsonObject.has("gender"))
                                            roomQueueInfo.gender = jsonObject.get("gender").getAsInt();
                                        roomQueueInfo.mChatRoomMember = member;
                                    }
                                    AvRoomDataManager.get().addRoomQueueInfo(entry.key, roomQueueInfo);
                                }
                            }
                        } else {
                            // An empty or null result clears every seat's member through
                            // resetMicMembers.
                            AvRoomDataManager.get().resetMicMembers();
                        }

                        // clearMics runs after the shared queue is rebuilt, so the view works from
                        // the updated data.
                        if (getMvpView() != null) getMvpView().clearMics();

                        // The seat passed in is taken back when that position is now empty or
                        // still held by the same account. For example, infoOnMic at position 3
                        // with account "100" and the server still listing uid 100 there: the
                        // member is cleared and upMic(3, "100", true) is called. If uid 200 holds
                        // it, nothing happens.
                        if (infoOnMic != null && infoOnMic.mChatRoomMember != null && infoOnMic.mRoomMicInfo != null) {
                            RoomQueueInfo roomQueueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(infoOnMic.mRoomMicInfo.getPosition());
                            String account = infoOnMic.mChatRoomMember.getAccount();
                            if (roomQueueInfo != null && (roomQueueInfo.mChatRoomMember == null || Objects.equals(account, roomQueueInfo.mChatRoomMember.getAccount()))) {
                                roomQueueInfo.mChatRoomMember = null;
                                upMic(infoOnMic.mRoomMicInfo.getPosition(), account, true);
                            }
                        }
                        Logger.i("断网重连获取队列信息成功...." + entries);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        Logger.i("断网重连获取队列信息失败....");
                    }
                });

    }


    public void reportRoomIn() {
        RoomInfo currentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (currentRoomInfo == null) return;
        long uid = AuthModel.get().getCurrentUid();
        // Reports the current user's uid with the room owner's uid. The call is delayed one second
        // and subscribed with no handlers, so its result is discarded.
        avRoomModel.userRoomIn(String.valueOf(uid), currentRoomInfo.getUid())
                .delay(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }


    public void notifyScreenState(boolean screenState) {
        // Closing adds two entries in order: first the message returned by getFirstMessageContent,
        // then the closed-screen tip. Opening adds only the opened-screen tip.
        if (screenState) {
            Log.i("AvRoomDataManager", "updateScreen");
            ChatRoomMessage message = ChatRoomMessageBuilder.createTipMessage(String.valueOf("房间公屏已关闭"));
            ChatRoomMessage msg = IMNetEaseManager.get().getFirstMessageContent();
            message.setContent("房间公屏已关闭");
            IMNetEaseManager.get().addCloseScreenMessages(msg);
            IMNetEaseManager.get().addCloseScreenMessages(message);
        } else {
            ChatRoomMessage message = ChatRoomMessageBuilder.createTipMessage(String.valueOf("房间公屏已开启"));
            message.setContent("房间公屏已开启");
            IMNetEaseManager.get().addCloseScreenMessages(message);
        }
    }

    /**
     * 重新加入音频通道
     */
    public void rejoinRtcChannel() {
        // The channel is reset and the player stopped before rejoining. Audio quality 1 uses
        // reJoinChannel and 2 uses reJoinHighQualityChannel with true. Any other value leaves the
        // channel reset with no rejoin.
        RtcEngineManager.get().resetChannel();
        PlayerModel.get().stop();
        long currentUid = AuthModel.get().getCurrentUid();

        if (AvRoomDataManager.get().mCurrentRoomInfo.getAudioQuality() == 1){
            RtcEngineManager.get().reJoinChannel(AvRoomDataManager.get().mCurrentRoomInfo.getRoomId(), currentUid);
        }else if (AvRoomDataManager.get().mCurrentRoomInfo.getAudioQuality() == 2){
            RtcEngineManager.get().reJoinHighQualityChannel(AvRoomDataManager.get().mCurrentRoomInfo.getRoomId(), currentUid,true);
        }
    }

    /**
     * Both branches parse the result text into indexes, which also overwrites the shared dragons
     * list. announce selects display model 251, otherwise 254. Only the non-announce branch also
     * adds the sent message to the message list.
     */
    public void sendFace(FaceInfo faceInfo, String result, boolean announce) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) return;
        if (announce) {
            ChatRoomMessage message = createFaceMessage(roomInfo, parseFaceIndexes(faceInfo, result), 251);
            IMNetEaseManager.get()
                    .sendChatRoomMessage(message, false)
                    .subscribe((m, t) -> dispatchFaceMessage(m));
        } else {
            ChatRoomMessage message = createFaceMessage(roomInfo, parseFaceIndexes(faceInfo, result), 254);
            IMNetEaseManager.get()
                    .sendChatRoomMessage(message, false)
                    .subscribe((m, t) -> {
                        dispatchFaceMessage(m);
                        IMNetEaseManager.get().addMessages(m);
                    });
        }
    }

    public void sendDragonStart() {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) return;
        // Sends the indexes last stored by parseFaceIndexes with display model 252, then publishes
        // event 46 and adds the message to the list.
        ChatRoomMessage message = createFaceMessage(roomInfo, AvRoomDataManager.get().dragons, 252);
        IMNetEaseManager.get().sendChatRoomMessage(message, false)
                .subscribe((m, t) -> {
                    IMNetEaseManager.get().getChatRoomEventObservable().onNext(new RoomEvent()
                            .setEvent(46)
                            .setChatRoomMessage(m));
                    IMNetEaseManager.get().addMessages(m);
                });
    }

    public void sendDragonEnd() {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) return;
        // Same as sendDragonStart, but with display model 253 and event 48.
        ChatRoomMessage message = createFaceMessage(roomInfo, AvRoomDataManager.get().dragons, 253);
        IMNetEaseManager.get().sendChatRoomMessage(message, false)
                .subscribe((m, t) -> {
                    IMNetEaseManager.get().getChatRoomEventObservable().onNext(new RoomEvent()
                            .setEvent(48)
                            .setChatRoomMessage(m));
                    IMNetEaseManager.get().addMessages(m);
                });
    }

    @NonNull
    private ChatRoomMessage createFaceMessage(RoomInfo roomInfo, List<Integer> indexList, int displayModel) {
        // Builds one receive entry from the cached login user with face id 40 and the given
        // indexes. It is wrapped in an attachment whose first value is 25, the value
        // dispatchFaceMessage checks for, and whose second value is the display model. The message
        // goes to the room id as text.
        UserInfo userInfo = UserModel.get().getCacheLoginUserInfo();
        List<FaceReceiveInfo> faceReceiveInfoList = new ArrayList<>();
        FaceReceiveInfo faceReceiveInfo = new FaceReceiveInfo();
        faceReceiveInfo.setNick(userInfo.getNick());
        faceReceiveInfo.setFaceId(40);
        faceReceiveInfo.setUid(userInfo.getUid());
        faceReceiveInfo.setResultIndexes(indexList);
        faceReceiveInfoList.add(faceReceiveInfo);
        FaceAttachment faceAttachment = new FaceAttachment(25,
                displayModel);
        faceAttachment.setUid(userInfo.getUid());
        faceAttachment.setFaceReceiveInfos(faceReceiveInfoList);
        return ChatRoomMessageBuilder.createChatRoomCustomMessage(roomInfo.getRoomId() + "",
                faceAttachment);
    }

    /**
     * Strips the brackets, splits on comma plus space and shifts each value by the face's
     * resultIndexStart. For example, "[1, 4, 2]" with start 10 gives [11, 14, 12]. An empty string
     * splits to one empty piece, and Integer.valueOf then throws NumberFormatException.
     */
    private List<Integer> parseFaceIndexes(FaceInfo faceInfo, String result) {
        List<Integer> ints = new ArrayList<>();
        result = result.replace("[", "")
                .replace("]", "");
        String[] indexes = result.split(", ");
        for (String index : indexes) {
            ints.add(Integer.valueOf(index) + faceInfo.getResultIndexStart());
        }
        // The parsed list is also stored in shared state, which sendDragonStart and sendDragonEnd
        // later reuse.
        AvRoomDataManager.get().dragons = ints;
        return ints;
    }

    private void dispatchFaceMessage(ChatRoomMessage message) {
        // Null and non-custom messages are ignored. Custom messages are assumed to carry a
        // CustomAttachment for the cast below.
        if (message == null || message.getMsgType() != MsgTypeEnum.custom) return;
        CustomAttachment attachment = (CustomAttachment) message.getAttachment();
        // Only attachments whose first value is 25 and whose receive list is non-empty produce
        // event 47 on the room event stream.
        if (attachment.getFirst() == 25) {
            FaceAttachment faceAttachment = (FaceAttachment) attachment;
            List<FaceReceiveInfo> faceReceiveInfos = faceAttachment.getFaceReceiveInfos();
            if (faceReceiveInfos != null && faceReceiveInfos.size() > 0) {
                IMNetEaseManager.get().getChatRoomEventObservable().onNext(new RoomEvent()
                        .setEvent(47)
                        .setChatRoomMessage(message));
            }
        }
    }

    public void toggleScreen() {
        if (AvRoomDataManager.get().mCurrentRoomInfo == null)
            return;
        // Requests the opposite of the room's current isCloseScreen value. The request is bound to
        // the presenter's lifecycle, and errors go to ErrorConsumer(true). On success the returned
        // room info is passed to closeOpenScreen, whose own result is not handled.
        AvRoomModel.get()
                .closeScreen(AvRoomDataManager.get().mCurrentRoomInfo.getRoomId(),
                        !AvRoomDataManager.get().mCurrentRoomInfo.isCloseScreen())
                .compose(bindToLifecycle())
                .doOnError(new ErrorConsumer(true))
                .subscribe(info ->
                        IMNetEaseManager.get()
                                .closeOpenScreen(info.getRoomId(), info)
                                .subscribe());
    }
}
