package com.dratavan.xchat_android_library.net.rxnet;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app: OkHttp, Gson (honouring @SerializedName) and RxJava 2 call
 * adapters, against the base URL the Application passes to {@link #init}.
 * <p>
 * Models keep the service {@link #create} gives them for the life of the process; each call on
 * it goes to the Retrofit of the latest {@link #init}, so a model made before init, or before the
 * base URL changed, still reaches the current server.
 */
public final class RxNet {

    /** The Retrofit of the latest init and the services made from it. */
    private static final class Current {
        final Retrofit retrofit;
        final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

        Current(Retrofit retrofit) {
            this.retrofit = retrofit;
        }
    }

    private static volatile Current sCurrent;

    private RxNet() {
    }

    /**
     * Called by the Application at start-up, after the server URLs are set.
     *
     * @param baseUrl the backend's root, e.g. UriProvider.JAVA_WEB_URL
     */
    public static synchronized void init(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        sCurrent = new Current(retrofit);
    }

    public static String getBaseUrl() {
        Current current = sCurrent;
        return current == null ? null : current.retrofit.baseUrl().toString();
    }

    @SuppressWarnings("unchecked")
    public static <T> T create(final Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, (proxy, method, args) -> {
            // Retrofit's service is itself a proxy: hand the call straight to its handler.
            Object target = current(service);
            return Proxy.getInvocationHandler(target).invoke(target, method, args);
        });
    }

    private static Object current(Class<?> service) {
        Current current = sCurrent;
        if (current == null) {
            throw new IllegalStateException("RxNet.init(baseUrl) must be called before a request is made");
        }
        return current.services.computeIfAbsent(service, current.retrofit::create);
    }
}
