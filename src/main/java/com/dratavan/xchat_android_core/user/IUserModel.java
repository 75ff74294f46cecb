/*
 * Asynchronous lookups return Single, while the getCache methods answer synchronously. Some
 * methods come in pairs, one of which takes an extra flag, requestType or a share code.
 */
package com.dratavan.xchat_android_core.user;

import com.dratavan.xchat_android_core.base.IModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.user.bean.GiftWallInfo;
import com.dratavan.xchat_android_core.user.bean.NewUserInfo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

import java.util.LinkedHashMap;
import java.util.List;

import io.reactivex.Single;

/**
 * Users: the signed-in user's info, other users' info with a memory and database cache, photos,
 * gift wall and payment password.
 */
public interface IUserModel extends IModel {

    Single<UserInfo> updateCurrentUserInfo();

    Single<UserInfo> searchUserInfo(String key, int page, int num);

    Single<UserInfo> requestUserInfo(long userId);

    /**
     * The force flag is passed by the caller; what it changes is left to the implementation.
     */
    Single<UserInfo> getUserInfo(long uid, boolean force);

    UserInfo getCacheUserInfoByUid(long uid);

    /**
     * The synchronous cache read, with a request flag added to the one-argument form.
     */
    UserInfo getCacheUserInfoByUid(long uid, boolean request);

    /**
     * Takes the uid list together with a caller-supplied LinkedHashMap keyed by uid.
     */
    void requestUserInfoMapByUidList(List<Long> uidListToQuery, LinkedHashMap<Long, UserInfo> userInfoMapResult);

    void requestUserInfoMapByUidList(List<Long> uidListToQuery, LinkedHashMap<Long, UserInfo> userInfoMapResult, int requestType);

    /**
     * Returns a new LinkedHashMap keyed by uid instead of taking one.
     */
    LinkedHashMap<Long, UserInfo> getCacheThenServerUserInfoMapByUidList(List<Long> uidList);

    LinkedHashMap<Long, UserInfo> getCacheThenServerUserInfoMapByUidList(List<Long> uidList, int requestType);

    UserInfo getCacheLoginUserInfo();

    void requestCompleteUserInfo(UserInfo userInfo, String shareChannel, String shareUid, String roomUid);

    /**
     * Same arguments as the void form plus shareCode, and returns a Single<UserInfo>.
     */
    Single<UserInfo> requestCompleteUserInfo(UserInfo userInfo, String shareChannel, String shareUid, String roomUid, String shareCode);

    Single<UserInfo> requestUpdateUserInfo(UserInfo userInfo);

    Single<ServiceResult> requestAddPhoto(String photoUrl);

    Single<ServiceResult> requestDeletePhoto(long pid);

    Single<List<GiftWallInfo>> requestUserGiftWall(long uid, int orderType);

    /**
     * Returns the raw ServiceResult, unlike most lookups here, which return the unwrapped data.
     */
    Single<ServiceResult<List<NewUserInfo>>> getNerUserList(int page, int pageSize);

    /**
     * Both password calls answer with a String in a Single.
     */
    Single<String> resetPayPwd(String oldPwd, String newPwd);

    Single<String> setPayPwd(String pwd);

    Single<String> getShareCode();
}
