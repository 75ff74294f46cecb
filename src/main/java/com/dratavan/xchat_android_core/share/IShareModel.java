/*
 * Declares sharing of families, family teams, web pages and rooms to a ShareSDK Platform, each
 * returning a Single of String.
 */
package com.dratavan.xchat_android_core.share;

import cn.sharesdk.framework.Platform;

import com.dratavan.xchat_android_core.web.bean.WebJsBeanInfo;
import com.dratavan.xchat_android_library.coremanager.IBaseCore;

import io.reactivex.Single;

/**
 * 分享模块
 */

public interface IShareModel extends IBaseCore {

    Single<String> shareFamily(Platform platform, String familyId, String title, String erbanNo);

    Single<String> shareFamilyTeam(Platform platform, String familyId, String teamId, String familyName);

    Single<String> shareH5(final WebJsBeanInfo.DataBean dataBean, final Platform platform);

    /**
     * This shareH5 overload adds the extra haspd flag.
     */
    Single<String> shareH5(final WebJsBeanInfo.DataBean dataBean, final Platform platform, boolean haspd);

    Single<String> shareRoom(final Platform platform, long uid, String title);

    /**
     * This room-share overload takes a picture URL and a private chat switch in place of the
     * title.
     */
    Single<String> shareRoom(final Platform platform, long uid, String picUrl, boolean privateChatSwitch);
}
