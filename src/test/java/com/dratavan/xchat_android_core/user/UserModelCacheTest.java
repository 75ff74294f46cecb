/*
 * Registers and logs in through CodeModel and AuthModel, then fetches a user with
 * UserModel.getUserInfo. It checks that the user is then kept both in UserModel's memory and in
 * UserDbModel's database with the server's values, and that UserInfoModifyActivity still shows the
 * nick after the server stops. The second test renames the user on the server and shows that a
 * forced fetch brings the new nick and that a later plain read returns it too. Each test gets a
 * fresh AppRun for its server; the steps run in order: register, log in, update, fetch.
 */
package com.dratavan.xchat_android_core.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dratavan.haha.AppRun;
import com.dratavan.haha.R;
import com.dratavan.haha.ui.user.UserInfoModifyActivity;
import com.dratavan.xchat_android_core.code.CodeModel;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import standin.backend.BackendServer;

/**
 * A user fetched once from the server is kept, in memory and in the database, and the next screen
 * that asks for it reads it from there.
 */
@RunWith(RobolectricTestRunner.class)
public class UserModelCacheTest {

    private AppRun app;
    private BackendServer server;

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.startBackend();
    }

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        server = app.server;
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Returns after the first value or error, or after 10 seconds. A timeout leaves values()
     * empty, so the callers' get(0) throws.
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

    /** Registers phone with the SMS code the server keeps, logs it in and gives its uid. */
    private long registerAndLogIn(String phone) throws Exception {
        await(CodeModel.get().sendCode(phone, 1));
        await(AuthModel.get().register(phone, server.getSmsCode(phone, 1), "secret123"));
        await(AuthModel.get().login(phone, "secret123"));
        // The uid comes from the server's lookup by phone, not from AuthModel's session.
        return server.findUidByPhone(phone);
    }

    @Test
    public void aUserFetchedOnceIsReadBackFromTheCache() throws Exception {
        String phone = "13900000002";
        long uid = registerAndLogIn(phone);
        UserInfo named = new UserInfo();
        named.setUid(uid);
        named.setNick("Cached nick");
        // The nick is changed on the server before the first fetch, so the kept copies must carry
        // the new nick.
        await(UserModel.get().requestUpdateUserInfo(named));

        UserInfo fetched = await(UserModel.get().getUserInfo(uid, false)).values().get(0);

        UserInfo cached = UserModel.get().getCacheUserInfoByUid(uid);
        UserInfo stored = UserDbModel.get().queryDetailUserInfo(uid);
        // Both kept copies are compared field by field with the fetched user: erban number and
        // level from the reply, phone from registration, nick from the update.
        for (UserInfo info : new UserInfo[]{cached, stored}) {
            assertEquals(uid, info.getUid());
            assertEquals(fetched.getErbanNo(), info.getErbanNo());
            assertEquals(phone, info.getPhone());
            assertEquals("Cached nick", info.getNick());
            assertTrue(info.isBindPhone());
            assertEquals(fetched.getUserLevelVo().getExperLevelSeq(), info.getUserLevelVo().getExperLevelSeq());
        }

        // The profile edit screen asks for the user next and shows it from the cache, with no server.
        server.stop();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoModifyActivity.class).putExtra("userId", uid);
        UserInfoModifyActivity screen = Robolectric.buildActivity(UserInfoModifyActivity.class, intent).setup().get();
        assertEquals("Cached nick", ((EditText) screen.findViewById(R.id.et_nick)).getText().toString());
    }

    /** A forced refresh replaces the user kept in memory, so a later plain read gets the new info. */
    @Test
    public void aForcedRefreshReplacesTheKeptUser() throws Exception {
        long uid = registerAndLogIn("13900000003");
        // This first read keeps the user before the rename.
        await(UserModel.get().getUserInfo(uid, false));

        UserInfo renamed = new UserInfo();
        renamed.setUid(uid);
        renamed.setNick("Renamed nick");
        await(UserModel.get().requestUpdateUserInfo(renamed));
        // Passing true fetches the renamed user from the server. The plain read after it also gets
        // the new nick, so the forced fetch replaced the kept copy.
        assertEquals("Renamed nick", await(UserModel.get().getUserInfo(uid, true)).values().get(0).getNick());

        assertEquals("Renamed nick", await(UserModel.get().getUserInfo(uid, false)).values().get(0).getNick());
    }
}
