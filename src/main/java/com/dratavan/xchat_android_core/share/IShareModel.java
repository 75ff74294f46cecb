package com.dratavan.xchat_android_core.share;

import cn.sharesdk.framework.Platform;

import com.dratavan.xchat_android_core.web.bean.WebJsBeanInfo;
import com.dratavan.xchat_android_library.coremanager.IBaseCore;

import io.reactivex.y;

/**
 * 分享模块
 */

public interface IShareModel extends IBaseCore {

    /**
     * Each share returns a String stream for the given Platform.
     */
    y<String> shareFamily(Platform platform, String familyId, String title, String erbanNo);

    y<String> shareFamilyTeam(Platform platform, String familyId, String teamId, String familyName);

    y<String> shareH5(final WebJsBeanInfo.DataBean dataBean, final Platform platform);

    /**
     * Same as shareH5(dataBean, platform), with the extra haspd flag.
     */
    y<String> shareH5(final WebJsBeanInfo.DataBean dataBean, final Platform platform, boolean haspd);

    y<String> shareRoom(final Platform platform, long uid, String title);

    /**
     * Variant that takes a picture URL and privateChatSwitch instead of a title.
     */
    y<String> shareRoom(final Platform platform, long uid, String picUrl, boolean privateChatSwitch);
}
