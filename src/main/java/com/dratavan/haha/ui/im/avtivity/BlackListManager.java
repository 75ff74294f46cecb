/*
 * Wraps the NIM FriendService and UserService blacklist calls behind one lazily created instance.
 * Add and remove run the SDK's blocking request on the io scheduler and deliver on the main
 * thread. The list read and the membership check are plain synchronous SDK calls.
 * fetchBlackListUsers combines these: it reads the blacklisted accounts and returns cached user
 * info when the cache has one entry per account; otherwise it fetches all of them from the server.
 */
package com.dratavan.haha.ui.im.avtivity;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.util.api.RequestResult;
import com.dratavan.xchat_android_library.utils.ListUtils;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 处理IM黑名单相关工作类
 */
public class BlackListManager {
    private static BlackListManager instance;

    public static BlackListManager getInstance() {
        // Double-checked creation: the outer check skips locking once the instance exists, and the
        // inner one stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (BlackListManager.class) {
                if (instance == null) {
                    instance = new BlackListManager();
                }
            }
        }
        return instance;
    }

    private BlackListManager() {
    }

    /**
     * 加入黑名单
     */
    public Single<Boolean> addToBlackList2(String account) {
        // The Single only reports success with true; an SDK exception or any code other than
        // RES_SUCCESS becomes onError, with the code carried in the message.
        return Single.create((SingleOnSubscribe<Boolean>) e -> {
            RequestResult result = NIMClient.syncRequest(NIMClient.getService(FriendService.class).addToBlackList(account));
            if (result.exception != null) {
                e.onError(result.exception);
            } else if (result.code != ResponseCode.RES_SUCCESS) {
                e.onError(new Exception("错误码: " + result.code));
            } else {
                e.onSuccess(true);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 移除黑名单
     */
    public Single<Boolean> removeFromBlackList2(String account) {
        // Follows the same flow as addToBlackList2, with the same error mapping, for removal.
        return Single.create((SingleOnSubscribe<Boolean>) e -> {
            RequestResult result = NIMClient.syncRequest(NIMClient.getService(FriendService.class).removeFromBlackList(account));
            if (result.exception != null) {
                e.onError(result.exception);
            } else if (result.code != ResponseCode.RES_SUCCESS) {
                e.onError(new Exception("错误码: " + result.code));
            } else {
                e.onSuccess(true);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取黑名单
     */
    public List<String> getBlackList2() {
        return NIMClient.getService(FriendService.class).getBlackList();
    }

    /**
     * 判断是否在黑名单中
     */
    public boolean isInBlackList2(String account) {
        return NIMClient.getService(FriendService.class).isInBlackList(account);
    }

    /**
     * 获取黑名单用户信息
     */
    public Single<List<NimUserInfo>> fetchBlackListUsers() {
        // These reads run on the calling thread when the method is called, not when the returned
        // Single is subscribed.
        List<String> uids = getBlackList2();
        if (ListUtils.isListEmpty(uids)) {
            return Single.<List<NimUserInfo>>just(new ArrayList<NimUserInfo>(1)).observeOn(AndroidSchedulers.mainThread());
        }

        List<NimUserInfo> users = NIMClient.getService(UserService.class).getUserInfoList(uids);
        // Only counts are compared: if the cache returns one entry per account, for example 3 of
        // 3, no network request is made; 2 of 3 refetches all 3.
        if (users.size() == uids.size()) {
            return Single.just(users).observeOn(AndroidSchedulers.mainThread());
        }

        // 本地缓存不全时从服务器拉取
        return Single.create((SingleOnSubscribe<List<NimUserInfo>>) e -> {
            RequestResult<List<NimUserInfo>> result = NIMClient.syncRequest(NIMClient.getService(UserService.class).fetchUserInfo(uids));
            if (result.exception != null) {
                e.onError(result.exception);
            } else if (result.code != ResponseCode.RES_SUCCESS) {
                e.onError(new Exception("错误码: " + result.code));
            } else {
                e.onSuccess(result.data);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }


}
