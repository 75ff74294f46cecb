package com.dratavan.xchat_android_core.user;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.util.LongSparseArray;

import com.orhanobut.logger.f;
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

import io.reactivex.ac;
import io.reactivex.android.b.a;
import io.reactivex.b.b;
import io.reactivex.b.g;
import io.reactivex.b.h;
import io.reactivex.y;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.c;
import org.greenrobot.eventbus.i;

import retrofit2.b.e;
import retrofit2.b.o;
import retrofit2.b.t;

public class UserModel extends BaseModel implements IUserModel {
    private static final String TAG = "UserModel";
    public static final int TYPE_ATTENTION = 2;
    public static final int TYPE_HOME = 1;
    private Map<Long, UserInfo> mInfoCache = new ConcurrentHashMap<>(new HashMap<Long, UserInfo>());
    private final Api api = RxNet.create(Api.class);
    private IUserDbModel userDbCore;
    private UserInfo currentUserInfo;
    private LongSparseArray<UserInfo> mUserInfoMap = new LongSparseArray<>();

    private UserModel() {
        userDbCore = UserDbModel.get();
        c.a().a(this);
    }

    public static IUserModel get() {
        return Helper.INSTANCE;
    }

    @i(a = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        onLogin(AuthModel.get().getCurrentUid());
    }

    @i(a = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        onLogout();
    }

    @i(a = ThreadMode.MAIN)
    public void onRequestCurrentUserInfo(RequestCurrentUserInfoEvent event) {
        updateCurrentUserInfo().b();
    }

    private void saveCache(long uid, UserInfo userInfo) {
        if (uid > 0L && userInfo != null) {
            mInfoCache.put(uid, userInfo);
        }
    }

    public void onLogin(long uid) {
        updateCurrentUserInfo(uid).b();
    }

    public void onLogout() {
        currentUserInfo = null;
    }

    @Override
    public y<UserInfo> updateCurrentUserInfo() {
        return updateCurrentUserInfo(AuthModel.get().getCurrentUid());
    }

    private y<UserInfo> updateCurrentUserInfo(final long uid) {
        return api.requestUserInfo(String.valueOf(uid))
                .a(new h<UserResult, ac<UserInfo>>() {
                    @Override
                    public ac<UserInfo> apply(UserResult userResult) throws Exception {
                        if (userResult != null && userResult.isSuccess() && userResult.getData() != null) {
                            UserInfo userInfo = userResult.getData();
                            // userInfo 的nick和avatar字段必须得到完善
                            if (!TextUtils.isEmpty(userInfo.getNick())
                                    && !TextUtils.isEmpty(userInfo.getAvatar())) {
                                return y.a(userResult.getData());
                            } else {
                                //通知完善信息
                                c.a().c(new NeedCompleteInfoEvent());
                                return y.a(new Throwable("need nick and avatar"));
                            }
                        } else {
                            if (currentUserInfo == null) {
                                //用户信息已失效
                                c.a().c(new LogoutEvent());
                            }
                            return y.a(new Throwable("invalid userInfo"));
                        }
                    }
                })
                .a(RxHelper.<UserInfo>handleSchedulers())
                .b(new g<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {
                        saveCache(uid, userInfo);
                        userDbCore.saveDetailUserInfo(userInfo);
                        currentUserInfo = userInfo;
                        c.a().c(userInfo);
                    }
                });
    }

    @Override
    public y<UserInfo> searchUserInfo(String key, int page, int num) {
        return api.searchUserInfo(key, String.valueOf(page), String.valueOf(num))
                .a(RxHelper.<UserInfo>handleBeanData())
                .a(RxHelper.<UserInfo>handleSchedulers());
    }

    @Override
    public y<UserInfo> requestUserInfo(final long userId) {
        return api.requestUserInfo(String.valueOf(userId))
                .a(RxHelper.<UserInfo>handleBeanData())
                .a(RxHelper.<UserInfo>handleSchedulers())
                .b(new g<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {
                        UserInfo newUserInfo = NobleUtil.setCompletedNobleInfo(userInfo);
                        saveCache(userId, newUserInfo);
                        userDbCore.saveDetailUserInfo(newUserInfo);
                        c.a().c(new OtherUserInfoEvent(newUserInfo));
                    }
                });
    }

    @Override
    public y<UserInfo> getUserInfo(final long uid, boolean force) {
        if (uid <= 0) {
            return y.a(new Exception("uid不合法"));
        }
        if (force || mUserInfoMap.indexOfKey(uid) < 0) {
            return api.requestUserInfo(String.valueOf(uid))
                    .b(io.reactivex.e.a.b())
                    .a(a.a())
                    .a(new h<UserResult, ac<? extends UserInfo>>() {
                        @Override
                        public ac<? extends UserInfo> apply(UserResult userResult) throws Exception {
                            UserInfo userInfo = userResult.getData();
                            if (null != userInfo) {
                                UserInfo newUserInfo = NobleUtil.setCompletedNobleInfo(userInfo);
                                saveCache(uid, newUserInfo);
                                userDbCore.saveDetailUserInfo(newUserInfo);
                                c.a().c(new OtherUserInfoEvent(newUserInfo));
                                addUserInfo(newUserInfo);
                                return y.a(newUserInfo);
                            }
                            return y.a(new Exception("服务器返回的userInfo字段为空"));
                        }
                    });
        } else {
            return y.a(mUserInfoMap.get(uid));
        }
    }

    /**
     * 存储用户信息，key为用户的id，已存在时不覆盖
     */
    private void addUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        if (mUserInfoMap.indexOfKey(userInfo.getUid()) < 0) {
            mUserInfoMap.put(userInfo.getUid(), userInfo);
        }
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
        if (userInfo == null || request) {
            requestUserInfo(uid).b();
        }
        return userInfo;
    }

    /**
     * 传入 uid 列表，分批查询用户信息，全部处理完后通过事件发出结果
     */
    @Override
    public void requestUserInfoMapByUidList(@NonNull List<Long> uidListToQuery,
                                            LinkedHashMap<Long, UserInfo> userInfoMapResult) {
        if (uidListToQuery == null || uidListToQuery.size() < 1) {
            c.a().c(new RequestUserInfoMapEvent(userInfoMapResult));
            return;
        }

        final int uidListNeedToQuery_sizeToQuery = 50;// uds最多传1-50个

        final LinkedHashMap userInfoLinkedHashMap = userInfoMapResult != null ? userInfoMapResult
                : new LinkedHashMap<Long, UserInfo>(uidListToQuery.size());

        final List<Long> uidListNeedToQuery = uidListToQuery;
        final int sizeListToDeal = uidListNeedToQuery.size();
        int sizeToQuery = sizeListToDeal > uidListNeedToQuery_sizeToQuery ? uidListNeedToQuery_sizeToQuery
                : sizeListToDeal;
        // uidlist 截取0-50个
        final List<Long> uidList = uidListNeedToQuery.subList(0, sizeToQuery);
        // uidlist 剩余需要处理的数量
        final int sizeToDeal = sizeListToDeal - sizeToQuery;
        final int sizeDealing = sizeToQuery;

        String uids = StringUtils.join(uidList, ",");
        api.getUserInfoListUrl(uids)
                .a(RxHelper.<List<UserInfo>>handleBeanData()).b(io.reactivex.e.a.b())
                .a(a.a())
                .a(new BeanObserver<List<UserInfo>>() {

                    @Override
                    public void onSuccess(List<UserInfo> list) {
                        if (list == null || list.size() < 1) {
                            return;
                        }
                        for (UserInfo userInfoItem : list) {
                            saveCache(userInfoItem.getUid(), userInfoItem);
                            userDbCore.saveDetailUserInfo(userInfoItem);
                            userInfoLinkedHashMap.put(userInfoItem.getUid(), userInfoItem);
                        }

                        if (sizeToDeal <= 0) {
                            // 处理完毕，最终的最终
                            c.a().c(userInfoLinkedHashMap);
                        } else {
                            requestUserInfoMapByUidList(uidListNeedToQuery.subList(sizeDealing, sizeListToDeal),
                                    userInfoLinkedHashMap);
                        }
                    }

                    @Override
                    public void onErrorMsg(String msg) {
                    }
                });
    }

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
                .a(RxHelper.<List<UserInfo>>handleBeanData()).b(io.reactivex.e.a.b())
                .a(a.a())
                .a(new BeanObserver<List<UserInfo>>() {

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

    @Override
    public LinkedHashMap<Long, UserInfo> getCacheThenServerUserInfoMapByUidList(
            List<Long> uidList) {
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
        requestUserInfoMapByUidList(uidListFromService, userInfoLinkedHashMap);
        return userInfoLinkedHashMap;
    }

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

    @Nullable
    @Override
    public UserInfo getCacheLoginUserInfo() {
        return getCacheUserInfoByUid(AuthModel.get().getCurrentUid());
    }

    @Override
    public void requestCompleteUserInfo(UserInfo userInfo, String shareChannel, String shareUid, String roomUid) {
        requestCompleteUserInfo(userInfo, shareChannel, shareUid, roomUid, null).b();
    }

    @Override
    public y<UserInfo> requestCompleteUserInfo(UserInfo userInfo, final String shareChannel, String shareUid, final String roomUid, String shareCode) {
        if (StringUtils.isEmpty(String.valueOf(userInfo.getUid()))) {
            return y.a(new Throwable("用户uid为空"));
        }
        final String ticket = AuthModel.get().getTicket();
        final String birth = StringUtils.isEmpty(userInfo.getBirthStr()) ? null : String.valueOf(userInfo.getBirthStr());
        final String nick = StringUtils.isEmpty(userInfo.getNick()) ? null : userInfo.getNick();
        final String avatar = StringUtils.isEmpty(userInfo.getAvatar()) ? null : userInfo.getAvatar();
        final String gender = userInfo.getGender() <= 0 ? null : String.valueOf(userInfo.getGender());
        final String mShareChannel = StringUtils.isEmpty(shareChannel) ? null : shareChannel;
        final String mShareUid = StringUtils.isEmpty(shareUid) ? null : shareUid;
        final String mRoomUid = StringUtils.isEmpty(roomUid) || !isNumeric(roomUid) ? null : roomUid;
        final String mShareCode = TextUtils.isEmpty(shareCode) ? null : shareCode;

        return api.updateUserInfo(ticket, String.valueOf(userInfo.getUid()), birth, nick, avatar, gender, mShareChannel, mShareUid, mRoomUid, null, null, null, null, null, mShareCode)
                .a(RxHelper.<UserInfo>handleBeanData())
                .a(new h<UserInfo, ac<UserInfo>>() {
                    @Override
                    public ac<UserInfo> apply(UserInfo userInfo) throws Exception {
                        return api.requestUserInfo(String.valueOf(userInfo.getUid())).a(RxHelper.<UserInfo>handleBeanData());
                    }
                })
                .a(RxHelper.<UserInfo>handleSchedulers())
                .b(new g<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {
                        saveCache(userInfo.getUid(), userInfo);
                        userDbCore.saveDetailUserInfo(userInfo);
                        currentUserInfo = userInfo;
                        c.a().c(userInfo);
                        c.a().c(new CurrentUserInfoCompleteEvent());
                        loadRecommendRoom(String.valueOf(userInfo.getUid())).a(new b<UserRecommendRoomInfo, Throwable>() {
                            @Override
                            public void accept(UserRecommendRoomInfo serviceResult, Throwable throwable) throws Exception {
                                if (throwable != null) {
                                    f.b(throwable.getMessage());
                                } else if (serviceResult.getRecommendRoomUid() > 0L) {
                                    c.a().c(serviceResult);
                                }
                            }
                        });
                    }
                }).c(new g<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        c.a().c(new CurrentUserInfoCompleteFailEvent(throwable.getMessage()));
                    }
                });
    }

    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    @Override
    public y<UserInfo> requestUpdateUserInfo(UserInfo userInfo) {

        if (StringUtils.isEmpty(String.valueOf(userInfo.getUid()))) {
            return y.a(new Throwable("empty uid"));
        }

        final String ticket = AuthModel.get().getTicket();
        final String birth = StringUtils.isEmpty(userInfo.getBirthStr()) ? null : String.valueOf(userInfo.getBirthStr());
        final String nick = StringUtils.isEmpty(userInfo.getNick()) ? null : userInfo.getNick();
        final String signtrue = StringUtils.isEmpty(userInfo.getSignture()) ? null : userInfo.getSignture();
        final String voice = StringUtils.isEmpty(userInfo.getUserVoice()) ? null : userInfo.getUserVoice();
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
                .a(RxHelper.<UserInfo>handleBeanData())
                .a(new h<UserInfo, ac<UserInfo>>() {
                    @Override
                    public ac<UserInfo> apply(UserInfo userInfo) throws Exception {
                        return api.requestUserInfo(String.valueOf(userInfo.getUid())).a(RxHelper.<UserInfo>handleBeanData());
                    }
                }).a(RxHelper.<UserInfo>handleSchedulers())
                .b(new g<UserInfo>() {
                    @Override
                    public void accept(UserInfo userInfo) throws Exception {
                        saveCache(userInfo.getUid(), userInfo);
                        userDbCore.saveDetailUserInfo(userInfo);
                        currentUserInfo = userInfo;
                        c.a().c(userInfo);
                        c.a().c(new RequestUserInfoUpdateEvent());
                    }
                }).c(new g<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        c.a().c(new RequestUserInfoUpdateErrorEvent(throwable.getMessage()));
                    }
                });
    }

    @Override
    public y<ServiceResult> requestAddPhoto(final String photoUrl) {

        final String ticket = AuthModel.get().getTicket();
        final long uid = AuthModel.get().getCurrentUid();

        return api.addPhoto(ticket, photoUrl, String.valueOf(uid))
                .a(new h<ServiceResult, ac<ServiceResult>>() {
                    @Override
                    public ac<ServiceResult> apply(ServiceResult serviceResult) throws Exception {
                        if (serviceResult != null && serviceResult.isSuccess()) {
                            return y.a(serviceResult);
                        } else {
                            String error = serviceResult == null ? "" : serviceResult.getMessage();
                            return y.a(new Throwable(error));
                        }
                    }
                }).a(RxHelper.<ServiceResult>handleSchedulers())
                .b(new g<ServiceResult>() {
                    @Override
                    public void accept(ServiceResult userInfo) throws Exception {
                        updateCurrentUserInfo(uid).b();
                    }
                });
    }

    @Override
    public y<ServiceResult> requestDeletePhoto(final long pid) {
        final String ticket = AuthModel.get().getTicket();
        final long uid = AuthModel.get().getCurrentUid();

        return api.deletePhoto(ticket, String.valueOf(uid), String.valueOf(pid))
                .a(new h<ServiceResult, ac<ServiceResult>>() {
                    @Override
                    public ac<ServiceResult> apply(ServiceResult serviceResult) throws Exception {
                        if (serviceResult != null && serviceResult.isSuccess()) {
                            return y.a(serviceResult);
                        } else {
                            String error = serviceResult == null ? "" : serviceResult.getMessage();
                            return y.a(new Throwable(error));
                        }
                    }
                }).a(RxHelper.<ServiceResult>handleSchedulers())
                .b(new g<ServiceResult>() {
                    @Override
                    public void accept(ServiceResult userInfo) throws Exception {
                        updateCurrentUserInfo(uid).b();
                    }
                });
    }

    @Override
    public y<List<GiftWallInfo>> requestUserGiftWall(long uid, int orderType) {
        return api.giftWall(String.valueOf(uid), String.valueOf(orderType))
                .a(RxHelper.<List<GiftWallInfo>>handleBeanData())
                .a(RxHelper.<List<GiftWallInfo>>handleSchedulers());
    }

    @Override
    public y<ServiceResult<List<NewUserInfo>>> getNerUserList(int page, int pageSize) {
        return api.getNerUserList(page, pageSize).a(RxHelper.handleSchedulers());
    }

    private y<UserRecommendRoomInfo> loadRecommendRoom(String uid) {
        return api.loadRecommendRoom(uid).b(io.reactivex.e.a.b())
                .a(a.a())
                .a(new h<ServiceResult<UserRecommendRoomInfo>, ac<? extends UserRecommendRoomInfo>>() {
                    @Override
                    public ac<? extends UserRecommendRoomInfo> apply(ServiceResult<UserRecommendRoomInfo> serviceResult) throws Exception {
                        if (serviceResult.isSuccess()) {
                            return y.a(serviceResult.getData());
                        } else {
                            return y.a(new Throwable(serviceResult.getMessage()));
                        }
                    }
                });
    }

    @Override
    public y<String> resetPayPwd(String oldPwd, String newPwd) {
        String uid = String.valueOf(AuthModel.get().getCurrentUid());
        String oldPasswd = DESUtils.DESAndBase64(oldPwd);
        String newPasswd = DESUtils.DESAndBase64(newPwd);
        String ticket = AuthModel.get().getTicket();

        return api.resetPayPwd(uid, oldPasswd, newPasswd, ticket)
                .a(new h<ServiceResult<String>, ac<String>>() {
                    @Override
                    public ac<String> apply(ServiceResult<String> serviceResult) throws Exception {
                        if (serviceResult.isSuccess()) {
                            return y.a("重置成功");
                        } else {
                            return y.a(new Throwable(serviceResult.getMessage()));
                        }
                    }
                })
                .a(RxHelper.<String>handleSchedulers());
    }

    @Override
    public y<String> setPayPwd(String pwd) {
        String uid = String.valueOf(AuthModel.get().getCurrentUid());
        String newPasswd = DESUtils.DESAndBase64(pwd);
        String ticket = AuthModel.get().getTicket();

        return api.setPayPwd(uid, newPasswd, ticket)
                .a(new h<ServiceResult<String>, ac<String>>() {
                    @Override
                    public ac<String> apply(ServiceResult<String> serviceResult) throws Exception {
                        if (serviceResult.isSuccess()) {
                            return y.a("设置成功");
                        } else {
                            return y.a(new Throwable(serviceResult.getMessage()));
                        }
                    }
                })
                .a(RxHelper.<String>handleSchedulers());
    }

    @Override
    public y<String> getShareCode() {
        return api.shareCode(AuthModel.get().getCurrentUid())
                .a(RxHelper.<String>handleSchedulers())
                .a(RxHelper.<String>handleBeanData());
    }

    private interface Api {
        @retrofit2.b.f(a = "/search/user")
        y<UserResult> searchUserInfo(@t(a = "key") String key, @t(a = "pageSize") String pageSize, @t(a = "pageNo") String pageNo);

        @retrofit2.b.f(a = "/user/get")
        y<UserResult> requestUserInfo(@t(a = "uid") String uid);

        @e
        @o(a = "user/v2/update")
        y<UserResult> updateUserInfo(@retrofit2.b.c(a = "ticket") String ticket,
                                     @retrofit2.b.c(a = "uid") String uid,
                                     @retrofit2.b.c(a = "birth") String birthday,
                                     @retrofit2.b.c(a = "nick") String nickname,
                                     @retrofit2.b.c(a = "avatar") String avatar,
                                     @retrofit2.b.c(a = "gender") String gender,
                                     @retrofit2.b.c(a = "shareChannel") String shareChannel,
                                     @retrofit2.b.c(a = "shareUid") String shareUid,
                                     @retrofit2.b.c(a = "roomUid") String roomUid,
                                     @retrofit2.b.c(a = "signture") String signtrue,
                                     @retrofit2.b.c(a = "userVoice") String voice,
                                     @retrofit2.b.c(a = "voiceDura") String voiceDura,
                                     @retrofit2.b.c(a = "region") String region,
                                     @retrofit2.b.c(a = "userDesc") String userDesc,
                                     @retrofit2.b.c(a = "shareCode") String shareCode);


        @o(a = "/photo/upload")
        y<ServiceResult> addPhoto(@t(a = "ticket") String ticket, @t(a = "photoStr") String photoUrl, @t(a = "uid") String uid);

        @o(a = "/photo/delPhoto")
        y<ServiceResult> deletePhoto(@t(a = "ticket") String ticket, @t(a = "uid") String uid, @t(a = "pid") String pid);

        @retrofit2.b.f(a = "/giftwall/get")
        y<GiftWallListResult> giftWall(@t(a = "uid") String uid, @t(a = "orderType") String orderType);

        @retrofit2.b.f(a = "user/list/new")
        y<ServiceResult<List<NewUserInfo>>> getNerUserList(@t(a = "page") int page, @t(a = "pageSize") int pageSize);

        @retrofit2.b.f(a = "/user/list")
        y<UserListResult> getUserInfoListUrl(@t(a = "uids") String uids);

        @retrofit2.b.f(a = "/user/recommend/room")
        y<ServiceResult<UserRecommendRoomInfo>> loadRecommendRoom(@t(a = "uid") String uid);

        @o(a = "user/paymentPasswd/modify")
        y<ServiceResult<String>> resetPayPwd(@t(a = "uid") String uid, @t(a = "oldPasswd") String oldPasswd, @t(a = "newPasswd") String newPasswd, @t(a = "ticket") String ticket);

        /**
         * 设置支付密码
         */
        @o(a = "user/paymentPasswd/reset")
        y<ServiceResult<String>> setPayPwd(@t(a = "uid") String uid, @t(a = "newPasswd") String newPasswd, @t(a = "ticket") String ticket);

        @retrofit2.b.f(a = "user/shareCode")
        y<ServiceResult<String>> shareCode(@t(a = "uid") long uid);
    }

    private static final class Helper {
        public static final IUserModel INSTANCE = new UserModel();
    }
}
