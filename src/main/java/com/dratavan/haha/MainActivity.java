/*
 * Hosts the app's main screen. After an automatic login attempt it wires up a bottom tab bar that
 * swaps four fragments, a floating rotating avatar for the room the user is currently in, and the
 * chat UI kit's session actions, message renderers and click listeners. Intents that arrive at
 * creation or through onNewIntent are routed to chat screens, to the login screen, or to a
 * deferred URL or room jump that updateMsgNumAndJump performs once IM login is known. Room events
 * from the IM manager's observable and many EventBus events drive avatar refreshes, service start
 * and stop, and dialogs. The selected tab index survives recreation through the saved-state
 * bundle, and the listeners and EventBus registration set up in onCreate are released in
 * onDestroy.
 */
package com.dratavan.haha;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.microquation.linkedme.android.LinkedME;
import com.netease.nim.uikit.StatusBarUtil;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.contact.ContactEventListener;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.actions.ImageAction;
import com.netease.nim.uikit.common.ui.drop.DropCover;
import com.netease.nim.uikit.common.ui.drop.DropManager;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.impl.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.SystemMessageService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.orhanobut.logger.Logger;
import com.tencent.bugly.Bugly;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dratavan.haha.avroom.activity.AVRoomActivity;
import com.dratavan.haha.base.BaseMvpActivity;
import com.dratavan.haha.common.permission.PermissionActivity;
import com.dratavan.haha.common.widget.CircleImageView;
import com.dratavan.haha.common.widget.dialog.ConfirmDialog;
import com.dratavan.haha.event.CheckChangeEvent;
import com.dratavan.haha.home.fragment.HomeFindFragment;
import com.dratavan.haha.home.fragment.HomeFragment;
import com.dratavan.haha.home.fragment.MessageFragment2;
import com.dratavan.haha.home.fragment.RankWebFragment;
import com.dratavan.haha.home.presenter.MainPresenter;
import com.dratavan.haha.home.view.HomeView;
import com.dratavan.haha.service.DaemonService;
import com.dratavan.haha.service.OpenBoxService;
import com.dratavan.haha.ui.im.actions.DecorationAction;
import com.dratavan.haha.ui.im.actions.GiftAction;
import com.dratavan.haha.ui.im.avtivity.NimP2PMessageActivity;
import com.dratavan.haha.ui.im.chat.MsgViewHolderContent;
import com.dratavan.haha.ui.im.chat.MsgViewHolderGift;
import com.dratavan.haha.ui.im.chat.MsgViewHolderLevel;
import com.dratavan.haha.ui.im.chat.MsgViewHolderLottery;
import com.dratavan.haha.ui.im.chat.MsgViewHolderOnline;
import com.dratavan.haha.ui.im.chat.MsgViewHolderRedPacket;
import com.dratavan.haha.ui.im.chat.MsgViewHolderText;
import com.dratavan.haha.ui.image.ImageLoader;
import com.dratavan.haha.ui.login.LoginActivity;
import com.dratavan.haha.ui.login.SelectSexActivity;
import com.dratavan.haha.ui.session.TeamSessionHelper;
import com.dratavan.haha.ui.user.UserInfoActivity;
import com.dratavan.haha.ui.webview.CommonWebViewActivity;
import com.dratavan.haha.ui.widget.DragLayout;
import com.dratavan.haha.ui.widget.LevelUpDialog;
import com.dratavan.haha.ui.widget.LotteryDialog;
import com.dratavan.haha.ui.widget.MainTabLayout;
import com.dratavan.xchat_android_core.activity.bean.LotteryInfo;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.auth.event.KickOutEvent;
import com.dratavan.xchat_android_core.auth.event.LoginEvent;
import com.dratavan.xchat_android_core.auth.event.LogoutEvent;
import com.dratavan.xchat_android_core.im.custom.bean.CarAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.GiftAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.LevelUpAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.LotteryAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MonsterAwardAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.NoticeAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.OpenRoomNotiAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.RedPacketAttachment;
import com.dratavan.xchat_android_core.level.event.CharmLevelUpEvent;
import com.dratavan.xchat_android_core.level.event.LevelUpEvent;
import com.dratavan.xchat_android_core.linked.LinkedModel;
import com.dratavan.xchat_android_core.linked.bean.LinkedInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMMessageManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.redPacket.bean.RedPacketInfoV2;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.event.CurrentUserInfoCompleteEvent;
import com.dratavan.xchat_android_core.user.event.NeedCompleteInfoEvent;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_library.base.factory.CreatePresenter;
import com.dratavan.xchat_android_library.utils.JavaUtil;
import com.dratavan.xchat_android_library.utils.log.MLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The annotation creates MainPresenter as this activity's presenter. The activity is also the tab
 * listener, so tab clicks arrive in onTabClick.
 */
@CreatePresenter(MainPresenter.class)
public class MainActivity extends BaseMvpActivity<HomeView, MainPresenter> implements HomeView, MainTabLayout.OnTabClickListener {
    /**
     * Index of the selected tab. showFragment writes it, onSaveInstanceState stores it under
     * key_main_position, and onCreate and onRestoreInstanceState read it back so restoreTab can
     * reselect it.
     */
    private int position;
    private MainTabLayout mainTabLayout;
    private DrawerLayout drawerLayout;
    private DragLayout avatarImageLayout;
    private CircleImageView avatarImage;
    private ImageView avatarCloseImage;
    private TextView nameText, idText;

    /**
     * Wall-clock milliseconds at which handleIntent last saw an intent carrying both url and type.
     * It stays 0 until then, so the 2000 ms check in updateMsgNumAndJump fails until a url intent
     * is stamped.
     */
    private long urlIntentTime;
    /**
     * Reset to false for each newly stamped url intent and set to true once updateMsgNumAndJump
     * consumes it, so one push jump runs at most once.
     */
    private boolean urlHandled;
    /**
     * Light-mode flag for the status bar, applied only when tab 0 is shown. The other tabs always
     * request light mode.
     */
    public boolean lightStatusBar = false;

    /**
     * Start.
     *
     * @param context the context
     */
    public static void start(Context context) {
        startWithExtras(context,null);
    }

    /**
     * The SINGLE_TOP and CLEAR_TOP flags bring an existing instance forward and clear the
     * activities above it. The new intent then reaches onNewIntent instead of creating a second
     * instance. The extras bundle, when given, is copied onto the launch intent, which is how jump
     * data reaches handleIntent.
     */
    public static void startWithExtras(Context context, Intent extras) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate and onRestoreInstanceState.
        outState.putInt("key_main_position", position);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("key_main_position");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tab is read here as well as in onRestoreInstanceState because restoreTab runs inside
        // onCreate. onRestoreInstanceState is only called after onStart, too late for that.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("key_main_position");
        }
        setContentView(R.layout.activity_main);
        setSwipeBackEnable(false);

        // Automatic login runs on every creation. On failure the login screen opens and the error
        // text is shown. On success only the inner handler is called, and it has an empty body.
        AuthModel.get().autoLogin()
                .subscribe(new BeanObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        handleLoginSuccess(s);
                    }

                    public void handleLoginSuccess(String cowardLogin) {

                    }

                    @Override
                    public void onErrorMsg(String errorMsg) {
                        goToLogin();
                        toast(errorMsg);
                    }
                });

        initTitleBar(getString(R.string.app_name));
        // findViews must run before initClickListeners, restoreTab and refreshRoomAvatar, because
        // they all use the views it looks up.
        findViews();
        initClickListeners();

        initEmpty();
        // Requests external storage read and write permission. The grant callback takes no action.
        requestStoragePermission();

        // The intent is routed before the tab is restored, so notification and jump extras are
        // handled on first launch too, not only through onNewIntent.
        handleIntent();
        restoreTab();
        // Shows the floating room avatar at once if a room is already current.
        refreshRoomAvatar();

        initSessionCustomization();
        initDropManager();

        // Room event codes: null or 0 is ignored. 1 refreshes the avatar and starts the daemon
        // service for the current room. 2 calls refreshData only for the four kick-out reasons
        // listed below. 20 calls refreshData unconditionally. 36 only refreshes the avatar. Any
        // other code does nothing.
        Disposable disposable = IMNetEaseManager.get().getChatRoomEventObservable().subscribe(new Consumer<RoomEvent>() {
            @Override
            public void accept(RoomEvent roomEvent) throws Exception {
                if (roomEvent == null || roomEvent.getEvent() == 0) return;
                int event = roomEvent.getEvent();
                if (event == 1) {
                    updateRoom(AvRoomDataManager.get().mCurrentRoomInfo);
                } else if (event == 2) {
                    ChatRoomKickOutEvent chatRoomKickOutEvent = roomEvent.getReason();
                    if (chatRoomKickOutEvent == null) return;
                    ChatRoomKickOutEvent.ChatRoomKickOutReason reason = chatRoomKickOutEvent.getReason();
                    // Only these kick-out reasons hide the avatar and stop the services. Any other
                    // reason, or a null kick-out event, leaves the screen as it is.
                    if (reason == ChatRoomKickOutEvent.ChatRoomKickOutReason.BE_BLACKLISTED ||
                            reason == ChatRoomKickOutEvent.ChatRoomKickOutReason.KICK_OUT_BY_MANAGER ||
                            reason == ChatRoomKickOutEvent.ChatRoomKickOutReason.KICK_OUT_BY_CONFLICT_LOGIN ||
                            reason == ChatRoomKickOutEvent.ChatRoomKickOutReason.CHAT_ROOM_INVALID) {
                        //非正常离开
                        refreshData();
                    }
                } else if (event == 20) {
                    refreshData();
                } else if (event == 36) {
                    refreshRoomAvatar();
                }
            }

        });
        // The subscription is kept in the composite disposable inherited from the base class
        // rather than dropped, so it can be disposed together with the others held there.
        mCompositeDisposable.add(disposable);

        // Registration comes last, after the views exist, because several subscriber methods touch
        // mainTabLayout. onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    /**
     * Binds the drag-to-dismiss unread badge cover. The callback receives the badge id and whether
     * the drag went far enough to explode, and only explosive drops clear anything. A
     * RecentContact clears that one session's unread count. The string "0" clears all message
     * unread counts and "1" resets the system message unread count. Any other string or type is
     * ignored.
     */
    private void initDropManager() {
        DropManager.getInstance().init(this, (DropCover) findView(R.id.drop_cover_view), (id, explosive) -> {
            if (id == null || !explosive) {
                return;
            }

            if (id instanceof RecentContact) {
                RecentContact recent = (RecentContact) id;
                NIMClient.getService(MsgService.class).clearUnreadCount(recent.getContactId(), recent.getSessionType());
                LogUtil.i("HomeFragment", "clearUnreadCount, sessionId=" + recent.getContactId());
            } else if (id instanceof String) {
                if (((String) id).contentEquals("0")) {
                    NIMClient.getService(MsgService.class).clearAllUnreadCount();
                    LogUtil.i("HomeFragment", "clearAllUnreadCount");
                } else if (((String) id).contentEquals("1")) {
                    NIMClient.getService(SystemMessageService.class).resetSystemMessageUnreadCount();
                    LogUtil.i("HomeFragment", "clearAllSystemUnreadCount");
                }
            }
        });
    }

    /**
     * Stops the rotation started by refreshRoomAvatar or showUserInfo, then removes the whole
     * floating layer from layout with GONE.
     */
    private void hideAvatarLayer() {
        avatarImage.clearAnimation();
        avatarImageLayout.setVisibility(View.GONE);
    }

    /**
     * handle session customization
     */
    private void initSessionCustomization() {
        // A new customization is built on each onCreate and installed as the kit's common P2P
        // setup, so a recreated activity registers the same setup again.
        SessionCustomization p2pCustomization = new SessionCustomization();
        ArrayList<BaseAction> list = new ArrayList<>();
        ImageAction imageAction = new ImageAction();
        list.add(imageAction);
        list.add(new GiftAction());
        list.add(new DecorationAction());
        p2pCustomization.actions = list;

        // These settings apply to every P2P session opened through NimUIKit. The action list order
        // is image first, then gift, then decoration store.
        p2pCustomization.withSticker = true;
        NimUIKit.setCommonP2PSessionCustomization(p2pCustomization);

        // Maps each custom attachment class to the view holder that renders it in chat lists. Car
        // and monster award attachments share the plain text holder.
        NimUIKit.registerMsgItemViewHolder(OpenRoomNotiAttachment.class, MsgViewHolderOnline.class);
        NimUIKit.registerMsgItemViewHolder(GiftAttachment.class, MsgViewHolderGift.class);
        NimUIKit.registerMsgItemViewHolder(NoticeAttachment.class, MsgViewHolderContent.class);
        NimUIKit.registerMsgItemViewHolder(RedPacketAttachment.class, MsgViewHolderRedPacket.class);
        NimUIKit.registerMsgItemViewHolder(LotteryAttachment.class, MsgViewHolderLottery.class);
        NimUIKit.registerMsgItemViewHolder(CarAttachment.class, MsgViewHolderText.class);
        NimUIKit.registerMsgItemViewHolder(MonsterAwardAttachment.class, MsgViewHolderText.class);
        NimUIKit.registerMsgItemViewHolder(LevelUpAttachment.class, MsgViewHolderLevel.class);
        // onDestroy nulls and unregisters both listener fields, so avatar and contact taps route
        // here only while this activity exists.
        NimUIKit.setSessionListener(sessionEventListener);
        NimUIKit.setContactEventListener(contactEventListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LinkedME.getInstance().setImmediate(true);
    }

    private void findViews() {
        mainTabLayout = findViewById(R.id.main_tab_layout);
        avatarCloseImage = findViewById(R.id.avatar_close_image);
        avatarImageLayout = findViewById(R.id.avatar_image_layout);
        avatarImage = findViewById(R.id.avatar_image);
        nameText = findViewById(R.id.tv_name);
        idText = findViewById(R.id.tv_id);
        drawerLayout = (DrawerLayout) findView(R.id.activity_main);
        // The tab listener is attached before the first refreshTabs call. That call passes a null
        // event, which onCheckChangeEvent never reads.
        mainTabLayout.setOnTabClickListener(this);
        //检查当前fragment
        onCheckChangeEvent(null);
    }

    /**
     * Restore tab.
     */
    private void restoreTab() {
        // On a fresh start position is 0, so the first tab is selected.
        mainTabLayout.selectTab(position);
    }

    /**
     * Open drawer.
     */
    public void openDrawer() {
        drawerLayout.openDrawer(Gravity.LEFT);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent is needed because handleIntent and updateMsgNumAndJump read getIntent().
        // Without it they would keep seeing the original launch intent.
        setIntent(intent);
        handleIntent();
        // The badge and any pending jump are processed now only if IM is already logged in.
        // Otherwise onLogin runs updateMsgNumAndJump after login, still subject to the 2000 ms
        // window.
        if (AuthModel.get().isImLogin()) {
            updateMsgNumAndJump();
        }
    }

    /**
     * Extras are checked in a fixed priority order, and only the first match runs. A notification
     * message opens its P2P or team chat. APP_QUIT exits the room and opens login. EXTRA_JUMP_P2P
     * opens a chat with the account inside the nested data intent. Otherwise a url plus type pair
     * is only time-stamped for the deferred jump.
     */
    private void handleIntent() {
        final Intent intent = getIntent();
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            IMMessage message = (IMMessage) getIntent().getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            // Session types other than P2P and Team are ignored.
            switch (message.getSessionType()) {
                case P2P:
                    NimP2PMessageActivity.start(this, message.getSessionId());
                    break;
                case Team:
                    TeamSessionHelper.startTeamSession(this, message.getSessionId());
                    break;
                default:
                    break;
            }
        } else if (intent.hasExtra("APP_QUIT")) {
            returnToLogin();
        } else if (intent.hasExtra("EXTRA_JUMP_P2P")) {
            Intent data = intent.getParcelableExtra("data");
            String account = data.getStringExtra("account");
            // An empty or missing account skips the jump.
            if (!TextUtils.isEmpty(account)) {
                NimP2PMessageActivity.start(this, account);
            }
        } else {
            if (intent.hasExtra("url") && intent.hasExtra("type")) {
                // Only the time and a fresh handled flag are recorded here. The jump itself
                // happens in updateMsgNumAndJump.
                urlIntentTime = System.currentTimeMillis();
                urlHandled = false;
            }
        }
    }

    private void initClickListeners() {

        // INVISIBLE hides the layer but keeps its layout space. refreshRoomAvatar and showUserInfo
        // later make it VISIBLE, and hideAvatarLayer sets it GONE.
        avatarImageLayout.setVisibility(View.INVISIBLE);

        avatarImageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Tapping the layer re-enters the current room. Nothing happens if no room is
                // current.
                RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
                if (roomInfo != null) {
                    AVRoomActivity.startRoom(MainActivity.this, roomInfo.getUid());
                }
            }
        });

        avatarCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layer is hidden first. If the current user owns the room and its type is not
                // 3, a confirmation dialog opens. OK exits the room, and Cancel shows the layer
                // again through refreshRoomAvatar. In every other case the room is exited
                // directly.
                hideAvatarLayer();
                long currentUid = AuthModel.get().getCurrentUid();
                RoomInfo info = AvRoomDataManager.get().mCurrentRoomInfo;
                if (info != null && info.getUid() == currentUid && info.getType() != 3) {
                    getDialogManager().showOkCancelDialog("当前正在开播，是否要关闭直播？", true, new ConfirmDialog.ConfirmListener2() {

                        @Override
                        public void onOk() {
                            getMvpPresenter().exitRoom();
                        }

                        @Override
                        public void onCancel() {
                            refreshRoomAvatar();
                        }
                    });
                } else {
                    getMvpPresenter().exitRoom();
                }
            }
        });

    }



    private void requestStoragePermission() {
        PermissionActivity.PermissionCallback callBack = new PermissionActivity.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
            }
        };

        checkPermission(callBack, R.string.ask_again, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what initSessionCustomization, initDropManager and onCreate set up: the kit
        // listener references, the drop manager and the EventBus registration.
        sessionEventListener = null;
        contactEventListener = null;
        DropManager.getInstance().destroy();
        NimUIKit.setSessionListener(null);
        NimUIKit.setContactEventListener(null);
        MLog.debug("MainActivity", "MainActivity : destroyed");
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored while another window, such as a dialog, holds focus.
        if (!hasWindowFocus()) {
            return;
        }
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            drawerLayout.closeDrawers();
            return;
        }
        // Without an open drawer, the task moves to the background instead of finishing, so this
        // activity and its room state stay alive.
        moveTaskToBack(true);
    }

    /**
     * Enters the room stored by the linked model. The 500 ms main-thread timer is bound to
     * DESTROY, so it is disposed if the activity is destroyed first. The stored info is cleared
     * right away, whether or not a room uid was present, so a later event cannot enter the same
     * room again.
     */
    private void enterLinkedRoom() {
        LinkedInfo linkedInfo = LinkedModel.get().getLinkedInfo();
        if (linkedInfo == null) {
            return;
        }
        if (!StringUtil.isEmpty(linkedInfo.getRoomUid())) {
            Single.timer(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).compose(this.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    AVRoomActivity.startRoom(context, JavaUtil.str2long(linkedInfo.getRoomUid()));
                }
            });
        }
        LinkedModel.get().setHaHaLinkedInfo(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLinkedInfoEvent(LinkedEvent linkedEvent) {
        checkLinkedEntry();
    }

    /**
     * Gate for linked-room entry: it needs IM login plus a cached login user with a non-empty nick
     * and avatar. It is reached from the linked-info event, the profile-complete event and
     * onLogin's user fetch. Calls made before every condition holds return early, and the first
     * call made after they all hold enters the room.
     */
    private void checkLinkedEntry() {
        UserInfo userInfo = UserModel.get().getCacheLoginUserInfo();
        if (!AuthModel.get().isImLogin() || userInfo == null || StringUtil.isEmpty(userInfo.getNick()) || StringUtil.isEmpty(userInfo.getAvatar())) {
            return;
        }
        enterLinkedRoom();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentUserInfoCompleteEvent(CurrentUserInfoCompleteEvent event) {
        checkLinkedEntry();
    }

    /**
     * 登录成功
     *
     * @param event the event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        // Tags crash reports with the current uid as a string.
        Bugly.setUserId(this, AuthModel.get().getCurrentUid() + "");
        // The badge refresh and any pending push jump run as soon as login completes.
        updateMsgNumAndJump();
        // Fetches the current user's info with the true flag, then rechecks the linked entry. The
        // subscription is disposed on DESTROY.
        UserModel.get().getUserInfo(AuthModel.get().getCurrentUid(), true)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Consumer<UserInfo>() {
            @Override
            public void accept(UserInfo userInfo) throws Exception {
                handleUserInfo(userInfo);
            }

            public void handleUserInfo(UserInfo userInfo) throws Exception {
                checkLinkedEntry();
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckChangeEvent(CheckChangeEvent event) {
        // Called with a null event from findViews, so it must not read the event.
        mainTabLayout.refreshTabs();
    }

    /**
     * 退出登录
     *
     * @param event the event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        returnToLogin();
    }

    /**
     * Return to login.
     */
    private void returnToLogin() {
        // Leaves any current room before showing login, unlike goToLogin, which only opens the
        // login screen after a failed auto login.
        getMvpPresenter().exitRoom();
        LoginActivity.start(this);
    }

    private void goToLogin() {
        LoginActivity.start(this);
    }

    /**
     * 更新消息数量，处理跳转
     */
    private void updateMsgNumAndJump() {
        // Updates the message badge, then performs a pending push jump at most once. Example: an
        // intent stamped at 10000 ms is handled if this runs at 11500 ms, because 1500 is at most
        // 2000, but not at 12500 ms. urlHandled becomes true only inside the window with both
        // extras present, so a late call leaves it false and keeps failing the time check.
        int unreadCount = IMMessageManager.get().queryUnreadMsg();
        mainTabLayout.setMsgNum(unreadCount);
        if (!urlHandled) {
            //判断2s内的push跳转
            boolean isCurUrlMsg = (System.currentTimeMillis() - urlIntentTime) <= 2000;
            if (isCurUrlMsg) {
                if (getIntent().hasExtra("url") && getIntent().hasExtra("type")) {
                    urlHandled = true;
                    // Type 3 opens the url in the web view screen, and type 2 treats the url extra
                    // as a room uid. Any other type is marked handled without a jump.
                    int type = getIntent().getIntExtra("type", 0);
                    String data = getIntent().getStringExtra("url");
                    if (type == 3) {//web
                        Intent intent = new Intent(this, CommonWebViewActivity.class);
                        intent.putExtra("url", data);
                        startActivity(intent);
                    } else if (type == 2) {//房间id
                        AVRoomActivity.startRoom(this, JavaUtil.str2long(data));
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKickedOutEvent(KickOutEvent event) {
        // Shows the kick-out notice, then logs out through the auth model.
        toast("您已被踢下线，若非正常行为，请及时修改密码");
        AuthModel.get().logout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveRecentContactChanged(List<RecentContact> list) {
        // Recounts the total unread messages from the manager instead of using the posted list.
        int unreadCount = IMMessageManager.get().queryUnreadMsg();
        Log.e("MainActivity", "onReceiveRecentContactChanged: " + unreadCount);
        mainTabLayout.setMsgNum(unreadCount);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNeedCompleteInfo(NeedCompleteInfoEvent event) {
        // Dismisses any open dialog before opening the sex-selection screen so the profile can be
        // completed.
        getDialogManager().dismissDialog();
        startActivity(new Intent(this, SelectSexActivity.class));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentUserInfoUpdate(UserInfo userInfo) {
        // Any UserInfo posted on the bus triggers an unread recount. The info itself is not used.
        int unreadCount = IMMessageManager.get().queryUnreadMsg();
        mainTabLayout.setMsgNum(unreadCount);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveNewPacket(RedPacketInfoV2 myReceiveRp) {
        Logger.i("接收到红包");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveLotteryActivity(LotteryInfo lotteryInfo) {
        // The dialog is started with the posted lottery info as its data.
        LotteryDialog.start(this, lotteryInfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveLevelUpActivity(LevelUpEvent event) {
        // The boolean tells the dialog which kind of level changed: true for the level-up here,
        // false for the charm level-up below.
        LevelUpDialog.start2(this, event.getLevelName(), true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveCharmLevelUpActivity(CharmLevelUpEvent event) {
        LevelUpDialog.start2(this, event.getLevelName(), false);
    }

    private void initEmpty() {
    }

    // ************************************** EventHandler *******************************************
    // 联系人点击事件响应
    private ContactEventListener contactEventListener = new ContactEventListener() {
        // Contact item taps open a P2P chat using the context the kit supplies. Avatar taps open
        // the profile, with the account parsed to a long uid. Long presses do nothing.
        @Override
        public void onItemClick(Context context, String account) {
            NimP2PMessageActivity.start(context, account);
        }

        @Override
        public void onAvatarClick(Context context, String account) {
            UserInfoActivity.start(MainActivity.this, JavaUtil.str2long(account));
        }

        @Override
        public void onItemLongClick(Context context, String account) {
        }

    };
    // 消息点击事件响应
    private SessionEventListener sessionEventListener = new SessionEventListener() {
        @Override
        public void onAvatarClicked(Context context, IMMessage message) {
            // Tapping an avatar whose sender account is 90000000 opens nothing. Every other
            // sender's avatar opens that user's profile.
            if ("90000000".equals(message.getFromAccount())) return;
            UserInfoActivity.start(MainActivity.this, JavaUtil.str2long(message.getFromAccount()));
        }

        @Override
        public void onAvatarLongClicked(Context context, IMMessage message) {
        }

    };

    /**
     * Display used when only the chat kit's user info is found. It shows the layer, rotates the
     * avatar and sets the name and avatar, but leaves the ID text unchanged.
     */
    private void showUserInfo(NimUserInfo userInfo) {
        avatarImageLayout.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        avatarImage.startAnimation(animation);
        nameText.setText(userInfo.getName());
        ImageLoader.loadAvatar(this, userInfo.getAvatar(), avatarImage);
    }

    /**
     * Finds the current room owner's profile in three steps. First the app's user cache, which
     * fills nick, ID and avatar. Then the kit's local cache. Then a remote kit fetch whose result
     * is shown only when non-null. With no current room it does nothing, and it never hides the
     * layer.
     */
    private void refreshRoomAvatar() {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo != null) {
            UserInfo info = UserModel.get().getCacheUserInfoByUid(roomInfo.getUid());
            if (info != null) {
                avatarImageLayout.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
                LinearInterpolator lin = new LinearInterpolator();
                animation.setInterpolator(lin);
                avatarImage.startAnimation(animation);
                nameText.setText(info.getNick(ContextCompat.getColor(this, R.color.white)));
                idText.setText("ID:" + info.getErbanNo());
                ImageLoader.loadAvatar(this, info.getAvatar(), avatarImage);
            } else {
                NimUserInfo userInfo = NimUserInfoCache.getInstance().getUserInfo(roomInfo.getUid() + "");
                if (userInfo == null) {
                    NimUserInfoCache.getInstance().getUserInfoFromRemote(roomInfo.getUid() + "", new RequestCallbackWrapper<NimUserInfo>() {
                        @Override
                        public void onResult(int i, NimUserInfo o, Throwable throwable) {
                            if (o != null) {
                                showUserInfo(o);
                            }
                        }
                    });
                } else {
                    showUserInfo(userInfo);
                }
            }
        }
    }

    public void updateRoom(RoomInfo roomInfo) {
        refreshRoomAvatar();
        // The avatar refresh always runs, but the daemon service starts with the room only while
        // the activity is still valid.
        if (isValid()) {
            DaemonService.start(this, roomInfo);
        }
    }

    /**
     * 点击事件
     *
     * @param position the position
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void onTabClick(int position) {
        LogUtil.i("liao", "position=" + position + ",-------" + getSupportFragmentManager().getFragments());
        showFragment(position);
        // Tab 0 uses the configurable lightStatusBar flag, and all other tabs force light mode.
        if (position == 0) {
            StatusBarUtil.StatusBarLightMode(this, lightStatusBar);
        } else {
            StatusBarUtil.StatusBarLightMode(this, true);
        }
    }

    /**
     * Show fragment.
     *
     * @param position the position
     */
    private void showFragment(final int position) {
        // Fragments are looked up by tag, so ones the fragment manager restored after recreation
        // are reused rather than duplicated. Every visible tab fragment is hidden, then the one
        // for the position is added on first use and shown. An index outside 0 to 3 hides them all
        // and shows none, yet is still recorded.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        //显示界面
        Fragment mainFragment = fragmentManager.findFragmentByTag("MainFragment");
        Fragment findFragment = fragmentManager.findFragmentByTag("FindFragment");
        Fragment messageFragment = fragmentManager.findFragmentByTag("MsgFragment");
        Fragment mRankWebFragment = fragmentManager.findFragmentByTag("RankFragment");
        if (mainFragment != null && mainFragment.isVisible()) {
            transaction.hide(mainFragment);
        }

        if (findFragment != null && findFragment.isVisible()) {
            transaction.hide(findFragment);
        }

        if (messageFragment != null && messageFragment.isVisible()) {
            transaction.hide(messageFragment);
        }

        if (mRankWebFragment != null && mRankWebFragment.isVisible()) {
            transaction.hide(mRankWebFragment);
        }

        if (position == 0) {
            if (mainFragment == null) {
                mainFragment = new HomeFragment();
                transaction.add(R.id.main_fragment, mainFragment, "MainFragment");
            }
            transaction.show(mainFragment);
        } else if (position == 1) {
            if (findFragment == null) {
                findFragment = new HomeFindFragment();
                transaction.add(R.id.main_fragment, findFragment, "FindFragment");
            }
            transaction.show(findFragment);
        } else if (position == 2) {
            if (messageFragment == null) {
                messageFragment = new MessageFragment2();
                transaction.add(R.id.main_fragment, messageFragment, "MsgFragment");
            }
            transaction.show(messageFragment);
        } else if (position == 3) {
            if (mRankWebFragment == null) {
                mRankWebFragment = new RankWebFragment();
                transaction.add(R.id.main_fragment, mRankWebFragment, "RankFragment");
            }
            transaction.show(mRankWebFragment);
        }
        // Each switch is added to the back stack. commitAllowingStateLoss lets a switch run even
        // after state has been saved, but such a switch can be lost on recreation.
        transaction.addToBackStack(null);
        transaction.commitAllowingStateLoss();
        // Recorded so the next onSaveInstanceState stores the tab shown last.
        this.position = position;
    }

    @Override
    protected boolean needSteepStateBar() {
        return true;
    }

    @Override
    public boolean blackStatusBar() {
        return false;
    }

    @Override
    public void refreshData() {
        // Hides the room avatar and stops OpenBoxService if its running flag is set. The daemon
        // service is stopped only while the activity is still valid.
        hideAvatarLayer();
        if (OpenBoxService.isRunning)
            OpenBoxService.stop(this);
        if (isValid()) {
            DaemonService.stop(this);
        }

    }
}
