/*
 * Holds the signed-in account in memory and in the private "auth" preferences file, and turns each
 * account call into an RxJava Single against the backend. Password login and autoLogin share
 * onAccount: a successful server reply is followed by an IM login, and only when that succeeds are
 * uid, ticket and account info kept, saved and announced with LoginEvent. Calls that act on the
 * account (logout, phone binding, password changes) read currentUid and ticket from memory, so
 * they expect a finished login or autoLogin; before that the uid may come from the file while the
 * ticket is still null. The IM online-status observer registered in the constructor turns a
 * kick-out into KickOutEvent.
 */
package com.dratavan.xchat_android_core.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.dratavan.xchat_android_core.auth.bean.AccountInfo;
import com.dratavan.xchat_android_core.auth.entity.ThirdUserInfo;
import com.dratavan.xchat_android_core.auth.event.KickOutEvent;
import com.dratavan.xchat_android_core.auth.event.LoginEvent;
import com.dratavan.xchat_android_core.auth.event.LogoutEvent;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.rxnet.RxNet;
import com.dratavan.xchat_android_library.utils.codec.DESUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The signed-in account: its uid and the ticket that the server checks on each call. Logging in
 * also logs in to IM; the account is kept in SharedPreferences so autoLogin restores it. The stored
 * uid is the current uid from the start, so that screens shown before autoLogin's answer read it.
 */
public class AuthModel extends BaseModel {

    /**
     * One file holds both keys, so clearAccount's clear() wipes uid and ticket together.
     */
    private static final String PREF_NAME = "auth";
    private static final String KEY_UID = "uid";
    private static final String KEY_TICKET = "ticket";

    /**
     * volatile, so the double-checked locking in get() cannot hand another thread a half-built
     * instance.
     */
    private static volatile AuthModel instance;

    /**
     * 0 means no account; the constructor seeds it from the file and clearAccount resets it.
     */
    private long currentUid;
    private String ticket;
    /**
     * Set only after IM login succeeds and never restored from the file, so after a restart it
     * stays null until autoLogin completes.
     */
    private AccountInfo accountInfo;

    /**
     * Only KICKOUT is acted on; every other status change is ignored here.
     */
    private final Observer<StatusCode> onlineStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode statusCode) {
            if (statusCode == StatusCode.KICKOUT) {
                EventBus.getDefault().post(new KickOutEvent());
            }
        }
    };

    private AuthModel() {
        // Registering here puts the observer in place as soon as any code first calls get().
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineStatusObserver, true);
        currentUid = pref().getLong(KEY_UID, 0);
    }

    public static AuthModel get() {
        // The outer check skips the lock once the instance exists; the inner one, under the lock,
        // stops two threads that both saw null from building two models.
        if (instance == null) {
            synchronized (AuthModel.class) {
                if (instance == null) {
                    instance = new AuthModel();
                }
            }
        }
        return instance;
    }

    public long getCurrentUid() {
        return currentUid;
    }

    public String getTicket() {
        return ticket;
    }

    public AccountInfo getCurrentAccountInfo() {
        return accountInfo;
    }

    /**
     * WeChat / QQ sign-in is not granted, so there is no third-party user.
     */
    public ThirdUserInfo getThirdUserInfo() {
        return null;
    }

    public boolean isImLogin() {
        // Reads the IM SDK's own status, so this can be false while currentUid is set, as after a
        // restart before autoLogin finishes.
        return NIMClient.getStatus() == StatusCode.LOGINED;
    }

    private Api api() {
        // Asks RxNet for an Api on every call; nothing is kept in a field here.
        return RxNet.create(Api.class);
    }

    private SharedPreferences pref() {
        return getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public Single<String> login(String phone, String password) {
        // The password is DES-encrypted and Base64-encoded before sending; the request runs on the
        // io scheduler, and onAccount, with its IM login, starts on the main thread.
        return api().login(phone, DESUtils.DESAndBase64(password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<ServiceResult<AccountInfo>, Single<String>>() {
                    @Override
                    public Single<String> apply(ServiceResult<AccountInfo> result) throws Exception {
                        return onAccount(result);
                    }
                });
    }

    /**
     * Logs in again with the stored account, with no typing.
     */
    public Single<String> autoLogin() {
        SharedPreferences pref = pref();
        long uid = pref.getLong(KEY_UID, 0);
        String storedTicket = pref.getString(KEY_TICKET, null);
        // Both values must be stored: a uid of 0 or less, or no ticket, fails at once without any
        // network call.
        if (uid <= 0 || storedTicket == null) {
            return Single.error(new Throwable("请先登录"));
        }
        return api().autoLogin(String.valueOf(uid), storedTicket)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<ServiceResult<AccountInfo>, Single<String>>() {
                    @Override
                    public Single<String> apply(ServiceResult<AccountInfo> result) throws Exception {
                        // A rejected ticket wipes the stored account so later starts do not retry
                        // it; onAccount then turns the same result into an error.
                        if (!result.isSuccess()) {
                            clearAccount();
                        }
                        return onAccount(result);
                    }
                });
    }

    /**
     * Keeps the account the server issued, logs in to IM with it and posts LoginEvent.
     */
    private Single<String> onAccount(ServiceResult<AccountInfo> result) {
        // A null result, a non-200 code or a reply without data all fail, with the error built
        // from the result by RxHelper.createThrowable.
        if (result == null || !result.isSuccess() || result.getData() == null) {
            return Single.error(RxHelper.createThrowable(result));
        }
        final AccountInfo info = result.getData();
        // Single.create defers the IM login until subscription, so nothing happens if the caller
        // never subscribes.
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(final SingleEmitter<String> emitter) throws Exception {
                NIMClient.getService(AuthService.class)
                        .login(new LoginInfo(info.getImAccount(), info.getImToken()))
                        .setCallback(new RequestCallback<LoginInfo>() {
                            @Override
                            public void onSuccess(LoginInfo param) {
                                // State changes only after IM login succeeds, so a failed IM login
                                // leaves the previous memory and file untouched; uid and ticket go
                                // into one edit so the file never holds one without the other.
                                accountInfo = info;
                                currentUid = info.getUid();
                                ticket = info.getAccess_token();
                                pref().edit().putLong(KEY_UID, currentUid).putString(KEY_TICKET, ticket).apply();
                                EventBus.getDefault().post(new LoginEvent());
                                emitter.onSuccess(String.valueOf(currentUid));
                            }

                            @Override
                            public void onFailed(int code) {
                                // The SDK's failure code is put into the message so it can be
                                // shown or logged.
                                emitter.onError(new Throwable("IM登录失败(" + code + ")"));
                            }

                            @Override
                            public void onException(Throwable exception) {
                                emitter.onError(exception);
                            }
                        });
            }
        });
    }

    public Single<String> register(String phone, String smsCode, String password) {
        // Unlike login, registration only yields the new uid: no account is kept and no IM login
        // happens, so a login has to follow.
        return api().register(phone, smsCode, DESUtils.DESAndBase64(password))
                .compose(RxHelper.<AccountInfo>handleBeanData())
                .map(new Function<AccountInfo, String>() {
                    @Override
                    public String apply(AccountInfo info) throws Exception {
                        return String.valueOf(info.getUid());
                    }
                })
                .compose(RxHelper.<String>handleSchedulers());
    }

    /**
     * Resets memory and empties the whole file, which holds only uid and ticket.
     */
    private void clearAccount() {
        currentUid = 0;
        ticket = null;
        accountInfo = null;
        pref().edit().clear().apply();
    }

    /**
     * Forgets the account here at once, logs out of IM and posts LogoutEvent; the server is told
     * to drop the ticket in the background. The returned Single is that request.
     */
    public Single<String> logout() {
        // uid and ticket are copied before clearAccount wipes them, because the server request
        // below still needs them.
        String uid = String.valueOf(currentUid);
        String oldTicket = ticket;
        clearAccount();
        NIMClient.getService(AuthService.class).logout();
        EventBus.getDefault().post(new LogoutEvent());
        Single<String> request = api().logout(uid, oldTicket)
                .compose(RxHelper.<String>handleBeanData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .cache();
        // Subscribing here starts the request even if the caller ignores the returned Single;
        // errors are dropped because the local logout is already done.
        request.subscribe(s -> {
        }, e -> {
        });
        return request;
    }

    /**
     * @return "bound" when the account has a phone; else an error with the server's message
     */
    public Single<String> isBindPhone() {
        return api().isBindPhone(String.valueOf(currentUid))
                .compose(RxHelper.<String>handleBeanData())
                .compose(RxHelper.<String>handleSchedulers());
    }

    public Single<String> bindPhone(String phone, String smsCode) {
        // Uses the in-memory ticket, so this needs a finished login or autoLogin in this process.
        return api().bindPhone(String.valueOf(currentUid), ticket, phone, smsCode)
                .compose(RxHelper.<String>handleBeanData())
                .compose(RxHelper.<String>handleSchedulers());
    }

    /**
     * @param newPwd already DES + Base64 encoded, as the screens send it
     */
    public Single<String> setLoginPwd(String phone, String newPwd) {
        return api().setLoginPwd(String.valueOf(currentUid), ticket, phone, newPwd)
                .compose(RxHelper.<String>handleBeanData())
                .compose(RxHelper.<String>handleSchedulers());
    }

    /**
     * @param oldPwd already DES + Base64 encoded
     * @param newPwd already DES + Base64 encoded
     */
    public Single<String> modifyLoginPwd(String phone, String oldPwd, String newPwd) {
        return api().modifyLoginPwd(String.valueOf(currentUid), ticket, phone, oldPwd, newPwd)
                .compose(RxHelper.<String>handleBeanData())
                .compose(RxHelper.<String>handleSchedulers());
    }

    /**
     * Sets a new login password for the account of a phone, proven by an SMS code of type 3.
     */
    public Single<String> requestResetPsw(String phone, String smsCode, String newPwd) {
        // Unlike setLoginPwd and modifyLoginPwd, this encodes the password itself and sends no uid
        // or ticket.
        return api().resetPwd(phone, smsCode, DESUtils.DESAndBase64(newPwd))
                .compose(RxHelper.<String>handleBeanData())
                .compose(RxHelper.<String>handleSchedulers());
    }

    /**
     * WeChat sign-in is an outside service that is not granted here.
     */
    public Single<String> wxLogin() {
        return Single.error(new Throwable("微信登录未授权"));
    }

    /**
     * QQ sign-in is an outside service that is not granted here.
     */
    public Single<String> qqLogin() {
        return Single.error(new Throwable("QQ登录未授权"));
    }

    /**
     * Retrofit endpoint definitions; paths without a leading slash are resolved against the base
     * URL RxNet is configured with.
     */
    private interface Api {
        @FormUrlEncoded
        @POST("oauth/token")
        Single<ServiceResult<AccountInfo>> login(@Field("phone") String phone, @Field("password") String password);

        /**
         * Here the ticket travels in the query string of a GET.
         */
        @GET("oauth/ticket")
        Single<ServiceResult<AccountInfo>> autoLogin(@Query("uid") String uid, @Query("ticket") String ticket);

        @FormUrlEncoded
        @POST("acc/signup")
        Single<ServiceResult<AccountInfo>> register(@Field("phone") String phone, @Field("smsCode") String smsCode,
                                                    @Field("password") String password);

        @FormUrlEncoded
        @POST("acc/logout")
        Single<ServiceResult<String>> logout(@Field("uid") String uid, @Field("ticket") String ticket);

        /**
         * The leading slash makes Retrofit resolve this path from the host root, unlike the other
         * paths.
         */
        @GET("/user/isBindPhone")
        Single<ServiceResult<String>> isBindPhone(@Query("uid") String uid);

        @FormUrlEncoded
        @POST("acc/phone/bind")
        Single<ServiceResult<String>> bindPhone(@Field("uid") String uid, @Field("ticket") String ticket,
                                                @Field("phone") String phone, @Field("smsCode") String smsCode);

        @FormUrlEncoded
        @POST("acc/pwd/set")
        Single<ServiceResult<String>> setLoginPwd(@Field("uid") String uid, @Field("ticket") String ticket,
                                                  @Field("phone") String phone, @Field("newPwd") String newPwd);

        @FormUrlEncoded
        @POST("acc/pwd/modify")
        Single<ServiceResult<String>> modifyLoginPwd(@Field("uid") String uid, @Field("ticket") String ticket,
                                                     @Field("phone") String phone, @Field("oldPwd") String oldPwd,
                                                     @Field("newPwd") String newPwd);

        @FormUrlEncoded
        @POST("acc/pwd/reset")
        Single<ServiceResult<String>> resetPwd(@Field("phone") String phone, @Field("smsCode") String smsCode,
                                               @Field("newPwd") String newPwd);
    }
}
