package com.dratavan.haha.application;

import android.content.Context;

import com.dratavan.xchat_android_core.Env;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachParser;
import com.dratavan.xchat_android_core.initial.InitialModel;
import com.dratavan.xchat_android_library.CommonApplication;
import com.dratavan.xchat_android_library.net.rxnet.RxNet;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.msg.MsgService;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.orhanobut.logger.Logger;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * The app's process: sets up the config, the server URLs, the HTTP client and the IM SDK, and
 * fetches the init data.
 */
public class XChatApplication extends CommonApplication {

    private RefWatcher refWatcher = RefWatcher.DISABLED;

    public static RefWatcher getRefWatcher(Context context) {
        XChatApplication application = (XChatApplication) context.getApplicationContext();
        return application.refWatcher;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BasicConfig.INSTANCE.setAppContext(this);
        Env.instance().init(UriProvider.JAVA_WEB_URL);
        RxNet.init(UriProvider.JAVA_WEB_URL);

        // Many requests subscribe with a success callback only; their failures are logged here
        // instead of ending the process.
        RxJavaPlugins.setErrorHandler(e -> Logger.e(e, "unhandled request error"));

        NIMClient.init(this, null, new SDKOptions());
        NimUIKit.init(this);
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
        // The init data (faces, splash, noble, tax, gold rate); until one succeeds, the model tries
        // again on each network change.
        InitialModel.get().init(true).subscribe();

        if (BasicConfig.INSTANCE.isDebuggable() && !LeakCanary.isInAnalyzerProcess(this)) {
            refWatcher = LeakCanary.install(this);
        }
    }
}
