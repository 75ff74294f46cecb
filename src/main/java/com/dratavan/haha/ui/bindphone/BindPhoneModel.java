/*
 * Declares a Retrofit GET endpoint that asks the server whether the user id passed as uid has a
 * bound phone, and exposes one RxNet-created instance through getApi.
 */
package com.dratavan.haha.ui.bindphone;

import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.manager.BaseMvpModel;
import com.dratavan.xchat_android_library.net.rxnet.RxNet;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class BindPhoneModel extends BaseMvpModel {
    /**
     * Created once per model instance, when the model is constructed.
     */
    private BindPhoneApi api = RxNet.create(BindPhoneApi.class);

    public BindPhoneApi getApi() {
        return api;
    }

    public interface BindPhoneApi {
        @GET("/user/isBindPhone")
        Observable<ServiceResult<String>> isBindPhone(@Query("uid") String uid);
    }
}
