package com.dratavan.xchat_android_core.bean.response.result;

import com.dratavan.xchat_android_core.bean.response.ServiceResult;

/** The server's answer to a share report (POST /usershare/save). */
public class ShareRedPacketResult extends ServiceResult<Object> {
}
