package com.dratavan.haha.avroom;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dratavan.haha.AppRun;
import com.dratavan.haha.avroom.activity.AVRoomActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.code.CodeModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.user.UserModel;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import standin.backend.BackendServer;
import standin.im.ImHub;

/**
 * A room on the backend stand-in with a guest seated on mic 0 of its chat room; the guest owns
 * the room unless the signed-in user (me) does. Room screens are opened as the user would.
 */
final class GiftRoom {
    private final AppRun app = new AppRun();
    final BackendServer server = app.server;
    long me;
    /** The room's owner, and the member seated on mic 0 (the owner, unless I own the room). */
    long owner;
    long seated;
    long roomId;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    GiftRoom(boolean iOwnTheRoom) throws Exception {
        seated = signUp("13800000031", "Guest");
        String ticket = AuthModel.get().getTicket();
        if (iOwnTheRoom) {
            me = signUp("13800000032", "Me");
            ticket = AuthModel.get().getTicket();
        }
        owner = iOwnTheRoom ? me : seated;
        roomId = call("room/open?uid=" + owner + "&ticket=" + ticket + "&type=3&title=Party")
                .getAsJsonObject("data").get("roomId").getAsLong();
        ImHub.enterChatRoom(String.valueOf(roomId), String.valueOf(seated), "Guest", null);
        ImHub.updateQueue(String.valueOf(roomId), "0", "{\"uid\":" + seated + ",\"nick\":\"Guest\",\"gender\":1}");
        if (!iOwnTheRoom) {
            me = signUp("13800000032", "Me");
        }
    }

    /** Opens the owner's room as the user would and waits until the room shows. */
    AVRoomActivity enter() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AVRoomActivity.class).putExtra("ROOM_UID", owner);
        AVRoomActivity activity = open(AVRoomActivity.class, intent);
        waitUntil(() -> AvRoomDataManager.get().mCurrentRoomInfo != null && AvRoomDataManager.get().isOnMic(seated));
        return activity;
    }

    /** Starts a screen with intent; stop() destroys it, so it hears no later test's events. */
    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        screens.add(c);
        return c.get();
    }

    void stop() {
        // Screens and dialogs go as on a device (their views detached), so nothing of them runs on
        // into the next test.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            d.dismiss();
        }
        for (ActivityController<?> c : screens) {
            View decor = c.get().getWindow().getDecorView();
            c.pause().stop().destroy();
            if (decor.isAttachedToWindow()) {
                c.get().getWindowManager().removeViewImmediate(decor);
            }
        }
        AvRoomDataManager.get().release();
        app.stop();
    }

    /** Registers and signs in phone (the last one signed in is the app's user); gives its uid. */
    long signUp(String phone, String nick) throws Exception {
        await(CodeModel.get().sendCode(phone, 1));
        await(AuthModel.get().register(phone, server.getSmsCode(phone, 1), "secret1"));
        await(AuthModel.get().login(phone, "secret1"));
        long uid = AuthModel.get().getCurrentUid();
        call("user/v2/update?uid=" + uid + "&ticket=" + AuthModel.get().getTicket() + "&nick=" + nick + "&avatar=" + server.getBaseUrl() + "/img/avatar.png");
        await(UserModel.get().updateCurrentUserInfo());
        return uid;
    }

    JsonObject call(String pathAndQuery) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + "/" + pathAndQuery).openConnection();
            c.setRequestMethod("POST");
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                return JsonParser.parseString(s.hasNext() ? s.next() : "").getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The last message of the room's chat room with an attachment of this type, or null. */
    <T> T message(Class<T> type) {
        T found = null;
        for (ChatRoomMessage m : ImHub.chatRoomMessages(String.valueOf(roomId))) {
            if (type.isInstance(m.getAttachment())) {
                found = type.cast(m.getAttachment());
            }
        }
        return found;
    }

    static <T> T await(Single<T> single) {
        TestObserver<T> o = single.test();
        waitUntil(() -> o.valueCount() > 0 || o.errorCount() > 0);
        o.assertNoErrors();
        return o.values().get(0);
    }

    /** Runs the main looper, its clock going on as time passes, until done or 10 s have passed. */
    static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
