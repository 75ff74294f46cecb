/*
 * Shares H5 pages, live rooms and families through a ShareSDK Platform, and wraps the platform's
 * callback in an RxJava Single that emits a result message string. Each share method builds
 * ShareParams, adds the current user's uid to the link, registers a PlatformActionListener and
 * then calls share(). On completion the listener reports the share to the server through
 * reportShare and the Retrofit Api. For room shares it also posts a tip message into the current
 * chat room. The model is a process-wide singleton whose only shared state is the Api proxy.
 */
package com.dratavan.xchat_android_core.share;

import android.annotation.SuppressLint;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.result.ShareRedPacketResult;
import com.dratavan.xchat_android_core.im.custom.bean.RoomTipAttachment;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.web.bean.WebJsBeanInfo;
import com.dratavan.xchat_android_library.net.rxnet.RxNet;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import retrofit2.http.POST;
import retrofit2.http.Query;

public class ShareModel extends BaseModel implements IShareModel {
    /**
     * These texts are the result values: success is emitted through onSuccess, while failed and
     * cancel become the messages of the Throwables passed to onError, so callers can tell them
     * apart only by message text.
     */
    private interface MSG {
        String success = "分享成功";
        String failed = "分享失败，请重试";
        String cancel = "分享取消";
    }

    /**
     * Created once in the constructor and used only by reportShare to post share records.
     */
    private final Api api;

    /**
     * Private, so the only instance is the one Helper builds.
     */
    private ShareModel() {
        api = RxNet.create(Api.class);
    }

    /**
     * Helper's static field is initialised when Helper is first touched, so the instance is
     * created on the first get() call, and JVM class initialisation makes that creation happen
     * once.
     */
    public static ShareModel get() {
        return Helper.INSTANCE;
    }

    /**
     * 分享H5内容
     */
    @Override
    public Single<String> shareH5(final WebJsBeanInfo.DataBean webViewInfo, final Platform platform) {
        // Passes false, so the image URL is used exactly as the bean gives it.
        return shareH5(webViewInfo, platform, false);
    }

    /**
     * 分享H5内容
     */
    @Override
    public Single<String> shareH5(final WebJsBeanInfo.DataBean webViewInfo, final Platform platform, final boolean isHttps) {
        // Nothing is shared until the Single is subscribed, and each subscription builds new
        // params, registers a new listener and shares again.
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(final SingleEmitter<String> emitter) throws Exception {
                // With a null bean or platform the subscriber gets neither success nor error,
                // unlike shareRoom, which emits an error for its missing inputs.
                if (null == webViewInfo || null == platform) {
                    return;
                }

                final Platform.ShareParams sp = new Platform.ShareParams();
                sp.setText(webViewInfo.getDesc());
                sp.setTitle(webViewInfo.getTitle());
                // 需要时将图片地址替换为 https
                if (isHttps) {
                    sp.setImageUrl(webViewInfo.getImgUrl().replace("http:", "https:"));
                } else {
                    sp.setImageUrl(webViewInfo.getImgUrl());
                }

                // The shareUid parameter is added according to the query state: "p" becomes
                // "p?shareUid=7", "p?" becomes "p?shareUid=7", and "p?a=1" becomes
                // "p?a=1&shareUid=7" for current uid 7.
                String shareH5Url = webViewInfo.getShowUrl();
                String suffix = "shareUid=" + AuthModel.get().getCurrentUid();
                if (shareH5Url.contains("?")) {
                    if (shareH5Url.endsWith("?")) {
                        shareH5Url += suffix;
                    } else {
                        shareH5Url = shareH5Url + "&" + suffix;
                    }
                } else {
                    shareH5Url = shareH5Url + "?" + suffix;
                }

                // The description serves both as the body text and as the site text.
                sp.setSite(webViewInfo.getDesc());
                // 点击图文后要跳转的链接
                sp.setSiteUrl(shareH5Url);
                // The same extended show URL is set as the site URL, title URL and page URL.
                sp.setTitleUrl(shareH5Url);
                sp.setUrl(shareH5Url);
                sp.setShareType(Platform.SHARE_WEBPAGE);

                // The listener must be registered before share() is called, because the outcome is
                // delivered only through these callbacks.
                platform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // The reported link comes from getLink, not the show URL, and gets
                        // shareUid only when it has no '?'. For example, "l?x=1" is reported
                        // unchanged, while "l" becomes "l?shareUid=7".
                        String link = webViewInfo.getLink();
                        if (!link.contains("?")) {
                            link = link + "?shareUid=" + AuthModel.get().getCurrentUid();
                        }
                        //如果是抽奖页面分享页面则sharePageId传888
                        if (UriProvider.getLotteryActivityPage().contains("modules/userDraw/")
                                && webViewInfo.getShowUrl() != null && webViewInfo.getShowUrl().contains("modules/userDraw/")) {
                            // Page id 888 is used only when both the lottery page URI and this
                            // bean's show URL contain "modules/userDraw/". Every other H5 share
                            // reports page id 1.
                            reportShare(null, 888, platform, link);
                        } else {
                            reportShare(null, 1, platform, link);
                        }
                        // reportShare only starts its request, so the subscriber gets success
                        // without waiting for the server, and the report's outcome never reaches
                        // this Single.
                        emitter.onSuccess(MSG.success);
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        // A platform error and a user cancel both end the Single with onError and
                        // differ only in the message.
                        emitter.onError(new Throwable(MSG.failed));
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        emitter.onError(new Throwable(MSG.cancel));
                    }
                });
                // Starts the platform share, which completes later through the listener registered
                // above.
                platform.share(sp);
            }
        });
    }

    /**
     * 分享房间
     */
    @Override
    public Single<String> shareRoom(final Platform platform, final long uid, final String title) {
        // Passes false, so the owner's avatar URL is used unchanged.
        return shareRoom(platform, uid, title, false);
    }

    /**
     * 分享房间
     */
    @Override
    public Single<String> shareRoom(final Platform platform, final long uid, final String title, final boolean isHttpsAvatar) {
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(final SingleEmitter<String> emitter) throws Exception {
                // The owner is looked up only in the user cache. A missing cache entry or a null
                // platform fails at once with the failed message.
                final UserInfo userInfo = UserModel.get().getCacheUserInfoByUid(uid);
                if (userInfo == null || platform == null) {
                    emitter.onError(new Throwable(MSG.failed));
                    return;
                }
                Platform.ShareParams sp = new Platform.ShareParams();
                // The body text is the owner's nickname, then a fixed invitation sentence, then
                // the caller's title. The same string is reused as the site text below.
                sp.setText(userInfo.getNick() + "进入我的直播间，这里有你想要的一切！让我们一起飞上天空，一起深潜大海，一起哈哈哈哈哈哈哈哈！！" + title);
                sp.setTitle("哈哈，为你带来惊喜与快乐~");

                if (isHttpsAvatar) {
                    sp.setImageUrl(userInfo.getAvatar().replace("http:", "https:"));
                } else {
                    sp.setImageUrl(userInfo.getAvatar());
                }
                // With current uid 7 and owner uid 42 the link is IM_SERVER_URL +
                // "/h5/modules/share/share-room.html?shareUid=7&uid=42".
                String shareUrl = UriProvider.IM_SERVER_URL + "/h5/modules/share/share-room.html?shareUid="
                        + AuthModel.get().getCurrentUid() + "&uid=" + uid;
                sp.setSite(userInfo.getNick() + "进入我的直播间，这里有你想要的一切！让我们一起飞上天空，一起深潜大海，一起哈哈哈哈哈哈哈哈！！" + title);
                // 点击图文后要跳转的链接

                sp.setSiteUrl(shareUrl);
                sp.setTitleUrl(shareUrl);
                sp.setUrl(shareUrl);
                sp.setShareType(Platform.SHARE_WEBPAGE);

                final String finalShareUrl = shareUrl;
                platform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // The tip message goes out before the report. The owner uid is passed as
                        // the report's target, so room shares are the only ones that report a
                        // non-null targetUid.
                        sendShareRoomTipMsg(uid);
                        reportShare(String.valueOf(uid), 1, platform, finalShareUrl);
                        emitter.onSuccess(MSG.success);
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        emitter.onError(new Throwable(MSG.failed));
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        emitter.onError(new Throwable(MSG.cancel));
                    }
                });
                platform.share(sp);
            }
        });
    }

    /**
     * Maps the platform name to a shareType code and posts the share record with the current uid
     * and ticket. The returned Single is subscribed without callbacks, so the server's result is
     * not read here.
     */
    private void reportShare(final String targetUid, int sharePageId, final Platform platform, final String shareUrl) {
        // Stays 0 for any platform other than the four named below. For example, a Wechat share
        // reports "1" and a QZone share reports "4".
        int type = 0;
        if (platform.getName().equals(Wechat.NAME)) {
            type = 1;
        } else if (platform.getName().equals(WechatMoments.NAME)) {
            type = 2;
        } else if (platform.getName().equals(QQ.NAME)) {
            type = 3;
        } else if (platform.getName().equals(QZone.NAME)) {
            type = 4;
        }

        // All values are sent as strings. targetUid is null for H5 and family shares, and the page
        // id is "1" or "888".
        api.getShareRedPacket(String.valueOf(AuthModel.get().getCurrentUid()), targetUid, String.valueOf(type), sharePageId + "", shareUrl, AuthModel.get().getTicket())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * 分享家族
     */
    @Override
    public Single<String> shareFamily(final Platform platform, final String familyId, final String shareImg, final String title) {
        // Unlike the other share methods, this one does not null-check its arguments. The link is
        // the server root with a query, e.g. IM_SERVER_URL + "?shareUid=7&familyId=12", the body
        // and site text are empty, and the title is wrapped in curly quotes.
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(final SingleEmitter<String> emitter) throws Exception {
                // Concatenating with the empty literal yields the base URL as a String, and the
                // query is appended to it below.
                String shareUrl = "" + UriProvider.IM_SERVER_URL;
                final Platform.ShareParams sp = new Platform.ShareParams();
                sp.setText("");
                sp.setTitle("“" + title + "”");
                sp.setImageUrl(shareImg);
                sp.setSite("");

                shareUrl = shareUrl + "?shareUid=" + AuthModel.get().getCurrentUid() + "&familyId=" + familyId;
                // 点击图文后要跳转的链接

                sp.setSiteUrl(shareUrl);
                sp.setTitleUrl(shareUrl);
                sp.setUrl(shareUrl);
                sp.setShareType(Platform.SHARE_WEBPAGE);

                final String finalShareUrl = shareUrl;
                platform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // Family shares are reported with no target and page id 1.
                        reportShare(null, 1, platform, finalShareUrl);
                        emitter.onSuccess(MSG.success);
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        emitter.onError(new Throwable(MSG.failed));
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        emitter.onError(new Throwable(MSG.cancel));
                    }
                });
                platform.share(sp);
            }
        });
    }

    /**
     * 分享家族团队
     */
    @Override
    public Single<String> shareFamilyTeam(final Platform platform, final String
            familyId, final String shareImg, final String title) {
        // Builds the same title, image, link and report as shareFamily, so the two produce
        // identical shares for the same arguments.
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(final SingleEmitter<String> emitter) throws Exception {
                String shareUrl = "" + UriProvider.IM_SERVER_URL;
                final Platform.ShareParams sp = new Platform.ShareParams();
                sp.setText("");
                sp.setTitle("“" + title + "”");
                sp.setImageUrl(shareImg);
                sp.setSite("");

                shareUrl = shareUrl + "?shareUid=" + AuthModel.get().getCurrentUid() + "&familyId=" + familyId;
                // 点击图文后要跳转的链接

                sp.setSiteUrl(shareUrl);
                sp.setTitleUrl(shareUrl);
                sp.setUrl(shareUrl);
                sp.setShareType(Platform.SHARE_WEBPAGE);

                final String finalShareUrl = shareUrl;
                platform.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        reportShare(null, 1, platform, finalShareUrl);
                        emitter.onSuccess(MSG.success);
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        emitter.onError(new Throwable(MSG.failed));
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        emitter.onError(new Throwable(MSG.cancel));
                    }
                });
                platform.share(sp);
            }
        });
    }

    /**
     * The lint check is suppressed because the Disposable returned by subscribe below is not kept.
     */
    @SuppressLint("CheckResult")
    private void sendShareRoomTipMsg(long roomOwnerUid) {
        // The tip message is sent only when a room is current and both the owner and the current
        // user are in the user cache.
        // Otherwise the method returns without sending anything.
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        UserInfo targetUserInfo = UserModel.get().getCacheUserInfoByUid(roomOwnerUid);

        if (roomInfo == null || targetUserInfo == null) {
            return;
        }

        long myUid = AuthModel.get().getCurrentUid();
        UserInfo myInfo = UserModel.get().getCacheUserInfoByUid(myUid);
        if (myInfo == null) {
            return;
        }
        // The attachment names the current user as the actor and the room owner as the target,
        // with nicknames taken from the cache.
        RoomTipAttachment attachment = new RoomTipAttachment(2, 21);
        attachment.setUid(myUid);
        attachment.setNick(myInfo.getNick());
        attachment.setTargetUid(roomOwnerUid);
        attachment.setTargetNick(targetUserInfo.getNick());

        // The current room's numeric id, converted to a string, is the chat room id the message is
        // sent to.
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(
                roomInfo.getRoomId() + "", attachment);
        // When the send emits a non-null message, that message is added to the local message list
        // straight away.
        IMNetEaseManager.get().sendChatRoomMessage(message, true)
                .subscribe(chatRoomMessage -> {
                    if (chatRoomMessage == null) {
                        return;
                    }
                    IMNetEaseManager.get().addMessagesImmediately(chatRoomMessage);
                });
    }

    /**
     * Retrofit interface used through RxNet. Every field, including the ticket, is sent as a URL
     * query parameter on a POST to /usershare/save.
     */
    interface Api {
        @POST("/usershare/save")
        Single<ShareRedPacketResult> getShareRedPacket(
                @Query("uid") String uid, @Query("targetUid") String targetUid,
                @Query("shareType") String shareType, @Query("sharePageId") String sharePageId,
                @Query("shareUrl") String shareUrl, @Query("ticket") String ticket);
    }

    /**
     * Holder class that defers building the single ShareModel until get() first reads INSTANCE.
     */
    private static final class Helper {
        public static final ShareModel INSTANCE = new ShareModel();
    }
}
