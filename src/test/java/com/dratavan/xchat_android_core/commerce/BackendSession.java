package com.dratavan.xchat_android_core.commerce;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dratavan.haha.AppRun;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import standin.backend.BackendServer;

/**
 * Test start-up against the backend stand-in (AppRun's, which the test class starts), and a
 * signed-up, signed-in account in AuthModel.
 */
final class BackendSession {

    private final AppRun app;
    final BackendServer server;
    long uid;

    BackendSession() throws Exception {
        app = new AppRun();
        server = app.server;
    }

    /** Signs up phone and signs in; AuthModel then carries its uid and ticket. */
    long signIn(String phone) throws Exception {
        signUp(phone);
        JsonObject data = call("oauth/token?phone=" + phone + "&password=secret1").getAsJsonObject("data");
        uid = data.get("uid").getAsLong();
        // No login call is in the build yet: the signed-in account goes where AuthModel keeps it.
        set("currentUid", uid);
        set("ticket", data.get("ticket").getAsString());
        return uid;
    }

    /** Signs up phone and gives its uid. */
    long signUp(String phone) throws Exception {
        call("acc/sms?phone=" + phone + "&type=1");
        return call("acc/signup?phone=" + phone + "&password=secret1&smsCode=" + server.getSmsCode(phone, 1))
                .getAsJsonObject("data").get("uid").getAsLong();
    }

    void stop() {
        set("currentUid", 0L);
        set("ticket", null);
        app.stop();
    }

    private static void set(String field, Object value) {
        try {
            Field f = AuthModel.class.getDeclaredField(field);
            f.setAccessible(true);
            f.set(AuthModel.get(), value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject call(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + "/" + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(s.next()).getAsJsonObject();
        }
    }

    static <T> TestObserver<T> await(Single<T> single) throws InterruptedException {
        TestObserver<T> observer = single.test();
        long end = System.currentTimeMillis() + 10_000;
        while (observer.valueCount() == 0 && observer.errorCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return observer;
    }
}
