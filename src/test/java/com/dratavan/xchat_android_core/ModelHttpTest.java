/*
 * Runs a JDK HttpServer on a loopback port for each test, points UriProvider and RxNet at it the
 * way the Application start-up does with the dev URL set, and then drives FindModel and
 * VersionModel through it. The server answers every path from the replies map and records each
 * query string in queries, so a test stubs a reply before the call and checks the request after
 * it. setUp must run the BasicConfig, Env, UriProvider and RxNet steps in that order before any
 * model call. The await helper and the polling loop in the callback test idle the Robolectric main
 * looper, so results handed to the main thread arrive.
 */
package com.dratavan.xchat_android_core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.os.Looper;

import com.dratavan.xchat_android_core.bean.VersionInfo;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.find.FindModel;
import com.dratavan.xchat_android_core.find.bean.FindInfo;
import com.dratavan.xchat_android_core.find.bean.FindWeekStarInfo;
import com.dratavan.xchat_android_core.version.VersionModel;
import com.dratavan.xchat_android_library.net.rxnet.RxNet;
import com.dratavan.xchat_android_library.net.rxnet.callback.CallBack;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.BeforeClass;
import com.dratavan.haha.AppRun;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

/**
 * Models reach a local HTTP server through RxNet once the app points at it with the dev-URL
 * setting, and the reply envelope is unwrapped by its success / failure branch.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelHttpTest {

    /** The Application's start-up (init data) asks the backend stand-in, not the release host. */
    @BeforeClass
    public static void backend() throws Exception {
        AppRun.startBackend();
    }

    private HttpServer server;
    private String serverUrl;
    /**
     * Holds the reply body for each request path; a ConcurrentHashMap because the server's thread
     * reads it while the test thread writes it.
     */
    private final Map<String, String> replies = new ConcurrentHashMap<>();
    /**
     * Holds the last raw query for each path; String.valueOf stores the text null when a request
     * has no query.
     */
    private final Map<String, String> queries = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        // A new server, on a new port, for each test: the singleton models follow RxNet.init.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            queries.put(path, String.valueOf(exchange.getRequestURI().getQuery()));
            // A path no test has stubbed still gets HTTP 200 with a JSON code of 404, so the
            // failure shows up in the envelope, not as a transport error.
            String body = replies.getOrDefault(path, "{\"code\":404,\"message\":\"no such path\"}");
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length passed is the byte count of the UTF-8 body, not its character count, so
            // bodies with Chinese text are sent in full.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Port 0 asked the OS for any free port; the real port is read back here to build the URL
        // the app will use.
        serverUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        // What the Application does at start-up, with the dev URL set.
        BasicConfig.INSTANCE.setAppContext(RuntimeEnvironment.getApplication());
        Env.instance().init("https://www.app.example");
        UriProvider.initDevUri(serverUrl);
        RxNet.init(UriProvider.JAVA_WEB_URL);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Subscribes, then idles the main looper every 5 ms for up to 10 seconds until one value or an
     * error arrives. On timeout the observer comes back empty, and a following values().get(0)
     * throws.
     */
    private static <T> TestObserver<T> await(Single<T> single) throws InterruptedException {
        TestObserver<T> observer = single.test();
        long end = System.currentTimeMillis() + 10_000;
        while (observer.valueCount() == 0 && observer.errorCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return observer;
    }

    @Test
    public void devUrlSettingPointsTheAppAtTheGivenServer() {
        assertEquals(serverUrl, UriProvider.JAVA_WEB_URL);
        assertEquals(serverUrl, UriProvider.IM_SERVER_URL);
        // RxNet keeps the base URL with a trailing slash added to the server URL.
        assertEquals(serverUrl + "/", RxNet.getBaseUrl());
    }

    @Test
    public void aDebuggableBuildKeepsTheDevUrlThroughEnvInit() {
        // Marks the app debuggable and repeats the start-up steps; Env.init must then leave the
        // dev URL in place instead of switching to the host it is given.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        BasicConfig.INSTANCE.setAppContext(RuntimeEnvironment.getApplication());
        UriProvider.initDevUri(serverUrl);

        Env.instance().init("https://www.app.example");

        assertEquals(serverUrl, UriProvider.JAVA_WEB_URL);
    }

    @Test
    public void findItemsComeFromTheServer() throws Exception {
        replies.put("/discovery/items", "{\"code\":200,\"message\":\"ok\",\"data\":["
                + "{\"id\":7,\"name\":\"新人\",\"routerType\":13,\"routerValue\":\"\"}]}");

        ServiceResult<List<FindInfo>> result = await(FindModel.get().getFindInfo()).values().get(0);

        assertTrue(result.isSuccess());
        assertEquals(1, result.getData().size());
        assertEquals("新人", result.getData().get(0).getName());
        assertEquals(13, result.getData().get(0).getRouterType());
    }

    @Test
    public void weekStarsAreUnwrappedFromTheEnvelope() throws Exception {
        replies.put("/week/star/previous", "{\"code\":200,\"data\":[{\"gift\":{\"giftName\":\"rose\"},"
                + "\"stars\":[{\"nick\":\"amy\",\"avatar\":\"a.png\"}]}]}");

        // getFindWeekStar yields the list itself, so the model has already taken data out of the
        // envelope.
        List<FindWeekStarInfo> stars = await(FindModel.get().getFindWeekStar()).values().get(0);

        assertEquals("rose", stars.get(0).getGift().getGiftName());
        assertEquals("amy", stars.get(0).getStars().get(0).getNick());
    }

    @Test
    public void aFailedEnvelopeBecomesAnErrorWithTheServerMessage() throws Exception {
        replies.put("/version/get", "{\"code\":500,\"message\":\"版本不存在\"}");

        // Code 500 is not a success, so the Single errors with the envelope's message; the
        // recorded query shows the version argument sent as version=17.
        TestObserver<VersionInfo> observer = await(new VersionModel().getVersion("17"));

        observer.assertError(e -> "版本不存在".equals(e.getMessage()));
        assertEquals("version=17", queries.get("/version/get"));
    }

    @Test
    public void executeHandsDataOrFailureToTheCallBack() throws Exception {
        // Code 1404 is a failure; the callback receives -1 as its code rather than 1404, together
        // with the server's message.
        replies.put("/discovery/items", "{\"code\":1404,\"message\":\"下架了\"}");
        final String[] got = new String[1];
        FindModel.get().execute(FindModel.get().getFindInfo(), new CallBack<List<FindInfo>>() {
            @Override
            public void onSuccess(List<FindInfo> data) {
                got[0] = "success";
            }

            @Override
            public void onFail(int code, String error) {
                got[0] = code + ":" + error;
            }
        });
        // execute returns no observer, so the test polls the callback's slot itself, idling the
        // main looper for up to 10 seconds.
        long end = System.currentTimeMillis() + 10_000;
        while (got[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertEquals("-1:下架了", got[0]);
    }
}
