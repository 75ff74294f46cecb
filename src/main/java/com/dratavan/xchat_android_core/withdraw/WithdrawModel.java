/*
 * Wraps the withdraw endpoints as RxJava Singles: listing withdraw options, loading the user's
 * withdraw info, requesting an exchange, sending an SMS code and binding an Alipay account. Each
 * call builds a request through the Retrofit Api interface and turns the response into a value or
 * an error. Each call also subscribes on the IO scheduler and observes on the main thread.
 * Successful exchanges and Alipay bindings also post EventBus events. AuthModel supplies the
 * ticket and, for binding, the current uid. A TaxInfo value is held for other callers to set and
 * read.
 */
package com.dratavan.xchat_android_core.withdraw;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.bean.response.result.ExchangeInfoResult;
import com.dratavan.xchat_android_core.bean.response.result.WithdrawListResult;
import com.dratavan.xchat_android_core.bean.response.result.WithdrawUserInfoResult;
import com.dratavan.xchat_android_core.initial.bean.TaxInfo;
import com.dratavan.xchat_android_core.pay.bean.NotRealNameYetException;
import com.dratavan.xchat_android_core.utils.APIEncryptUtil;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_core.withdraw.bean.BindAliInfo;
import com.dratavan.xchat_android_core.withdraw.bean.ExchangerInfo;
import com.dratavan.xchat_android_core.withdraw.bean.RefreshInfo;
import com.dratavan.xchat_android_core.withdraw.bean.WithdrawInfo;
import com.dratavan.xchat_android_core.withdraw.bean.WithdrwaListInfo;
import com.dratavan.xchat_android_core.withdraw.event.ExchangeInfoEvent;
import com.dratavan.xchat_android_library.net.rxnet.RxNet;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 提现的model类
 */

public class WithdrawModel extends BaseModel implements IWithdrawModel {

    /**
     * Server code meaning the user has not completed real-name verification; requestExchange maps
     * it to NotRealNameYetException.
     */
    public static final int NOT_REAL_NAME_BEFORE_WITHDRAW = 10111;

    private final Api api;

    /**
     * Written only by setTaxInfo and returned by getTaxInfo; null until set, and not shared with
     * instances made through the public constructor.
     */
    private TaxInfo mTaxInfo;

    /**
     * Holder class: INSTANCE is created the first time get() touches Helper, and JVM class
     * initialization makes that creation happen once.
     */
    private static final class Helper {
        public final static WithdrawModel INSTANCE = new WithdrawModel();
    }

    public static WithdrawModel get() {
        return WithdrawModel.Helper.INSTANCE;
    }

    public WithdrawModel() {
        api = RxNet.create(Api.class);
    }

    /**
     * 获取提现种类列表
     */
    @Override
    public Single<List<WithdrwaListInfo>> getWithdrawList() {
        return api.getWithdrawList()
                .compose(RxHelper.handleBeanData())
                .compose(RxHelper.handleSchedulers());
    }

    /**
     * 获取提现用户信息
     */
    @Override
    public Single<WithdrawInfo> getWithdrawUserInfo(long uid) {
        // Same thread switch as handleSchedulers, written out directly.
        return api.getWithdrawInfo(String.valueOf(uid))
                .compose(RxHelper.handleBeanData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 请求兑换
     */
    @Override
    public Single<ExchangerInfo> requestExchange(long uid, int pid, String paymentPwd) {
        // The uid and pid are sent as strings; the ticket is read from AuthModel at call time
        // rather than passed in.
        return api.requestExchange(
                String.valueOf(uid),
                String.valueOf(pid),
                paymentPwd,
                AuthModel.get().getTicket()
        )
                .flatMap((Function) ((Function<ExchangeInfoResult, SingleSource>) result -> {
                    // Mapping: a null result fails with a message-less Throwable, and success
                    // emits the data. Code 10111 fails with NotRealNameYetException carrying the
                    // message and code. Any other failure reaches the final block and fails with
                    // the server message. The raw Function cast lets flatMap yield ExchangerInfo
                    // from an ExchangeInfoResult.
                    if (result == null) {
                        return Single.error(new Throwable());
                    } else if (result.isSuccess()) {
                        return Single.just(result.getData());
                    } else if(result.getCode() == NOT_REAL_NAME_BEFORE_WITHDRAW){  //提现前未进行实名认证错误码
                        return Single.error(new NotRealNameYetException(result.getMessage(),result.getCode()));
                    }{
                        return Single.error(new Throwable(result.getMessage()));
                    }
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess((Consumer<ExchangerInfo>) exchangerInfo -> { //发送钱包需要更新的信息
                    EventBus.getDefault().post(new ExchangeInfoEvent(exchangerInfo));
                });
    }

    @Override
    public Single<String> getSmsCode(long uid, String ticket) {
        Map<String, String> params = new HashMap<>();
        params.put("ticket", ticket);
        params.put("uid", String.valueOf(uid));
        // If encryption or signing throws, the stack trace is printed and the request is still
        // sent with whichever of these two values stayed null.
        String encryptParams = null;
        String signParams = null;
        try {
            encryptParams = APIEncryptUtil.encryptParams(params);
            signParams = APIEncryptUtil.paramsToSign(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return api.getSms(
                encryptParams,
                signParams
        )
                .flatMap((Function) ((Function<ServiceResult, SingleSource>) serviceResult -> {
                    // A null result gives an empty message. On success the server's message itself
                    // becomes the emitted value, so callers receive text rather than data.
                    String validMessage = serviceResult == null ? "" : serviceResult.getMessage();
                    if (serviceResult != null && serviceResult.isSuccess()) {
                        return Single.just(validMessage);
                    } else {
                        return Single.error(new Throwable(validMessage));
                    }
                }))
                .compose(RxHelper.handleSchedulers());
    }

    @Override
    public Single<String> binderAlipay(String aliPayAccount, String aliPayAccountName, String code) {
        // Failure messages go through getValidMessage, so a null result or blank message becomes
        // DEFAULT_MSG. doOnSuccess sits before the scheduler switch, so RefreshInfo is posted
        // before results move to the main thread, unlike the exchange event.
        return api.bindAlipay(
                String.valueOf(AuthModel.get().getCurrentUid()),
                aliPayAccount,
                aliPayAccountName,
                code,
                AuthModel.get().getTicket())
                .flatMap((Function) ((Function<ServiceResult, SingleSource>) bindAlipayServiceResult -> bindAlipayServiceResult == null || !bindAlipayServiceResult.isSuccess()
                ? Single.error(new Throwable(RxHelper.getValidMessage(bindAlipayServiceResult)))
                : Single.just("绑定成功")))
                .doOnSuccess((Consumer<String>) s -> {
                    //刷新钱包接口
                    EventBus.getDefault().post(new RefreshInfo());
                })
                .compose(RxHelper.handleSchedulers());
    }

    @Override
    public TaxInfo getTaxInfo() {
        return mTaxInfo;
    }

    @Override
    public void setTaxInfo(TaxInfo taxInfo) {
        mTaxInfo = taxInfo;
    }

    //---------------------------------------定义内部的api-----------------------------------------
    interface Api {
        /**
         * Paths begin with a slash, so Retrofit resolves them against the base URL's host root.
         */
        @GET("/withDraw/findList")
        Single<WithdrawListResult> getWithdrawList();

        @GET("/withDraw/exchange")
        Single<WithdrawUserInfoResult> getWithdrawInfo(@Query("uid") String uid);


        @FormUrlEncoded
        @POST("/withDraw/withDrawCash")
        Single<ExchangeInfoResult> requestExchange(@Query("uid") String uid,
                                              @Query("pid") String pid,
                                              @Field("paymentPwd") String paymentPwd,
                                              @Query("ticket") String ticket
        );

        @POST("/withDraw/getSms")
        Single<ServiceResult> getSms(@Query("params") String encryptParams, @Query("sign") String signParams);

        @POST("/withDraw/bound")
        Single<ServiceResult<BindAliInfo>> bindAlipay(@Query("uid") String uid,
                                                 @Query("aliPayAccount") String aliPayAccount,
                                                 @Query("aliPayAccountName") String aliPayAccountName,
                                                 @Query("code") String code,
                                                 @Query("ticket") String ticket
        );


    }
}
