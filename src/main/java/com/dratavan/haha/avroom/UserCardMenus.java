/*
 * Builds the action items for a user's card in a voice room and wires each item's click to room
 * SDK calls. getUserCardItems finds the target member in the mic queue, then in the room member
 * cache, and otherwise builds one from cached user info. It then weighs the current user's role
 * (owner, admin or neither) against the target's role to pick gift, kick, manager toggle and room
 * blacklist items. The other factories (report, add to blacklist, follow) are standalone builders
 * for callers. Room state is read from the AvRoomDataManager singleton at build time and again at
 * click time.
 */
package com.dratavan.haha.avroom;

import android.content.Context;
import android.widget.Toast;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.orhanobut.logger.Logger;
import com.dratavan.haha.Navigator;
import com.dratavan.haha.R;
import com.dratavan.haha.avroom.adapter2.GiftDialog;
import com.dratavan.haha.base.IBaseDialog;
import com.dratavan.haha.common.widget.ActionMenuItem;
import com.dratavan.haha.common.widget.dialog.ConfirmDialog;
import com.dratavan.haha.ui.im.avtivity.BlackListManager;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.RoomMicInfo;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.kick.KickModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.utils.JavaUtil;
import com.dratavan.xchat_android_library.utils.SingleToastUtil;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.dratavan.xchat_android_library.widget.ViewItem;

import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 用户卡片上的操作菜单
 */
public class UserCardMenus {

    /** 获取菜单信息
     * @param sourceUid 目标用户id
     */
    public static List<ViewItem> getUserCardItems(final Context context, long sourceUid, boolean isShowGift, GiftDialog.GiftActionListener listener) {
        final List<ViewItem> items = new ArrayList<>();
        final RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        // Returns null, not an empty list, when no room is current, so callers must check for
        // null.
        if (roomInfo == null) {
            return null;
        }
        String sourceAccount = String.valueOf(sourceUid);

        boolean isHoster = false;
        boolean isManagerEditable = false;
        boolean isCreator = false, isAdmin = false, isSelf = false;
        RoomQueueInfo roomQueueMemberInfoByAccount = AvRoomDataManager.get().getRoomQueueMemberInfoByAccount(sourceAccount);
        ChatRoomMember chatRoomMember;
        if (roomQueueMemberInfoByAccount != null) {
            chatRoomMember = roomQueueMemberInfoByAccount.mChatRoomMember;
            RoomMicInfo roomMicInfo = roomQueueMemberInfoByAccount.mRoomMicInfo;
        } else {
            chatRoomMember = AvRoomDataManager.get().getChatRoomMember(sourceAccount);
        }
        if (chatRoomMember == null) {
            chatRoomMember = new ChatRoomMember();
            chatRoomMember.setAccount(sourceAccount);
            UserInfo cacheUserInfoByUid = UserModel.get().getCacheUserInfoByUid(JavaUtil.str2long(sourceAccount));
            if (cacheUserInfoByUid != null) {
                chatRoomMember.setNick(cacheUserInfoByUid.getNick());
            }
            if (chatRoomMember.getNick() == null) {
                chatRoomMember.setNick("");
            }
        }
        boolean isGiftEnable = isShowGift;
        // The current uid is compared as a string against the member account.
        if (Objects.equals(String.valueOf(AuthModel.get().getCurrentUid()), chatRoomMember.getAccount())) {
            isSelf = true;
        }
        if (AvRoomDataManager.get().isRoomAdmin(chatRoomMember.getAccount())) {
            isAdmin = true;
        }
        if (AvRoomDataManager.get().isRoomOwner(chatRoomMember.getAccount())) {
            isCreator = true;
        }
        AvRoomDataManager.get().isOnMic(chatRoomMember.getAccount());

        // Rules: owner viewing another user gets kick, manager toggle and blacklist, plus gift if
        // isShowGift. Admin viewing another user gets gift if isShowGift, plus kick and blacklist
        // only when the target is neither admin nor owner. Anyone viewing themselves gets nothing.
        // Everyone else gets only the gift item, and only when isShowGift is set.
        if (AvRoomDataManager.get().isRoomOwner()) {
            if (!isSelf) {
                isHoster = true;
                isManagerEditable = true;
            } else {
                isGiftEnable = false;
            }
        } else if (AvRoomDataManager.get().isRoomAdmin()) {
            if (!isSelf) {

                if (isAdmin || isCreator) {
                } else {
                    isHoster = true;
                }
            } else {
                isGiftEnable = false;
            }
        } else if (!isSelf && isShowGift) {
            isGiftEnable = true;
        } else {
            isGiftEnable = false;
        }
        // Items are added in a fixed order: gift, kick, manager toggle, blacklist.
        if (isGiftEnable) {
            items.add(createGiftItem(context, chatRoomMember, listener));
        }
        if (isHoster) {
            items.add(createKickRoomItem(context, String.valueOf(roomInfo.getRoomId()), sourceAccount, chatRoomMember.getNick()));
        }

        /** only the room owner may mark / unmark managers. */
        if (isManagerEditable) {
            // A target who is not yet an admin gets a "set manager" item; an admin gets a "remove
            // manager" item.
            if (!isAdmin) {
                items.add(createManagerItem(String.valueOf(roomInfo.getRoomId()), sourceAccount, true));
            } else {
                items.add(createManagerItem(String.valueOf(roomInfo.getRoomId()), sourceAccount, false));
            }
        }
        /** marked as black list. */
        if (isHoster) {
            items.add(createPullBlacklistItem(context, chatRoomMember, String.valueOf(roomInfo.getRoomId())));
        }
        return items;
    }

    public static ActionMenuItem createReportItem(Context context, long uid) {
        // Clicking opens the report web view for the given uid.
        return new ActionMenuItem("举报Ta", ()->Navigator.startReportWebView(context,uid));
    }

    public static ActionMenuItem createAddBlacklistItem(String targetUid) {
        return new ActionMenuItem("加入黑名单", ()-> {
            // One fixed account id is refused with a toast before any blacklist call is made.
            if ("90000058".equals(targetUid)) {
                SingleToastUtil.showToast("不能拉黑小秘书哦!");
                return;
            }
            // The callback gets a null throwable on success, which picks the success toast.
            BlackListManager.getInstance().addToBlackList2(targetUid).subscribe((aVoid, throwable) ->
                    Toast.makeText(BasicConfig.INSTANCE.getAppContext(), throwable == null ? "已经成功将对方加入黑名单" : "加入黑名单失败", Toast.LENGTH_SHORT).show()
            );
        });
    }

    public static ViewItem createKickRoomItem(Context context, String roomId, String sourceUid,  String nick) {
        return new ViewItem("踢出房间", R.drawable.user_card_kick_room, new ViewItem.OnClickListener() {
            @Override
            public void onClick() {
                new ConfirmDialog(context).showConfirmDialog("是否要将此用户踢出房间？", true, new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onOk() {
                        // The kick payload always carries the reason. If the target is on a mic,
                        // it also carries the mic position and account, and the target is taken
                        // off that mic before the kick request is sent.
                        Map<String,Object> map = new HashMap<>(2);
                        map.put("reason","kick");
                        if (AvRoomDataManager.get().isOnMic(JavaUtil.str2long(sourceUid))) {
                            int micPosition = AvRoomDataManager.get().getMicPosition(JavaUtil.str2long(sourceUid));
                            map.put("micPosition",micPosition);
                            map.put("account",sourceUid);
                            IMNetEaseManager.get().downMicroPhoneBySdk(micPosition, null);
                        }
                        IMNetEaseManager.get().kickMemberFromRoomBySdk(JavaUtil.str2long(roomId), JavaUtil.str2long(sourceUid), map)
                        .subscribe(new io.reactivex.functions.BiConsumer<String, Throwable>() {
                            @Override
                            public void accept(String s, Throwable throwable) throws Exception {
                                handleKickResult(s,throwable);
                            }

                            public void handleKickResult(String s, Throwable throwable) throws Exception {
                                if(throwable != null) {
                                    // An error whose message contains "404" is shown as "user not
                                    // in room"; any other error shows its raw message.
                                    if(throwable.getMessage() != null && throwable.getMessage().contains("404"))
                                        SingleToastUtil.showToast(BasicConfig.INSTANCE.getAppContext(),"用户不在房间");
                                    else
                                        SingleToastUtil.showToast(BasicConfig.INSTANCE.getAppContext(),throwable.getMessage());
                                } else {
                                    // After the kick succeeds, a second kick call carrying the
                                    // nick is made, and its resulting room message is passed to
                                    // KickModel. Other chat members are then notified of the
                                    // kick-out.
                                    IMNetEaseManager.get().kickMemberFromRoomBySdk(Long.valueOf(roomId), Long.valueOf(sourceUid), nick).subscribe(message -> {
                                        KickModel.get().onSendRoomMessageSuccess(message);
                                    },e -> e.printStackTrace());
                                    Logger.d("kick out mic and room: " + s);
                                    IMNetEaseManager.get().noticeKickOutChatMember(null, sourceUid);
                                }
                            }
                        });
                    }
                });
            }
        });
    }
    public static ViewItem createManagerItem(String roomId, String sourceUid, boolean isAdd) {

        // The title comes from string resources, so it follows the app's locale.
        String title = BasicConfig.INSTANCE.getAppContext().getString(isAdd ? R.string.set_manager : R.string.remove_manager);

        return new ViewItem(
                title, isAdd ? R.drawable.user_card_set_admin : R.drawable.user_card_cancel_admin,
                new ViewItem.OnClickListener() {
            @Override
            public void onClick() {
                // isAdd true sets the user as manager and false removes them; the last argument is
                // null, so this item handles no result.
                IMNetEaseManager.get().markManagerListBySdk(roomId, sourceUid, isAdd, null);
            }
        });
    }
    public static ViewItem createPullBlacklistItem(Context context, ChatRoomMember member, String roomId) {

        return new ViewItem("拉入黑名单", R.drawable.user_card_add_black, new ViewItem.OnClickListener() {
            @Override
            public void onClick() {
                // The confirm dialog is the screen's own dialog manager, so this item must be
                // created with the context of a screen that has one (IBaseDialog).
                if (member != null) {
                    ((IBaseDialog)context).getDialogManager().showConfirmDialog("是否将" + member.getNick() + "加入黑名单？加入后他将无法进入此房间", true, new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onOk() {
                            // Two calls run on confirm. The first marks the blacklist and then,
                            // through flatMap, takes the member off the mic. The second, carrying
                            // the nick, yields a room message that is passed to KickModel.
                            IMNetEaseManager.get().markBlackListBySdk(roomId, member.getAccount(), true).flatMap(o -> downMic(o)).subscribe();
                            IMNetEaseManager.get().markBlackListBySdk(roomId, member.getAccount(), true, member.getNick())
                            .subscribe(message -> {
                                KickModel.get().onSendRoomMessageSuccess(message);
                            }, e -> e.printStackTrace());
                        }

                        // The mic position is looked up only when the blacklist call succeeds, so
                        // it reflects the mic layout at that moment.
                        private SingleSource<String> downMic(String s) throws Exception {
                            int micPosition = AvRoomDataManager.get().getMicPosition(member.getAccount());
                            return IMNetEaseManager.get().downMicroPhoneBySdk(micPosition);
                        }
                    });
                }
            }
        });
    }

    public static ViewItem createGiftItem(Context context, ChatRoomMember member, GiftDialog.GiftActionListener listener) {
        return new ViewItem("送礼物", R.drawable.user_card_gift, new ViewItem.OnClickListener() {
            @Override
            public void onClick() {
                // The default dialog is built with the whole mic queue and the member. If the
                // member is not on a mic, it is replaced by a single-target dialog for that uid.
                GiftDialog giftDialog = new GiftDialog(context, AvRoomDataManager.get().mMicQueueMemberMap, member);
                if (!AvRoomDataManager.get().isOnMic(member.getAccount())) {
                    giftDialog = new GiftDialog(context, JavaUtil.str2long(member.getAccount()), false);
                }
                // The action listener is optional; a null listener leaves the dialog without one.
                if (listener != null) giftDialog.setActionListener(listener);
                giftDialog.show();
            }
        });
    }

    /**
     * The disabled gift item has no click listener, so tapping it does nothing.
     */
    public static ViewItem createGiftDisabledItem() {
        return new ViewItem("送礼物", R.drawable.user_card_gift_not, null);
    }

    public static ViewItem createFollowItem(Context context, ViewItem.OnClickListener listener) {
        // The click action is the caller's listener as given.
        return new ViewItem("关注Ta", R.drawable.user_card_attention, listener);
    }

    public static ViewItem createFollowedItem(Context context) {
        // The followed state is display only and has no click listener.
        return new ViewItem("已关注", R.drawable.user_card_already_attention, null);
    }
}
