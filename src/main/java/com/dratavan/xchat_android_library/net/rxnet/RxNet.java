package com.dratavan.xchat_android_library.net.rxnet;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app: OkHttp, Gson (honouring @SerializedName) and RxJava 2 call
 * adapters, against the base URL the Application passes to {@link #init}.
 */
public final class RxNet {

    private static Retrofit sRetrofit;

    private RxNet() {
    }

    /**
     * Called by the Application at start-up, after the server URLs are set.
     *
     * @param baseUrl the backend's root, e.g. UriProvider.JAVA_WEB_URL
     */
    public static void init(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
        sRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static String getBaseUrl() {
        return sRetrofit == null ? null : sRetrofit.baseUrl().toString();
    }

    public static <T> T create(Class<T> service) {
        if (sRetrofit == null) {
            throw new IllegalStateException("RxNet.init(baseUrl) must be called before RxNet.create");
        }
        return sRetrofit.create(service);
    }
}
