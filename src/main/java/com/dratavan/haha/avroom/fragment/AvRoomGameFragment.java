/*
 * Drives the in-room screen of a voice chat room: the mic seat grid, the chat message list, the
 * bottom bar (mic, speaker, emoji, message, gift, more) and a dragon-ball game button. It listens
 * to chat-room events from IMNetEaseManager and to RxBus and EventBus messages, and maps each one
 * onto refreshes of seats, mic buttons, speaker state, close-screen state and audio quality. State
 * is read from and written back to the AvRoomDataManager and RtcEngineManager singletons (current
 * room info, haveStartDragon, mic maps, mute flags), so this fragment mostly mirrors that shared
 * state into views. User actions such as sending text or gifts, mic control, lock and invite are
 * handed to HomePartyPresenter or to GiftModel, DragonBallModel and ShareModel. The binding must
 * be set by onFindViews before initiate, onSetListener or any refresh runs, because every one of
 * them dereferences it.
 */
package com.dratavan.haha.avroom.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;

import cn.sharesdk.framework.Platform;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.dratavan.haha.R;
import com.dratavan.haha.audio.widget.MusicPlayerView;
import com.dratavan.haha.avroom.BottomBarListener;
import com.dratavan.haha.avroom.SoftKeyboardWatcher;
import com.dratavan.haha.avroom.UserCardMenus;
import com.dratavan.haha.avroom.activity.AVRoomActivity;
import com.dratavan.haha.avroom.activity.RoomInviteActivity;
import com.dratavan.haha.avroom.activity.RoomRankActivity;
import com.dratavan.haha.avroom.activity.RoomTitleEditActivity;
import com.dratavan.haha.avroom.adapter.MicroSeatAdapter;
import com.dratavan.haha.avroom.adapter2.GiftDialog;
import com.dratavan.haha.avroom.treasurebox.TreasureBoxActivity;
import com.dratavan.haha.avroom.treasurebox.TreasureBoxGate;
import com.dratavan.haha.avroom.view.RoomMicView;
import com.dratavan.haha.avroom.view.RoomSettingView;
import com.dratavan.haha.avroom.presenter.HomePartyPresenter;
import com.dratavan.haha.avroom.presenter.RoomSettingPresenter;
import com.dratavan.haha.avroom.widget.RoomMoreDialog;
import com.dratavan.haha.binding.ChatRoomInputBinding;
import com.dratavan.haha.base.BaseMvpActivity;
import com.dratavan.haha.base.BaseMvpFragment;
import com.dratavan.haha.common.widget.ActionMenuItem;
import com.dratavan.haha.common.widget.dialog.ConfirmDialog;
import com.dratavan.haha.event.RoomTitleEvent;
import com.dratavan.haha.ui.image.ImageLoader;
import com.dratavan.haha.ui.pay.activity.ChargeActivity;
import com.dratavan.haha.ui.webview.CommonWebViewActivity;
import com.dratavan.haha.ui.widget.ShareDialog;
import com.dratavan.haha.ui.widget.RoomUserInfoDialog;
import com.dratavan.haha.ui.widget.emoji.EmojiDialog;
import com.dratavan.haha.utils.KeyboardUtil;
import com.dratavan.haha.utils.net.ErrorConsumer;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.RoomMicInfo;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.gift.GiftModel;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.manager.RtcEngineManager;
import com.dratavan.xchat_android_core.praise.event.PraiseEvent;
import com.dratavan.xchat_android_core.redPacket.bean.ActionDialogInfo;
import com.dratavan.xchat_android_core.room.bean.DragonBarInfo;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.bean.RoomSettingTabInfo;
import com.dratavan.xchat_android_core.room.bean.ShowUserInfoDialog;
import com.dratavan.xchat_android_core.room.dragonball.DragonBallModel;
import com.dratavan.xchat_android_core.room.face.DynamicFaceModel;
import com.dratavan.xchat_android_core.room.face.FaceInfo;
import com.dratavan.xchat_android_core.room.queue.bean.MicMemberInfo;
import com.dratavan.xchat_android_core.share.ShareModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_library.base.factory.CreatePresenter;
import com.dratavan.xchat_android_library.rxbus.RxBus;
import com.dratavan.xchat_android_library.utils.JavaUtil;
import com.dratavan.xchat_android_library.utils.ListUtils;
import com.dratavan.xchat_android_library.utils.SingleToastUtil;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.dratavan.xchat_android_library.widget.ViewItem;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main presenter is created from the annotation, while a second RoomSettingPresenter is built
 * by hand in onFindViews; the class is registered as the listener of seats, gift dialogs, the more
 * dialog and the share dialog, so most callbacks arrive here.
 */
@CreatePresenter(HomePartyPresenter.class)
public class AvRoomGameFragment extends BaseMvpFragment<RoomMicView, HomePartyPresenter> implements
        View.OnClickListener,
        MicroSeatAdapter.MicSeatListener,
        GiftDialog.GiftActionListener,
        RoomMicView, RoomSettingView,
        RoomMoreDialog.ScreenListener,
        ShareDialog.OnPlatformSelectedListener {

    /**
     * Data binding of the root view, set in onFindViews; nearly every view access in this class
     * goes through it, so it must be non-null before any refresh runs.
     */
    private ChatRoomInputBinding binding;
    /**
     * Cached in initiate and stays 0 until then; used for on-mic checks and to filter PraiseEvent
     * by the liked uid.
     */
    private long currentUid;
    /**
     * Last close-screen flag seen, so refreshCloseScreen reacts only to a change, not to every
     * room event.
     */
    private boolean closeScreen;

    /**
     * Room owner info taken from the UserModel cache in refreshMicState; when not cached it is
     * null and the music player is neither inflated nor given an avatar.
     */
    private UserInfo roomOwnerInfo;
    /**
     * Inflated lazily from musicPlayerStub the first time the user is on a seat and then reused,
     * since a ViewStub can only be inflated once.
     */
    private MusicPlayerView musicPlayerView;
    private ViewStub musicPlayerStub;
    /**
     * Last audio quality seen; a change detected by refreshAudioQuality makes the presenter rejoin
     * the RTC channel.
     */
    private int audioQuality;
    /**
     * Only the first entry is ever used: its picture fills the emoji button and its skip URL opens
     * on the activity image click.
     */
    private List<ActionDialogInfo> actionDialogInfos;
    /**
     * Attached with this fragment as its view in onFindViews; showRoomInfo forwards room info to
     * it.
     */
    private RoomSettingPresenter roomSettingPresenter;
    /**
     * The user-info dialog most recently opened by showMenu or onAvatarClick, kept so onDestroy
     * can dismiss it.
     */
    private RoomUserInfoDialog memberDialog;

    /**
     * lifeCircle
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onPraise to receive PraiseEvent on the main thread; it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Dismissing here stops a still-showing card dialog from outliving the destroyed fragment;
        // the field is then cleared.
        if (memberDialog != null) {
            memberDialog.dismiss();
            memberDialog = null;
        }
    }

    @Override
    public void onFindViews() {
        // Binds the already inflated root mView; the click listener set next routes all clickable
        // ids in the layout to onClick.
        binding = DataBindingUtil.bind(mView);
        // The stub is looked up directly on mView rather than through the binding, and is only
        // inflated later by refreshMicState.
        musicPlayerStub = mView.findViewById(R.id.vs_music_player);
        binding.setClickListener(this);
        roomSettingPresenter = new RoomSettingPresenter();
        roomSettingPresenter.attachMvpView(this);

        // In check mode the emoji button is INVISIBLE so it keeps its space; setActionDialogs can
        // later show it again only outside check mode.
        if (BasicConfig.INSTANCE.isCheck()) {
            binding.emojiButton.setVisibility(View.INVISIBLE);
        } else {
            binding.emojiButton.setVisibility(View.VISIBLE);
        }

        // The more button is shown only when isBoxDisabled emits an explicit false; a null, a true
        // or an error all hide it.
        TreasureBoxGate.isBoxDisabled().subscribe(isDisable -> {
            if (isDisable == null || isDisable) {
                binding.moreButton.setVisibility(View.INVISIBLE);
            } else {
                binding.moreButton.setVisibility(View.VISIBLE);
            }
        }, throwable -> {
            binding.moreButton.setVisibility(View.INVISIBLE);
        });
    }

    @Override
    public void initiate() {
        currentUid = AuthModel.get().getCurrentUid();
        // When no room is loaded yet, audioQuality stays 0 and closeScreen false, so the first
        // real room values will count as a change in refreshAudioQuality and refreshCloseScreen.
        if (AvRoomDataManager.get().mCurrentRoomInfo != null) {
            audioQuality = AvRoomDataManager.get().mCurrentRoomInfo.getAudioQuality();
            closeScreen = AvRoomDataManager.get().mCurrentRoomInfo.isCloseScreen();
        }
        // Initial draw of the seats, the bottom bar and the mic and speaker buttons from the
        // current shared state.
        refreshMicList();
        refreshMicButtons();

        MicroSeatAdapter adapter = binding.microView.getAdapter();
        // Routes seat taps (onAvatarClick, onEmptyMicClick, onLockClick, onDescClick,
        // onContributeClick) back to this fragment; skipped when the grid has no adapter yet.
        if (adapter != null) adapter.setListener(this);
        // Bound to the fragment lifecycle so the subscription ends with it; null events are
        // dropped and each handled event code maps to a fixed refresh sequence below.
        IMNetEaseManager.get().getChatRoomEventObservable()
                .compose(bindToLifecycle())
                .subscribe((RoomEvent event) -> {
                    if (event == null) {
                        return;
                    }

                    // Codes not listed here fall into default and are ignored.
                    switch (event.getEvent()) {
                        case 1:
                            // When the event is about the room owner the send button is hidden
                            // before seats and speaker state are redrawn.
                            hideDragonOnOwnerEvent(event);
                            refreshMicList();
                            refreshRemoteMute();
                            break;
                        case 2:
                            // 被踢
                            ChatRoomKickOutEvent reason = event.getReason();
                            if (reason != null) {
                                // Only the invalid-room reason releases the message list, faces
                                // and music player; any other kick reason leaves the views as they
                                // are.
                                if (reason.getReason() == ChatRoomKickOutEvent.ChatRoomKickOutReason.CHAT_ROOM_INVALID) {
                                    releaseRoomViews();
                                }
                            }
                            break;
                        case 4:
                            // The dragon state is reset first, so the dragon icon and send button
                            // are back to their idle look before the toast appears.
                            resetDragon();
                            //下麦
                            SingleToastUtil.showToast(mContext.getResources().getString(R.string.kick_mic));
                            break;
                        case 5: // 强制抱上麦
                            onEmbraceOnMic(event.getMicPosition());
                            break;
                        case 6:
                            onMicLeft(event.getMicPosition());
                            break;
                        case 7:
                            // 麦位信息变化
                            onMicItemChanged(event.getMicPosition(), event.getPosState());
                            break;
                        case 8:
                            onManagerChanged(event.getAccount());
                            break;
                        case 9:
                            // Same owner check as code 1, after which seats and mic buttons are
                            // redrawn through onMicQueueChanged.
                            hideDragonOnOwnerEvent(event);
                            onMicQueueChanged(event.getMicPosition());
                            break;
                        case 10:
                            // Each refresh compares against the cached closeScreen, audioQuality
                            // and RTC flags, so only what actually changed in the room info
                            // triggers work.
                            refreshMicList();
                            refreshCloseScreen();
                            refreshRemoteMute();
                            refreshAudioQuality();
                            break;
                        case 11:
                        case 12:
                            refreshMicList();
                            break;
                        case 20:
                            // Clears the chat list in place without releasing it, unlike
                            // releaseRoomViews.
                            if (binding.messageView != null) {
                                binding.messageView.clearMessages();
                            }
                            break;
                        case 36:
                            // After the owner check the presenter reports room entry and rebuilds
                            // the seat queue from the queue info carried by the event.
                            hideDragonOnOwnerEvent(event);
                            ((HomePartyPresenter) getMvpPresenter()).reportRoomIn();
                            ((HomePartyPresenter) getMvpPresenter()).refreshMicQueue(event.roomQueueInfo);
                            break;
                        case 37:
                            // Only a change about the room owner resets the dragon game and shows
                            // the crowded-down toast.
                            if (AvRoomDataManager.get().isOwner(event.getAccount())) {
                                resetDragon();
                                toast(R.string.crowded_down);
                            }
                            break;
                        default:
                            break;
                    }
                });

        RxBus.get().toFlowable(ShowUserInfoDialog.class)
                .compose(bindToLifecycle())
                .subscribe((ShowUserInfoDialog dialog) -> {
                    // Opens the member menu for the seat and account carried by the bus message,
                    // through the same presenter path used by seat taps.
                    getMvpPresenter().showMemberMenu(dialog.micPosition, dialog.acount, false);
                });

        RxBus.get().toFlowable(RoomTitleEvent.class)
                .compose(bindToLifecycle())
                .subscribe((RoomTitleEvent titleEvent) -> {
                    // Same action as tapping the room description, so owners and admins get the
                    // editor and others the intro dialog.
                    showRoomTitleEditor();
                });

    }

    /**
     * The send button is the one shown while a dragon game is running, so this hides the game
     * control when an event concerns the room owner.
     */
    private void hideDragonOnOwnerEvent(RoomEvent event) {
        if (AvRoomDataManager.get().isOwner(event.getAccount())) {
            binding.sendButton.setVisibility(View.GONE);
        }
    }

    /**
     * The flag is cleared before the asynchronous clear, so a second call before it completes does
     * nothing; when the clear emits, the idle dragon icon returns and the send button is hidden.
     */
    private void resetDragon() {
        if (AvRoomDataManager.get().haveStartDragon) {
            AvRoomDataManager.get().haveStartDragon = false;
            ((AVRoomActivity) getActivity()).clearDragonBall()
                    .subscribe(aBoolean -> {
                        binding.micButton.setImageResource(R.drawable.dragon_three);
                        binding.sendButton.setVisibility(View.GONE);
                    });
        }
    }

    /**
     * Acts only on a change: with cached false and the room now closed, the cache becomes true,
     * chat data is released, messages are cleared and the presenter is told true; going back to
     * false only notifies the presenter.
     */
    private void refreshCloseScreen() {
        if (AvRoomDataManager.get().mCurrentRoomInfo != null) {
            if (closeScreen != AvRoomDataManager.get().mCurrentRoomInfo.isCloseScreen()) {
                closeScreen = AvRoomDataManager.get().mCurrentRoomInfo.isCloseScreen();
                if (closeScreen) {
                    AvRoomDataManager.get().chatRoomDataRelease(false);
                    binding.messageView.clearMessages();
                }
                getMvpPresenter().notifyScreenState(closeScreen);
            }
        }
    }

    /**
     * Example: cached 0 and room quality 2 means the cache becomes 2 and the RTC channel is
     * rejoined; a repeat event with quality 2 does nothing.
     */
    private void refreshAudioQuality() {
        if (AvRoomDataManager.get().mCurrentRoomInfo != null) {
            if (audioQuality != AvRoomDataManager.get().mCurrentRoomInfo.getAudioQuality()) {
                audioQuality = AvRoomDataManager.get().mCurrentRoomInfo.getAudioQuality();
                getMvpPresenter().rejoinRtcChannel();
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra reads as 0, which is treated as no room id and ignored.
        long roomId = intent.getLongExtra("ROOM_UID", 0);
        RoomInfo currentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        // Example: current room uid 100 and intent uid 200, or no current room at all, releases
        // the views; an intent uid of 100 keeps them.
        if (roomId != 0 && (currentRoomInfo == null || roomId != currentRoomInfo.getUid())) {
            releaseRoomViews();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null until the user has been on a seat at least once, because the player is inflated
        // lazily.
        if (musicPlayerView != null) {
            musicPlayerView.resume();
        }
    }

    @Override
    public void onSetListener() {
        // Mic, emoji, message, gift, speaker and more taps from the bottom bar are handled by
        // InputActionListener.
        binding.bottomView.setBottomViewListener(new InputActionListener());
        // Touching the input overlay clears focus, hides the overlay and the keyboard; returning
        // false lets the touch continue to normal handling.
        binding.inputLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                binding.inputEdit.clearFocus();
                binding.inputLayout.setVisibility(View.GONE);
                hideKeyboard();
                return false;
            }
        });
        // The watcher hides the input overlay whenever the keyboard closes, so the two stay in
        // step.
        registerKeyboardListener();
    }

    /**
     * A non-empty list loads the first item's picture into the emoji button and shows it outside
     * check mode; an empty list hides the button with GONE, freeing its space.
     */
    public void setActionDialogs(List<ActionDialogInfo> actionDialogs) {
        this.actionDialogInfos = actionDialogs;
        if (!ListUtils.isListEmpty(actionDialogs)) {
            if (!BasicConfig.INSTANCE.isCheck()) {
                binding.emojiButton.setVisibility(View.VISIBLE);
            }
            ImageLoader.loadImage(getContext(), actionDialogs.get(0).getAlertWinPic(), binding.emojiButton);
        } else {
            binding.emojiButton.setVisibility(View.GONE);
        }
    }

    /**
     * Shared teardown for an invalid-room kick, a new intent for another room and onDestroyView;
     * the music player is released only if it was ever inflated.
     */
    private void releaseRoomViews() {
        binding.messageView.release();
        binding.microView.clearFaces();
        if (musicPlayerView != null) {
            musicPlayerView.release();
        }
    }

    /**
     * View
     */

    private void refreshMicList() {
        // refresh mic list
        binding.microView.getAdapter().notifyDataSetChanged();
        // mic state
        refreshMicState();
    }

    /**
     * The user's on-mic state drives everything here: music player visibility, the dragon button
     * and the bottom layouts; without room info nothing changes after computing it.
     */
    private void refreshMicState() {
        // current the user is on mic ?
        boolean onMic = AvRoomDataManager.get().isOnMic(currentUid);

        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return;
        }

        // Reads only the user cache, so no network request is made from this redraw.
        roomOwnerInfo = UserModel.get().getCacheUserInfoByUid(roomInfo.getUid());
        // The player is inflated and given the owner's avatar only when the owner info is cached
        // and the user is on a seat.
        if (roomOwnerInfo != null && onMic) {
            if (musicPlayerView == null) {
                musicPlayerView = (MusicPlayerView) musicPlayerStub.inflate();
            }
            musicPlayerView.setVisibility(View.VISIBLE);
            musicPlayerView.setImageBg(roomOwnerInfo.getAvatar());
        }
        // Covers leaving the seat: an existing player is hidden even when the owner info is not
        // cached.
        if (musicPlayerView != null) {
            musicPlayerView.setVisibility(onMic ? View.VISIBLE : View.GONE);
        }
        // The dragon button appears only when the room has the dragon game, check mode is off and
        // the user is on a seat; its icon shows whether a game is running.
        if (roomInfo.hasDragonGame && !BasicConfig.INSTANCE.isCheck()) {
            binding.micButton.setVisibility(onMic ? View.VISIBLE : View.GONE);
            if (!onMic) {
                binding.sendButton.setVisibility(View.GONE);

            } else {
                if (AvRoomDataManager.get().haveStartDragon) {
                    binding.micButton.setImageResource(R.drawable.dragon_open);

                } else {
                    binding.micButton.setImageResource(R.drawable.dragon_three);

                }
            }
        } else {
            binding.micButton.setVisibility(View.GONE);
        }
        // The extra bottom-bar controls are available only to users on a seat.
        if (onMic) {
            binding.bottomView.showBottomLayouts();
        } else {
            binding.bottomView.hideBottomLayouts();
        }
    }

    /**
     * Mic button states: no room or audience role means disabled and closed, self-muted means
     * enabled and closed, otherwise enabled and open; the speaker button shows open when remote
     * audio is not muted.
     */
    private void refreshMicButtons() {
        // set button is open

        if (AvRoomDataManager.get().mCurrentRoomInfo != null) {
            binding.bottomView.setRemoteMuteOpen(!RtcEngineManager.get().isRemoteMute);
            if (RtcEngineManager.get().isAudienceRole) {
                binding.bottomView.setMicBtnEnable(false);
                binding.bottomView.setMicBtnOpen(false);
            } else if (RtcEngineManager.get().isMute) { // 自己闭麦
                binding.bottomView.setMicBtnEnable(true);
                binding.bottomView.setMicBtnOpen(false);
            } else {
                binding.bottomView.setMicBtnEnable(true);
                binding.bottomView.setMicBtnOpen(true);
            }
        } else {
            binding.bottomView.setMicBtnEnable(false);
            binding.bottomView.setMicBtnOpen(false);
        }
    }

    /**
     * Updates only the speaker button, and only while a room is loaded.
     */
    private void refreshRemoteMute() {
        if (AvRoomDataManager.get().mCurrentRoomInfo != null) {
            binding.bottomView.setRemoteMuteOpen(!RtcEngineManager.get().isRemoteMute);
        }
    }

    /**
     * Public entry that redraws just the mic and speaker buttons; onMicItemChanged uses it after a
     * single-seat redraw.
     */
    public void refreshControls() {
        refreshMicButtons();
    }

    /**
     * life circle
     */

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the message list, faces and music player together with the view hierarchy.
        releaseRoomViews();
    }

    /**
     * User event
     */

    @Override
    public void onClick(View v) {
        // Reached through the click listener set on the binding; ids not listed are ignored.
        switch (v.getId()) {
            case R.id.iv_treasure_box:
                TreasureBoxActivity.start(getActivity());
                break;
            case R.id.input_send:
                sendChatMessage();
                break;
            case R.id.activity_img:
                // Nothing happens when no action dialogs were set.
                if (!ListUtils.isListEmpty(actionDialogInfos)) {
                    ActionDialogInfo dialogInfo = actionDialogInfos.get(0);
                    CommonWebViewActivity.start(getContext(), dialogInfo.getSkipUrl());
                }
                break;
            case R.id.play_dragon:
                playDragonGame();
                break;
            // Clears the dragon ball through the host activity; when that emits, the idle icon
            // returns, the send button hides and the presenter sends the dragon end.
            case R.id.cancel_dragon:

                ((AVRoomActivity) getActivity()).clearDragonBall()
                        .subscribe((aBoolean) -> {
                            binding.micButton.setImageResource(R.drawable.dragon_three);
                            binding.sendButton.setVisibility(View.GONE);
                            getMvpPresenter().sendDragonEnd();
                        });
                break;
        }
    }

    /**
     * With no face list yet it only shows a toast; without a face of id 40 it returns silently;
     * the loop does not break, so the last matching face wins.
     */
    private void playDragonGame() {
        List<FaceInfo> faceInfoList = DynamicFaceModel.get().getFaceInfos();
        if (faceInfoList == null) {
            toast("\u684c\u7403\u6b63\u5728\u51c6\u5907");
            return;
        }
        FaceInfo faceInfo2 = null;
        for (FaceInfo aFaceInfoList : faceInfoList) {
            if (aFaceInfoList.getId() == 40) {
                faceInfo2 = aFaceInfoList;
            }
        }
        if (faceInfo2 == null) {
            return;
        }
        // faceInfo2 is reassigned inside the loop, so this effectively final copy is what the
        // anonymous Consumer below can capture.
        FaceInfo faceInfo = faceInfo2;

        // Toggles on the shared flag, which changes only inside the success callbacks, so a tap
        // made before a response arrives still sees the old state.
        if (AvRoomDataManager.get().haveStartDragon) {
            /* 发送結束明令 */
            DragonBallModel.get().clearDragonBar().compose(bindToLifecycle()).doOnError(new ErrorConsumer(true))
                    .subscribe(aBoolean -> {
                        binding.micButton.setImageResource(R.drawable.dragon_three);
                        binding.sendButton.setVisibility(View.GONE);
                        getMvpPresenter().sendDragonStart();
                        AvRoomDataManager.get().haveStartDragon = false;
                    });

        } else {
            /* 發送開始命令 */
            DragonBallModel.get().getDragonBar().compose(bindToLifecycle()).doOnError(new ErrorConsumer(true))
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object dragonBarInfo) throws Exception {
                            handleDragonBar((DragonBarInfo) dragonBarInfo);
                        }

                        // Sends the chosen face with the bar's value and isGen flag, switches to
                        // the open icon, shows the send button and marks the game as started.
                        public void handleDragonBar(DragonBarInfo dragonBarInfo) throws Exception {
                            getMvpPresenter().sendFace(faceInfo, dragonBarInfo.getValue(), dragonBarInfo.isIsGen());
                            binding.micButton.setImageResource(R.drawable.dragon_open);
                            binding.sendButton.setVisibility(View.VISIBLE);
                            AvRoomDataManager.get().haveStartDragon = true;
                        }
                    });
        }
    }

    /**
     * Requires an IM login and a loaded room; when the public screen is closed it shows a toast
     * instead of sending, otherwise the text goes to the presenter and the input is cleared.
     */
    private void sendChatMessage() {
        if (!AuthModel.get().isImLogin()) {
            SingleToastUtil.showToast("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u91cd\u8bd5\uff01");
            return;
        }
        if (AvRoomDataManager.get().mCurrentRoomInfo == null) {
            return;
        }

        if (AvRoomDataManager.get().mCurrentRoomInfo.isCloseScreen()) {
            toast("\u623f\u95f4\u516c\u5c4f\u5df2\u5173\u95ed");
        } else {
            getMvpPresenter().sendRoomText(binding.inputEdit.getText().toString());
            binding.inputEdit.setText("");
        }
    }

    public void showKeyboardDelayed() {
        // Posted 80 ms later on the input layout's queue, so it runs after onMsgBtnClick has made
        // the layout visible and focused the edit text.
        binding.inputLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtil.showSoftInput(getActivity(), binding.inputEdit);
            }
        }, 80);
    }

    public void hideKeyboard() {
        KeyboardUtil.hideSoftInput(getActivity(), binding.inputEdit);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_av_room_game;
    }

    private void registerKeyboardListener() {
        // Listens on the host activity's window, so it needs an attached activity.
        SoftKeyboardWatcher.attach(getActivity(), keyboardListener);
    }

    /**
     * Bottom bar handler; several of its actions read the shared room state at click time rather
     * than cached fields.
     */
    private class InputActionListener extends BottomBarListener {

        @Override
        public void onMicBtnClick() {
            //开闭麦按钮
            RoomQueueInfo roomQueueInfo = AvRoomDataManager.get().getRoomQueueMemberInfoByAccount(String.valueOf(AuthModel.get().getCurrentUid()));
            // No queue entry or seat info for the current user means the user is not on a seat, so
            // the tap is ignored.
            if (roomQueueInfo == null || roomQueueInfo.mRoomMicInfo == null) {
                return;
            }

            // 自己被禁麦状态下或观众模式点击无效
            if (roomQueueInfo.mRoomMicInfo.isMicMute() || RtcEngineManager.get().isAudienceRole) {
                return;
            }
            // The manager's need-open flag and the engine's mute state are flipped together so
            // they stay in step, then the buttons are redrawn from the engine flags.
            AvRoomDataManager.get().mIsNeedOpenMic = !AvRoomDataManager.get().mIsNeedOpenMic;
            RtcEngineManager.get().setMute(!RtcEngineManager.get().isMute);
            refreshMicButtons();
        }

        @Override
        public void onFaceBtnClick() {
            //切换表情dialog
            if (AvRoomDataManager.get().mMicPointMap == null
                    || AvRoomDataManager.get().mMicPointMap.size() != 9) {
                binding.microView.createMicFaceViews();
            }
            // Users who are neither on a seat nor the room owner get a toast and no dialog.
            if (!AvRoomDataManager.get().isOnMic(currentUid) && !AvRoomDataManager.get().isRoomOwner()) {
                toast("\u4e0a\u9ea6\u624d\u80fd\u53d1\u8868\u60c5\u54e6!");
                return;
            }
            // The dialog is reused while it exists; the dismiss listener nulls it, so the next tap
            // builds a fresh one.
            if (emojiDialog == null) {
                emojiDialog = new EmojiDialog(getContext());
                emojiDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        emojiDialog = null;
                    }
                });
            }
            if (!emojiDialog.isShowing()) {
                emojiDialog.show();
            }
        }

        @Override
        public void onMsgBtnClick() {
            //输入框
            if (AvRoomDataManager.get().mCurrentRoomInfo == null) {
                return;
            }
            if (AvRoomDataManager.get().mCurrentRoomInfo.isCloseScreen()) {
                toast("\u623f\u95f4\u516c\u5c4f\u5df2\u5173\u95ed");
                return;
            }
            binding.inputLayout.setVisibility(View.VISIBLE);
            binding.inputEdit.setFocusableInTouchMode(true);
            binding.inputEdit.requestFocus();
            showKeyboardDelayed();
        }

        @Override
        public void onGiftBtnClick() {
            //送礼物
            if (AvRoomDataManager.get().mMicPointMap == null
                    || AvRoomDataManager.get().mMicPointMap.size() != 9) {
                binding.microView.createMicFaceViews();
            }
            // Built over the shared mic queue member map with no preselected member; gift sends
            // come back to this fragment's onSendGiftBtnClick overloads.
            if (micMemberDialog == null) {
                micMemberDialog = new GiftDialog(getContext(), AvRoomDataManager.get().mMicQueueMemberMap,
                        null);
                micMemberDialog.setActionListener(AvRoomGameFragment.this);
                micMemberDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        micMemberDialog = null;
                    }
                });
            }
            if (!micMemberDialog.isShowing()) {
                micMemberDialog.show();
            }
        }

        @Override
        public void onSpeakerBtnClick() {
            //音量开关
            RtcEngineManager.get().setRemoteMute(!RtcEngineManager.get().isRemoteMute);
            refreshRemoteMute();
        }

        @Override
        public void onMoreBtnClick() {
            //更多
            RoomMoreDialog moreDialog = new RoomMoreDialog(getActivity());
            moreDialog.setScreenListener(AvRoomGameFragment.this);
            moreDialog.show();
        }
    }

    /**
     * Component
     */

    private SoftKeyboardWatcher.KeyboardListener keyboardListener =
            new SoftKeyboardWatcher.KeyboardListener() {
                @Override
                public void onKeyboardShown(int keyboardSize) {

                }

                // Closing the keyboard by any means also hides the input overlay.
                @Override
                public void onKeyboardHidden(int previousKeyboardSize) {
                    binding.inputLayout.setVisibility(View.GONE);
                }
            };


    @Override
    public void onRechargeBtnClick() {
        // Invoked from the gift dialog when the user needs to recharge.
        ChargeActivity.start(getContext());
    }

    @Override
    public void onSendGiftBtnClick(GiftInfo giftInfo, long target, int num, String comboId, boolean isPackage) {
        // Ignored without a room or a gift; otherwise it sends to one target in the current room,
        // runs on the io scheduler and delivers on the main thread, with errors shown by
        // ErrorConsumer.
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null || giftInfo == null) {
            return;
        }
        GiftModel.get().sendRoomGift(giftInfo.getGiftId(), target, roomInfo.getUid(), num,
                giftInfo.getGoldPrice(), comboId, isPackage)
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> {
                }, new ErrorConsumer(true));
    }

    @Override
    public void onSendGiftBtnClick(GiftInfo giftInfo, List<MicMemberInfo> selectMicInfoList, int num, String comboId, boolean isPackage) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return;
        }
        // Target uids keep the order of the selected seat list; example: seats with uids 5 and 9
        // give the list [5, 9].
        List<Long> uidList = new ArrayList<>();
        for (int i = 0; i < selectMicInfoList.size(); i++) {
            uidList.add(selectMicInfoList.get(i).getUid());
        }
        GiftModel.get()
                .sendRoomMultiGift(giftInfo.getGiftId(), uidList, roomInfo.getUid(),
                        num, giftInfo.getGoldPrice(), comboId, isPackage)
                .compose(bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> {
                }, new ErrorConsumer(true));
    }

    /**
     * Both dialog fields are nulled by their dismiss listeners so a closed dialog is never shown
     * again.
     */
    private EmojiDialog emojiDialog = null;
    private GiftDialog micMemberDialog = null;


    /**
     * on event
     */

    void onMicQueueChanged(int micPosition) {
        // Redraws all seats and the mic buttons after a queue change.
        refreshMicList();
        refreshMicButtons();
        binding.microView.getAdapter().notifyDataSetChanged();
    }

    void onEmbraceOnMic(int micPosition) {
        // A user forced onto a seat starts with the mic closed, so the flag is cleared before the
        // presenter puts the user on the seat.
        AvRoomDataManager.get().mIsNeedOpenMic = false; // 自动闭麦
        getMvpPresenter().upMic(micPosition, String.valueOf(AuthModel.get().getCurrentUid()), true);
        ((BaseMvpActivity) getActivity()).getDialogManager().showOkDialog(getString(R.string.embrace_on_mic), true, null);
    }

    void onMicLeft(int micPosition) {
        // Besides the redraw, any face still playing on the vacated seat is cleared.
        refreshMicList();
        refreshMicButtons();
        binding.microView.clearMicFaceAt(micPosition);
        binding.microView.getAdapter().notifyDataSetChanged();
    }

    void onMicItemChanged(int micPosition, int posState) {
        // Redraws only the changed seat (its row is mic + 1, the owner's seat comes first), then
        // refreshes the mic buttons.
        binding.microView.getAdapter().notifyItemChanged(micPosition + 1);
        // Keeps the mic button in step with the seat, for example after the user's own seat is
        // muted.
        refreshControls();

    }

    @Override
    public void onPlatformSelected(Platform platform) {
        // Shares the current room's uid and title on the chosen platform; both success and error
        // messages are shown as toasts, and nothing happens without a room.
        RoomInfo mCurrentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (mCurrentRoomInfo != null) {
            ShareModel.get().shareRoom(platform, mCurrentRoomInfo.getUid(), mCurrentRoomInfo.getTitle(), true)
                    .subscribe(new BeanObserver<String>() {
                        @Override
                        public void onSuccess(String s) {
                            toast(s);
                        }

                        @Override
                        public void onErrorMsg(String errorMsg) {
                            toast(errorMsg);
                        }
                    });
        }
    }

    @Override
    public SparseArray<ViewItem> buildMicItems(int micStatus, ChatRoomMember roomMember, RoomInfo roomInfo) {
        // Returns null when either argument is missing, so the caller gets no items in that case.
        if (roomMember == null || roomInfo == null) {
            return null;
        }

        // Items sit under fixed keys 0, 3, 7, 8, 9 and 10 that the caller reads; SparseArray
        // stores only the keys set, so the gaps cost nothing.
        SparseArray<ViewItem> items = new SparseArray<>(10);
        ViewItem giftItem = UserCardMenus.createGiftItem(getContext(), roomMember, AvRoomGameFragment.this);
        ViewItem kickItem = UserCardMenus.createKickRoomItem(mContext, String.valueOf(roomInfo.getRoomId()),
                roomMember.getAccount(), roomMember.getNick());
        ViewItem setItem = UserCardMenus.createManagerItem(String.valueOf(roomInfo.getRoomId()),
                roomMember.getAccount(), true);
        ViewItem cancelItem = UserCardMenus.createManagerItem(String.valueOf(roomInfo.getRoomId()),
                roomMember.getAccount(), false);
        ViewItem pullBlackItem = UserCardMenus.createPullBlacklistItem(getContext(), roomMember,
                String.valueOf(roomInfo.getRoomId()));
        ViewItem realGift = UserCardMenus.createGiftDisabledItem();

        items.put(0, giftItem);
        items.put(3, kickItem);
        items.put(7, setItem);
        items.put(8, cancelItem);
        items.put(9, pullBlackItem);
        items.put(10, realGift);

        return items;
    }

    @Override
    public void showMenu(List<ViewItem> menus, String account, int micPosition) {
        // Replaces the stored card dialog with a new one for the account parsed to a long, so
        // onDestroy dismisses the latest.
        memberDialog = new RoomUserInfoDialog(mContext, JavaUtil.str2long(account), menus, micPosition);
        memberDialog.show();
    }

    @Override
    public void showMember(ChatRoomMember member) {
        // Unlike the bottom-bar gift dialog, this one is built for a specific member and is also
        // given the presenter.
        GiftDialog giftDialog = new GiftDialog(getActivity(),
                AvRoomDataManager.get().mMicQueueMemberMap, member);
        giftDialog.setActionListener(AvRoomGameFragment.this);
        giftDialog.setPresenter(getMvpPresenter());
        giftDialog.show();
    }

    @Override
    public void hideMenu() {
        // Redraws the mic buttons after the user was taken off a seat, then shows the kick toast.
        refreshMicButtons();
        toast(R.string.kick_mic);
    }

    @Override
    public void updateMicInfo(RoomMicInfo micInfo, final int micPosition, final long uid) {
        // Menu order is up mic, invite, lock toggle and mute toggle; labels reflect micInfo when
        // built, and the click actions read it again at click time.
        List<ActionMenuItem> items = new ArrayList<>(4);
        ActionMenuItem embrace = new ActionMenuItem(getString(R.string.embrace_up_mic), new ActionMenuItem.ActionCallback() {
            @Override
            public void onClick() {
                // Opens the invite picker for this seat; its answer returns through
                // onActivityResult.
                RoomInviteActivity.start(getActivity(), micPosition);
            }
        });

        // Label and action follow the seat's mute state: a muted seat offers reopen, an open seat
        // offers mute.
        ActionMenuItem mute = new ActionMenuItem(getString(micInfo.isMicMute() ? R.string.no_forbid_mic : R.string.forbid_mic), new ActionMenuItem.ActionCallback() {
            @Override
            public void onClick() {
                if (micInfo.isMicMute()) {
                    getMvpPresenter().openMic(micPosition);
                } else {
                    getMvpPresenter().closeMic(micPosition);
                }
            }
        });

        ActionMenuItem lock = new ActionMenuItem(micInfo.isMicLock() ? getString(R.string.unlock_mic) : getString(R.string.lock_mic),
                new ActionMenuItem.ActionCallback() {
                    @Override
                    public void onClick() {
                        if (micInfo.isMicLock()) {
                            getMvpPresenter().unlockMic(micPosition);
                        } else {
                            // Locking passes the current room's uid, read when the item is tapped.
                            getMvpPresenter().lockMic(micPosition, AvRoomDataManager.get().mCurrentRoomInfo.getUid());
                        }
                    }
                });

        ActionMenuItem getUpMic = new ActionMenuItem("\u4e0a\u9ea6", new ActionMenuItem.ActionCallback() {
            @Override
            public void onClick() {
                // Puts the given uid, as a string, on this seat.
                getMvpPresenter().upMic(micPosition, uid + "", false);
            }
        });

        items.add(getUpMic);
        items.add(embrace);
        items.add(lock);
        items.add(mute);
        getDialogManager().showActionMenu(items, getString(R.string.cancel));
    }


    @Override
    public void clearMics() {
        // Guards both the view and the adapter, since this can be called while the grid is not set
        // up.
        if (binding.microView != null && binding.microView.getAdapter() != null) {
            binding.microView.getAdapter().notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPraise(PraiseEvent praiseEvent) {
        // Only praise events about the current user matter; a failure shows its error, a success
        // shows the follow or unfollow message.
        if (praiseEvent.getLikedUid() != currentUid) {
            return;
        }
        if (praiseEvent.isFailed()) {
            toast(praiseEvent.getError());
            return;
        }
        toast(praiseEvent.isPraise() ? R.string.fan_success : R.string.cancel_fan_success);
    }

    @Override
    public void onAvatarClick(int micPosition) {
        RoomQueueInfo info = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(micPosition);
        // Empty seats and members without an account are ignored.
        if (info == null || info.mChatRoomMember == null || TextUtils.isEmpty(info.mChatRoomMember.getAccount())) {
            return;
        }
        String account = info.mChatRoomMember.getAccount();
        // Card items are built for the seat's account and shown in a new dialog that replaces the
        // stored one.
        List<ViewItem> menus = UserCardMenus.getUserCardItems(mContext, JavaUtil.str2long(account), true, this);
        memberDialog = new RoomUserInfoDialog(mContext, JavaUtil.str2long(account), menus, micPosition);
        memberDialog.show();
    }

    @Override
    public void onEmptyMicClick(int micPosition, ChatRoomMember chatRoomMember) {
        // 麦位点击
        getMvpPresenter().handleMicClick(micPosition, chatRoomMember);
    }

    @Override
    public void onLockClick(int micPosition) {
        // Tapping a locked seat asks the presenter to unlock it.
        getMvpPresenter().unlockMic(micPosition);
    }

    @Override
    public void onDescClick() {
        // 房间标题点击事件， 编辑标题
        showRoomTitleEditor();
    }

    /**
     * Owners and admins open the title editor with the current description and introduction;
     * everyone else sees the introduction in a dialog.
     */
    private void showRoomTitleEditor() {
        RoomInfo info = AvRoomDataManager.get().mCurrentRoomInfo;
        if (info == null) {
            return;
        }
        if (AvRoomDataManager.get().isRoomOwner() || AvRoomDataManager.get().isRoomAdmin()) {
            RoomTitleEditActivity.start(getActivity(), info.getRoomDesc(), info.getIntroduction());
        } else {
            RoomIntroDialog.newInstance(info.getIntroduction()).show(getActivity().getSupportFragmentManager(), "roomTitle");
        }
    }

    @Override
    public void onContributeClick() {
        // Opens the room ranking screen.
        startActivity(new Intent(getActivity(), RoomRankActivity.class));
    }

    @Override
    public void onScreenSelected() {
        // The presenter flips the public screen state; the resulting room update later reaches
        // refreshCloseScreen.
        getMvpPresenter().toggleScreen();
    }

    @Override
    public void showRoomInfo(RoomInfo info) {
        // Room info is applied through the setting presenter, not the main one.
        roomSettingPresenter.applyRoomInfo(info);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 9999 with extras reads the room info under room_info and
        // applies it.
        if (resultCode == Activity.RESULT_OK && requestCode == 9999) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    RoomInfo info = (RoomInfo) bundle.getSerializable("room_info");
                    showRoomInfo(info);
                }
            }
        }
        // Request REQUEST_CODE returns with result code RESULT_INVITE rather than RESULT_OK.
        // Integer.MIN_VALUE marks a missing position, so any real position value is still accepted.
        if (requestCode == RoomInviteActivity.REQUEST_CODE && resultCode == RoomInviteActivity.RESULT_INVITE) {
            if (data != null && data.getExtras() != null) {
                String account = data.getExtras().getString("account");
                if (TextUtils.isEmpty(account)) return;
                // Example: extras without position read as Integer.MIN_VALUE and return; position
                // 0 or any other real value invites the account to that seat.
                int micPosition = data.getExtras().getInt("position", Integer.MIN_VALUE);
                if (micPosition == Integer.MIN_VALUE) return;
                getMvpPresenter().inviteToMic(JavaUtil.str2long(account), micPosition);
            }
        }
    }

    void onManagerChanged(String account) {
        // A member whose manager role changed is first taken off their seat if they hold one.
        if (AvRoomDataManager.get().isOnMic(JavaUtil.str2long(account))) {
            int position = AvRoomDataManager.get().getMicPosition(JavaUtil.str2long(account));
            //下麦
            getMvpPresenter().downMic(position, true);
        }
        // Removes every manager entry with that account through the iterator, which avoids a
        // concurrent modification error while iterating.
        for (ListIterator i = AvRoomDataManager.get().mRoomManagerList.listIterator(); i.hasNext(); ) {
            ChatRoomMember manageMember = (ChatRoomMember) i.next();
            if (Objects.equals(manageMember.getAccount(), account)) {
                i.remove();
            }
        }
        // When the account is the room owner the cached creator member is cleared.
        if (AvRoomDataManager.get().isRoomOwner(account)) {
            AvRoomDataManager.get().mRoomCreateMember = null;
        }
    }

    @Override
    public void updateMic(int position, String account, boolean autoOpen, RoomInfo roomInfo) {
        // Confirms before changing seats during a dragon game; on OK the dragon end is sent once
        // the clear emits, while the seat request goes out right away without waiting; cancel does
        // nothing.
        getDialogManager().showOkCancelDialog("\u4f60\u6b63\u5728\u684c\u7403\u6e38\u620f\u4e2d\uff0c\u6b64\u64cd\u4f5c\u4ee3\u8868\u4f60\u653e\u5f03\u672c\u5c40\u684c\u7403\u5c55\u793a\uff0c\u786e\u5b9a\u8fdb\u884c\u6b64\u64cd\u4f5c\uff1f",
                false, new ConfirmDialog.ConfirmListener2() {
                    @Override
                    public void onOk() {
                        ((AVRoomActivity) getActivity()).clearDragonBall().subscribe(
                                (aBoolean)
                                        -> getMvpPresenter().sendDragonEnd());
                        getMvpPresenter().requestUpMic(position, account, autoOpen, roomInfo);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * This and the callbacks below do nothing in this fragment.
     */
    @Override
    public void showError(String error) {

    }

    @Override
    public void showTabs(List<RoomSettingTabInfo> list) {

    }

    @Override
    public void updateRoomInfo(RoomInfo roomInfo) {

    }

    @Override
    public void showMessage(String message) {

    }
}
