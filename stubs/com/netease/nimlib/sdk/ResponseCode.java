// Stand-in for the IM SDK (not served): written from the app's call sites; the work is done in process by standin.im.ImHub.
package com.netease.nimlib.sdk;

public final class ResponseCode {
    public static final int RES_SUCCESS = 200;
    public static final int RES_EUNAUTHORIZED = 302;
    public static final int RES_FORBIDDEN = 403;
    public static final int RES_ENONEXIST = 404;
    public static final int RES_EEXIST = 417;
    public static final int RES_IN_BLACK_LIST = 7101;
    public static final int RES_CHATROOM_BLACKLIST = 13003;
    public static final int RES_EXCEPTION = 1000;
    public static final int RES_ECONNECTION = 415;

    private ResponseCode() {
    }
}
