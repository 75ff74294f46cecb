/*
 * Checks BlackListManager against the IM hub: after a logged-in user blacklists a peer, that
 * peer's message does not reach history, and after removal the next message arrives. Before each
 * test the RxJava io and main-thread schedulers are replaced with trampoline, so the manager's
 * Singles run on the calling thread. After each test the plugins and the hub are reset, so no
 * login or account carries into the next test.
 */
package com.dratavan.haha.ui.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dratavan.haha.ui.im.avtivity.BlackListManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.junit.BeforeClass;
import com.dratavan.haha.AppRun;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.im.ImHub;

/** Putting a chat peer on the blacklist stops their messages; taking them off lets them through. */
@RunWith(RobolectricTestRunner.class)
public class BlackListManagerTest {

    /** The Application's start-up (init data) asks the backend stand-in, not the release host. */
    @BeforeClass
    public static void backend() throws Exception {
        AppRun.startBackend();
    }

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    /** The hub forgets this test's logins before the next test's Application registers with it. */
    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        ImHub.reset();
    }

    /**
     * Registers the account with the token "t" plus the account and logs in synchronously with the
     * same pair, so later manager calls act for this user.
     */
    private static void login(String account) {
        ImHub.registerAccount(account, "t" + account);
        NIMClient.syncRequest(NIMClient.getService(AuthService.class).login(new LoginInfo(account, "t" + account)));
    }

    @Test
    public void blacklistBlocksMessagesUntilRemoved() {
        login("1001");
        ImHub.registerAccount("1002", "t1002");
        BlackListManager manager = BlackListManager.getInstance();

        // blockingGet returns here without waiting on another thread only because setUp made the
        // schedulers synchronous.
        assertTrue(manager.addToBlackList2("1002").blockingGet());
        assertTrue(manager.isInBlackList2("1002"));
        ImHub.sendText("1002", "1001", "blocked");
        // History is read from the receiver's side: 1001's conversation with 1002.
        assertEquals(0, ImHub.history("1001", "1002").size());

        assertTrue(manager.removeFromBlackList2("1002").blockingGet());
        assertFalse(manager.getBlackList2().contains("1002"));
        ImHub.sendText("1002", "1001", "hello");
        assertEquals("hello", ImHub.history("1001", "1002").get(0).getContent());
    }

    /**
     * No login happens in this test, and tearDown cleared earlier ones, so the add fails;
     * blockingGet surfaces that failure as a RuntimeException or a subclass.
     */
    @Test(expected = RuntimeException.class)
    public void addFailsWhenNotLoggedIn() {
        BlackListManager.getInstance().addToBlackList2("1002").blockingGet();
    }
}
