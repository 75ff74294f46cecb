package com.dratavan.xchat_android_core.version;

import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.VersionInfo;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.rxnet.RxNet;

import io.reactivex.y;

import retrofit2.b.f;
import retrofit2.b.t;

public class VersionModel extends BaseModel implements IVersionModel {

    private Api api;

    public VersionModel() {
        api = RxNet.create(Api.class);
    }

    /**
     * 获取app版本信息
     */
    @Override
    public y<VersionInfo> getVersion(String versionCode) {
        // The data is unwrapped before handleSchedulers is applied, so a success without data
        // fails. The version code goes out under the "version" name.
        return api.getVersion(versionCode)
                .a(RxHelper.handleBeanData())
                .a(RxHelper.handleSchedulers());
    }

    //---------------------------------------定义内部的api-----------------------------------------
    private interface Api {
        @f(a = "version/get")
        y<ServiceResult<VersionInfo>> getVersion(@t(a = "version") String version);
    }
}
