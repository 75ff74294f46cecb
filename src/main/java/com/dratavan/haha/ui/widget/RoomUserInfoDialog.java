/*
 * Shows a user's profile card inside a voice room. It has a row of menu items supplied by the
 * caller and a bottom bar of seat-action buttons, chosen from the viewer's role and the target's
 * seat state. onCreate registers with EventBus, binds the cached profile, builds both rows, and
 * subscribes to chat room events so an open seat picker can redraw itself. Follow-status and
 * profile events arriving later update the card in place, and the follow-status handler inserts
 * into the shared item list. The EventBus registration ends on detach, and the chat room
 * subscription is disposed on dismiss.
 */
package com.dratavan.haha.ui.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.dratavan.haha.R;
import com.dratavan.haha.avroom.UserCardMenus;
import com.dratavan.haha.avroom.adapter.MicQueueAdapter;
import com.dratavan.haha.avroom.presenter.HomePartyPresenter;
import com.dratavan.haha.binding.DialogUserInfoBinding;
import com.dratavan.haha.common.widget.dialog.ConfirmDialog;
import com.dratavan.haha.ui.user.UserInfoActivity;
import com.dratavan.haha.ui.widget.magicindicator.buildins.UIUtil;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.RoomMicInfo;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.kick.KickModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.praise.PraiseModel;
import com.dratavan.xchat_android_core.praise.event.IsLikedEvent;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.dragonball.DragonBallModel;
import com.dratavan.xchat_android_core.room.model.HomePartyModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.event.OtherUserInfoEvent;
import com.dratavan.xchat_android_core.utils.StarUtils;
import com.dratavan.xchat_android_library.net.rxnet.callback.CallBack;
import com.dratavan.xchat_android_library.utils.JavaUtil;
import com.dratavan.xchat_android_library.utils.SingleToastUtil;
import com.dratavan.xchat_android_library.widget.ViewItem;

import com.orhanobut.logger.Logger;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Both button rows are rebuilt from scratch by refreshItems and refreshActions, so either can be
 * called again after the underlying state changes.
 */
public class RoomUserInfoDialog extends AppCompatDialog implements View.OnClickListener {
    /**
     * Seat index the card was opened for. The three-argument constructor leaves it at -2, which
     * buildMicButtons treats as the branch with no mute or lock buttons.
     */
    private int micPosition = -2;
    private DialogUserInfoBinding binding;
    private UserInfo userInfo;

    private HomePartyModel homePartyModel;
    private long currentUid;
    private long targetUid;
    private Context context;
    /**
     * Set at the end of onCreate and disposed in the dismiss listener, so seat events stop
     * reaching this dialog once it closes.
     */
    private Disposable chatRoomEventDisposable;
    /**
     * Stays null until the up-mic button opens the seat picker, which is why the chat room event
     * handler checks it before refreshing.
     */
    private MicQueueAdapter actionAdapter;
    /**
     * The caller's list is stored by reference and onIsLiked inserts into it, so the caller's list
     * changes too.
     */
    private List<ViewItem> items;
    public RoomUserInfoDialog(Context context, long targetUid, List<ViewItem> itemList) {
        super(context, R.style.ErbanUserInfoDialog);
        this.context = context;
        this.targetUid = targetUid;
        this.items = itemList;
    }

    /**
     * Used when the card is opened from a specific seat, so buildMicButtons can offer mute and
     * lock actions for that seat.
     */
    public RoomUserInfoDialog(Context context, long targetUid,List<ViewItem> items, int micPosition) {
        this(context,targetUid,items);
        this.micPosition = micPosition;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes before the isPraised request below, so the IsLikedEvent it leads to
        // has a subscriber when it is posted.
        EventBus.getDefault().register(this);
        setContentView(R.layout.dialog_user_info);
        binding = DataBindingUtil.bind(findViewById(R.id.fl_content));
        binding.setClickHandler(this);
        setCanceledOnTouchOutside(true);
        // The cached profile may be null here; bindUserInfo then skips binding and the card fills
        // in when an OtherUserInfoEvent for targetUid arrives.
        userInfo = UserModel.get().getCacheUserInfoByUid(targetUid,true);
        currentUid = AuthModel.get().getCurrentUid();
        // Follow status is only asked for other users; the answer comes back as an IsLikedEvent
        // handled by onIsLiked.
        if (targetUid != currentUid) {
            PraiseModel.get().isPraised(currentUid, targetUid).subscribe();
        }
        binding.llyAttention.setVisibility(View.GONE);
        homePartyModel = new HomePartyModel();

        bindUserInfo();

        // Menu items come first and seat actions second; both read state set above, such as
        // homePartyModel and currentUid.
        refreshItems();
        refreshActions();

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (chatRoomEventDisposable != null) {
                    chatRoomEventDisposable.dispose();
                }
            }
        });

        // Only the listed event codes trigger a refresh, and only once the seat picker adapter
        // exists; other events are ignored.
        chatRoomEventDisposable = IMNetEaseManager.get().getChatRoomEventObservable().subscribe((Consumer<RoomEvent>) roomEvent -> {
            int event = roomEvent.getEvent();
            switch (event) {
                case 4:
                case 5:
                case 6:
                case 9:
                case 36:
                case 37:
                    if (actionAdapter != null) {
                        actionAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        });
    }

    /**
     * Puts the home button first, then a divider before each seat button; for example, two seat
     * buttons give five children: home, divider, button, divider, button.
     */
    private void refreshActions() {
        binding.llBotton.removeAllViews();
        binding.llBotton.addView(createHomeButton());
        List<TextView> buttons = buildMicButtons(targetUid + "");
        for (int i = 0; i < buttons.size(); i++) {
            View divider = new View(context);
            // The divider is 1 px wide and 25 dp tall, so it separates the equal-weight buttons
            // without taking a share of the row.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(1, UIUtil.dip2px(context, 25));
            divider.setBackgroundColor(context.getResources().getColor(R.color.line_color));
            binding.llBotton.addView(divider, lp);
            binding.llBotton.addView(buttons.get(i));
        }
    }

    /**
     * Each item is inflated from its own layout resource and must contain views with ids text and
     * image, since both are cast and set without a null check.
     */
    private void refreshItems() {
        binding.flexbox.removeAllViews();

        for (int i = 0; i < items.size(); i++) {
            ViewItem item = items.get(i);
            View childView = LayoutInflater.from(getContext()).inflate(item.resourceID, binding.flexbox, false);
            ((TextView) childView.findViewById(R.id.text)).setText(item.mText);
            ((ImageView) childView.findViewById(R.id.image)).setImageResource(item.imgRes);

            // An item without a listener does nothing when tapped; an item with one runs it and
            // then closes the card unless its noDissmis flag is set.
            childView.setOnClickListener((view) -> {
                if (item.mClickListener != null) {
                    item.mClickListener.onClick();
                    if (!item.noDissmis) {
                        dismiss();
                    }
                }
            });
            binding.flexbox.addView(childView);
        }
        // An empty item list hides both the flexbox and the separator line, so no blank gap is
        // left above the action bar.
        if (binding.flexbox.getChildCount() == 0) {
            binding.flexbox.setVisibility(View.GONE);
            binding.line.setVisibility(View.GONE);
        } else {
            binding.flexbox.setVisibility(View.VISIBLE);
            binding.line.setVisibility(View.VISIBLE);

        }
    }

    private void bindUserInfo() {
        if (userInfo != null) {
            binding.setUserInfo(userInfo);
            // The constellation text is computed from the birth timestamp each time the profile is
            // bound, so it follows profile updates.
            String constellation = StarUtils.getConstellation(new Date(userInfo.getBirth()));
            binding.constellation.setText(constellation);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIsLiked(IsLikedEvent event) {
        if (event.uid != targetUid) {
            return;
        }
        if (!event.isLiked) {
            if (items.size() < 2 || !items.get(1).mText.equals("关注Ta")) {
                //插入关注按钮
                items.add(1, UserCardMenus.createFollowItem(getContext(),() -> PraiseModel.get().praise(targetUid,true).subscribe()));
                refreshItems();
            }
        } else {
            if (items.size() < 2 || !items.get(1).mText.equals("已关注")) {
                //插入关注按钮
                items.add(1, UserCardMenus.createFollowedItem(getContext()));
                refreshItems();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestUserInfo(OtherUserInfoEvent event) {
        UserInfo data = event.getData();
        if (data.getUid() != targetUid) {
            return;
        }
        userInfo = data;
        bindUserInfo();
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the registration in onCreate. Unregistering here rather than on dismiss
        // covers every way the window goes away.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_image:
                dismiss();
                break;
            case R.id.tv_report:
                SingleToastUtil.showToast("您已举报成功!");
                dismiss();
                break;
            case R.id.avatar:
                UserInfoActivity.start(context, targetUid);
                dismiss();
                break;
        }
    }

    private TextView createHomeButton() {
        TextView homepage = createButton("主页");
        homepage.setOnClickListener((view) -> {
            UserInfoActivity.start(context, targetUid);
            dismiss();
        });
        return homepage;
    }

    /**
     * Tapping this turns the card into a seat picker: the menu row, action bar and bottom line are
     * hidden and a four-column seat grid is shown. A fresh adapter is created on each tap.
     */
    private TextView createUpMicButton() {
        TextView upMic = createButton("抱Ta上麦");
        upMic.setOnClickListener((view) -> {
            binding.flexbox.setVisibility(View.GONE);
            binding.llBotton.setVisibility(View.GONE);
            binding.lineBtm.setVisibility(View.GONE);
            binding.line.setVisibility(View.VISIBLE);
            binding.micRecyclerView.setVisibility(View.VISIBLE);

            actionAdapter = new MicQueueAdapter();
            binding.micRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            binding.micRecyclerView.setAdapter(actionAdapter);

            // The adapter position is shifted down by one before use as the seat index, so pos 1
            // becomes seat 0. Nothing happens when there is no current room.
            actionAdapter.setListener((pos) -> {
                RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
                if (roomInfo == null) {
                    return;
                }

                // When the target owns the room, the seat request goes through HomePartyModel and
                // the haveStartDragon flag is cleared first; anyone else is invited through the
                // SDK. Either way the card closes without waiting for the result, which is only
                // logged.
                if (AvRoomDataManager.get().isOwner(targetUid)) {
                    AvRoomDataManager.get().haveStartDragon = false;
                    new HomePartyModel().upMicroPhone(pos - 1, String.valueOf(targetUid), String.valueOf(roomInfo.getRoomId()), true, new CallBack<String>() {
                        @Override
                        public void onSuccess(String data) {
                            Logger.i("用户上麦成功:" + data);
                        }

                        @Override
                        public void onFail(int code, String error) {
                            Logger.i("用户上麦失败:" + error);
                        }
                    });
                    dismiss();
                } else {
                    IMNetEaseManager.get().inviteMicroPhoneBySdk(targetUid, pos - 1).subscribe();
                    dismiss();
                }
            });
        });
        return upMic;
    }

    /**
     * Acts only when the target is on a seat. It first takes the target off its seat, then sends a
     * kick message that needs both the room and the cached profile. If either is missing, the card
     * stays open.
     */
    private TextView createDownMicButton() {
        TextView downMic = createButton("抱Ta下麦");
        downMic.setOnClickListener((view) -> {
            if (AvRoomDataManager.get().isOnMic(targetUid)) {
                int micPosition = AvRoomDataManager.get().getMicPosition(targetUid);

                IMNetEaseManager.get().downMicroPhoneBySdk(micPosition, null);

                RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
                UserInfo userInfo = UserModel.get().getCacheUserInfoByUid(targetUid);

                if (roomInfo != null && userInfo!=null) {
                    IMNetEaseManager.get().kickMicroPhoneBySdk(targetUid, userInfo.getNick(), roomInfo.getRoomId())
                            .subscribe(msg -> {
                                KickModel.get().onSendRoomMessageSuccess(msg);
                                // The card closes only after the kick message is sent; a failure
                                // just prints the stack trace.
                                dismiss();
                            }, (e) -> e.printStackTrace());
                }
            }
        });
        return downMic;
    }

    /**
     * Width 0 with weight 1 makes every button take an equal share of the action bar, whatever its
     * label length.
     */
    @NonNull
    private TextView createButton(String s) {
        TextView button = new TextView(getContext());
        button.setText(s);
        button.setTextColor(getContext().getResources().getColor(R.color.blue_2097fb));
        button.setTextSize(14);
        button.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        button.setGravity(Gravity.CENTER);
        return button;
    }

    /**
     * Takes the current user off their seat. While a dragon game is running, a confirm dialog is
     * shown first.
     */
    private TextView createListenButton() {
        TextView listen = createButton("下麦旁听");
        listen.setOnClickListener((view) -> {

            if (AvRoomDataManager.get().haveStartDragon) {
                ConfirmDialog confirmDialog = new ConfirmDialog(context);
                // On OK, the seat is left right away without waiting for clearDragonBar. The flag
                // reset and sendDragonEnd happen only when that request emits. Cancel does
                // nothing.
                confirmDialog.showOkCancelDialog("你正在桌球游戏中，此操作代表你放弃本局桌球展示，确定进行此操作？", false, new ConfirmDialog.ConfirmListener2() {
                    @Override
                    public void onOk() {
                        DragonBallModel.get().clearDragonBar().subscribe((s) -> {
                            AvRoomDataManager.get().haveStartDragon = false;
                            new HomePartyPresenter().sendDragonEnd();
                        });
                        downSelfFromMic();
                    }

                    @Override
                    public void onCancel() {

                    }

                });
            } else {
                downSelfFromMic();
            }

            // Runs right after the confirm dialog is shown, so the card closes whatever the user
            // picks.
            dismiss();
        });
        return listen;
    }

    /**
     * Looks up the current user's own seat at the moment of the call rather than using this
     * dialog's micPosition.
     */
    private void downSelfFromMic() {
        long uid = AuthModel.get().getCurrentUid();
        int micPosition = AvRoomDataManager.get().getMicPosition(uid);
        IMNetEaseManager.get().downMicroPhoneBySdk(micPosition, null);
    }

    /**
     * Mutes the given seat for the room's uid. The callbacks are empty, so the outcome is not
     * reported. With no current room, the tap does nothing and the card stays open.
     */
    private TextView createCloseMicButton(int micPosition) {
        TextView close = createButton("闭麦");
        close.setOnClickListener((view) -> {
            RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
            if (roomInfo == null) {
                return;
            }
            homePartyModel.closeMicroPhone(micPosition, roomInfo.getUid(), new CallBack<String>() {
                @Override
                public void onSuccess(String data) {

                }

                @Override
                public void onFail(int code, String error) {

                }
            });
            dismiss();
        });
        return close;
    }

    /**
     * Same flow as the close button, but unmutes the seat; the result is again ignored.
     */
    private TextView createOpenMicButton(int micPosition) {
        TextView open = createButton("开麦");
        open.setOnClickListener((view) -> {
            RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
            if (roomInfo == null) {
                return;
            }
            homePartyModel.openMicroPhone(micPosition, roomInfo.getUid(), new CallBack<String>() {
                @Override
                public void onSuccess(String data) {

                }

                @Override
                public void onFail(int code, String error) {

                }
            });
            dismiss();
        });
        return open;
    }

    /**
     * Locks the seat and passes the current auth ticket along with the room uid as a string.
     */
    private TextView createLockMicButton(int micPosition) {
        TextView lock = createButton("锁麦");
        lock.setOnClickListener((view) -> {
            RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
            if (roomInfo == null) {
                return;
            }
            homePartyModel.lockMicroPhone(micPosition, roomInfo.getUid() + "", AuthModel.get().getTicket(), new CallBack<String>() {
                @Override
                public void onSuccess(String data) {

                }

                @Override
                public void onFail(int code, String error) {

                }
            });
            dismiss();
        });
        return lock;
    }

    /**
     * Unlike the other seat buttons, this uses the Rx form of the call and subscribes without
     * handling the result.
     */
    private TextView createUnlockMicButton(int micPosition) {

        TextView unlock = createButton("解锁");
        unlock.setOnClickListener((view) -> {
            RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
            if (roomInfo == null) {
                return;
            }
            homePartyModel.unLockMicroPhone(micPosition, roomInfo.getUid() + "", AuthModel.get().getTicket()).subscribe();
            dismiss();
        });
        return unlock;
    }

    /**
     * Builds the seat buttons for the card's subject, returning an empty list when there is no
     * current room. The member comes from the queue entry at micPosition, else from the chat room
     * member list by account, else a new member with the cached nick or an empty one. Owner and
     * admin get seat controls; an ordinary member only gets buttons on their own card.
     */
    public List<TextView> buildMicButtons(String account) {
        List<TextView> buttons = new ArrayList<>();
        if (AvRoomDataManager.get().mCurrentRoomInfo == null) {
            return buttons;
        }
        ChatRoomMember queueMember = null;
        RoomMicInfo micInfo = null;

        // A queue entry also supplies micInfo, which is needed for the mute and lock buttons.
        // Without one, those buttons are left out even when micPosition is set.
        RoomQueueInfo queueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(micPosition);
        if (queueInfo == null) {
            queueMember = AvRoomDataManager.get().getChatRoomMember(account);
        } else {
            queueMember = queueInfo.mChatRoomMember;
            micInfo = queueInfo.mRoomMicInfo;
        }

        if (queueMember == null) {
            queueMember = new ChatRoomMember();
            queueMember.setAccount(account);
            UserInfo userInfo = UserModel.get().getCacheUserInfoByUid(JavaUtil.str2long(account));
            if (userInfo != null) {
                queueMember.setNick(userInfo.getNick());
            }
            if (queueMember.getNick() == null) {
                queueMember.setNick("");
            }
        }

        // The account is compared as a string, so the current uid is turned into text to match
        // ChatRoomMember's account form.
        boolean isMe = Objects.equals(String.valueOf(AuthModel.get().getCurrentUid()), queueMember.getAccount());
        boolean isRoomManager = AvRoomDataManager.get().isRoomAdmin(queueMember.getAccount());
        boolean isRoomOwner = AvRoomDataManager.get().isRoomOwner(queueMember.getAccount());
        boolean onMic = AvRoomDataManager.get().isOnMic(queueMember.getAccount());
        // As owner with micPosition 3 on someone else's unmuted, unlocked seat, this gives close,
        // down and lock; refreshActions then puts home in front.
        if (AvRoomDataManager.get().isRoomOwner()) {
            //房主
            if (micPosition == -2) {
                //不在麦上
                if (onMic) {
                    if (isMe) {
                       //房主在麦上
                        buttons.add(createListenButton());
                    } else {
                        buttons.add(createDownMicButton());
                    }
                } else {
                    buttons.add(createUpMicButton());
                }
            } else {
                //在麦上
                if (micInfo != null) {
                    if (micInfo.isMicMute()) {
                        buttons.add(createOpenMicButton(micPosition));
                    } else {
                        buttons.add(createCloseMicButton(micPosition));
                    }
                }
                if (onMic) {
                    if (isMe) {
                        buttons.add(createListenButton());
                    } else {
                        buttons.add(createDownMicButton());
                    }
                } else {
                    buttons.add(createUpMicButton());
                }

                if (micInfo != null) {
                    if (micInfo.isMicLock()) {
                        buttons.add(createUnlockMicButton(micPosition));
                    } else {
                        buttons.add(createLockMicButton(micPosition));
                    }
                }
            }
        } else if (AvRoomDataManager.get().isRoomAdmin()) {
            //管理员
            if (micPosition == -2) {
                if (onMic) {
                    if (isMe) {
                        buttons.add(createListenButton());
                    } else {
                        if (!isRoomOwner && !isRoomManager) {
                            buttons.add(createDownMicButton());
                        }
                    }
                } else {
                    buttons.add(createUpMicButton());
                }
            } else {
                if (micInfo != null) {
                    if (micInfo.isMicMute()) {
                        buttons.add(createOpenMicButton(micPosition));
                    } else {
                        buttons.add(createCloseMicButton(micPosition));
                    }
                }
                if (onMic) {
                    if (isMe) {
                        buttons.add(createListenButton());
                    } else {
                        if (!isRoomOwner && !isRoomManager) {
                            buttons.add(createDownMicButton());
                        }
                    }
                } else {
                    buttons.add(createUpMicButton());
                }
                if (micInfo != null) {
                    if (micInfo.isMicLock()) {
                        buttons.add(createUnlockMicButton(micPosition));
                    } else {
                        buttons.add(createLockMicButton(micPosition));
                    }
                }
            }

        } else {
            //普通成员
            if (isMe) {
                if (onMic) {
                    buttons.add(createListenButton());
                } else {
                    buttons.add(createUpMicButton());
                }
            }
        }
        return buttons;
    }

}
