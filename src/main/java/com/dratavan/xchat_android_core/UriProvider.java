/*
 * Holds the mutable static base URLs for the app's API and web pages, and builds page addresses by
 * appending paths to them. Until init runs, getters use the default hosts in the fields. In test
 * mode a stored preference chooses between treating the given URL as the product base or using a
 * debug base. A debug base set earlier through initDevUri wins over the URL passed to a later test
 * init.
 */
package com.dratavan.xchat_android_core;

import android.text.TextUtils;

import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.dratavan.xchat_android_library.utils.pref.CommonPref;

/**
 * 应用的HOST地址配置类<br>
 * <strong>包含java-web、IM服务等地址配置</strong>
 */
public class UriProvider {
    public static String JAVA_WEB_URL = "http://www.app.example";

    public static String IM_SERVER_URL = "https://www.app.example";

    /**
     * Written only by initDevUri, so it remembers the last debug host for initTestUri to reapply.
     */
    private static String DEBUG_URL;


    /**
     * A setting other than Product or Test leaves both fields unchanged.
     */
    public static void init(Env.UriSetting uriSetting, String releaseUrl) {
        if (uriSetting == Env.UriSetting.Product) {
            initProductUri(releaseUrl);
        } else if (uriSetting == Env.UriSetting.Test) {
            initTestUri(releaseUrl);
        }
    }

    public static void initDevUri(String uri) {
        // Both bases point at one host, and DEBUG_URL keeps it for later test inits.
        JAVA_WEB_URL = DEBUG_URL = uri;
        IM_SERVER_URL = uri;
    }

    private static void initProductUri(String uri) {
        JAVA_WEB_URL = uri;
        IM_SERVER_URL = uri;
    }

    private static void initTestUri(String testUrl) {
        // A stored value of 0 applies testUrl as a product base; any other value switches to the
        // debug base.
        int environment = CommonPref.instance(BasicConfig.INSTANCE.getAppContext()).getInt("enviroment");
        if (environment == 0) {
            initProductUri(testUrl);
        } else {
            if (!TextUtils.isEmpty(DEBUG_URL)) {
                initDevUri(DEBUG_URL);
            } else {
                initDevUri(testUrl);
            }
        }
    }


    public static String getGroupResourceBaseUri() {
        return JAVA_WEB_URL.concat("/app/service/resource/list");
    }

    public static String getLotteryActivityPage() {
        return IM_SERVER_URL.concat("/activity/double12/index.html");
    }

    public static String getNobleOrderPage() {
        return IM_SERVER_URL.concat("/modules/noble/order.html");
    }

    public static String getRoomBg() {
        return IM_SERVER_URL.concat("/modules/noble/roomBgList.html");
    }

    public static String getNobleIntroducePage() {
        return IM_SERVER_URL.concat("/modules/noble/intro.html");
    }

    public static String getNobleHomePage() {
        return IM_SERVER_URL.concat("/modules/noble/homepage.html");
    }

    public static String getErbanTopMessageUrl() {
        return JAVA_WEB_URL.concat("/modules/headNews/index.html");
    }

    public static String getCreateFamilyUrl() {
        return JAVA_WEB_URL.concat("/modules/family/create.html");
    }

    public static String getFamilyInstructionUrl() {
        return JAVA_WEB_URL.concat("/modules/family/handbook.html");
    }

    public static String getFamilyCurrencyHelpUrl() {
        return JAVA_WEB_URL.concat("/modules/family/faq.html");
    }

    public static String getHahaRealNamePage() {
        return JAVA_WEB_URL.concat("/h5/modules/identity/index.html");
    }

    public static String getTutuRealNamePage() {
        return JAVA_WEB_URL.concat("/modules/identity/index.html");
    }

    public static String getMengshengRealNamePage() {
        return JAVA_WEB_URL.concat("/ms/modules/identity/index.html");
    }

    /**
     * These last three return relative paths with no leading slash, unlike the getters above, so
     * callers must join them to a base themselves.
     */
    public static String getNobleIntro() {
        return "modules/noble/intro.html";
    }

    public static String getUserCUrl() {
        return "modules/level/levelCharm.html";
    }

    public static String getUserLevelUrl() {
        return "modules/level/levelExper.html";
    }
}
