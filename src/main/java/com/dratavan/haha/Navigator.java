/*
 * Static entry points that open screens from any Context and keep no state, so callers may use
 * them in any order. Most build an explicit Intent, add extras if needed and call startActivity.
 * The user profile and the three web pages go through the target activity's own start method
 * instead. The extra keys written here ("pageType", "isChangePhone", "userId", "type", "title",
 * "multiLine") must match the keys each target reads, or the target gets its default value.
 */
package com.dratavan.haha;

import android.content.Context;
import android.content.Intent;

import com.dratavan.haha.ui.exchange.gold.activity.ExchangeGoldActivity;
import com.dratavan.haha.ui.login.BinderPhoneActivity;
import com.dratavan.haha.ui.login.ForgetPswActivity;
import com.dratavan.haha.ui.login.RegisterActivity;
import com.dratavan.haha.ui.setting.SettingActivity;
import com.dratavan.haha.ui.user.ModifyInfoActivity;
import com.dratavan.haha.ui.user.UserInfoActivity;
import com.dratavan.haha.ui.user.UserInfoModifyActivity;
import com.dratavan.haha.ui.user.UserModifyPhotosActivity;
import com.dratavan.haha.ui.wallet.activity.MyWalletActivity;
import com.dratavan.haha.ui.webview.CommonWebViewActivity;
import com.dratavan.xchat_android_core.UriProvider;

/**
 * Opens the app's screens from anywhere.
 */
public class Navigator {

    public static void startForgetPswActivity(Context context) {
        context.startActivity(new Intent(context, ForgetPswActivity.class));
    }

    public static void startRegisterActivity(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    /**
     * @param pageType 1 or 2: go on to set the login (1) or payment (2) password once bound
     * @param isChangePhone true when a bound number is being replaced
     */
    public static void startBinderPhone(Context context, int pageType, boolean isChangePhone) {
        // Both values go as extras under fixed keys, so a reader using another key or another type
        // gets its default instead of the caller's choice.
        Intent intent = new Intent(context, BinderPhoneActivity.class);
        intent.putExtra("pageType", pageType);
        intent.putExtra("isChangePhone", isChangePhone);
        context.startActivity(intent);
    }

    public static void startSettingActivity(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    public static void startHelpWebView(Context context) {
        // The page address is the IM server base from UriProvider with a fixed path appended, so
        // it follows whichever server that constant names; the contact page below is built the
        // same way.
        CommonWebViewActivity.start(context, UriProvider.IM_SERVER_URL + "/h5/modules/rules/help.html");
    }

    public static void startContactWebView(Context context) {
        CommonWebViewActivity.start(context, UriProvider.IM_SERVER_URL + "/h5/modules/rules/contact.html");
    }

    public static void startUserInfoActivity(Context context, long userId) {
        UserInfoActivity.start(context, userId);
    }

    public static void startUserModifyPhotos(Context context, long userId) {
        // The id is put as a long extra, so the reader must fetch it with getLongExtra; an int
        // read finds nothing and returns its default.
        Intent intent = new Intent(context, UserModifyPhotosActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    public static void startMyWalletActivity(Context context) {
        context.startActivity(new Intent(context, MyWalletActivity.class));
    }

    public static void startExchangeGold(Context context) {
        context.startActivity(new Intent(context, ExchangeGoldActivity.class));
    }

    /**
     * @param uid the user or room owner reported
     */
    public static void startReportWebView(Context context, long uid) {
        // The uid is appended as the reportUid query value; for example, uid 1024 gives
        // IM_SERVER_URL followed by /h5/modules/report/index.html?reportUid=1024.
        CommonWebViewActivity.start(context, UriProvider.IM_SERVER_URL + "/h5/modules/report/index.html?reportUid=" + uid);
    }

    public static void startUserInfoModifyActivity(Context context, long userId) {
        Intent intent = new Intent(context, UserInfoModifyActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    /**
     * @param type      the profile field edited (0: the intro)
     * @param title     the screen's title
     * @param multiLine true for a long text such as the intro
     */
    public static void startModifyInfo(Context context, int type, String title, boolean multiLine) {
        // The title and the flags travel with the type, so one editor screen can serve every
        // profile field. A null title is stored as null.
        Intent intent = new Intent(context, ModifyInfoActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("multiLine", multiLine);
        context.startActivity(intent);
    }
}
