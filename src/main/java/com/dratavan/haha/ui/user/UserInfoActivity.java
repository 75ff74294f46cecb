/*
 * Shows the profile of the user whose id arrives in the "userId" extra, and adapts the page to
 * whether that user is the signed-in user. onCreate binds the layout, sets up the lists and starts
 * the profile, gift wall and chat room event loads, and onResume reloads the car list each time
 * the page returns. Profile data reaches bindUserInfo from loadUserInfo and from two EventBus
 * handlers; bindUserInfo rebuilds the photo wall and sets the own-profile flag (blackState), which
 * loadRoomInfo and the click handler read afterwards. Follow and unfollow requests go through
 * PraiseModel, and onPraise and onIsLiked apply their results to the fan count and follow state.
 */
package com.dratavan.haha.ui.user;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.impl.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.media.player.OnPlayListener;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dratavan.haha.Navigator;
import com.dratavan.haha.R;
import com.dratavan.haha.avroom.UserCardMenus;
import com.dratavan.haha.avroom.activity.AVRoomActivity;
import com.dratavan.haha.binding.UserProfileBinding;
import com.dratavan.haha.base.BaseActivity;
import com.dratavan.haha.base.TitleBar;
import com.dratavan.haha.bindadapter.BaseAdapter;
import com.dratavan.haha.common.widget.dialog.ConfirmDialog;
import com.dratavan.haha.decoration.view.DecorationStoreActivity;
import com.dratavan.haha.ui.im.avtivity.BlackListManager;
import com.dratavan.haha.ui.im.avtivity.NimP2PMessageActivity;
import com.dratavan.haha.ui.relation.AttentionListActivity;
import com.dratavan.haha.ui.relation.FansListActivity;
import com.dratavan.haha.ui.user.uiphoto.PhotoItem;
import com.dratavan.haha.ui.user.uiphoto.UserInfoPhotoAdapter;
import com.dratavan.haha.ui.webview.CommonWebViewActivity;
import com.dratavan.haha.ui.widget.ItemSpacingUtils;
import com.dratavan.haha.ui.widget.ObservableScrollView;
import com.dratavan.haha.utils.NickFormatter;
import com.dratavan.haha.utils.net.RoomApi;
import com.dratavan.haha.utils.net.RxHelper2;
import com.dratavan.haha.utils.net.SuccessCallback;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.audio.AudioPlayAndRecordManager;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.decoration.car.CarModel;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;
import com.dratavan.xchat_android_core.im.friend.IMFriendModel;
import com.dratavan.xchat_android_core.magic.bean.MagicInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.praise.PraiseModel;
import com.dratavan.xchat_android_core.praise.event.IsLikedEvent;
import com.dratavan.xchat_android_core.praise.event.PraiseEvent;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.GiftWallInfo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.bean.UserPhoto;
import com.dratavan.xchat_android_core.user.bean.UserRankInfo;
import com.dratavan.xchat_android_core.user.event.OtherUserInfoEvent;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.BR;
import com.dratavan.xchat_android_library.net.rxnet.RxNet;
import com.dratavan.xchat_android_library.utils.JavaUtil;
import com.dratavan.xchat_android_library.utils.SizeUtils;
import com.dratavan.xchat_android_library.utils.StringUtils;

import io.reactivex.functions.Consumer;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户信息界面
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener, UserPhotoRecyclerAdapter.UserPhotoListener, ObservableScrollView.ScrollViewListener {

    private static final String TAG = "UserInfoActivity";

    /**
     * Puts the uid under the "userId" key, which onCreate reads back with a default of 0.
     */
    public static void start(Context context, long userId) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    /**
     * Holds this activity so that listeners and anonymous classes can use it as a Context.
     */
    private UserInfoActivity activity;
    private long userId;
    private UserProfileBinding binding;
    /**
     * Latest profile, replaced by loadUserInfo and by both EventBus handlers; it stays null until
     * the first load arrives, so the click handlers check it first.
     */
    private UserInfo userInfo;
    /**
     * Room saved by loadRoomInfo and opened by the user_room click; it stays null until a room has
     * been loaded.
     */
    private RoomInfo roomInfo;

    private AudioPlayer audioPlayer;
    private GiftWallAdapter giftWallAdapter;
    /**
     * Backing list shared with photoAdapter; bindUserInfo refills it in place so the adapter keeps
     * the same reference, and the photo click listener reads items from it by position.
     */
    private ArrayList<PhotoItem> photoItems = new ArrayList<>();
    private UserInfoPhotoAdapter photoAdapter;
    private BaseAdapter<CarInfo> carAdapter;

    private SVGAImageView carView;
    private SVGAParser svgaParser;
    private boolean carLoading;

    private BaseAdapter<UserRankInfo> rankAdapter;
    private BaseAdapter<MagicInfo> magicAdapter;

    /**
     * Shared audio manager; toggleVoicePlay asks it for a player and starts or stops playback
     * through it.
     */
    private AudioPlayAndRecordManager audioManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Counters start at zero so the layout shows 0 until each request fills in its own value.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_info);
        binding.setClickHandler(this);
        binding.setLevelValue(0);
        binding.setScoreValue(0);
        binding.setRankValue(0);
        binding.setVariable(BR.totalMagicCount, 0);
        activity = this;
        audioManager = AudioPlayAndRecordManager.getInstance();

        // The adapters are created here, before anything is loaded, because the car load in
        // onResume writes into carAdapter.
        initViews();
        bindClickListeners();

        // A missing extra gives uid 0, and every request below then uses 0.
        userId = getIntent().getLongExtra("userId", 0);

        // The car view must exist before loadUserInfo, because its callback checks
        // carView.isAnimating().
        initCarView();
        loadUserInfo();
        // Gift wall results go to loadGiftWall and failures go to showErrorMsg; this subscription
        // is not bound to the lifecycle.
        UserModel.get().requestUserGiftWall(userId, 2)
                .subscribe(new com.dratavan.xchat_android_core.utils.net.BeanObserver<List<GiftWallInfo>>() {
                    @Override
                    public void onSuccess(List<GiftWallInfo> data) {
                        loadGiftWall(data);
                    }

                    @Override
                    public void onErrorMsg(String errorMsg) {
                        showErrorMsg(errorMsg);
                    }
                });
        // Bound to the lifecycle; a kick-out event of type 2 whose reason is CHAT_ROOM_INVALID
        // hides the room section, and any other event is ignored.
        IMNetEaseManager.get().getChatRoomEventObservable()
                .compose(bindToLifecycle())
                .subscribe(roomEvent -> {
                    if (roomEvent == null) {
                        return;
                    }
                    if (roomEvent.getEvent() == 2) {
                        ChatRoomKickOutEvent roomKickOutEvent = roomEvent.getReason();
                        if (roomKickOutEvent != null && roomKickOutEvent.getReason() == ChatRoomKickOutEvent.ChatRoomKickOutReason.CHAT_ROOM_INVALID) {
                            binding.rlSection1.setVisibility(View.GONE);
                        }
                    }
                });


        // Registers the @Subscribe handlers below; onDestroy unregisters them.
        EventBus.getDefault().register(this);

        // Adds the status bar height as top padding and to the bar's height, so its contents sit
        // below the status bar; e.g. a 48 px bar with a 24 px status bar becomes 72 px tall with
        // 24 px of padding.
        binding.rlFooter.setPadding(0,TitleBar.getStatusBarHeight(),0,0);
        binding.rlFooter.getLayoutParams().height += TitleBar.getStatusBarHeight();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the car list on every resume, so returning from another screen such as the
        // decoration store shows the current list.
        loadUserCars();
    }

    private void initCarView() {
        carView = findViewById(R.id.user_info_svga_car);
        svgaParser = new SVGAParser(this);
        // Kept hidden until a decoded effect starts playing.
        carView.setVisibility(View.GONE);
    }

    private void loadUserInfo() {
        // Errors go to an empty handler, so a failed load leaves the page on its zeroed defaults.
        UserModel.get().getUserInfo(userId, true)
                .compose(bindToLifecycle())
                .subscribe(userInfo -> {
                    this.userInfo = userInfo;
                    // The car effect plays only when a car is present, in use and has status 3;
                    // the isAnimating check stops a reload from restarting an effect that is
                    // already playing.
                    if (userInfo != null &&
                            userInfo.getCarInfo() != null
                            && userInfo.getCarInfo().isUsing()
                            && userInfo.getCarInfo().getStatus() == 3) {
                        if (!carView.isAnimating()) {
                            playCarEffect(userInfo.getCarInfo().getEffect());
                        }
                    }
                    // bindUserInfo must run before loadRoomInfo, because the room callback reads
                    // the own-profile flag that bindUserInfo sets.
                    bindUserInfo(this.userInfo);
                    loadRoomInfo(this.userInfo);
                }, throwable -> {
                });
    }

    private void loadUserCars() {
        // Bound until DESTROY; handleBeanData unwraps the response into the plain car list.
        CarModel.get().getUserCars(userId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxHelper.handleBeanData())
                .subscribe(new Consumer<List<CarInfo>>() {
                    @Override
                    public void accept(List<CarInfo> carInfos) throws Exception {
                        // Drops the first car before display, e.g. 3 cars show as 2 and set the
                        // count to 2; an empty list stays empty.
                        if (carInfos.size() > 0)
                            carInfos.remove(0);
                        binding.setRankValue(carInfos.size());
                        carAdapter.setNewData(carInfos);
                    }
                });
    }


    private void playCarEffect(String effect) {
        // A null or empty effect URL plays nothing.
        if (TextUtils.isEmpty(effect)) {
            return;
        }
        try {
            // Decoding runs asynchronously; on success the view is shown and the effect plays
            // once, and on error the view is hidden.
            svgaParser.decodeFromURL(new URL(effect), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    carView.setVisibility(View.VISIBLE);
                    carView.setLoops(1);
                    carView.setImageDrawable(new SVGADrawable(videoItem));
                    carView.startAnimation();
                }

                @Override
                public void onError() {
                    carLoading = false;
                    carView.setVisibility(View.GONE);
                }
            });
        } catch (MalformedURLException e) {
            // A malformed URL is only logged, and the car view keeps its current visibility.
            e.printStackTrace();
            carLoading = false;
        }
    }


    /**
     * Only events for the shown uid replace userInfo and rebind the page; the room section is not
     * reloaded here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestUserInfo(OtherUserInfoEvent event) {
        UserInfo userInfo = event.getData();
        if (userInfo.getUid() == userId) {
            this.userInfo = userInfo;
            bindUserInfo(this.userInfo);
        }
    }

    /**
     * Handles a UserInfo posted directly on the bus, with the same uid filter as
     * onRequestUserInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentUserInfoUpdate(UserInfo userInfo) {
        if (userInfo.getUid() == userId) {
            this.userInfo = userInfo;
            bindUserInfo(this.userInfo);
        }
    }

    private void bindClickListeners() {
        // ivBadge7 gets this listener explicitly, in addition to the handler set on the binding in
        // onCreate.
        binding.ivBadge7.setOnClickListener(this);
    }

    private void initViews() {
        // Photos scroll horizontally; rvRoom is a four-column grid that later receives the gift
        // wall adapter.
        binding.rvPhotos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvRoom.setLayoutManager(new GridLayoutManager(this, 4));

        // The scroll listener drives the header switch in onScrollChanged.
        binding.scrollContent.setScrollViewListener(this);

        binding.rvHeaderList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // 第二个参数为数据绑定的变量 id
        carAdapter = new BaseAdapter<>(R.layout.item_user_car, 5);
        binding.rvHeaderList.setAdapter(carAdapter);
        // Adds 10 between items and 15 after the last one.
        ItemSpacingUtils.addSpacingWithLastItemSpacing(binding.rvHeaderList, 10f, 15f);

        binding.rvFriends.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // 35 is the binding variable id for each rank item; the empty view is shown while the
        // adapter has no data.
        rankAdapter = new BaseAdapter<>(R.layout.item_user_rank, 35);
        binding.rvFriends.setAdapter(rankAdapter);
        TextView rankEmpty = new TextView(this);
        rankEmpty.setText("还没有人守护TA哦~");
        rankEmpty.setGravity(Gravity.CENTER);
        rankAdapter.setEmptyView(rankEmpty);

        // bindToRecyclerView attaches the adapter to rvGifts, so it is not also passed to
        // setAdapter; the empty view is padded 15 dp from the top.
        magicAdapter = new BaseAdapter<>(R.layout.list_item_magic_wall_info, 28);
        binding.rvGifts.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        magicAdapter.bindToRecyclerView(binding.rvGifts);
        TextView magicEmpty = new TextView(this);
        magicEmpty.setPadding(0, ScreenUtil.dip2px(15f), 0, 0);
        magicEmpty.setText("暂没有被施展魔法~");
        magicEmpty.setGravity(Gravity.CENTER);
        magicAdapter.setEmptyView(magicEmpty);
    }

    /**
     * Builds the photo wall in order: the user's photos as type 2, then a type 3 tip if there are
     * none, then a type 1 add tile at the front on the own profile. For example, the own profile
     * with two photos gives [add, photo, photo], and another user with none gives [tip].
     */
    private void bindUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            binding.setUserInfo(userInfo);
            // muteState is true when the profile has no description.
            binding.setMuteState(TextUtils.isEmpty(userInfo.getUserDesc()));

            //用户所有照片，类型：1 添加按钮，2 照片，3 空提示
            List<PhotoItem> photoItems = new ArrayList<>();
            ArrayList<UserPhoto> userPhotos = new ArrayList<>();

            if (userInfo.getPrivatePhoto() != null) {
                // scoreValue holds the number of private photos.
                binding.setScoreValue(userInfo.getPrivatePhoto().size());
                //用户相册
                userPhotos.addAll(userInfo.getPrivatePhoto());
                for (UserPhoto userPhoto : userPhotos) {
                    photoItems.add(new PhotoItem(2, userPhoto));
                }
            }

            // On the own profile blackState becomes true and the attention and fans rows become
            // clickable; otherwise tvValue12 is shown when there are no photos.
            if (AuthModel.get().getCurrentUid() == userId) {
                binding.setBlackState(true);
                findViewById(R.id.lly_attention).setOnClickListener(this);
                findViewById(R.id.lly_fans).setOnClickListener(this);
            } else {
                //普通模式
                if (photoItems.size() == 0) {
                    binding.tvValue12.setVisibility(View.VISIBLE);
                }
                binding.setBlackState(false);
            }

            if (photoItems.size() == 0) {
                //为空的情况加一个提示语
                String tipMsg = binding.getBlackState()
                        ? getResources().getString(R.string.tips_myseft_empty_photo)
                        : getResources().getString(R.string.tips_other_empty_photo);
                PhotoItem emptyItem = new PhotoItem(3, tipMsg);
                photoItems.add(emptyItem);
            }

            if (binding.getBlackState()) {
                // The add tile always sits at index 0, and setPhotoClickListener relies on this
                // when it shifts positions.
                photoItems.add(0, new PhotoItem(1));
            }

            // The list is refilled in place rather than replaced, because photoAdapter holds this
            // same list.
            this.photoItems.clear();
            this.photoItems.addAll(photoItems);

            //照片墙
            if (photoAdapter == null) {
                // The adapter and its spacing are set up once; later binds only notify, so spacing
                // decorations do not pile up.
                photoAdapter = new UserInfoPhotoAdapter(this, this.photoItems);
                binding.rvPhotos.setAdapter(photoAdapter);
                ItemSpacingUtils.addRightSpacing(binding.rvPhotos, 10.6f);
            } else {
                photoAdapter.notifyDataSetChanged();
            }
            // The listener is set again on each bind so that it uses the photo list from this
            // bind.
            setPhotoClickListener(userPhotos);

            if (AuthModel.get().getCurrentUid() != userInfo.getUid()) {
                // Subscribed with no handlers; the follow state on screen is set only by onIsLiked
                // and onPraise.
                PraiseModel.get().isPraised(AuthModel.get().getCurrentUid(), userInfo.getUid()).subscribe();
            }
        }
    }

    /**
     * Looks up the room by the profile's uid, bound to the activity lifecycle.
     */
    private void loadRoomInfo(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        //请求房间信息
        RxNet.create(RoomApi.class)
                .getRoomInfo(String.valueOf(userInfo.getUid()))
                .compose(RxHelper2.bindToActivityLifecycle(this))
                .subscribe(new io.reactivex.observers.SafeObserver<>(new SuccessCallback<RoomInfo>() {
                    @Override
                    public void onSuccess(@NonNull RoomInfo roomInfo) {
                        // A null room hides the room section.
                        if (roomInfo == null) {
                            binding.rlSection1.setVisibility(View.GONE);
                            return;
                        }
                        //如果要获取的房间id变了，这里也要改变同步？
                        if (UserInfoActivity.this.roomInfo != null
                                && UserInfoActivity.this.roomInfo.getRoomId() == roomInfo.getRoomId()) {
                            UserInfoActivity.this.roomInfo = roomInfo;
                        } else if (UserInfoActivity.this.roomInfo == null) {
                            UserInfoActivity.this.roomInfo = roomInfo;
                        }
                        // The room section shows only for another user's profile and only while
                        // the room is valid; the own profile always hides it.
                        if (!binding.getBlackState()) {
                            binding.rlSection1.setVisibility(roomInfo.isValid() ? View.VISIBLE : View.GONE);
                        } else {
                            binding.rlSection1.setVisibility(View.GONE);
                        }
                    }
                }));
    }

    private void setPhotoClickListener(List<UserPhoto> photoList) {
        // Type 1 opens the photo editor and type 2 opens the viewer; a type 3 tip ignores taps.
        // With [add, p0, p1], tapping index 2 sends position 1 into the photo list.
        photoAdapter.setOnItemClickListener((adapter, view, position) -> {
            PhotoItem photoItem = photoItems.get(position);
            if (photoItem.getItemType() == 1) {//添加图片
                Navigator.startUserModifyPhotos(this, userId);
            } else if (photoItem.getItemType() == 2) {
                Intent intent = new Intent(activity, ShowPhotoActivity.class);
                //如果有+按钮那就减一个
                if (photoItems.get(0).getItemType() == 1) {
                    intent.putExtra("position", position - 1);
                } else {
                    intent.putExtra("position", position);
                }
                // bindUserInfo passes an ArrayList, so this cast holds for that caller.
                intent.putExtra("photoList", (ArrayList<UserPhoto>) photoList);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onPhotoClick(int position, UserPhoto userPhoto) {
        try {
            Intent intent = new Intent(activity, ShowPhotoActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("photoList", photoItems);
            startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onAddClick() {
        // Does the same as tapping the add tile.
        Navigator.startUserModifyPhotos(this, userId);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        //播放语音
        case R.id.iv_play_audio:
            // Does nothing when no profile is loaded or it has no voice clip.
            if (userInfo==null || StringUtils.isEmpty(userInfo.getUserVoice())){
                return;
            }
            toggleVoicePlay();
            break;
            //发私信
        case R.id.send_msg_layout:
            // Opens the chat straight away when the user is in the IM user cache; otherwise
            // fetches the user remotely first and opens the chat only on RES_SUCCESS.
            if (NimUserInfoCache.getInstance().getUserInfo("" + userId) != null) {
                NimP2PMessageActivity.start(this, "" + userId);
            } else {
                NimUserInfoCache.getInstance().getUserInfoFromRemote("" + userId, new RequestCallbackWrapper() {
                    @Override
                    public void onResult(int code, Object o, Throwable e) {
                        if (code == ResponseCode.RES_SUCCESS) {
                            NimP2PMessageActivity.start(UserInfoActivity.this, "" + userId);
                        } else {
                            toast("");
                        }
                    }
                });
            }
            break;
            //编辑自己的资料信息
        case R.id.ll_edit_user_desc:
            // getBlackState can be null before the first bind, hence the null check; on the own
            // profile this opens the description editor.
            if (binding.getBlackState() != null && binding.getBlackState()) {
                Navigator.startModifyInfo(this, 0,getString(R.string.text_user_info_desc), true);
            } else {
                binding.layoutGift1.setClickable(false);
            }
            break;
            // 返回
        case R.id.iv_back:
            finish();
            break;
        case R.id.tv_edit:
            Navigator.startUserInfoModifyActivity(this, userId);
            break;

        case R.id.tv_black:
            // The menu always holds a report item; the add-to-blacklist item comes before it only
            // when the uid is not already blacklisted and passes the uid comparison.
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getUid() + "")) {
                long startId = userInfo.getUid();
                String used = startId + "";
                boolean isBlack = BlackListManager.getInstance().isInBlackList2(used);
                ArrayList items = new ArrayList<>();

                if (!isBlack && startId != JavaUtil.str2long("")) {
                    items.add(UserCardMenus.createAddBlacklistItem(used));
                }
                items.add(UserCardMenus.createReportItem(context, startId));
                getDialogManager().showActionMenuDialog(items, "", true);
            }

            break;

        case R.id.ll_is_attention_layout:
            if (userInfo == null) {
                return;
            }
            // When already following, a confirmation comes first, and its warning text is set only
            // if the user is also an IM friend; otherwise the follow request is sent at once.
            if (binding.getFollowState() != null && binding.getFollowState()) {
                String msg = "";
                if (IMFriendModel.get().isMyFriend(userInfo.getUid() + "")) {
                    msg = "取消关注将不再是好友关系，确定取消关注？";
                }
                getDialogManager().showOkCancelDialog(msg, true, new ConfirmDialog.ConfirmListener2() {
                    @Override
                    public void onCancel() {
                        getDialogManager().dismissDialog();
                    }

                    @Override
                    public void onOk() {
                        //取消关注
                        getDialogManager().dismissDialog();
                        // The progress dialog shown here is dismissed by onPraise.
                        getDialogManager().showProgressDialog(UserInfoActivity.this, "");
                        PraiseModel.get().praise(userInfo.getUid(), false).subscribe();
                    }
                });
            } else {
                //添加关注
                getDialogManager().showProgressDialog(UserInfoActivity.this, "");
                if (userInfo != null) {
                    PraiseModel.get().praise(userInfo.getUid(), true).subscribe();
                }
            }
            break;
        case R.id.tv_send_car:
            // Opens the decoration store at position 1 for this uid.
            DecorationStoreActivity.startWithPosition(this, userId, 1);
            break;
        //我关注的
        case R.id.lly_attention:
            // In bindUserInfo these rows get this listener only on the own profile.
            activity.startActivity(new Intent(activity, AttentionListActivity.class));
            break;
        //关注我的
        case R.id.lly_fans:
            activity.startActivity(new Intent(activity, FansListActivity.class));
            break;
        //进入所在的房间
        case R.id.user_room:
            if (roomInfo != null) {
                // Enters the room saved by loadRoomInfo using its uid and type; nothing happens if
                // no room has been loaded.
                AVRoomActivity.startRoomWithType(this, roomInfo.getUid(),roomInfo.getType());
            }
            break;
        //查看所在的房间
        case R.id.user_where:
            // Both outcomes dismiss this progress dialog: enterRoom on success and showErrorToast
            // on error.
            getDialogManager().showProgressDialog(this, "");
            AvRoomModel.get().getUserRoom(userId)
                    .compose(bindToLifecycle())
                    .compose(RxHelper2.unwrapSingleNoLoading())
                    .subscribe(new com.dratavan.xchat_android_core.utils.net.BeanObserver<RoomInfo>() {
                        @Override
                        public void onSuccess(RoomInfo roomInfo) {
                            enterRoom(roomInfo);
                        }

                        @Override
                        public void onErrorMsg(String errorMsg) {
                            showErrorToast(errorMsg);
                        }
                    });
            break;
        //添加相册点击
        case R.id.rl_album_click:
            Navigator.startUserModifyPhotos(this, userId);
            break;
        case R.id.user_info_rank_layout:
            // Opens the ranking web page with the shown uid as a query parameter.
            CommonWebViewActivity.start(this, UriProvider.JAVA_WEB_URL + "/ms/modules/guardRank/index.html?uid=" + userId);
            break;
        default:
            break;
        }
    }

    /**
     * 0 means the transparent header is shown, 1 the solid one; a change is made only on a
     * transition between them, so the styles are not reapplied on every scroll event.
     */
    private int scrollState = 0;

    @Override
    public void onScrollChanged(NestedScrollView scrollView, int x, int y, int oldX, int oldY) {
        // The 123 dp threshold is converted to pixels (369 px at density 3) and compared with the
        // previous offset, oldY.
        int dist = SizeUtils.dp2px(this, 123);
        if (scrollState == 0 && oldY > dist) {
            scrollState = 1;
            binding.tvValue2.setVisibility(View.VISIBLE);
            if (userInfo != null) {
                // The nickname is shown only if the profile has loaded.
                binding.tvValue2.setText(NickFormatter.format(userInfo.getNick()));
            }
            binding.rlFooter.setBackgroundResource(R.color.colorPrimaryDark);
            binding.ivBadge3.setImageResource(R.drawable.icon_arrow_left_black);
            binding.tvValue7.setTextColor(getResources().getColor(R.color.color_333333));
            binding.tvValue5.setTextColor(getResources().getColor(R.color.color_333333));

        } else if (scrollState == 1 && oldY <= dist) {
            scrollState = 0;
            binding.tvValue2.setVisibility(View.GONE);
            binding.rlFooter.setBackgroundResource(R.color.transparent);
            binding.ivBadge3.setImageResource(R.drawable.icon_nav_back);
            binding.tvValue7.setTextColor(getResources().getColor(R.color.white));
            binding.tvValue5.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * 语音状态：0 暂停，1 播放
     */
    private int voicePlayState = 0;

    /**
     * Needs userInfo with a voice clip, which onClick checks. It switches the state and the icon;
     * it keeps a reference to the player so onDestroy can clear its listener.
     */
    private void toggleVoicePlay() {
        if (voicePlayState == 0) {
            voicePlayState = 1;
            binding.ivBadge7.setImageResource(R.drawable.icon_user_voice_play);
            audioPlayer = audioManager.getAudioPlayer(this, userInfo.getUserVoice(), voicePlayListener);
            audioManager.play();
        } else if (voicePlayState == 1) {
            voicePlayState = 0;
            binding.ivBadge7.setImageResource(R.drawable.icon_user_voice_pause);
            audioManager.stopPlay();
        }
    }

    /** Sets the screen back when the clip ends, fails or is stopped by another player. */
    private final OnPlayListener voicePlayListener = new OnPlayListener() {
        @Override
        public void onPrepared() {
        }

        @Override
        public void onCompletion() {
            // Resets the state and icon so the next tap starts playback again.
            voicePlayState = 0;
            binding.ivBadge7.setImageResource(R.drawable.icon_user_voice_pause);
        }

        @Override
        public void onInterrupt() {
            // An interruption is handled the same way as a finished clip.
            onCompletion();
        }

        @Override
        public void onError(String error) {
            // On an error the state and icon are reset just as on completion.
            voicePlayState = 0;
            binding.ivBadge7.setImageResource(R.drawable.icon_user_voice_pause);
        }

        @Override
        public void onPlaying(long curPosition) {
        }
    };

    /**
     * 进入房间
     */
    private void enterRoom(RoomInfo myRoomInfo) {
        // Dismisses the progress dialog opened by the user_where click.
        getDialogManager().dismissDialog();
        RoomInfo currentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        // A uid of 0 or less counts as not in a room; if the viewer is already in that room, it
        // only shows a toast.
        if (myRoomInfo != null && myRoomInfo.getUid() > 0) {
            //如果已经在这个房间里面了，不要走了
            if (currentRoomInfo != null && currentRoomInfo.getUid() == myRoomInfo.getUid()) {
                toast("已经和对方在同一个房间");
                return;
            }
            AVRoomActivity.startRoom(this, myRoomInfo.getUid());
        } else {
            toast("对方不在房间内");
        }
    }

    private void showErrorToast(String errorMsg) {
        getDialogManager().dismissDialog();
        toast(errorMsg);
    }

    // 关注狀態變化時更新UI
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIsLiked(IsLikedEvent event) {
        // Writes the event's flag straight to the follow state, with no uid check.
        binding.setFollowState(event.isLiked);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPraise(PraiseEvent event) {
        // Ignores events for other uids and events whose liked uid is the viewer's own.
        if (event.getLikedUid() != this.userId || event.getLikedUid() == AuthModel.get().getCurrentUid()) {
            return;
        }

        // On failure the dialog is dismissed and the error shown, and the follow state is left
        // unchanged.
        if (event.isFailed()) {
            getDialogManager().dismissDialog();
            toast(event.getError());
            return;
        }

        if (event.isPraise()) {
            // Following adds one fan and unfollowing removes one, never going below zero: 5
            // becomes 6, and 0 stays 0.
            userInfo.setFansNum(userInfo.getFansNum() + 1);
        } else {
            long tempNum = userInfo.getFansNum() - 1;
            if (tempNum < 0) {
                tempNum = 0;
            }
            userInfo.setFansNum(tempNum);
        }

        // The fan count text is set directly, besides updating userInfo.
        binding.tvValue9.setText(String.valueOf(userInfo.getFansNum()));
        getDialogManager().dismissDialog();

        toast(event.isPraise() ? R.string.fan_success : R.string.cancel_fan_success);
        // The follow state is set only after a successful request.
        binding.setFollowState(event.isPraise());

    }

    /**
     * Creates a new adapter on each call; nested scrolling is off so the grid moves with the outer
     * scroll view. The sum of the receive counts goes to levelValue, so counts 3 and 4 give 7, and
     * an empty list gives 0.
     */
    public void loadGiftWall(List<GiftWallInfo> data) {
        giftWallAdapter = new GiftWallAdapter(this);
        giftWallAdapter.setGifts(data);
        binding.rvRoom.setAdapter(giftWallAdapter);
        binding.rvRoom.setNestedScrollingEnabled(false);
        //设置礼物的总数
        int count = 0;
        for (int i = 0; i < data.size(); i++) {
            count += data.get(i).getReciveCount();
        }

        binding.setLevelValue(count);
    }

    public void showErrorMsg(String errorMsg) {
        // Dismisses any open dialog before showing the message; the gift wall load uses it for
        // errors.
        getDialogManager().dismissDialog();
        toast(errorMsg);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (audioPlayer != null) {
            // Clears the player's listener so it no longer updates this activity's views.
            audioPlayer.setOnPlayListener(null);
        }
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);

    }
}
