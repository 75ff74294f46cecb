/*
 * View contract for the charge screen. It adds user details, the product list and list-load errors
 * to the wallet callbacks.
 */
package com.dratavan.haha.ui.pay.view;

import com.dratavan.xchat_android_core.pay.bean.ChargeBean;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

import java.util.List;

public interface ChargeView extends WalletView {
    void showUserInfo(UserInfo info);

    void showChargeList(List<ChargeBean> list);

    void showLoadError(String error);
}
