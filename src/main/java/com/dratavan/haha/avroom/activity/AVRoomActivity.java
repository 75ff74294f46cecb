/*
 * Runs a room screen driven by the room uid in its intent and by the shared AvRoomDataManager
 * singleton. On a first entry or a room change, the container is hidden and AvRoomPresenter is
 * asked for room info. Its callbacks then either show a password dialog or enter the room, and
 * dismissDialog builds the room with initRoom. Otherwise initRoom runs at once from the manager's
 * current room info. Chat room events from IMNetEaseManager, and EventBus events for logout, room
 * closing and user info, reveal the room, change the background or end the activity, while the
 * haveStartDragon flag makes back presses and owner kick-outs go through clearDragonBall first.
 */
package com.dratavan.haha.avroom.activity;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dratavan.haha.R;
import com.dratavan.haha.avroom.fragment.ChatRoomGameFragment;
import com.dratavan.haha.avroom.fragment.PicLoginDialogFragment;
import com.dratavan.haha.avroom.fragment.RoomDialogFragment;
import com.dratavan.haha.avroom.presenter.AvRoomPresenter;
import com.dratavan.haha.avroom.presenter.HomePartyPresenter;
import com.dratavan.haha.avroom.view.RoomActionView;
import com.dratavan.haha.base.BaseMvpActivity;
import com.dratavan.haha.binding.RoomBaseBinding;
import com.dratavan.haha.common.widget.dialog.ConfirmDialog;
import com.dratavan.haha.event.CloseRoomEvent;
import com.dratavan.haha.service.OpenBoxService;
import com.dratavan.haha.ui.image.ImageLoader;
import com.dratavan.haha.ui.pay.activity.ChargeActivity;
import com.dratavan.haha.ui.user.UserInfoActivity;
import com.dratavan.haha.ui.widget.magicindicator.buildins.DensityUtil;
import com.dratavan.haha.utils.net.ErrorConsumer;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.auth.event.LogoutEvent;
import com.dratavan.xchat_android_core.gift.GiftModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.redPacket.bean.ActionDialogInfo;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.dragonball.DragonBallModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.event.OtherUserInfoEvent;
import com.dratavan.xchat_android_core.utils.StringUtils;
import com.dratavan.xchat_android_library.base.factory.CreatePresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Single;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@CreatePresenter(AvRoomPresenter.class)
public class AVRoomActivity extends BaseMvpActivity<RoomActionView, AvRoomPresenter>
        implements View.OnClickListener, RoomActionView {

    /**
     * Uid of the room this screen shows. It is read from the ROOM_UID extra, is 0 when the extra
     * is missing, and is replaced in onNewIntent.
     */
    private long roomUid;
    private RoomDialogFragment roomFragment;
    private PicLoginDialogFragment passwordDialog;
    private RelativeLayout inflatedLayout;
    private ImageView avatarImage;
    private TextView nickText;
    private ImageView avatarBgImage;
    private RoomBaseBinding binding;
    private Disposable subscription;
    /**
     * Last room info seen by updateRoomInfo or revealRoom. showRoomClosedView and the home page
     * button read its uid, and both do nothing while it is null.
     */
    private RoomInfo roomInfo;
    /**
     * True between onResume and onPause, and handed to the password dialog when that dialog is
     * created.
     */
    private boolean resumed;
    private SVGAParser svgaParser;
    /**
     * Last URL given to either background loader. updateBackground compares against it to skip
     * loading the same URL again, and this one field serves both the static picture and the effect
     * animation.
     */
    private String backPicUrl;

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so that a Context that is not an activity can still start the
     * room.
     */
    public static void startRoom(Context context, long roomUid) {
        Intent intent = new Intent(context, AVRoomActivity.class);
        intent.putExtra("ROOM_UID", roomUid);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startRoomWithType(Context context, long roomUid, int roomType) {
        Intent intent = new Intent(context, AVRoomActivity.class);
        intent.putExtra("ROOM_UID", roomUid);
        intent.putExtra("ROOM_TYPE", roomType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra reads as 0, which never counts as the same room, so it always takes the
        // switch branch below.
        long newRoomUid = intent.getLongExtra("ROOM_UID", 0);
        // The same nonzero uid means the room is already mounted, so only its info is requested
        // again.
        if (newRoomUid != 0 && newRoomUid == roomUid) {
            fetchRoomInfo();
        } else {
            roomUid = newRoomUid;
            //隐藏原来进入的房间，重新开始加载新的页面;
            if (roomFragment != null) {
                // commitAllowingStateLoss lets the removal run even after the activity state was
                // saved, where commit would throw.
                getSupportFragmentManager()
                        .beginTransaction()
                        .remove(roomFragment)
                        .commitAllowingStateLoss();
            }
            // Cleared so that initRoom builds a new fragment for the new room instead of putting
            // back the removed one.
            roomFragment = null;
            // When the manager reports neither a first entry nor a change, the old fragment is
            // gone and nothing new is requested here.
            if (AvRoomDataManager.get().isFirstEnterRoomOrChangeOtherRoom(roomUid)) {
                binding.container.setVisibility(View.GONE);
                //获取房间信息;
                fetchRoomInfo();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_room);
        EventBus.getDefault().register(this);
        View topView = findViewById(android.R.id.content);
        // Pins the content view height to the display height in pixels, as read at creation time.
        ViewGroup.LayoutParams lp = topView.getLayoutParams();
        lp.height = getResources().getDisplayMetrics().heightPixels;
        topView.setLayoutParams(lp);
        //添加亮屏幕限制
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        roomUid = getIntent().getLongExtra("ROOM_UID", 0);
        setSwipeBackEnable(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.titleView.setVisibility(View.VISIBLE);
        }
        svgaParser = new SVGAParser(this);
        GiftModel.get().getGiftInfosByType();
        // Every chat room event goes to handleRoomEvent, and compose(bindToLifecycle()) lets the
        // base activity limit the subscription to its lifecycle.
        IMNetEaseManager.get().getChatRoomEventObservable()
                .compose(bindToLifecycle())
                .subscribe(roomEvent -> handleRoomEvent(roomEvent));

        // The container stays hidden until event 1 reaches revealRoom.
        if (AvRoomDataManager.get().isFirstEnterRoomOrChangeOtherRoom(roomUid)) {
            binding.container.setVisibility(View.GONE);
            //获取房间信息;
            fetchRoomInfo();
        } else {
            // The manager already holds this room, so the screen is built at once from
            // mCurrentRoomInfo without a new request.
            initRoom();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    // 按 RoomEvent 的事件类型处理
    private void handleRoomEvent(RoomEvent roomEvent) {
        // Null events and event 0 are ignored, and codes not listed in the switch have no effect.
        if (roomEvent != null && roomEvent.getEvent() != 0) {
            switch (roomEvent.getEvent()) {
                case 1:
                    revealRoom();
                    break;
                case 2:
                    // When haveStartDragon is set and the event account is the owner, the kick-out
                    // is handled only after clearDragonBall ends. It runs on success and on error
                    // alike, so the kick-out is never lost.
                    if (AvRoomDataManager.get().haveStartDragon && AvRoomDataManager.get().isOwner(roomEvent.getAccount())) {
                        clearDragonBall().subscribe(s -> handleKickOutEvent(roomEvent.getReason()),
                                e -> handleKickOutEvent(roomEvent.getReason()));
                    } else {
                        handleKickOutEvent(roomEvent.getReason());
                    }
                    break;
                case 10:
                    if (AvRoomDataManager.get().mCurrentRoomInfo != null)
                        updateBackground(AvRoomDataManager.get().mCurrentRoomInfo);
                    break;
                case 11:
                case 12:
                    // Both codes toast only for the owner account, and the inner check picks the
                    // set or the removed manager text.
                    if (AvRoomDataManager.get().isOwner(roomEvent.getAccount())) {
                        if (roomEvent.getEvent() == 11) {
                            toast(R.string.set_room_manager);
                        } else if (roomEvent.getEvent() == 12) {
                            toast(R.string.remove_room_manager);
                        }
                    }
                    break;
                case 16: {
                    // Confirming opens ChargeActivity; the dialog has no other action.
                    getDialogManager().showOkDialog("余额不足，请充值", true, new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void onOk() {
                            ChargeActivity.start(AVRoomActivity.this);
                        }
                    });
                    break;
                }

                case 38: {
                    toast("当前网络不稳定，请检查网络");
                    break;
                }
            }
        }
    }

    private void handleKickOutEvent(ChatRoomKickOutEvent chatRoomKickOutEvent) {
        // Null arrives when the room event carries no reason, and the screen is then left as it
        // is.
        if (chatRoomKickOutEvent == null) {
            return;
        }
        ChatRoomKickOutEvent.ChatRoomKickOutReason reason = chatRoomKickOutEvent.getReason();
        // Open dialogs are closed first, so none stays over the closed view or over a finishing
        // activity.
        getDialogManager().dismiss();
        // Blacklisted and manager kick-outs toast and then finish. An invalid room shows the
        // closed view and keeps the activity open, and any other reason finishes without a
        // message.
        if (reason == ChatRoomKickOutEvent.ChatRoomKickOutReason.BE_BLACKLISTED) {
            toast(getString(R.string.add_black_list));
            finish();
        } else if (reason == ChatRoomKickOutEvent.ChatRoomKickOutReason.CHAT_ROOM_INVALID) {
            //房间被关闭了;
            showRoomClosedView();
        } else if (reason == ChatRoomKickOutEvent.ChatRoomKickOutReason.KICK_OUT_BY_MANAGER) {
            toast(getString(R.string.kick_member_by_manager));
            finish();
        } else {
            finish();
        }
    }

    // 显示房间
    private void revealRoom() {
        // Caches the manager's current info so that the closed view and the home page button have
        // the owner uid later.
        roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        binding.container.setVisibility(View.VISIBLE);
        // createCircularReveal exists only from API 21, so older devices just hide the title view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.titleView.setVisibility(View.GONE);

            // The reveal is centred on the screen and grows from radius 0 to half the screen
            // height. On a 1080 by 1920 display it starts at (540, 960) and ends at radius 960
            // after 800 ms.
            int y = getResources().getDisplayMetrics().heightPixels / 2;
            int x = DensityUtil.getScreenWidth(this) / 2;
            Animator anim = ViewAnimationUtils.createCircularReveal(binding.container, x, y, 0, y);
            anim.setDuration(800);
            anim.setInterpolator(new AccelerateInterpolator());
            anim.start();
        } else {
            binding.titleView.setVisibility(View.GONE);
        }
        dismissDialogs();
    }

    private void initRoom() {
        // Reads the manager's room rather than the roomInfo field, because this can run before any
        // callback has set that field.
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        checkRoomValid(roomInfo);//检查房间有效性
        if (roomInfo != null) {
            updateBackground(roomInfo);

            int roomType = roomInfo.getType();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Only type 3 creates a fragment, and an existing ChatRoomGameFragment is kept and
            // attached again. For other types, only a fragment already held is put back into
            // main_container.
            if (roomType == 3) {
                if (!(roomFragment instanceof ChatRoomGameFragment)) {
                    roomFragment = ChatRoomGameFragment.newInstance(roomUid);
                }
            }
            if (roomFragment != null) transaction.replace(R.id.main_container, roomFragment).commitAllowingStateLoss();

            if (AvRoomDataManager.get().mCurrentRoomInfo != null) {
                binding.titleView.setVisibility(View.GONE);
            }

            getMvpPresenter().requestActionDialogs(2);
        }
    }

    private void updateBackground(RoomInfo roomInfo) {
        try {
            // The static picture loads only when its URL differs from the last one loaded.
            if (roomInfo != null && roomInfo.getBackPic() != null && !roomInfo.getBackPic().equals(backPicUrl)) {
                backPicUrl = roomInfo.getBackPic();
                ImageLoader.loadBackground(this, backPicUrl, binding.icon);
            }
            // Without a background object the animation view is hidden, even if a static picture
            // was just loaded.
            if (roomInfo == null
                    || roomInfo.getBackground() == null) {
                binding.svgaImage.setVisibility(View.GONE);
                return;
            }

            // A blank effect shows the SVGA view centre-cropped without starting any parse.
            if (StringUtils.isBlank(roomInfo.getBackground().getEffect())) {
                binding.svgaImage.setVisibility(View.VISIBLE);
                binding.svgaImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                binding.svgaImage.clearAnimation();
                binding.svgaImage.setVisibility(View.VISIBLE);
                // Parsing is skipped when the effect URL equals the last loaded URL, so repeated
                // update events do not restart the animation.
                if (!roomInfo.getBackground().getEffect().equals(backPicUrl)) {
                    backPicUrl = roomInfo.getBackground().getEffect();
                    try {
                        // The callbacks show and start the parsed animation, or hide the view when
                        // parsing fails.
                        svgaParser.parse(new URL(backPicUrl), new SVGAParser.ParseCompletion() {
                            @Override
                            public void onComplete(SVGAVideoEntity svgaVideoItem) {
                                binding.svgaImage.setVisibility(View.VISIBLE);
                                SVGADrawable drawable = new SVGADrawable(svgaVideoItem);
                                binding.svgaImage.setImageDrawable(drawable);
                                binding.svgaImage.startAnimation();
                            }

                            @Override
                            public void onError() {
                                binding.svgaImage.setVisibility(View.GONE);
                            }
                        });
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            // Any other exception is printed and swallowed, so background trouble does not end the
            // activity.
            e.printStackTrace();
        }
    }

    @Override
    public boolean blackStatusBar() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestUserInfo(OtherUserInfoEvent event) {
        // The background is refreshed on every user info event, while bindUserInfo has an effect
        // only once the closed view is inflated.
        UserInfo userInfo = event.getData();
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo != null) {
            updateBackground(roomInfo);
        }
        bindUserInfo(userInfo);
    }

    //房间被关闭了
    private void showRoomClosedView() {
        // Without cached room info nothing is shown, but the manager is still released below.
        if (roomInfo != null) {
            // The stub is inflated once, and later calls reuse the stored views.
            if (inflatedLayout == null) {
                inflatedLayout = (RelativeLayout) binding.offlineStub.getViewStub().inflate();

                avatarImage = inflatedLayout.findViewById(R.id.avatar);
                avatarBgImage = inflatedLayout.findViewById(R.id.avatar_bg);
                nickText = inflatedLayout.findViewById(R.id.nick);
            }
            inflatedLayout.setVisibility(View.VISIBLE);
            inflatedLayout.findViewById(R.id.home_page_btn).setOnClickListener(this);
            inflatedLayout.findViewById(R.id.back_btn).setOnClickListener(this);
            // Uses the cached user only. A miss shows the default head and leaves the nick
            // unchanged.
            UserInfo userInfo = UserModel.get().getCacheUserInfoByUid(roomInfo.getUid());
            bindUserInfo(userInfo);
        }
        AvRoomDataManager.get().release();
    }

    private void bindUserInfo(UserInfo userInfo) {
        // These views exist only after showRoomClosedView inflates the stub, so earlier calls
        // return here.
        if (avatarBgImage == null || avatarImage == null || nickText == null) return;
        if (userInfo != null) {
            ImageLoader.loadAvatarBackground(this, userInfo.getAvatar(), avatarBgImage);
            ImageLoader.loadAvatar(this, userInfo.getAvatar(), avatarImage);
            nickText.setText(userInfo.getNick());
        } else {
            avatarImage.setImageResource(R.drawable.default_user_head);
        }
    }


    @Override
    protected int setBgColor() {
        return R.color.black;
    }

    @Override
    protected boolean needSteepStateBar() {
        return false;
    }

    private void fetchRoomInfo() {
        // The uid is sent as a decimal string, for example "12345" for 12345L.
        getMvpPresenter().requestRoomInfo(String.valueOf(roomUid));
    }

    //房间密码
    private void showPasswordDialog(RoomInfo info) {
        // Confirming enters the room with the same info, and cancelling closes both the dialog and
        // the activity.
        passwordDialog = PicLoginDialogFragment
                .newInstance(getString(R.string.input_pwd), getString(R.string.ok),
                        getString(R.string.cancel), info.getRoomPwd(), resumed);
        passwordDialog.show(getSupportFragmentManager(), "pwdDialog");
        passwordDialog.setListener(new PicLoginDialogFragment.LoginResultListener() {
            @Override
            public void onConfirm() {
                getMvpPresenter().enterRoom(info);
            }

            @Override
            public void onCancel() {
                passwordDialog.dismiss();
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Screens the room starts for a result (title edit, invite to a seat) answer the room.
        if (roomFragment != null) {
            roomFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showActions(List<ActionDialogInfo> actionDialogInfos) {
        if (roomFragment != null && roomFragment.isVisible())
            roomFragment.showActions(actionDialogInfos);
    }

    @Override
    public void showError(String errorStr) {
        getDialogManager().dismiss();
        toast(errorStr);
        finish();
    }

    @Override
    public void showRoomInfo(RoomInfo roomInfo) {
        if (OpenBoxService.isRunning) {
            OpenBoxService.stop(this);
        }
        if (roomInfo != null && roomInfo.getUid() == roomUid) {
            finish();
        }
    }

    @Override
    public void dismissDialog() {
        // Builds the room first and then tells the presenter that it is initialized, in that
        // order.
        initRoom();
        getMvpPresenter().onRoomInitialized();
    }

    @Override
    public void updateRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        checkRoomValid(roomInfo); //检查房间有效性
        // checkRoomValid only calls finish, which does not stop this method, so this return keeps
        // an invalid room from being entered.
        if (!roomInfo.isValid()) return;
        // The password dialog appears only for a first entry or a room change, when the room has a
        // password and the current user is not its uid. Everyone else enters directly.
        if (AvRoomDataManager.get().isFirstEnterRoomOrChangeOtherRoom(roomInfo.getUid())
                && !TextUtils.isEmpty(roomInfo.getRoomPwd())
                && roomInfo.getUid() != AuthModel.get().getCurrentUid()) {
            // No dialog is shown over an activity that is already finishing.
            if (isFinishing()) return;
            showPasswordDialog(roomInfo);
        } else {
            //进入房间;
            getMvpPresenter().enterRoom(roomInfo);
        }
    }

    //检查房间是否有效
    private void checkRoomValid(RoomInfo roomInfo) {
        // An invalid room shows a toast, releases the shared room state and finishes. The caller
        // keeps running after this returns.
        if (!roomInfo.isValid()) {
            toast("房间异常");
            AvRoomDataManager.get().release();
            finish();
        }
    }

    @Override
    public void showProgress(int currentProgress) {
        if (roomFragment != null) {
            roomFragment.onSelectionChanged(currentProgress);
        }
    }

    public void exitRoom() {
        // Asks for confirmation only when the current user's uid equals this room's uid and the
        // room type is not 3. Everyone else leaves at once.
        long myUid = AuthModel.get().getCurrentUid();
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomUid == myUid && roomInfo != null && roomInfo.getType() != 3) {
            // Cancel does nothing, so the user stays in the room. OK exits through the presenter
            // and then finishes.
            getDialogManager().showOkCancelDialog("当前正在开播，是否要关闭直播？", true, new ConfirmDialog.ConfirmListener2() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onOk() {
                    getMvpPresenter().exitRoom();
                    AVRoomActivity.this.finish();
                }
            });
        } else {
            getMvpPresenter().exitRoom();
            AVRoomActivity.this.finish();
        }
    }

    @Override
    public void showToast(String toast) {
    }

    @Override
    public void showLoading() {
        dismissDialogs();
        showRoomClosedView();
    }


    @Override
    public void hideLoading() {
        dismissDialogs();
        AvRoomDataManager.get().release();
        toast(getString(R.string.add_black_list));
        finish();
    }

    @Override
    public void showMessage(int code, String msg) {
        dismissDialogs();
        AvRoomDataManager.get().release();
        toast(msg);
        finish();
    }

    @Override
    protected void dismissDialogs() {
        // Closes the manager's dialogs and, if one was created, the password dialog.
        getDialogManager().dismiss();
        if (passwordDialog != null) {
            passwordDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
        super.onDestroy();
        // The password dialog is dismissed only while it is still added to a fragment manager.
        if (passwordDialog != null && passwordDialog.isAdded()) {
            passwordDialog.dismiss();
            passwordDialog = null;
        }
        fixInputMethodManagerLeak(this);
        // Pairs with the register in onCreate, so the bus no longer delivers to this instance.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // While haveStartDragon is set, leaving needs confirmation. When clearDragonBall succeeds,
        // the end is sent through a new HomePartyPresenter and the activity finishes. When it
        // fails, the activity finishes without sending.
        if (AvRoomDataManager.get().haveStartDragon) {
            getDialogManager().showOkCancelDialog("你正在桌球游戏中，此操作代表你放弃本局桌球展示，确定进行此操作？", false, new ConfirmDialog.ConfirmListener2() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onOk() {
                    clearDragonBall().subscribe(s -> {
                        new HomePartyPresenter().sendDragonEnd();
                        AVRoomActivity.this.finish();
                    }, e -> AVRoomActivity.this.finish());

                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.home_page_btn) {
            // Opens the user page for the room's uid, and only when room info is known.
            if (roomInfo != null) {
                //进入用户详情活动;
                UserInfoActivity.start(this, roomInfo.getUid());
                finish();
            }
        } else if (i == R.id.back_btn) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent logoutEvent) {
        // Logout and close-room events both exit through the presenter before finishing.
        getMvpPresenter().exitRoom();
        finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseRoomEvent(CloseRoomEvent event) {
        getMvpPresenter().exitRoom();
        finish();
    }

    /**
     * haveStartDragon is reset only on success. On failure the ErrorConsumer runs and the error
     * still reaches the subscriber, and every caller here carries on in its error handler too.
     */
    public Single<String> clearDragonBall() {
        return DragonBallModel.get()
                .clearDragonBar()
                .doOnError(new ErrorConsumer(true))
                .doOnSuccess(s -> {
                    AvRoomDataManager.get().haveStartDragon = false;
                });
    }
}
