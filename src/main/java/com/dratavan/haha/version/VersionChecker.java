/*
 * Lazily created singleton that groups three checks. The first asks whether the channel ID from
 * AppMetaDataUtil is one of five excluded IDs. The second asks whether the server's version config
 * for the current user has status 2: it sends the uid to GET /version/get through a Retrofit
 * interface built by RxNet, runs the request on the IO scheduler and maps the response on the main
 * thread. The third asks whether a user is logged in. The channel and login checks are
 * synchronous.
 */
package com.dratavan.haha.version;

import android.content.Context;
import android.text.TextUtils;

import com.dratavan.haha.utils.net.RxHelper2;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.bean.VersionInfo;
import com.dratavan.xchat_android_library.net.rxnet.RxNet;
import com.dratavan.xchat_android_library.utils.AppMetaDataUtil;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * <p> 检查更新版本的辅助类 </p>
 */
public class VersionChecker {

    private VersionApi versionApi;
    /**
     * Compared by exact, case-sensitive equality with the app's channel ID.
     */
    private final String[] excludedChannels = new String[]{"oppo", "vivo", "baidu_helper",
                                                            "baidu_market", "baidu_nineone"};

    private VersionChecker() {
        versionApi = RxNet.create(VersionApi.class);
    }

    /**
     * The JVM initializes Holder on the first call, so the instance and its API are created once,
     * lazily.
     */
    public static VersionChecker getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 是否为需要排除的渠道
     */
    public boolean isExcludedChannel(Context context) {
        String channelId = AppMetaDataUtil.getChannelID();

        // A null channel ID never matches, because equals is called on the list entries.
        for (String id : excludedChannels) {
            if (id.equals(channelId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 从服务器获取版本配置，状态为2时返回true
     */
    public Single<Boolean> checkVersionStatus() {
        String uid = String.valueOf(AuthModel.get().getCurrentUid());
        return versionApi.getVersionConfig(uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<ServiceResult<VersionInfo>, SingleSource<? extends Boolean>>() {
                    @Override
                    public SingleSource<? extends Boolean> apply(ServiceResult<VersionInfo> result) throws Exception {
                        // A successful response maps to true only when data is present with status
                        // 2, and to false otherwise. An unsuccessful or null response becomes an
                        // error carrying the message extracted by RxHelper2.
                        if (result != null && result.isSuccess()) {
                            if (result.getData() != null && result.getData().getStatus() == 2) {
                                return Single.just(true);
                            } else {
                                return Single.just(false);
                            }
                        } else {
                            return Single.error(new Throwable(RxHelper2.extractErrorMessage(result)));
                        }
                    }
                });

    }

    /**
     * 是否已登录
     */
    public boolean isLoggedIn() {
        // A user counts as logged in only with account info, a non-empty access token and a uid
        // above zero, checked in that order.
        if (AuthModel.get().getCurrentAccountInfo() == null) {
            return false;
        } else if (TextUtils.isEmpty(AuthModel.get().getCurrentAccountInfo().getAccess_token())) {
            return false;
        } else {
            return AuthModel.get().getCurrentUid() > 0;
        }
    }

    private interface VersionApi {
        @GET("/version/get")
        Single<ServiceResult<VersionInfo>> getVersionConfig(@Query("uid") String uid);
    }

    private static class Holder {
        private static final VersionChecker INSTANCE = new VersionChecker();
    }
}
