/*
 * Declares callbacks for unread-count changes and incoming system messages; each is paired with a
 * string constant equal to its method's name.
 */
package com.dratavan.xchat_android_core.im.sysmsg;

import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.dratavan.xchat_android_library.coremanager.ICoreClient;

public interface ISysMsgCoreClient extends ICoreClient {

    String METHOD_ON_UNREAD_COUNT_CHANGE = "onUnreadCountChange";
    void onUnreadCountChange(Integer count);

    String METHOD_ON_RECEIVE_SYSTEM_MSG = "onReceiveSystemMsg";
    void onReceiveSystemMsg(SystemMessage msg);
}
