/*
 * View contract through which the blacklist presenter hands over the loaded users or a load
 * failure.
 */
package com.dratavan.haha.ui.im.avtivity;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.dratavan.xchat_android_library.base.IMvpBaseView;

import java.util.List;

public interface BlackListView extends IMvpBaseView {

    void showError(Throwable e);

    void showBlackList(List<NimUserInfo> users);


}
