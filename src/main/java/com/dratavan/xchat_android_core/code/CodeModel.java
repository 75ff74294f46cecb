/*
 * Asks the server to send an SMS verification code and turns its answer into a Single. The Single
 * emits a fixed notice text on success or fails with the server's message. The model is a lazily
 * built singleton reached through get().
 */
package com.dratavan.xchat_android_core.code;

import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.rxnet.RxNet;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * SMS verification codes.
 */
public class CodeModel extends BaseModel {

    /**
     * volatile makes a thread that sees a non-null instance also see it fully constructed.
     */
    private static volatile CodeModel instance;

    public static CodeModel get() {
        if (instance == null) {
            synchronized (CodeModel.class) {
                // Checked again under the lock, so two threads that both passed the first check
                // still make only one model.
                if (instance == null) {
                    instance = new CodeModel();
                }
            }
        }
        return instance;
    }

    /**
     * @param type 1 register, 3 reset password, 4 bind phone, 5 Alipay
     * @return the text to show once the code is sent
     */
    public Single<String> sendCode(String phone, int type) {
        // type travels as a query string, so 4 goes out as "4".
        return RxNet.create(Api.class).sendCode(phone, String.valueOf(type))
                .map(new Function<ServiceResult<Object>, String>() {
                    @Override
                    public String apply(ServiceResult<Object> result) throws Exception {
                        // A failed result becomes an error carrying RxHelper's message, so
                        // subscribers get it in onError instead of the notice.
                        if (!result.isSuccess()) {
                            throw new Exception(RxHelper.getValidMessage(result));
                        }
                        return "验证码已发送";
                    }
                })
                .compose(RxHelper.<String>handleSchedulers());
    }

    private interface Api {
        @GET("acc/sms")
        Single<ServiceResult<Object>> sendCode(@Query("phone") String phone, @Query("type") String type);
    }
}
