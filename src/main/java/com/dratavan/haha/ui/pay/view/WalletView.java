/*
 * Callbacks through which a view receives a loaded wallet or the error message from a failed
 * wallet load.
 */
package com.dratavan.haha.ui.pay.view;

import com.dratavan.xchat_android_core.pay.bean.WalletInfo;
import com.dratavan.xchat_android_library.base.IMvpBaseView;

public interface WalletView extends IMvpBaseView {

    void showWalletInfo(WalletInfo info);

    void showWalletError(String error);

}
