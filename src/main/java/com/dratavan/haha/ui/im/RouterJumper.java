package com.dratavan.haha.ui.im;

import android.content.Context;
import android.content.Intent;

import com.dratavan.haha.avroom.activity.AVRoomActivity;
import com.dratavan.haha.ui.find.NewUserActivity;
import com.dratavan.haha.ui.webview.CommonWebViewActivity;
import com.dratavan.xchat_android_library.utils.JavaUtil;

/**
 * Opens the app page a router entry names, with the router types the discovery list uses:
 * 1 a room (value = room uid), 2 a web page (value = URL), 13 the new-users page. Other types
 * open nothing.
 */
public class RouterJumper {

    public static void jump(Context context, int routerType, String routerVal) {
        if (context == null) {
            return;
        }
        switch (routerType) {
            case 1:
                AVRoomActivity.startRoom(context, JavaUtil.str2long(routerVal));
                break;
            case 2:
                CommonWebViewActivity.start(context, routerVal);
                break;
            case 13:
                context.startActivity(new Intent(context, NewUserActivity.class));
                break;
            default:
                break;
        }
    }
}
