/*
 * Hosts the room screen: an AvRoomGameFragment child holds the content, while this fragment fills
 * the header from AvRoomDataManager's current room and reacts to the chat room event stream.
 * Incoming events feed three overlays. Car entrance effects go through carEffectQueue, whose head
 * is the effect playing. Box prize notices go through pendingBoxMessages, with one shown per
 * six-second tick. Gift and magic events go straight to GiftV2View. The singleton's
 * mIsNeedGiftEffect flag is shared state: it gates car playback and drives the binding's hidden
 * flag.
 */
package com.dratavan.haha.avroom.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.sharesdk.framework.Platform;

import com.coorchice.library.SuperTextView;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dratavan.haha.Navigator;
import com.dratavan.haha.R;
import com.dratavan.haha.avroom.activity.AVRoomActivity;
import com.dratavan.haha.avroom.activity.OnlineUserActivity;
import com.dratavan.haha.avroom.presenter.HomePartyPresenter;
import com.dratavan.haha.avroom.widget.GiftV2View;
import com.dratavan.haha.avroom.widget.MessageView;
import com.dratavan.haha.base.BaseMvpActivity;
import com.dratavan.haha.base.TitleBar;
import com.dratavan.haha.binding.RoomMainBinding;
import com.dratavan.haha.common.widget.ActionMenuItem;
import com.dratavan.haha.common.widget.dialog.ConfirmDialog;
import com.dratavan.haha.ui.widget.ShareDialog;
import com.dratavan.haha.utils.NickFormatter;
import com.dratavan.haha.utils.net.ErrorConsumer;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;
import com.dratavan.xchat_android_core.gift.bean.MultiGiftReceiveInfo;
import com.dratavan.xchat_android_core.im.custom.bean.RoomBoxPrizeAttachment;
import com.dratavan.xchat_android_core.magic.bean.MagicReceivedInfo;
import com.dratavan.xchat_android_core.magic.bean.MultiMagicReceivedInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.redPacket.bean.ActionDialogInfo;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.share.ShareModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_library.rxbus.RxBus;
import com.dratavan.xchat_android_library.utils.ListUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChatRoomGameFragment extends RoomDialogFragment implements View.OnClickListener, ShareDialog.OnPlatformSelectedListener {
    /**
     * Interval that pages through pendingBoxMessages; a new one is started whenever the queue goes
     * from empty to one item, and onDestroy disposes it.
     */
    private Disposable boxMessageSubscription;
    /**
     * Set true when an interval starts, so its first tick (at time zero) shows the head without
     * removing it; every tick then clears it, so each later tick first drops the notice already
     * shown.
     */
    private boolean boxNotifyBusy;
    private Animation boxNotifyAnimation;
    /**
     * Created on the first box message; index 0 is the notice on screen or about to be shown.
     */
    private List<ChatRoomMessage> pendingBoxMessages;
    /**
     * Effect URLs. Index 0 is the effect playing and is removed when it finishes or fails. Entries
     * are added only while mIsNeedGiftEffect is true.
     */
    private List<String> carEffectQueue = new ArrayList<>();
    /**
     * True from the moment parsing starts until the effect finishes or fails. This covers the
     * asynchronous parse, during which carSvgaView.isAnimating() is still false.
     */
    private boolean carPlaying = false;
    private AvRoomGameFragment contentFragment;
    private RoomMainBinding binding;
    private GiftV2View giftView;
    private SVGAImageView carSvgaView;
    /**
     * Room owner; taken from the user cache in refreshRoomView, and fetched by refreshRoomInfo
     * when the cache has none.
     */
    private UserInfo ownerInfo;
    private SVGAParser svgaParser;

    //房间uid
    private long roomUid;

    /**
     * Stores the uid under "ROOM_UID", the key onInitArguments reads back.
     */
    public static ChatRoomGameFragment newInstance(long roomUid) {
        ChatRoomGameFragment fragment = new ChatRoomGameFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("ROOM_UID", roomUid);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Blanks the title and shows the ID/online line with zeros until the next refresh, then
     * forwards the intent to the child if it has been created.
     */
    public void onNewIntent(Intent intent) {
        binding.titleLayout.setText("");
        binding.idLayout.setText(getString(R.string.room_id_online_number, 0, 0));
        if (contentFragment != null) {
            contentFragment.onNewIntent(intent);
        }
    }

    @Override
    protected void onInitArguments(Bundle arguments) {
        super.onInitArguments(arguments);
        if (arguments != null) {
            // A missing key leaves roomUid at 0.
            roomUid = arguments.getLong("ROOM_UID", 0L);
        }
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_chatroom_game_main;
    }

    @Override
    public void onFindViews() {
        giftView = mView.findViewById(R.id.gift_view);
        // Clicks on bound views are routed to onClick; the status bar spacer is sized to the
        // system status bar height.
        binding = DataBindingUtil.bind(mView);
        binding.setClickListener(this);
        binding.statusBar.getLayoutParams().height = TitleBar.getStatusBarHeight();

        carSvgaView = mView.findViewById(R.id.room_car_svga);
        svgaParser = new SVGAParser(mContext);
        carSvgaView.setVisibility(View.GONE);
        // When an effect ends, its head entry is removed and the next entry plays. Example: with
        // [A, B] and A playing, A's finish removes A and plays B; B's finish removes B and nothing
        // more plays. The view is hidden only when the queue is already empty at finish time.
        carSvgaView.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                carPlaying = false;
                if (ListUtils.isListEmpty(carEffectQueue)) {
                    carSvgaView.setVisibility(View.GONE);
                } else {
                    carEffectQueue.remove(0);
                    if (!ListUtils.isListEmpty(carEffectQueue)) {
                        playCarEffect(carEffectQueue.get(0));
                    }
                }
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });
    }

    @Override
    public void onSetListener() {

    }

    @SuppressLint("CheckResult")
    @Override
    public void initiate() {
        // commitAllowingStateLoss lets the child be attached even if the host state has already
        // been saved.
        contentFragment = new AvRoomGameFragment();
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fm_content, contentFragment)
                .commitAllowingStateLoss();

        refreshRoomView();

        // Unless haveSelfChange is set, mIsNeedGiftEffect follows the room's isHasAnimationEffect.
        if (AvRoomDataManager.get().mCurrentRoomInfo != null) {
            if (!AvRoomDataManager.get().haveSelfChange) {
                AvRoomDataManager.get().mIsNeedGiftEffect = AvRoomDataManager.get().mCurrentRoomInfo.isHasAnimationEffect();
            }
        }

        //全局房间信息监听
        IMNetEaseManager.get().getChatRoomEventObservable()
                .compose(bindToLifecycle())
                .subscribe(roomEvent -> {
                    // Null events are ignored.
                    if (roomEvent == null) {
                        return;
                    }
                    switch (roomEvent.getEvent()) {
                        // Event 1 has no break, so it adds the status tip, falls into the event 10
                        // refresh, and then, through the check below, starts the current user's
                        // car effect. Event 10 only refreshes.
                        case 1:
                            addRoomStatusTip();
                            // 继续执行刷新
                        case 10:
                            refreshRoomView();
                            if (roomEvent.getEvent() == 1) {
                                handleCarEffect(String.valueOf(AuthModel.get().getCurrentUid()), null, true);
                            }
                            break;
                        case 49:
                            // Box prize messages are queued rather than shown at once, so notices
                            // don't overlap.
                            enqueueBoxNotify(roomEvent.getChatRoomMessage());
                            break;
                        case 51:
                            if (roomEvent.mRoomCarMsgAttachment != null) {
                                // Car messages already carry the effect URL, so no user lookup or
                                // message send is done.
                                handleCarEffect(null, roomEvent.mRoomCarMsgAttachment.effect, false);
                            }
                            break;
                        case 52:
                            // Gift and magic events go to giftView; each handler drops them when
                            // the fragment is not resumed.
                            showGiftEffect(roomEvent.getGiftReceiveInfo());
                            break;
                        case 53:
                            showMultiGiftEffect(roomEvent.getMultiGiftReceiveInfo());
                            break;
                        case 57:
                            showMagicEffect(roomEvent.getMagicReceivedInfo());
                            break;
                        case 64:
                            showMultiMagicEffect(roomEvent.getMultiMagicReceivedInfo());
                            break;
                        default:
                            break;
                    }
                });
        // Any Boolean posted on RxBus sets the binding's hidden flag; this subscription, like the
        // one above, is tied to the lifecycle.
        RxBus.get().toFlowable(Boolean.class)
                .compose(bindToLifecycle())
                .subscribe(isHaveBg -> binding.setHidden(isHaveBg));
    }

    /**
     * 公屏关闭与礼物特效状态提示
     */
    private void addRoomStatusTip() {
        // At most one tip is added. The closed-screen tip wins; the effect tip appears only when
        // the screen is open and the room has no animation effect. Content is set to the same text
        // as the tip.
        if (AvRoomDataManager.get().mCurrentRoomInfo != null) {
            if (AvRoomDataManager.get().mCurrentRoomInfo.isCloseScreen()) {
                ChatRoomMessage closeMessage = ChatRoomMessageBuilder.createTipMessage("消息：管理员已关闭聊天公屏");
                closeMessage.setContent("消息：管理员已关闭聊天公屏");
                IMNetEaseManager.get().addCloseScreenMessages(closeMessage);
            } else {
                if (!AvRoomDataManager.get().mCurrentRoomInfo.isHasAnimationEffect()) {
                    ChatRoomMessage closeMessage = ChatRoomMessageBuilder.createTipMessage("礼物特效");
                    closeMessage.setContent("礼物特效");
                    IMNetEaseManager.get().addCloseScreenMessages(closeMessage);
                }
            }
        }
    }

    /**
     * 房间信息数据刷新
     */
    private void refreshRoomInfo() {
        // Returns when there is no current room.
        RoomInfo currentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (currentRoomInfo == null)
            return;
        // With no owner cached, this requests the owner and calls itself again on success, so the
        // second pass takes this branch. On error, ownerInfo stays null and the ID badges are left
        // as they were. The lines after this block run on both passes.
        if (ownerInfo != null) {
            binding.idLayout.setText("ID:" + ownerInfo.getErbanNo());
            binding.ivBeautiful.setVisibility(ownerInfo.isHasPrettyErbanNo() ? View.VISIBLE : View.GONE);
            // The official badge shows only when getDefUser() returns 2.
            binding.ivRoomOfficial.setVisibility(ownerInfo.getDefUser() == 2 ? View.VISIBLE : View.GONE);
            binding.ivRoomNew.setVisibility(ownerInfo.isNewUser() ? View.VISIBLE : View.GONE);
        } else {
            UserModel.get().requestUserInfo(currentRoomInfo.getUid()).subscribe(info -> {
                ownerInfo = info;
                refreshRoomInfo();
            }, new ErrorConsumer(false));
        }

        binding.setRoomInfo(currentRoomInfo);
        binding.setHidden(AvRoomDataManager.get().mIsNeedGiftEffect);

        // For example, onlineNum 12 gives "12人在线>".
        binding.tvOnlineNum.setText(currentRoomInfo.onlineNum + "人在线>");
    }

    public void refreshRoomView() {
        // Called from initiate and on events 1 and 10. It applies the same haveSelfChange rule and
        // reloads ownerInfo from the cache each time. A cache miss (null) makes refreshRoomInfo
        // fetch the owner.
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo != null) {
            binding.setRoomInfo(roomInfo);
            if (!AvRoomDataManager.get().haveSelfChange) {
                AvRoomDataManager.get().mIsNeedGiftEffect = AvRoomDataManager.get().mCurrentRoomInfo.isHasAnimationEffect();
            }
            binding.setHidden(AvRoomDataManager.get().mIsNeedGiftEffect);
            ownerInfo = UserModel.get().getCacheUserInfoByUid(roomInfo.getUid());
            binding.titleLayout.setText(NickFormatter.format(roomInfo.getTitle()));
            // The lock icon appears only when the room password is non-empty; otherwise all
            // compound drawables are cleared.
            if (!StringUtil.isEmpty(roomInfo.getRoomPwd())) {
                binding.titleLayout.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.drawable.icon_room_lock),
                        null);
            } else {
                binding.titleLayout.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            refreshRoomInfo();
        }
    }

    @SuppressLint("CheckResult")
    private void handleCarEffect(String uid, String effect, boolean sendSdkMsg) {
        // There are two paths. With sendSdkMsg true, uid must parse as a long and effect is
        // ignored. The user is fetched, and only a car that isUsing and has status 3 is queued,
        // played and announced with sendCarPlayRoomMsgBySdk. The message is sent even when effects
        // are off. With sendSdkMsg false, the given URL is queued and played.
        if (sendSdkMsg) {
            UserModel.get().getUserInfo(Long.valueOf(uid), true)
                    .subscribe(userInfo -> {
                        if (userInfo != null && userInfo.getCarInfo() != null) {
                            if (userInfo.getCarInfo().isUsing() && userInfo.getCarInfo().getStatus() == 3) {

                                if (AvRoomDataManager.get().mIsNeedGiftEffect) {
                                    carEffectQueue.add(userInfo.getCarInfo().getEffect());
                                }
                                // When idle, the effect just added is at index 0 (the queue was
                                // empty), so onFinished later removes the right entry. Example: A
                                // arrives, queue [A], A plays; B arrives during A, queue [A, B], B
                                // waits. If effects are off nothing is queued, and playCarEffect
                                // returns at once.
                                if (!carSvgaView.isAnimating() && !carPlaying) {
                                    playCarEffect(userInfo.getCarInfo().getEffect());
                                }
                                IMNetEaseManager.get().sendCarPlayRoomMsgBySdk(userInfo.getCarInfo(), userInfo.getUid(), userInfo.getNick())
                                        .subscribe();
                            }
                        }
                    });
        } else {
            if (TextUtils.isEmpty(effect)) return;
            if (AvRoomDataManager.get().mIsNeedGiftEffect) {
                carEffectQueue.add(effect);
            }
            if (!carSvgaView.isAnimating() && !carPlaying) {
                playCarEffect(effect);
            }
        }
    }

    private void playCarEffect(String effect) {
        // These early returns leave carPlaying false and the queue untouched.
        if (!AvRoomDataManager.get().mIsNeedGiftEffect) return;
        if (TextUtils.isEmpty(effect)) return;
        carPlaying = true;
        try {
            // Parsing is asynchronous. The view shows and animates only in onComplete, playing one
            // loop and clearing after stop, so SVGACallback.onFinished fires once per effect and
            // advances the queue.
            svgaParser.parse(new URL(effect), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    carSvgaView.setVisibility(View.VISIBLE);
                    carSvgaView.setLoops(1);
                    carSvgaView.setClearsAfterStop(true);
                    carSvgaView.setImageDrawable(new SVGADrawable(videoItem));
                    carSvgaView.startAnimation();
                }

                @Override
                public void onError() {
                    carSvgaView.setVisibility(View.GONE);
                    // A parse error or a malformed URL both go through skipFailedCarEffect, so one
                    // bad URL does not stall the queue.
                    skipFailedCarEffect();
                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
            skipFailedCarEffect();
        }
    }

    private void skipFailedCarEffect() {
        // Drops the failed head and tries the next entry. A run of malformed URLs is skipped
        // through nested synchronous calls until one parses or the queue empties.
        carPlaying = false;
        if (!ListUtils.isListEmpty(carEffectQueue)) {
            carEffectQueue.remove(0);
        }
        if (!ListUtils.isListEmpty(carEffectQueue)) {
            playCarEffect(carEffectQueue.get(0));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                exitRoom();
                break;
            case R.id.iv_room_share:
                showSharePlatformDialog();
                break;
            // The ID line, the title and the online count all open the online user list.
            case R.id.room_id:
            case R.id.room_title:
            case R.id.tv_online_num:
                //启动在线用户窗口
                startActivity(new Intent(getActivity(), OnlineUserActivity.class));
                break;
            case R.id.room_more:
                showMoreMenu();
                break;
            default:
                break;
        }
    }

    private void exitRoom() {
        // With haveStartDragon set, the user must confirm. On OK, the activity's dragon ball is
        // cleared, sendDragonEnd is sent, and the activity finishes; it finishes on error too.
        // Cancel does nothing. The back button and the second menu item both use this path, which
        // finishes the activity rather than calling AVRoomActivity.exitRoom.
        if (AvRoomDataManager.get().haveStartDragon) {
            getDialogManager().showOkCancelDialog("你正在桌球游戏中，此操作代表你放弃本局桌球展示，确定进行此操作？",
                    false, new ConfirmDialog.ConfirmListener2() {
                @Override
                public void onOk() {
                    ((AVRoomActivity) getActivity()).clearDragonBall()
                            .subscribe(result -> {
                                HomePartyPresenter homePartyPresenter = new HomePartyPresenter();
                                homePartyPresenter.sendDragonEnd();
                                getActivity().finish();
                            }, e -> getActivity().finish());
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            getActivity().finish();
        }
    }

    private void showMoreMenu() {
        // Builds three actions: report, the finishing path above, and the activity's own exitRoom.
        // The host must be an AVRoomActivity and a BaseMvpActivity for the casts here.
        List<ActionMenuItem> actions = new ArrayList<>();
        ActionMenuItem item1 = new ActionMenuItem("举报房间", () -> Navigator.startReportWebView(mContext, AvRoomDataManager.get().getRoomUid()));
        ActionMenuItem item2 = new ActionMenuItem("最小化房间", () -> exitRoom());
        ActionMenuItem item3 = new ActionMenuItem("退出房间", () -> {
            if (AvRoomDataManager.get().haveStartDragon) {

                getDialogManager().showOkCancelDialog("你正在桌球游戏中，此操作代表你放弃本局桌球展示，确定进行此操作？",
                        false, new ConfirmDialog.ConfirmListener2() {
                    @Override
                    public void onOk() {
                        ((AVRoomActivity) getActivity()).clearDragonBall()
                                .subscribe(result -> {
                                    HomePartyPresenter homePartyPresenter = new HomePartyPresenter();
                                    homePartyPresenter.sendDragonEnd();
                                    // After sendDragonEnd, the exit waits 500 ms, posted on a
                                    // bound view. The error path exits at once.
                                    binding.idLayout.postDelayed(() -> {
                                        ((AVRoomActivity) getActivity()).exitRoom();
                                    }, 500);

                                }, e -> ((AVRoomActivity) getActivity()).exitRoom());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } else {
                ((AVRoomActivity) getActivity()).exitRoom();
            }


        });
        actions.add(item1);
        actions.add(item2);
        actions.add(item3);
        ConfirmDialog dialog = ((BaseMvpActivity) getActivity()).getDialogManager();
        // The menu is shown only when the host returns a dialog manager.
        if (dialog != null) {
            //设置对话框
            dialog.showActionMenu(actions, "取消");
        }
    }

    @Override
    public void onPlatformSelected(Platform platform) {
        // Does nothing without a current room. On success the returned data is cast to String and
        // toasted; errors are toasted as well.
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo != null) {
            ShareModel.get().shareRoom(platform, roomInfo.getUid(), roomInfo.getTitle(), true).subscribe(new BeanObserver() {
                @Override
                public void onSuccess(Object data) {
                    showMessage((String) data);
                }

                @Override
                public void onErrorMsg(String message) {
                    toast(message);
                }

                public void showMessage(String message) {
                    toast(message);
                }
            });
        }
    }

    @Override
    public void showActions(List<ActionDialogInfo> actions) {
        // Actions are dropped if the child is not yet attached.
        if (contentFragment != null && contentFragment.isAdded()) {
            contentFragment.setActionDialogs(actions);
        }
    }

    @Override
    public void onDestroy() {
        // The gift view is released and the box interval disposed, so no later tick touches the
        // binding. The notice animation is cancelled after super.onDestroy.
        if (giftView != null) {
            giftView.release();
        }
        if (boxMessageSubscription != null) {
            boxMessageSubscription.dispose();
        }
        super.onDestroy();
        if (boxNotifyAnimation != null) {
            boxNotifyAnimation.cancel();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Relies on initiate having created contentFragment.
        contentFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSelectionChanged(int roomType) {
        super.onSelectionChanged(roomType);
        // Only the header fields and badges are refreshed, not the title or lock icon.
        refreshRoomInfo();
    }

    private void showMagicEffect(MagicReceivedInfo info) {
        // Effects that arrive while the fragment is not resumed are discarded, not deferred.
        if (info == null || !isResumed()) {
            return;
        }
        giftView.showMagic(info);
    }

    private void showMultiMagicEffect(MultiMagicReceivedInfo info) {
        if (info == null || !isResumed()) {
            return;
        }
        giftView.showMagic(info);
    }

    private void showMultiGiftEffect(MultiGiftReceiveInfo info) {
        if (info == null || !isResumed()) {
            return;
        }
        giftView.showGift(info);
    }

    private void showGiftEffect(GiftReceiveInfo info) {
        if (info == null || !isResumed()) {
            return;
        }
        giftView.showGift(info);
    }

    private void enqueueBoxNotify(ChatRoomMessage message) {
        // Example: M1 arrives, list [M1], size 1, a new interval starts. Tick at 0 s keeps M1
        // (busy) and shows it. M2 arrives at 2 s and only joins the list. Tick at 6 s removes M1
        // and shows M2. Tick at 12 s removes M2, the list is empty, and takeWhile completes the
        // interval.
        if (pendingBoxMessages == null) {
            pendingBoxMessages = new ArrayList<>();
        }
        pendingBoxMessages.add(message);
        // A size of 1 means the list was empty. The previous interval has then completed at the
        // tick that emptied it, so a new one is started; otherwise the running interval picks the
        // message up.
        if (boxMessageSubscription == null || pendingBoxMessages.size() == 1) {
            boxNotifyBusy = true;
            boxMessageSubscription = Observable.interval(0L, 6L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(aLong -> {
                        if (pendingBoxMessages.size() > 0 && !boxNotifyBusy) {
                            pendingBoxMessages.remove(0);
                        }
                        boxNotifyBusy = false;
                    })
                    .takeWhile(aLong -> pendingBoxMessages.size() > 0)
                    .subscribe(aLong -> showBoxNotify(pendingBoxMessages.get(0)));
        }
    }

    //开宝箱中奖提醒
    private void showBoxNotify(ChatRoomMessage message) {
        // Without a current room nothing is shown, but the tick still removes the message later.
        if (AvRoomDataManager.get().mCurrentRoomInfo == null) {
            return;
        }
        SuperTextView view = (SuperTextView) LayoutInflater.from(mContext).inflate(R.layout.layout_box_notify, null);
        // The attachment must be a RoomBoxPrizeAttachment; its nick and prize name form the
        // coloured text.
        RoomBoxPrizeAttachment attachment = (RoomBoxPrizeAttachment) message.getAttachment();
        view.setText(new MessageView.SpanBuilder(view)
                .appendSpan("厉害了! ", new ForegroundColorSpan(0x80FFFFFF))
                .appendSpan(attachment.getNick() + " ", new ForegroundColorSpan(0xFFFFD557))
                .appendSpan("开宝箱获得 ", new ForegroundColorSpan(0x80FFFFFF))
                .appendSpan(attachment.getPrizeName(), new ForegroundColorSpan(0xFFFFFFFF))
                .build());

        // The animation is loaded once and reused.
        if (boxNotifyAnimation == null) {
            boxNotifyAnimation = AnimationUtils.loadAnimation(mContext, R.anim.anim_box_notify);
        }
        // Any previous notice is removed first, so only one is on screen at a time.
        binding.flBoxNotify.removeAllViews();
        binding.flBoxNotify.setVisibility(View.VISIBLE);
        binding.flBoxNotify.addView(view);
        binding.flBoxNotify.startAnimation(boxNotifyAnimation);
        // Set on every show; when the animation ends, the container is emptied and hidden.
        boxNotifyAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.flBoxNotify.removeAllViews();
                binding.flBoxNotify.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void showSharePlatformDialog() {
        ShareDialog dialog = new ShareDialog(getContext());
        // This fragment receives the chosen platform in onPlatformSelected.
        dialog.setOnShareListener(this);
        dialog.show();
    }
}
