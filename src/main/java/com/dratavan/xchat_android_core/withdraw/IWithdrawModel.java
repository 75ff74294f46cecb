/*
 * Withdrawal operations as RxJava Singles: the product list, the user's balance and bound account,
 * an exchange that needs the payment password, an SMS code request and Alipay binding with a code,
 * plus a plain TaxInfo getter and setter.
 */
package com.dratavan.xchat_android_core.withdraw;

import com.dratavan.xchat_android_core.initial.bean.TaxInfo;
import com.dratavan.xchat_android_core.withdraw.bean.ExchangerInfo;
import com.dratavan.xchat_android_core.withdraw.bean.WithdrawInfo;
import com.dratavan.xchat_android_core.withdraw.bean.WithdrwaListInfo;

import java.util.List;

import io.reactivex.Single;

public interface IWithdrawModel {

    Single<List<WithdrwaListInfo>> getWithdrawList();

    Single<WithdrawInfo> getWithdrawUserInfo(long uid);

    Single<ExchangerInfo> requestExchange(long uid, int pid, String paymentPwd);

    Single<String> getSmsCode(long uid, String ticket);

    Single<String> binderAlipay(String aliPayAccount, String aliPayAccountName, String code);

    TaxInfo getTaxInfo();

    void setTaxInfo(TaxInfo taxInfo);
}
