/*
 * Fetches app version information for a given version code from version/get, unwraps the
 * ServiceResult into VersionInfo and delivers it on the main thread.
 */
package com.dratavan.xchat_android_core.version;

import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.VersionInfo;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.rxnet.RxNet;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class VersionModel extends BaseModel implements IVersionModel {

    /**
     * Retrofit proxy created once per instance in the constructor.
     */
    private Api api;

    public VersionModel() {
        api = RxNet.create(Api.class);
    }

    /**
     * 获取app版本信息
     */
    @Override
    public Single<VersionInfo> getVersion(String versionCode) {
        // Fails with the server message when the request is unsuccessful, or with an error when a
        // successful result has null data.
        return api.getVersion(versionCode)
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    //---------------------------------------定义内部的api-----------------------------------------
    private interface Api {
        @GET("version/get")
        Single<ServiceResult<VersionInfo>> getVersion(@Query("version") String version);
    }
}
