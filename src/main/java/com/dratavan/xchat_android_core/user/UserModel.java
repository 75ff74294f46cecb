/*
 * Fetches, caches and updates user profiles, reaching the server through the Retrofit Api
 * interface, holding results in memory, saving them through IUserDbModel and announcing them on
 * the EventBus. Most successful fetches go through saveCache into mInfoCache and into the
 * database, while only getUserInfo fills the separate mUserInfoMap. Login and logout events drive
 * the current-user state: login fetches the profile and keeps it in currentUserInfo, logout clears
 * it. Batch lookups split a uid list into groups of at most 50 and recurse once per group, and
 * profile updates post a form and then fetch the profile again before caching it.
 */
package com.dratavan.xchat_android_core.user;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;

import com.orhanobut.logger.Logger;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.auth.event.LoginEvent;
import com.dratavan.xchat_android_core.auth.event.LogoutEvent;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.bean.response.result.GiftWallListResult;
import com.dratavan.xchat_android_core.bean.response.result.UserListResult;
import com.dratavan.xchat_android_core.bean.response.result.UserResult;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_core.user.bean.GiftWallInfo;
import com.dratavan.xchat_android_core.user.bean.NewUserInfo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.bean.UserRecommendRoomInfo;
import com.dratavan.xchat_android_core.user.event.CurrentUserInfoCompleteEvent;
import com.dratavan.xchat_android_core.user.event.CurrentUserInfoCompleteFailEvent;
import com.dratavan.xchat_android_core.user.event.NeedCompleteInfoEvent;
import com.dratavan.xchat_android_core.user.event.OtherUserInfoEvent;
import com.dratavan.xchat_android_core.user.event.RequestCurrentUserInfoEvent;
import com.dratavan.xchat_android_core.user.event.RequestUserInfoMapEvent;
import com.dratavan.xchat_android_core.user.event.RequestUserInfoUpdateErrorEvent;
import com.dratavan.xchat_android_core.user.event.RequestUserInfoUpdateEvent;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.rxnet.RxNet;
import com.dratavan.xchat_android_library.utils.StringUtils;
import com.dratavan.xchat_android_library.utils.codec.DESUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Reached only through get(); the private constructor and the Helper holder keep it to one
 * instance, and because the constructor registers with EventBus that instance stays subscribed for
 * the life of the process.
 */
public class UserModel extends BaseModel implements IUserModel {
    private static final String TAG = "UserModel";
    public static final int TYPE_ATTENTION = 2;
    public static final int TYPE_HOME = 1;
    /**
     * Main in-memory profile cache keyed by uid, written only through saveCache and read first by
     * the cache lookups before they fall back to the database.
     */
    private Map<Long, UserInfo> mInfoCache = new ConcurrentHashMap<>(new HashMap<Long, UserInfo>());
    /**
     * One Retrofit proxy for the Api interface below, created with the model and used by every
     * request in this class.
     */
    private final Api api = RxNet.create(Api.class);
    private IUserDbModel userDbCore;
    /**
     * Profile of the logged-in user, set after a successful current-user fetch or profile update
     * and reset to null by onLogout; updateCurrentUserInfo reads it to decide whether a failed
     * fetch should end the session.
     */
    private UserInfo currentUserInfo;
    /**
     * Second cache, used only by getUserInfo: filled there after a network fetch and read there to
     * skip the network when force is false. Entries are keyed by the uid inside the UserInfo and
     * are never removed here; writes happen on the main thread because they follow observeOn.
     */
    private LongSparseArray<UserInfo> mUserInfoMap = new LongSparseArray<>();

    private UserModel() {
        userDbCore = UserDbModel.get();
        EventBus.getDefault().register(this);
    }

    /**
     * The first call initialises Helper and so runs the constructor; class initialisation
     * guarantees a single construction even when several threads make that first call together.
     */
    public static IUserModel get() {
        return Helper.INSTANCE;
    }

    /**
     * Uses the uid AuthModel reports when the event is delivered; the Single is subscribed here,
     * so the outcome is seen only through the caches and events it updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        onLogin(AuthModel.get().getCurrentUid());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        onLogout();
    }

    /**
     * Lets other components ask for a refresh of the current user by posting
     * RequestCurrentUserInfoEvent; the result arrives as a posted UserInfo event, not as a return
     * value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestCurrentUserInfo(RequestCurrentUserInfoEvent event) {
        updateCurrentUserInfo().subscribe();
    }

    /**
     * Skips uid 0, negative ids and null profiles, so a failed or empty parse never reaches the
     * ConcurrentHashMap, which would throw on a null value.
     */
    private void saveCache(long uid, UserInfo userInfo) {
        if (uid > 0L && userInfo != null) {
            mInfoCache.put(uid, userInfo);
        }
    }

    /**
     * Called by onLoginEvent; the caller never gets the Single, so results flow only through the
     * side effects in updateCurrentUserInfo(long).
     */
    public void onLogin(long uid) {
        updateCurrentUserInfo(uid).subscribe();
    }

    /**
     * Only the current-user field is cleared; mInfoCache, mUserInfoMap and the database keep every
     * profile fetched during the session.
     */
    public void onLogout() {
        currentUserInfo = null;
    }

    @Override
    public Single<UserInfo> updateCurrentUserInfo() {
        return updateCurrentUserInfo(AuthModel.get().getCurrentUid());
    }

    /**
     * Accepts a profile as the current user only when the response is successful, carries data,
     * and has both a nick and an avatar. The uid argument is captured so the cache key is the
     * requested uid. Unlike requestUserInfo, the profile is not passed through NobleUtil and is
     * not added to mUserInfoMap.
     */
    private Single<UserInfo> updateCurrentUserInfo(final long uid) {
        return api.requestUserInfo(String.valueOf(uid))
                .flatMap(new Function<UserResult, SingleSource<UserInfo>>() {
                    @Override
                    public SingleSource<UserInfo> apply(UserResult userResult) throws Exception {
                        if (userResult != null && userResult.isSuccess() && userResult.getData() != null) {
                            UserInfo userInfo = userResult.getData();
                            // userInfo 的nick和avatar字段必须得到完善
                            if (!TextUtils.isEmpty(userInfo.getNick())
                                    && !TextUtils.isEmpty(userInfo.getAvatar())) {
                                return Single.just(userResult.getData());
                            } else {
                                //通知完善信息
                                EventBus.getDefault().post(new NeedCompleteInfoEvent());
                                // Nothing is cached or stored on this path and currentUserInfo
                                // keeps its previous value, because the doOnSuccess step below
                                // never runs for an error.
                                return Single.error(new Throwable("need nick and avatar"));
                            }
                        } else {
                            // A bad response forces logout only while no current profile is held,
                            // such as on the first fetch after login; once a profile exists, a
                            // later failed refresh just errors and keeps it. The posted
                            // LogoutEvent also reaches onLogoutEvent in this class.
                            if (currentUserInfo == null) {
                                //用户信息已失效
                                EventBus.getDefault().post(new LogoutEvent());
                            }
                            return Single.error(new Throwable("invalid userInfo"));
                        }
                    }
                })
                .compose(RxHelper.<UserInfo>handleSchedulers())
                .doOnSuccess(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {
                        // Memory, database and currentUserInfo are all updated before the UserInfo
                        // object itself is posted as the event, so a subscriber that reads the
                        // cache or currentUserInfo in response already sees the new profile.
                        saveCache(uid, userInfo);
                        userDbCore.saveDetailUserInfo(userInfo);
                        currentUserInfo = userInfo;
                        EventBus.getDefault().post(userInfo);
                    }
                });
    }

    /**
     * The Api takes pageSize before pageNo, so num is passed first and becomes pageSize, and page
     * becomes pageNo.
     */
    @Override
    public Single<UserInfo> searchUserInfo(String key, int page, int num) {
        return api.searchUserInfo(key, String.valueOf(num), String.valueOf(page))
                .compose(RxHelper.<UserInfo>handleBeanData())
                .compose(RxHelper.<UserInfo>handleSchedulers());
    }

    /**
     * Fetches any user's profile; on success the value returned by NobleUtil.setCompletedNobleInfo
     * is what gets cached, saved and posted as OtherUserInfoEvent, while the Single still emits
     * the value it received from the response.
     */
    @Override
    public Single<UserInfo> requestUserInfo(final long userId) {
        return api.requestUserInfo(String.valueOf(userId))
                .compose(RxHelper.<UserInfo>handleBeanData())
                .compose(RxHelper.<UserInfo>handleSchedulers())
                .doOnSuccess(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {
                        UserInfo newUserInfo = NobleUtil.setCompletedNobleInfo(userInfo);
                        saveCache(userId, newUserInfo);
                        userDbCore.saveDetailUserInfo(newUserInfo);
                        EventBus.getDefault().post(new OtherUserInfoEvent(newUserInfo));
                    }
                });
    }

    /**
     * Returns the mUserInfoMap entry with no network call when force is false and the uid is
     * present; otherwise fetches, stores in every cache and emits the NobleUtil-processed profile.
     * Ids of zero or below fail at once.
     */
    @Override
    public Single<UserInfo> getUserInfo(final long uid, boolean force) {
        if (uid <= 0) {
            return Single.error(new Exception("uid不合法"));
        }
        if (force || mUserInfoMap.indexOfKey(uid) < 0) {
            return api.requestUserInfo(String.valueOf(uid))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Function<UserResult, SingleSource<? extends UserInfo>>() {
                        @Override
                        public SingleSource<? extends UserInfo> apply(UserResult userResult) throws Exception {
                            // Any response that carries data is accepted here; this function runs
                            // on the main thread because it comes after observeOn, which is where
                            // mUserInfoMap gets written.
                            UserInfo userInfo = userResult.getData();
                            if (null != userInfo) {
                                UserInfo newUserInfo = NobleUtil.setCompletedNobleInfo(userInfo);
                                saveCache(uid, newUserInfo);
                                userDbCore.saveDetailUserInfo(newUserInfo);
                                EventBus.getDefault().post(new OtherUserInfoEvent(newUserInfo));
                                addUserInfo(newUserInfo);
                                return Single.just(newUserInfo);
                            }
                            return Single.error(new Exception("服务器返回的userInfo字段为空"));
                        }
                    });
        } else {
            // The cached instance itself is emitted, so changes a caller makes to it are seen by
            // every later cache hit for that uid.
            return Single.just(mUserInfoMap.get(uid));
        }
    }

    /**
     * 存储用户信息，key为用户的id，已存在时覆盖
     */
    private void addUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        mUserInfoMap.put(userInfo.getUid(), userInfo);
    }

    /***
     * 根据用户查询userInfo，可能为空，
     * 如果内存或数据库中存在本地信息，则返回
     * 否则返回null，并发起请求获取最新的用户信息保存本地
     * @return
     */
    @Override
    @Nullable
    public UserInfo getCacheUserInfoByUid(long uid) {
        // Same as passing request=false: a network fetch starts only when neither memory nor the
        // database has the uid.
        return getCacheUserInfoByUid(uid, false);
    }

    /***
     * 先查内存缓存，再查数据库获取userinfo信息，
     * 无结果或 request 为 true 时异步请求个人信息
     * @param uid
     * @param request     true 异步请求个人信息
     * @return
     */
    @Override
    public UserInfo getCacheUserInfoByUid(long uid, boolean request) {
        // UserDbModel.get() is tried again whenever the field is null, both before and after the
        // memory lookup; a still-null model makes a memory miss return null without starting any
        // request. Only uid 0 short-circuits, negative ids go through the lookups.
        if (userDbCore == null) {
            userDbCore = UserDbModel.get();
        }
        if (uid == 0) {
            return null;
        }
        UserInfo userInfo = mInfoCache.get(uid);
        if (userInfo == null) {
            if (userDbCore == null) {
                userDbCore = UserDbModel.get();
            }
            if (userDbCore == null) {
                return null;
            }
            userInfo = userDbCore.queryDetailUserInfo(uid);
        }
        // The local copy is returned now and the fresh one comes later through OtherUserInfoEvent.
        // Example: uid 42 found nowhere returns null and starts requestUserInfo(42); after that
        // succeeds, the next call finds it in mInfoCache and, with request false, makes no network
        // call.
        if (userInfo == null || request) {
            requestUserInfo(uid).subscribe();
        }
        return userInfo;
    }

    /**
     * 传入 uid 列表，分批查询用户信息，全部处理完后通过事件发出结果
     */
    @Override
    public void requestUserInfoMapByUidList(@NonNull List<Long> uidListToQuery,
                                            LinkedHashMap<Long, UserInfo> userInfoMapResult) {
        // Empty input posts the event at once with whatever map was passed, null included, so
        // subscribers get the completion event even when no request is made.
        if (uidListToQuery == null || uidListToQuery.size() < 1) {
            EventBus.getDefault().post(new RequestUserInfoMapEvent(userInfoMapResult));
            return;
        }

        final int uidListNeedToQuery_sizeToQuery = 50;// uds最多传1-50个

        // The same map object travels through every recursive call, so results from all batches
        // accumulate in it, and a map supplied by the caller fills in as responses arrive.
        final LinkedHashMap userInfoLinkedHashMap = userInfoMapResult != null ? userInfoMapResult
                : new LinkedHashMap<Long, UserInfo>(uidListToQuery.size());

        final List<Long> uidListNeedToQuery = uidListToQuery;
        final int sizeListToDeal = uidListNeedToQuery.size();
        // Example with 120 uids: this call sends 50 and leaves sizeToDeal 70; the recursive call
        // on subList(50, 120) sends 50 and leaves 20; the third sends the last 20, leaves 0 and
        // posts the event. Each batch waits for the previous response, so requests run one after
        // another.
        int sizeToQuery = sizeListToDeal > uidListNeedToQuery_sizeToQuery ? uidListNeedToQuery_sizeToQuery
                : sizeListToDeal;
        // uidlist 截取0-50个
        final List<Long> uidList = uidListNeedToQuery.subList(0, sizeToQuery);
        // uidlist 剩余需要处理的数量
        final int sizeToDeal = sizeListToDeal - sizeToQuery;
        // sizeDealing is where the next view starts, equal to the size of the batch just sent.
        final int sizeDealing = sizeToQuery;

        // The batch goes out as one comma-separated uids query value.
        String uids = StringUtils.join(uidList, ",");
        api.getUserInfoListUrl(uids)
                .compose(RxHelper.<List<UserInfo>>handleBeanData()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeanObserver<List<UserInfo>>() {

                    @Override
                    public void onSuccess(List<UserInfo> list) {
                        // An empty or null response still moves the chain forward, so such a batch
                        // just adds nothing to the map.
                        if (list == null || list.size() < 1) {
                            list = new ArrayList<>();
                        }
                        // Each returned profile is cached in memory, saved to the database and put
                        // in the map under its own uid; uids the server leaves out stay absent
                        // from the map.
                        for (UserInfo userInfoItem : list) {
                            saveCache(userInfoItem.getUid(), userInfoItem);
                            userDbCore.saveDetailUserInfo(userInfoItem);
                            userInfoLinkedHashMap.put(userInfoItem.getUid(), userInfoItem);
                        }

                        // Only the call handling the last batch posts the event; every earlier
                        // call hands the remaining view to the next call instead.
                        if (sizeToDeal <= 0) {
                            // 处理完毕，最终的最终
                            EventBus.getDefault().post(new RequestUserInfoMapEvent(userInfoLinkedHashMap));
                        } else {
                            requestUserInfoMapByUidList(uidListNeedToQuery.subList(sizeDealing, sizeListToDeal),
                                    userInfoLinkedHashMap);
                        }
                    }

                    @Override
                    public void onErrorMsg(String msg) {
                        // A failed request counts as an empty batch, so it neither stops the
                        // remaining batches nor prevents the final event.
                        onSuccess(new ArrayList<UserInfo>());
                    }
                });
    }

    /**
     * Same batching as the overload above, but completion is never announced: results reach only
     * mInfoCache, the database and the shared map. An empty list returns without posting anything,
     * and an empty response or a failed request ends the chain at that batch, so later batches are
     * skipped.
     */
    @Override
    public void requestUserInfoMapByUidList(@NonNull List<Long> uidListToQuery,
                                            LinkedHashMap<Long, UserInfo> userInfoMapResult, int requestType) {
        if (uidListToQuery == null || uidListToQuery.size() < 1) {
            return;// 列表无用户的uid，用户信息无需刷新
        }

        final int uidListNeedToQuery_sizeToQuery = 50;// uds最多传1-50个

        // result map
        final LinkedHashMap userInfoLinkedHashMap = userInfoMapResult != null ? userInfoMapResult
                : new LinkedHashMap<Long, UserInfo>(uidListToQuery.size());

        final List<Long> uidListNeedToQuery = uidListToQuery;
        final int sizeListToDeal = uidListNeedToQuery.size();
        int sizeToQuery = sizeListToDeal > uidListNeedToQuery_sizeToQuery ? uidListNeedToQuery_sizeToQuery
                : sizeListToDeal;// 一个uids的数量
        final List<Long> uidList = uidListNeedToQuery.subList(0, sizeToQuery);// uids
        final int sizeToDeal = sizeListToDeal - sizeToQuery;// 剩余uid列表数量
        final int sizeDealing = sizeToQuery;

        String uids = StringUtils.join(uidList, ",");
        api.getUserInfoListUrl(uids)
                .compose(RxHelper.<List<UserInfo>>handleBeanData()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BeanObserver<List<UserInfo>>() {

                    @Override
                    public void onSuccess(List<UserInfo> list) {
                        if (list == null || list.size() < 1) {
                            return;// 用户信息错误
                        }
                        for (UserInfo userInfoItem : list) {
                            saveCache(userInfoItem.getUid(), userInfoItem);
                            userDbCore.saveDetailUserInfo(userInfoItem);
                            userInfoLinkedHashMap.put(userInfoItem.getUid(), userInfoItem);
                        }
                        // Reached only with a non-empty batch, so the chain continues only while
                        // every response so far has returned profiles.
                        if (sizeToDeal > 0) {

                            requestUserInfoMapByUidList(uidListNeedToQuery.subList(sizeDealing, sizeListToDeal),
                                    userInfoLinkedHashMap, requestType);
                        }
                    }

                    @Override
                    public void onErrorMsg(String msg) {
                    }
                });

    }

    /**
     * Returns at once with every profile found locally, then hands the misses to the batch
     * request, which fills the same returned map later on the main thread and posts
     * RequestUserInfoMapEvent when done. Example: uids [1, 2, 3] with only 2 stored returns {2},
     * requests [1, 3], and the map later reads {2, 1, 3}, because LinkedHashMap keeps insertion
     * order rather than uidList order.
     */
    @Override
    public LinkedHashMap<Long, UserInfo> getCacheThenServerUserInfoMapByUidList(
            List<Long> uidList) {
        // Null or empty input returns a fresh empty map with no request and no event.
        if (uidList == null || uidList.size() < 1) {
            return new LinkedHashMap<Long, UserInfo>();
        }
        LinkedHashMap<Long, UserInfo> userInfoLinkedHashMap = new LinkedHashMap<Long, UserInfo>();
        Log.d(TAG, "uidListsize===" + uidList.size());
        ArrayList<Long> uidListFromService = new ArrayList<>();
        for (int i = 0, sizeToDeal = uidList.size(); i < sizeToDeal; i++) {
            Long userId = uidList.get(i);
            UserInfo userInfo = mInfoCache.get(userId);
            if (userInfo == null) {
                userInfo = userDbCore.queryDetailUserInfo(userId);
            }
            if (userInfo != null) {
                userInfoLinkedHashMap.put(userId, userInfo);
            }
            if (userInfo == null) {
                uidListFromService.add(userId);
            }
        }

        if (uidListFromService.size() > 0) {//用户有没存储的数据需要拉取
            Log.d(TAG, "getCacheThenServerUserInfoMapByUidList: 111111111111");
        }
        // Called even when nothing is missing; the empty miss list makes the batch method post
        // RequestUserInfoMapEvent at once with the local results, so listeners get the event even
        // when every uid was found locally.
        requestUserInfoMapByUidList(uidListFromService, userInfoLinkedHashMap);
        return userInfoLinkedHashMap;
    }

    /**
     * Same local-first lookup as the overload above, but misses go to the typed batch method, so
     * no completion event is posted and late results show up only in the returned map and the
     * caches.
     */
    @Override
    @android.support.annotation.NonNull
    public LinkedHashMap<Long, UserInfo> getCacheThenServerUserInfoMapByUidList(List<Long> uidList, int requestType) {
        if (uidList == null || uidList.size() < 1) {
            return new LinkedHashMap<Long, UserInfo>();
        }
        LinkedHashMap<Long, UserInfo> userInfoLinkedHashMap = new LinkedHashMap<Long, UserInfo>();
        Log.d(TAG, "uidListsize===" + uidList.size());
        ArrayList<Long> uidListFromService = new ArrayList<>();
        for (int i = 0, sizeToDeal = uidList.size(); i < sizeToDeal; i++) {
            Long userId = uidList.get(i);
            UserInfo userInfo = mInfoCache.get(userId);
            if (userInfo == null) {
                userInfo = userDbCore.queryDetailUserInfo(userId);
            }
            if (userInfo != null) {
                userInfoLinkedHashMap.put(userId, userInfo);
            }
            if (userInfo == null) {
                uidListFromService.add(userId);
            }
        }

        if (uidListFromService.size() > 0) {
            Log.d(TAG, "getCacheThenServerUserInfoMapByUidList: 111111111111");
        }
        requestUserInfoMapByUidList(uidListFromService, userInfoLinkedHashMap, requestType);
        return userInfoLinkedHashMap;
    }

    /**
     * Goes through getCacheUserInfoByUid, so a miss returns null and starts a fetch that is
     * announced as OtherUserInfoEvent and does not set currentUserInfo.
     */
    @Nullable
    @Override
    public UserInfo getCacheLoginUserInfo() {
        return getCacheUserInfoByUid(AuthModel.get().getCurrentUid());
    }

    /**
     * Subscribes without a share code; callers observe the outcome only through the events the
     * Single's callbacks post.
     */
    @Override
    public void requestCompleteUserInfo(UserInfo userInfo, String shareChannel, String shareUid, String roomUid) {
        requestCompleteUserInfo(userInfo, shareChannel, shareUid, roomUid, null).subscribe();
    }

    /**
     * Blank inputs become null so Retrofit leaves those form fields out; after the update succeeds
     * the profile is fetched again, cached, made current and posted, followed by
     * CurrentUserInfoCompleteEvent and the recommended-room lookup. Any failure posts
     * CurrentUserInfoCompleteFailEvent with the error message.
     */
    @Override
    public Single<UserInfo> requestCompleteUserInfo(UserInfo userInfo, final String shareChannel, String shareUid, final String roomUid, String shareCode) {
        if (StringUtils.isEmpty(String.valueOf(userInfo.getUid()))) {
            return Single.error(new Throwable("用户uid为空"));
        }
        final String ticket = AuthModel.get().getTicket();
        final String birth = StringUtils.isEmpty(userInfo.getBirthStr()) ? null : String.valueOf(userInfo.getBirthStr());
        final String nick = StringUtils.isEmpty(userInfo.getNick()) ? null : userInfo.getNick();
        final String avatar = StringUtils.isEmpty(userInfo.getAvatar()) ? null : userInfo.getAvatar();
        // A gender of 0 or below counts as unset and is omitted.
        final String gender = userInfo.getGender() <= 0 ? null : String.valueOf(userInfo.getGender());
        final String mShareChannel = StringUtils.isEmpty(shareChannel) ? null : shareChannel;
        final String mShareUid = StringUtils.isEmpty(shareUid) ? null : shareUid;
        // roomUid is sent only when it is non-empty and all digits: "1024" is kept, "10a4" becomes
        // null. The emptiness check has to come first because isNumeric accepts the empty string.
        final String mRoomUid = StringUtils.isEmpty(roomUid) || !isNumeric(roomUid) ? null : roomUid;
        final String mShareCode = TextUtils.isEmpty(shareCode) ? null : shareCode;

        // Arguments follow the fifteen positions of Api.updateUserInfo; the five nulls before
        // mShareCode omit signture, userVoice, voiceDura, region and userDesc.
        return api.updateUserInfo(ticket, String.valueOf(userInfo.getUid()), birth, nick, avatar, gender, mShareChannel, mShareUid, mRoomUid, null, null, null, null, null, mShareCode)
                .compose(RxHelper.<UserInfo>handleBeanData())
                .flatMap(new Function<UserInfo, SingleSource<UserInfo>>() {
                    @Override
                    public SingleSource<UserInfo> apply(UserInfo userInfo) throws Exception {
                        // The second fetch uses the uid from the update response, not from the
                        // argument, so the cache key and currentUserInfo follow what the server
                        // returned.
                        return api.requestUserInfo(String.valueOf(userInfo.getUid())).compose(RxHelper.<UserInfo>handleBeanData());
                    }
                })
                .compose(RxHelper.<UserInfo>handleSchedulers())
                .doOnSuccess(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {
                        // Caches and currentUserInfo change before the two posts, and the room
                        // lookup starts only after them; its result is posted only when
                        // recommendRoomUid is positive, and its failure is only logged, never
                        // reaching this Single.
                        saveCache(userInfo.getUid(), userInfo);
                        userDbCore.saveDetailUserInfo(userInfo);
                        currentUserInfo = userInfo;
                        EventBus.getDefault().post(userInfo);
                        EventBus.getDefault().post(new CurrentUserInfoCompleteEvent());
                        loadRecommendRoom(String.valueOf(userInfo.getUid())).subscribe(new BiConsumer<UserRecommendRoomInfo, Throwable>() {
                            @Override
                            public void accept(UserRecommendRoomInfo serviceResult, Throwable throwable) throws Exception {
                                if (throwable != null) {
                                    Logger.e(throwable.getMessage());
                                } else if (serviceResult.getRecommendRoomUid() > 0L) {
                                    EventBus.getDefault().post(serviceResult);
                                }
                            }
                        });
                    }
                }).doOnError(new Consumer<Throwable>() {
                    // This step comes after doOnSuccess, so an exception thrown inside the success
                    // consumer is also reported as CurrentUserInfoCompleteFailEvent.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        EventBus.getDefault().post(new CurrentUserInfoCompleteFailEvent(throwable.getMessage()));
                    }
                });
    }

    /**
     * matches() must cover the whole input, so only strings made entirely of digits pass, and the
     * empty string passes too; the pattern is compiled again on every call.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * Blank values become null and are omitted, except userDesc, which is sent as given, so an
     * empty description is still submitted. Share fields and share code are always null here.
     * After success the profile is fetched again, cached, made current and posted, followed by
     * RequestUserInfoUpdateEvent; failures post RequestUserInfoUpdateErrorEvent.
     */
    @Override
    public Single<UserInfo> requestUpdateUserInfo(UserInfo userInfo) {

        if (StringUtils.isEmpty(String.valueOf(userInfo.getUid()))) {
            return Single.error(new Throwable("empty uid"));
        }

        final String ticket = AuthModel.get().getTicket();
        final String birth = StringUtils.isEmpty(userInfo.getBirthStr()) ? null : String.valueOf(userInfo.getBirthStr());
        final String nick = StringUtils.isEmpty(userInfo.getNick()) ? null : userInfo.getNick();
        final String signtrue = StringUtils.isEmpty(userInfo.getSignture()) ? null : userInfo.getSignture();
        final String voice = StringUtils.isEmpty(userInfo.getUserVoice()) ? null : userInfo.getUserVoice();
        // A duration of 0 or below is treated as no duration and omitted.
        final String voiceDura = userInfo.getVoiceDura() <= 0 ? null : String.valueOf(userInfo.getVoiceDura());
        final String avatar = StringUtils.isEmpty(userInfo.getAvatar()) ? null : userInfo.getAvatar();
        final String region = StringUtils.isEmpty(userInfo.getRegion()) ? null : userInfo.getRegion();
        final String userDesc = userInfo.getUserDesc();
        final String gender = userInfo.getGender() <= 0 ? null : String.valueOf(userInfo.getGender());
        return api.updateUserInfo(ticket, String.valueOf(userInfo.getUid()), birth,
                nick, avatar, gender,
                null, null, null,
                signtrue, voice, voiceDura,
                region, userDesc, null)
                .compose(RxHelper.<UserInfo>handleBeanData())
                .flatMap(new Function<UserInfo, SingleSource<UserInfo>>() {
                    @Override
                    public SingleSource<UserInfo> apply(UserInfo userInfo) throws Exception {
                        return api.requestUserInfo(String.valueOf(userInfo.getUid())).compose(RxHelper.<UserInfo>handleBeanData());
                    }
                }).compose(RxHelper.<UserInfo>handleSchedulers())
                .doOnSuccess(new Consumer<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {
                        saveCache(userInfo.getUid(), userInfo);
                        userDbCore.saveDetailUserInfo(userInfo);
                        currentUserInfo = userInfo;
                        EventBus.getDefault().post(userInfo);
                        EventBus.getDefault().post(new RequestUserInfoUpdateEvent());
                    }
                }).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        EventBus.getDefault().post(new RequestUserInfoUpdateErrorEvent(throwable.getMessage()));
                    }
                });
    }

    /**
     * A null or unsuccessful response becomes an error carrying the server message, or an empty
     * message when the response is null. Success refreshes that uid's profile, which posts the
     * updated UserInfo again.
     */
    @Override
    public Single<ServiceResult> requestAddPhoto(final String photoUrl) {

        final String ticket = AuthModel.get().getTicket();
        // Read once and captured, so the follow-up refresh targets this user even if the login
        // changes before the response arrives.
        final long uid = AuthModel.get().getCurrentUid();

        return api.addPhoto(ticket, photoUrl, String.valueOf(uid))
                .flatMap(new Function<ServiceResult, SingleSource<ServiceResult>>() {
                    @Override
                    public SingleSource<ServiceResult> apply(ServiceResult serviceResult) throws Exception {
                        if (serviceResult != null && serviceResult.isSuccess()) {
                            return Single.just(serviceResult);
                        } else {
                            String error = serviceResult == null ? "" : serviceResult.getMessage();
                            return Single.error(new Throwable(error));
                        }
                    }
                }).compose(RxHelper.<ServiceResult>handleSchedulers())
                .doOnSuccess(new Consumer<ServiceResult>() {
                    @Override
                    public void accept(ServiceResult userInfo) throws Exception {
                        updateCurrentUserInfo(uid).subscribe();
                    }
                });
    }

    /**
     * Same flow as requestAddPhoto for removing photo pid: identical outcome check and the same
     * follow-up refresh of the profile.
     */
    @Override
    public Single<ServiceResult> requestDeletePhoto(final long pid) {
        final String ticket = AuthModel.get().getTicket();
        final long uid = AuthModel.get().getCurrentUid();

        return api.deletePhoto(ticket, String.valueOf(uid), String.valueOf(pid))
                .flatMap(new Function<ServiceResult, SingleSource<ServiceResult>>() {
                    @Override
                    public SingleSource<ServiceResult> apply(ServiceResult serviceResult) throws Exception {
                        if (serviceResult != null && serviceResult.isSuccess()) {
                            return Single.just(serviceResult);
                        } else {
                            String error = serviceResult == null ? "" : serviceResult.getMessage();
                            return Single.error(new Throwable(error));
                        }
                    }
                }).compose(RxHelper.<ServiceResult>handleSchedulers())
                .doOnSuccess(new Consumer<ServiceResult>() {
                    @Override
                    public void accept(ServiceResult userInfo) throws Exception {
                        updateCurrentUserInfo(uid).subscribe();
                    }
                });
    }

    /**
     * Returns the gift wall of any uid, with orderType sent as text; nothing is cached.
     */
    @Override
    public Single<List<GiftWallInfo>> requestUserGiftWall(long uid, int orderType) {
        return api.giftWall(String.valueOf(uid), String.valueOf(orderType))
                .compose(RxHelper.<List<GiftWallInfo>>handleBeanData())
                .compose(RxHelper.<List<GiftWallInfo>>handleSchedulers());
    }

    /**
     * Unlike the other getters, the whole ServiceResult is emitted without
     * RxHelper.handleBeanData, so its success flag and data reach the caller unchecked.
     */
    @Override
    public Single<ServiceResult<List<NewUserInfo>>> getNerUserList(int page, int pageSize) {
        return api.getNerUserList(page, pageSize).compose(RxHelper.handleSchedulers());
    }

    /**
     * Subscribes on the io scheduler and delivers on the main thread; an unsuccessful response
     * becomes an error carrying the server message. Only requestCompleteUserInfo uses it.
     */
    private Single<UserRecommendRoomInfo> loadRecommendRoom(String uid) {
        return api.loadRecommendRoom(uid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<ServiceResult<UserRecommendRoomInfo>, SingleSource<? extends UserRecommendRoomInfo>>() {
                    @Override
                    public SingleSource<? extends UserRecommendRoomInfo> apply(ServiceResult<UserRecommendRoomInfo> serviceResult) throws Exception {
                        if (serviceResult.isSuccess()) {
                            return Single.just(serviceResult.getData());
                        } else {
                            return Single.error(new Throwable(serviceResult.getMessage()));
                        }
                    }
                });
    }

    /**
     * Both passwords pass through DESUtils.DESAndBase64 before sending, with uid and ticket from
     * AuthModel; success emits the fixed text "重置成功" rather than server data, and failure emits an
     * error with the server message.
     */
    @Override
    public Single<String> resetPayPwd(String oldPwd, String newPwd) {
        String uid = String.valueOf(AuthModel.get().getCurrentUid());
        String oldPasswd = DESUtils.DESAndBase64(oldPwd);
        String newPasswd = DESUtils.DESAndBase64(newPwd);
        String ticket = AuthModel.get().getTicket();

        return api.resetPayPwd(uid, oldPasswd, newPasswd, ticket)
                .flatMap(new Function<ServiceResult<String>, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(ServiceResult<String> serviceResult) throws Exception {
                        if (serviceResult.isSuccess()) {
                            return Single.just("重置成功");
                        } else {
                            return Single.error(new Throwable(serviceResult.getMessage()));
                        }
                    }
                })
                .compose(RxHelper.<String>handleSchedulers());
    }

    /**
     * Same pattern as resetPayPwd with a single encoded password; success emits "设置成功".
     */
    @Override
    public Single<String> setPayPwd(String pwd) {
        String uid = String.valueOf(AuthModel.get().getCurrentUid());
        String newPasswd = DESUtils.DESAndBase64(pwd);
        String ticket = AuthModel.get().getTicket();

        return api.setPayPwd(uid, newPasswd, ticket)
                .flatMap(new Function<ServiceResult<String>, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(ServiceResult<String> serviceResult) throws Exception {
                        if (serviceResult.isSuccess()) {
                            return Single.just("设置成功");
                        } else {
                            return Single.error(new Throwable(serviceResult.getMessage()));
                        }
                    }
                })
                .compose(RxHelper.<String>handleSchedulers());
    }

    /**
     * Here scheduler handling is composed before RxHelper.handleBeanData, the reverse of the other
     * getters; the query uses the current uid as a number.
     */
    @Override
    public Single<String> getShareCode() {
        return api.shareCode(AuthModel.get().getCurrentUid())
                .compose(RxHelper.<ServiceResult<String>>handleSchedulers())
                .compose(RxHelper.<String>handleBeanData());
    }

    /**
     * Paths starting with "/" resolve from the host root while the others resolve relative to the
     * base URL's path, so the two styles reach the same place only when the base URL has no path.
     * Every call returns a cold Single: nothing is sent until a caller subscribes.
     */
    private interface Api {
        @GET("/search/user")
        Single<UserResult> searchUserInfo(@Query("key") String key, @Query("pageSize") String pageSize, @Query("pageNo") String pageNo);

        @GET("/user/get")
        Single<UserResult> requestUserInfo(@Query("uid") String uid);

        /**
         * Form POST whose fields map one-to-one to the positional arguments; Retrofit skips any
         * null field, which is how callers omit a value.
         */
        @FormUrlEncoded
        @POST("user/v2/update")
        Single<UserResult> updateUserInfo(@Field("ticket") String ticket,
                                     @Field("uid") String uid,
                                     @Field("birth") String birthday,
                                     @Field("nick") String nickname,
                                     @Field("avatar") String avatar,
                                     @Field("gender") String gender,
                                     @Field("shareChannel") String shareChannel,
                                     @Field("shareUid") String shareUid,
                                     @Field("roomUid") String roomUid,
                                     @Field("signture") String signtrue,
                                     @Field("userVoice") String voice,
                                     @Field("voiceDura") String voiceDura,
                                     @Field("region") String region,
                                     @Field("userDesc") String userDesc,
                                     @Field("shareCode") String shareCode);


        /**
         * Parameters travel in the query string even though this is a POST.
         */
        @POST("/photo/upload")
        Single<ServiceResult> addPhoto(@Query("ticket") String ticket, @Query("photoStr") String photoUrl, @Query("uid") String uid);

        @POST("/photo/delPhoto")
        Single<ServiceResult> deletePhoto(@Query("ticket") String ticket, @Query("uid") String uid, @Query("pid") String pid);

        @GET("/giftwall/get")
        Single<GiftWallListResult> giftWall(@Query("uid") String uid, @Query("orderType") String orderType);

        @GET("user/list/new")
        Single<ServiceResult<List<NewUserInfo>>> getNerUserList(@Query("page") int page, @Query("pageSize") int pageSize);

        /**
         * Receives the comma-joined batch built by the batch methods, at most 50 uids.
         */
        @GET("/user/list")
        Single<UserListResult> getUserInfoListUrl(@Query("uids") String uids);

        @GET("/user/recommend/room")
        Single<ServiceResult<UserRecommendRoomInfo>> loadRecommendRoom(@Query("uid") String uid);

        /**
         * uid and ticket go in the query string while both passwords go in the form body.
         */
        @FormUrlEncoded
        @POST("user/paymentPasswd/modify")
        Single<ServiceResult<String>> resetPayPwd(@Query("uid") String uid, @Field("oldPasswd") String oldPasswd, @Field("newPasswd") String newPasswd, @Query("ticket") String ticket);

        /**
         * 设置支付密码
         */
        @FormUrlEncoded
        @POST("user/paymentPasswd/reset")
        Single<ServiceResult<String>> setPayPwd(@Query("uid") String uid, @Field("newPasswd") String newPasswd, @Query("ticket") String ticket);

        @GET("user/shareCode")
        Single<ServiceResult<String>> shareCode(@Query("uid") long uid);
    }

    /**
     * INSTANCE is created when Helper is first initialised, which happens on the first get() call,
     * not when UserModel is loaded.
     */
    private static final class Helper {
        public static final IUserModel INSTANCE = new UserModel();
    }
}
