// Stand-in for the ShareSDK entry point (cn.sharesdk.framework.ShareSDK): the platform by name.
package cn.sharesdk.framework;

public final class ShareSDK {

    private ShareSDK() {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
