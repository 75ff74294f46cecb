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

import io.reactivex.ac;
import io.reactivex.android.b.a;
import io.reactivex.b.g;
import io.reactivex.b.h;
import io.reactivex.y;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.c;

import retrofit2.b.f;
import retrofit2.b.o;
import retrofit2.b.t;

/**
 * 提现的model类
 */

public class WithdrawModel extends BaseModel implements IWithdrawModel {

    /**
     * Server code for a user who has no real-name verification; requestExchange maps it to
     * NotRealNameYetException so callers can tell it apart.
     */
    public static final int NOT_REAL_NAME_BEFORE_WITHDRAW = 10111;

    private final Api api;

    private TaxInfo mTaxInfo;

    /**
     * INSTANCE is built on the first call to get(). The JVM's class initialization makes that
     * happen once.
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
    public y<List<WithdrwaListInfo>> getWithdrawList() {
        return api.getWithdrawList()
                .a(RxHelper.handleBeanData())
                .a(RxHelper.handleSchedulers());
    }

    /**
     * 获取提现用户信息
     */
    @Override
    public y<WithdrawInfo> getWithdrawUserInfo(long uid) {
        return api.getWithdrawInfo(String.valueOf(uid))
                .a(RxHelper.handleBeanData())
                .b(io.reactivex.e.a.b())
                .a(a.a());
    }

    /**
     * 请求兑换
     */
    @Override
    public y<ExchangerInfo> requestExchange(long uid, int pid, String paymentPwd) {
        // The ticket is read when this method runs, not when the result is consumed.
        return api.requestExchange(
                String.valueOf(uid),
                String.valueOf(pid),
                paymentPwd,
                AuthModel.get().getTicket()
        )
                .a((h) ((h<ExchangeInfoResult, ac>) result -> {
                    // Checks run in order: a null result fails first, then success returns the
                    // data, then the real-name code gets its own exception type. Any other code
                    // fails with the server message.
                    if (result == null) {
                        return y.a(new Throwable());
                    } else if (result.isSuccess()) {
                        return y.a(result.getData());
                    } else if(result.getCode() == NOT_REAL_NAME_BEFORE_WITHDRAW){  //提现前未进行实名认证错误码
                        return y.a(new NotRealNameYetException(result.getMessage(),result.getCode()));
                    }{
                        return y.a(new Throwable(result.getMessage()));
                    }
                }))
                .b(io.reactivex.e.a.b())
                .a(a.a())
                .b((g<ExchangerInfo>) exchangerInfo -> { //发送钱包需要更新的信息
                    // Takes the unwrapped ExchangerInfo, so it only sees results that passed the
                    // checks above.
                    c.a().c(new ExchangeInfoEvent(exchangerInfo));
                });
    }

    @Override
    public y<String> getSmsCode(long uid, String ticket) {
        // uid and ticket are not sent as they are; both go only inside the encrypted params and
        // the sign.
        Map<String, String> params = new HashMap<>();
        params.put("ticket", ticket);
        params.put("uid", String.valueOf(uid));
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
                .a((h) ((h<ServiceResult, ac>) serviceResult -> {
                    // A null result gives an empty message. On success the server message itself
                    // is the returned value.
                    String validMessage = serviceResult == null ? "" : serviceResult.getMessage();
                    if (serviceResult != null && serviceResult.isSuccess()) {
                        return y.a(validMessage);
                    } else {
                        return y.a(new Throwable(validMessage));
                    }
                }))
                .a(RxHelper.handleSchedulers());
    }

    @Override
    public y<String> binderAlipay(String aliPayAccount, String aliPayAccountName, String code) {
        // The uid and ticket come from AuthModel, not from the caller. A null or failed result
        // fails via getValidMessage, so the text is never empty. On success it returns fixed text
        // and posts RefreshInfo.
        return api.bindAlipay(
                String.valueOf(AuthModel.get().getCurrentUid()),
                aliPayAccount,
                aliPayAccountName,
                code,
                AuthModel.get().getTicket())
                .a((h) ((h<ServiceResult, ac>) bindAlipayServiceResult -> bindAlipayServiceResult == null || !bindAlipayServiceResult.isSuccess()
                ? y.a(new Throwable(RxHelper.getValidMessage(bindAlipayServiceResult)))
                : y.a("绑定成功")))
                .b((g<String>) s -> {
                    //刷新钱包接口
                    c.a().c(new RefreshInfo());
                })
                .a(RxHelper.handleSchedulers());
    }

    @Override
    public TaxInfo getTaxInfo() {
        // Null until setTaxInfo is called; this class never fills it itself.
        return mTaxInfo;
    }

    @Override
    public void setTaxInfo(TaxInfo taxInfo) {
        mTaxInfo = taxInfo;
    }

    //---------------------------------------定义内部的api-----------------------------------------
    interface Api {
        @f(a = "/withDraw/findList")
        y<WithdrawListResult> getWithdrawList();

        @f(a = "/withDraw/exchange")
        y<WithdrawUserInfoResult> getWithdrawInfo(@t(a = "uid") String uid);


        @o(a = "/withDraw/withDrawCash")
        y<ExchangeInfoResult> requestExchange(@t(a = "uid") String uid,
                                              @t(a = "pid") String pid,
                                              @t(a = "paymentPwd") String paymentPwd,
                                              @t(a = "ticket") String ticket
        );

        @o(a = "/withDraw/getSms")
        y<ServiceResult> getSms(@t(a = "params") String encryptParams, @t(a = "sign") String signParams);

        @o(a = "/withDraw/bound")
        y<ServiceResult<BindAliInfo>> bindAlipay(@t(a = "uid") String uid,
                                                 @t(a = "aliPayAccount") String aliPayAccount,
                                                 @t(a = "aliPayAccountName") String aliPayAccountName,
                                                 @t(a = "code") String code,
                                                 @t(a = "ticket") String ticket
        );


    }
}
