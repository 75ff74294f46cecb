/*
 * Drives the app under Robolectric from its launcher intent, through the AppRun helpers, against a
 * backend that @BeforeClass starts before the Application exists. Each test gets a new AppRun in
 * @Before and stops it in @After, which ends the screens it started and puts a new backend on the
 * same port. Accounts are made either through the screens or directly through the models with
 * signUp and signIn. newProcess clears the in-memory AuthModel to act as a restart. The tests
 * follow each screen by reading the intents it started (next, awaitNext, nextIntent) and starting
 * those activities themselves.
 */
package com.dratavan.haha;

import static com.dratavan.haha.AppRun.*;
import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.dratavan.haha.avroom.activity.AVRoomActivity;
import com.dratavan.haha.avroom.activity.OpenRoomActivity;
import com.dratavan.haha.common.widget.CircleImageView;
import com.dratavan.haha.ui.bills.ChatBillsActivity;
import com.dratavan.haha.ui.find.InviteAwardActivity;
import com.dratavan.haha.ui.im.avtivity.AddBlackListActivity;
import com.dratavan.haha.ui.login.LoginActivity;
import com.dratavan.haha.ui.login.RegisterActivity;
import com.dratavan.haha.ui.login.SelectSexActivity;
import com.dratavan.haha.ui.pay.CDKEYChargeActivity;
import com.dratavan.haha.ui.setting.SettingActivity;
import com.dratavan.haha.ui.webview.CommonWebViewActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.auth.bean.AccountInfo;
import com.dratavan.xchat_android_core.linked.LinkedModel;
import com.dratavan.xchat_android_core.linked.bean.LinkedInfo;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import standin.im.ImHub;

/** Start, log in and out, driven from the launcher against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class StartJobsTest {
    /**
     * The same number is used by every test. Each test runs against the new backend that the
     * previous test's stop left behind.
     */
    private static final String PHONE = "13900000001";
    private AppRun app;

    @BeforeClass
    public static void backend() throws Exception {
        // This has to run here rather than in @Before, because the Application's start-up, which
        // comes after this class setup, must already find the backend address.
        AppRun.startBackend();
    }

    @Before
    public void setUp() throws Exception {
        // Picks up the class backend and clears AuthModel's instance, so no login from an earlier
        // test stays in memory.
        app = new AppRun();
    }

    @After
    public void tearDown() {
        // Also replaces the backend for the next test, so nothing made on the server here carries
        // over.
        app.stop();
    }

    /**
     * Waits up to 10 s for the newest toast to read exactly this. If it never does, the assertion
     * fails and reports the last toast as the actual value.
     */
    private static void toastIs(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /** No stored account: login; the code's checks, a wrong password, then back home. */
    @Test
    public void launcherShowsLoginAndThePasswordLogsIn() {
        // Makes the account on the server without logging in, so the launcher has no account to
        // log in with and the password typed below has one to match.
        app.signUp(PHONE);
        Activity main = launcher();
        assertTrue(main instanceof MainActivity);
        // MainActivity starts the login screen during its own setup, so the intent is already
        // recorded.
        Activity login = next(main);
        assertTrue(login instanceof LoginActivity);

        // With both fields empty, the click gives the empty-phone toast.
        click(login, R.id.btn_login);
        toastIs("手机号码不能为空");
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_password, "wrong-pw");
        click(login, R.id.btn_login);
        toastIs("密码错误");
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.btn_login);
        // The login screen finishing is the sign of success; waitFor keeps the main looper running
        // while the request completes.
        waitFor(login::isFinishing);

        assertTrue(login.isFinishing());
        // The cast selects assertEquals(long, long), so the server's uid is compared by value with
        // the current uid.
        assertEquals((long) app.server.findUidByPhone(PHONE), AuthModel.get().getCurrentUid());
        assertTrue(AuthModel.get().isImLogin());
        assertNotNull(shown(main, "首页"));
    }

    /** Register with the SMS code; both account screens close, logged in. Then the sex and
     * the profile the app then asks for (an empty nick refused, an avatar from the gallery) reach
     * the server; home, and the next login and a new start go straight home. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the README's start draws: the avatar is decoded for real
    public void registerCompleteTheProfileThenGoStraightHome() throws Exception {
        Activity main = launcher();
        Activity login = next(main);
        click(login, R.id.btn_register);
        Activity register = next(login);
        assertTrue(register instanceof RegisterActivity);

        type(register, R.id.et_phone, PHONE);
        click(register, R.id.btn_get_code);
        toastIs("验证码已发送");
        // The 1 is the same code type that AppRun.signUp passes to sendCode, so the server returns
        // the code this screen asked for.
        type(register, R.id.et_code, app.server.getSmsCode(PHONE, 1));
        type(register, R.id.et_password, PASSWORD);
        click(register, R.id.btn_regist);
        // Both account screens close on success, so the test waits on the uid instead of on either
        // screen.
        waitFor(() -> AuthModel.get().getCurrentUid() > 0);

        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing() && login.isFinishing());
        long uid = app.server.findUidByPhone(PHONE);
        assertEquals(uid, AuthModel.get().getCurrentUid());

        // Once registered, home goes on to the sex screen; awaitNext waits for that start.
        Activity sex = start(awaitNext(main));
        assertTrue(sex instanceof SelectSexActivity);
        tap(sex, "女生");
        assertTrue(sex.findViewById(R.id.iv_girl).isSelected());
        assertFalse(sex.findViewById(R.id.tv_boy).isSelected());
        tap(sex, "确定");
        Activity info = next(sex);
        tap(info, "完成");
        toastIs("请输入昵称");
        tap(info, "上传头像");
        // Item 1 of the avatar dialog is the gallery; the camera test below picks item 0.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The gallery pick is answered below with a file: Uri to a JPEG in the app's cache.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        File picture = new File(info.getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A blank 64×64 JPEG is enough: under native graphics it has to decode for real.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        type(info, R.id.tv_nick, "Lily");
        // Waits for the newest dialog, opened after the picture came back, to close before the
        // second tap on 完成.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        tap(info, "完成");
        waitFor(info::isFinishing);

        assertTrue(info.isFinishing() && sex.isFinishing());
        UserInfo user = await(UserModel.get().getUserInfo(uid, true));
        assertEquals("Lily", user.getNick());
        // Gender 2 is what choosing 女生 earlier saved.
        assertEquals(2, user.getGender());
        // The avatar carries the server's /files/ path, not the /img/ one that signIn sets, so the
        // gallery picture was uploaded.
        assertTrue(user.getAvatar(), user.getAvatar().contains("/files/"));
        assertNotNull(shown(main, "首页"));

        // Logging out makes home start the login screen again.
        AuthModel.get().logout();
        login = next(main);
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.btn_login);
        waitFor(login::isFinishing);
        assertTrue(await(UserModel.get().updateCurrentUserInfo()) instanceof UserInfo);
        // No intent after this login: the completed profile means no sex or profile screen is
        // asked for again.
        assertNull(nextIntent(main));

        // A restart with the stored account: the launcher logs in by itself, and no login screen
        // is started.
        newProcess();
        main = launcher();
        waitFor(AuthModel.get()::isImLogin);
        assertTrue(await(UserModel.get().updateCurrentUserInfo()) instanceof UserInfo);
        assertNull(nextIntent(main));
        assertNotNull(shown(main, "首页"));
    }

    /** The avatar by 拍照上传: the camera gets a content: address it may write, and its picture is the avatar. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aNewUsersCameraPictureBecomesTheAvatar() throws Exception {
        // The account exists but has no sex or profile yet, so logging in leads home to start the
        // sex screen.
        app.signUp(PHONE);
        Activity main = launcher();
        Activity login = next(main);
        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.btn_login);
        Activity sex = start(awaitNext(main));
        tap(sex, "女生");
        tap(sex, "确定");
        Activity info = next(sex);
        // Granted beforehand, so choosing the camera goes straight to the camera intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(info, "上传头像");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);

        Intent camera = shadowOf(info).getNextStartedActivityForResult().intent;
        // The picture is written to the EXTRA_OUTPUT content: Uri through the content resolver, as
        // a camera app would.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        Bitmap green = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        try (OutputStream out = info.getContentResolver().openOutputStream(output)) {
            green.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Data is null because a camera returns its picture only at the output Uri.
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, null);
        View avatar = first(info, CircleImageView.class);
        // The avatar loads asynchronously, so the centre pixel is polled. A pure green pixel has
        // green 255 and red 0; JPEG shifts these a little, which is why the limits are loose
        // thresholds rather than exact values.
        waitFor(() -> Color.green(drawn(avatar).getPixel(avatar.getWidth() / 2, avatar.getHeight() / 2)) > 200);
        int middle = drawn(avatar).getPixel(avatar.getWidth() / 2, avatar.getHeight() / 2);
        assertTrue(Integer.toHexString(middle), Color.green(middle) > 200 && Color.red(middle) < 60);
    }

    /** A new start logs the stored account in again; then a chat notification's intent opens
     * the chat and a deep link enters its room. */
    @Test
    public void aStoredAccountLogsInAndFollowsAChatIntentAndADeepLink() throws Exception {
        // After signIn and newProcess, only the stored account remains and nothing is held in
        // memory.
        long uid = app.signIn(PHONE, "Ann");
        newProcess();
        // Stored before launch, as an incoming deep link would leave it, so home reads it after
        // logging in.
        LinkedInfo link = new LinkedInfo();
        link.setRoomUid("90077");
        LinkedModel.get().setHaHaLinkedInfo(link);
        Activity main = start(launchIntent()
                .putExtra("EXTRA_JUMP_P2P", true).putExtra("data", new Intent().putExtra("account", "90088")));

        // The chat intent, carrying the account from the nested data intent, is started first. The
        // room intent follows once the login completes.
        assertEquals("90088", nextIntent(main).getStringExtra("account"));
        Intent room = awaitNext(main);
        assertEquals(uid, AuthModel.get().getCurrentUid());
        assertTrue(AuthModel.get().isImLogin());
        assertEquals(AVRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(90077, room.getLongExtra("ROOM_UID", 0));
        // Home clears the linked info once it has used it.
        assertNull(LinkedModel.get().getLinkedInfo());
    }

    /** A push's url and type reaching the running, logged-in home open the pushed page. */
    @Test
    public void aPushToTheRunningHomeOpensItsPage() throws Exception {
        app.signIn(PHONE, "Ann");
        newProcess();
        Activity main = launcher();
        waitFor(AuthModel.get()::isImLogin);
        // Drains every intent home started on launch, so that awaitNext below sees only the one
        // the push causes.
        while (nextIntent(main) != null) {
        }
        // Delivers the intent to the running home through onNewIntent instead of starting a new
        // activity.
        new Instrumentation().callActivityOnNewIntent(main, launchIntent()
                .putExtra("url", "https://www.app.example/news").putExtra("type", 3));

        Intent page = awaitNext(main);
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.app.example/news", page.getStringExtra("url"));
    }

    /** After a restart the drawer's Me card shows the stored user, fetched as home resumes. */
    @Test
    public void aRestartShowsTheStoredUserOnTheMeCard() throws Exception {
        app.signIn(PHONE, "Ann");
        newProcess();
        Activity main = launcher();
        waitFor(AuthModel.get()::isImLogin);
        // The nick is filled only after the user info is fetched, so the test waits for it.
        TextView nick = main.findViewById(R.id.tv_me_nick);
        waitFor(() -> "Ann".contentEquals(nick.getText()));
        assertEquals("Ann", nick.getText().toString());
    }

    /** A stored ticket that the server refuses: the login screen, and the stored uid is dropped. */
    @Test
    public void aRefusedStoredTicketLeadsToLogin() throws Exception {
        app.signIn(PHONE, "Ann");
        // commit writes synchronously, so the restarted AuthModel reads the refused ticket.
        RuntimeEnvironment.getApplication().getSharedPreferences("auth", 0).edit().putString("ticket", "stale").commit();
        newProcess();
        Activity main = launcher();
        assertTrue(next(main) instanceof LoginActivity);
        // The stored uid is dropped, so the current uid reads 0.
        assertEquals(0, AuthModel.get().getCurrentUid());
    }

    /** Ann opens her room, then logs out; her uid. */
    private long annOpensHerRoom() {
        // Ann uses a second number, so PHONE stays free for Bob. She logs out afterward so that
        // the next signIn becomes the current user.
        long ann = app.signIn("13900000002", "Ann");
        // The room title given here is the text the room screen is later expected to show.
        await(AvRoomModel.get().openRoom(ann, 3, "Ann的房间", "", null, null));
        AuthModel.get().logout();
        return ann;
    }

    /** Opens a link as Android does: the activity the package manager resolves for it. */
    private static Activity openLink(String link) {
        // The BROWSABLE category makes only activities whose manifest filters accept browser links
        // match. The class name is then set because AppRun.start needs a component.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ActivityInfo found = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0).activityInfo;
        return start(view.setClassName(found.packageName, found.name));
    }

    /** With a user logged in, a room link brings up home, which enters the linked room. */
    @Test
    public void aRoomLinkEntersTheRoom() {
        long ann = annOpensHerRoom();
        app.signIn(PHONE, "Bob");
        Activity link = openLink("haha://room?uid=" + ann);
        // The link screen finishes after handing over to home.
        assertTrue(link.isFinishing());
        Activity main = next(link);
        assertTrue(main instanceof MainActivity);

        Activity room = start(awaitNext(main));
        assertEquals(ann, room.getIntent().getLongExtra("ROOM_UID", 0));
        // The title appears only once the room has loaded from the server.
        waitFor(() -> shown(room, "Ann的房间") != null);
        assertNotNull(shown(room, "Ann的房间"));
    }

    /** With nobody logged in: the login screen, and after logging in the linked room. */
    @Test
    public void aRoomLinkAsksForLoginThenEntersTheRoom() {
        long ann = annOpensHerRoom();
        app.signIn(PHONE, "Bob");
        // Bob's account exists, but nobody is logged in when the link arrives.
        AuthModel.get().logout();
        Activity main = next(openLink("haha://room?uid=" + ann));
        Activity login = next(main);
        assertTrue(login instanceof LoginActivity);

        type(login, R.id.et_phone, PHONE);
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.btn_login);
        // Once login succeeds, home goes on to the linked room it kept.
        Intent room = awaitNext(main);
        assertEquals(AVRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(ann, room.getLongExtra("ROOM_UID", 0));
    }

    /** A link with no room uid opens home and nothing else. */
    @Test
    public void aLinkWithNoRoomOpensHomeOnly() {
        app.signIn(PHONE, "Bob");
        Activity main = next(openLink("haha://room"));
        // Home clears the link even when the link has no room uid.
        waitFor(() -> LinkedModel.get().getLinkedInfo() == null);
        // One more simulated second gives any delayed start time to happen before the assertion
        // that none did.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertNull(LinkedModel.get().getLinkedInfo());
        assertNull(nextIntent(main));
        assertNotNull(shown(main, "首页"));
    }

    /** A login from another client takes the session: notice, logout, login screen. */
    @Test
    public void aKickOutReturnsToLogin() {
        app.signIn(PHONE, "Ann");
        Activity main = launcher();
        AccountInfo account = AuthModel.get().getCurrentAccountInfo();

        // Uses the current account's IM credentials from a second client; true means the hub
        // accepted that login.
        assertTrue(ImHub.loginFromOtherClient(account.getImAccount(), account.getImToken(), 16));
        toastIs("您已被踢下线，若非正常行为，请及时修改密码");

        // The kick-out logs the app out, so the uid reads 0.
        assertEquals(0, AuthModel.get().getCurrentUid());
        assertTrue(next(main) instanceof LoginActivity);
        // The login screen's own notice, when started for a kick-out, names the other client.
        start(new Intent(main, LoginActivity.class).putExtra("KICK_OUT", true));
        assertNotNull(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "网页端"));
    }

    /** The drawer's settings, version row (no upgrade), then the logout row. */
    @Test
    public void logOutFromSettingsReturnsToLogin() {
        long uid = app.signIn(PHONE, "Ann");
        // Tapping the avatar opens the drawer, whose settings row starts SettingActivity.
        MainActivity main = (MainActivity) launcher();
        click(main, R.id.iv_avatar);
        click(main, R.id.me_item_setting);
        Activity settings = next(main);
        assertTrue(settings instanceof SettingActivity);
        // The settings list fills in after start, so the test waits for the logout row.
        waitFor(() -> shown(settings, "退出登录") != null);

        // With no upgrade on the server, the version row leaves the screen open for the logout
        // tap.
        tap(settings, "检查更新");
        tap(settings, "退出登录");
        waitFor(settings::isFinishing);

        assertTrue(settings.isFinishing());
        assertEquals(0, AuthModel.get().getCurrentUid());
        assertFalse(AuthModel.get().isImLogin());
        assertTrue(next(main) instanceof LoginActivity);
    }

    /** On a server with no rooms yet the tag tabs sit below the avatar, search and create-room row. */
    @Test
    public void withNoRoomsTheTagTabsStayBelowTheTopRow() {
        app.signIn(PHONE, "Ann");
        Activity main = launcher();
        // The Chat text showing means the home tabs have been laid out.
        waitFor(() -> shown(main, "Chat") != null);

        View row = main.findViewById(R.id.tool_bar);
        int[] rowAt = new int[2];
        int[] tabsAt = new int[2];
        row.getLocationInWindow(rowAt);
        main.findViewById(R.id.main_indicator).getLocationInWindow(tabsAt);
        // Window y coordinates: with the row at 24 and 56 high, the tabs' top must be at 80 or
        // lower on the screen.
        assertTrue(tabsAt[1] >= rowAt[1] + row.getHeight());
    }

    /** Android starts only the screens the manifest names; these five have no starter in the code yet. */
    @Test
    public void androidStartsTheScreensNoCodeStartsYet() {
        Application application = RuntimeEnvironment.getApplication();
        // With checking on, starting an activity the manifest does not declare throws instead of
        // being recorded.
        shadowOf(application).checkActivities(true);
        for (Class<?> screen : new Class<?>[]{AddBlackListActivity.class, CDKEYChargeActivity.class,
                ChatBillsActivity.class, InviteAwardActivity.class, OpenRoomActivity.class}) {
            // NEW_TASK is needed because the start comes from the application context, not from an
            // activity.
            application.startActivity(new Intent(application, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            assertEquals(screen.getName(), shadowOf(application).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
