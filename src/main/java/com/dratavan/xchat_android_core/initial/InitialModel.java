/*
 * Loads the app's startup configuration from /client/init, caches it through DemoCache and passes
 * its parts to the face, noble and withdraw models. get() lazily creates one instance, whose
 * constructor registers a connectivity receiver that calls init(true) when the network is
 * available, until a successful response unregisters it. The requesting and success flags and the
 * stored Single coordinate init calls, and cacheInitData also builds the box settings that
 * getBoxInfo returns later. The cached-read methods treat data older than a day, or a missing
 * local splash file, as absent and start a picture download along the way.
 */
package com.dratavan.xchat_android_core.initial;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.bumptech.glide.request.FutureTarget;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.xchat_android_core.DemoCache;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.initial.bean.BoxInfo;
import com.dratavan.xchat_android_core.initial.bean.InitInfo;
import com.dratavan.xchat_android_core.noble.NobleDataManager;
import com.dratavan.xchat_android_core.room.face.DynamicFaceModel;
import com.dratavan.xchat_android_core.utils.SharedPreferenceUtils;
import com.dratavan.xchat_android_core.withdraw.WithdrawModel;
import com.dratavan.xchat_android_library.net.rxnet.RxNet;
import com.dratavan.xchat_android_library.utils.ListUtils;
import com.dratavan.xchat_android_library.utils.NetworkUtils;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import retrofit2.http.GET;

public class InitialModel extends BaseModel implements IInitialModel {

    private static final String TAG = "InitialModel";
    /**
     * One day in milliseconds: 1000 × 60 × 60 × 24 = 86,400,000; cached init data saved longer ago
     * than this counts as expired.
     */
    private static final long TIME_EXPIRED = 1000 * 60 * 60 * 24;

    private final Api api = RxNet.create(Api.class);
    private BroadcastReceiver receiver;
    /**
     * Set once a successful response arrives; after that, init(false) fails fast instead of
     * requesting again.
     */
    private boolean success;
    private Single<ServiceResult<InitInfo>> initResultSingle;
    /**
     * True from the moment init builds its Single until doFinally runs; the receiver skips retries
     * while it is set.
     */
    private boolean requesting;
    private BoxInfo boxInfo;


    private interface Api {
        @GET("/client/init")
        Single<ServiceResult<InitInfo>> init();

    }

    private InitialModel() {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean isConnected = NetworkUtils.isNetworkAvailable(context);
                // Only start a retry when connected and no init chain is pending, so repeated
                // connectivity broadcasts do not start overlapping requests.
                if (!requesting && isConnected) {
                    init(true).subscribe();
                }
            }
        };
        // Registration failures are swallowed; the model then works without automatic retries on
        // reconnect.
        try {
            BasicConfig.INSTANCE.getAppContext().registerReceiver(receiver, filter);
        } catch (Exception e) {

        }
    }

    @Override
    public Single<ServiceResult<InitInfo>> init(boolean force) {
        if (requesting && initResultSingle != null) {
            return initResultSingle;
        }
        // A non-forced call after success is rejected with an error, so callers must handle
        // onError.
        if (!force && success) {
            return Single.error(new Exception("已经请求成功了!"));
        }
        requesting = true;
        initResultSingle = api.init()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on success, error or disposal, so the next init call builds a fresh
                    // chain.
                    requesting = false;
                    initResultSingle = null;
                })
                .doOnSuccess(initInfoServiceResult -> {
                    // A null or unsuccessful result leaves success false and the receiver
                    // registered, so the next connectivity change retries.
                    if (initInfoServiceResult == null || !initInfoServiceResult.isSuccess()) {
                        return;
                    }
                    success = true;
                    if (receiver != null) {
                        BasicConfig.INSTANCE.getAppContext().unregisterReceiver(receiver);
                        receiver = null;
                    }
                    if (initInfoServiceResult != null) {
                        cacheInitData(initInfoServiceResult.getData());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        return initResultSingle;
    }

    private void cacheInitData(InitInfo initInfo) {
        if (initInfo == null) return;
        // The saving time recorded here is what getLocalSplashVo and getCacheInitInfo compare
        // against TIME_EXPIRED.
        DemoCache.saveInitInfoSavingTime(System.currentTimeMillis());
        DemoCache.saveInitInfo(initInfo);

        if (initInfo.getFaceJson() != null) {
            DynamicFaceModel.get().onReceiveOnlineFaceJson(initInfo.getFaceJson().getJson());
        }

        if (initInfo.getSplashVo() != null) {
            DemoCache.saveSplashInfo(initInfo.getSplashVo());
            // The picture is fetched in the background; the read methods return null until its
            // local path has been stored.
            downloadSplashPicture(initInfo.getSplashVo().getPict());
        }

        if (!ListUtils.isListEmpty(initInfo.getRights())) {
            NobleDataManager.get().setOnlineRights(initInfo.getRights());
        }

        if (initInfo.getNobleResource() != null) {
            NobleDataManager.get().setOnlineConfigs(initInfo.getNobleResource());
        }

        if (initInfo.getTax() != null) {
            WithdrawModel.get().setTaxInfo(initInfo.getTax());
        }

        // A rate of zero, which is what Gson leaves in the primitive field when the value is
        // absent, keeps the previously stored rate.
        if (initInfo != null && initInfo.getExchangeGoldRate() != 0) {
            SharedPreferenceUtils.setExchangeGoldRate(initInfo.getExchangeGoldRate());
        }

        if (!TextUtils.isEmpty(initInfo.getWebHostName())) {
            DemoCache.saveWebHostName(initInfo.getWebHostName());
        }

        //同步保存宝箱对象
        boxInfo = new BoxInfo();
        // Rebuilt on every successful init, so getBoxInfo can answer from memory without a
        // request.
        boxInfo.setOpenBoxSwitch(initInfo.isOpenBoxSwitch());
        boxInfo.setOpenBoxSwitchLevelNo(initInfo.getOpenBoxSwitchLevelNo());

    }

    @Override
    public SplashComponent getLocalSplashVo() {
        // Example: data saved 25 hours ago gives a difference above 86,400,000 ms, so null is
        // returned.
        if (System.currentTimeMillis() - DemoCache.readInitInfoSavingTime() > TIME_EXPIRED) {
            return null;
        }
        SplashComponent splashVo = DemoCache.readSplashInfo();
        if (splashVo == null) {
            return null;
        }
        String localSplashPath = DemoCache.readSplashPicture();
        if (TextUtils.isEmpty(localSplashPath)) {
            return null;
        }
        File localFile = new File(localSplashPath);
        // A recorded path whose file is gone triggers a new download and returns null now; a later
        // call can succeed once the file is saved.
        if (!localFile.exists()) {
            downloadSplashPicture(splashVo.getPict());
            return null;
        }
        return splashVo;
    }

    @Override
    public InitInfo getCacheInitInfo() {
        if (System.currentTimeMillis() - DemoCache.readInitInfoSavingTime() > TIME_EXPIRED) {
            return null;
        }
        InitInfo initInfo = DemoCache.readInitInfo();
        if (initInfo == null) {
            return null;
        }
        // Unlike getLocalSplashVo, this returns the full InitInfo, and only when it also carries
        // splash settings and a local picture exists.
        if (initInfo.getSplashVo() == null) {
            return null;
        }
        String localSplashPath = DemoCache.readSplashPicture();
        if (TextUtils.isEmpty(localSplashPath)) {
            return null;
        }
        File localFile = new File(localSplashPath);
        if (!localFile.exists()) {
            downloadSplashPicture(initInfo.getSplashVo().getPict());
            return null;
        }
        return initInfo;
    }

    private void downloadSplashPicture(String splashPictureUrl) {
        if (TextUtils.isEmpty(splashPictureUrl)) {
            return;
        }
        // Skips the download when the stored picture path equals this string and a file exists at
        // it.
        if (splashPictureUrl.equals(DemoCache.readSplashPicture())
                && new File(splashPictureUrl).exists()) {
            return;
        }
        Single.create((SingleOnSubscribe<Boolean>) emitter -> {
            // future.get() blocks until Glide has the file, which is why this work is subscribed
            // on the io scheduler.
            FutureTarget<File> future = GlideApp.with(BasicConfig.INSTANCE.getAppContext()).asFile().load(splashPictureUrl).submit(Integer.MIN_VALUE, Integer.MIN_VALUE);
            try {
                File file = future.get();
                if (file != null) {
                    DemoCache.saveSplashPicture(file.getAbsolutePath());
                }
                emitter.onSuccess(true);
            } catch (Exception e) {
                // On failure the stored path is cleared, so the read methods return null until a
                // later download succeeds.
                DemoCache.saveSplashPicture("");
                emitter.onError(e);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe();
    }

    @Override
    public Single<InitInfo> loadInitInfo() {
        // Makes its own request regardless of the requesting or success flags, and does not cache
        // the result.
        return api.init()
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<ServiceResult<InitInfo>, SingleSource<InitInfo>>() {
                    @Override
                    public SingleSource<InitInfo> apply(ServiceResult<InitInfo> result) throws Exception {
                        if (result.isSuccess())
                            return Single.just(result.getData());
                        else
                            return Single.error(new Throwable(result.getMessage()));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Single<BoxInfo> getBoxInfo() {
        // Returns the in-memory settings when present; otherwise builds them from a fresh
        // loadInitInfo call and keeps them.
        if (boxInfo != null) return Single.just(boxInfo);
        return loadInitInfo()
                .flatMap((Function<InitInfo, SingleSource<? extends BoxInfo>>) initInfo -> {
                    boxInfo = new BoxInfo();
                    boxInfo.setOpenBoxSwitch(initInfo.isOpenBoxSwitch());
                    boxInfo.setOpenBoxSwitchLevelNo(initInfo.getOpenBoxSwitchLevelNo());
                    return Single.just(boxInfo);
                });
    }

    private static volatile IInitialModel model;

    /**
     * Double-checked locking on the volatile field creates the instance, and with it the receiver
     * registration, at most once.
     */
    public static IInitialModel get() {
        if (model == null) {
            synchronized (InitialModel.class) {
                if (model == null) {
                    model = new InitialModel();
                }
            }
        }
        return model;
    }


}
