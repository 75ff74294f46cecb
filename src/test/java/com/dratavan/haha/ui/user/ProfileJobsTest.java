/*
 * Exercises a user profile screen as seen by one signed-up user (me) looking at another (lily),
 * along with the photo-limit message and the level-up dialog. setUp signs both users up through
 * AppRun. When a test needs lily to act, it logs in with her phone, makes the change through the
 * core models and logs back in as me before opening any screen. Screens are started through
 * AppRun.start and read back through its helpers or through the private binding field. The voice
 * tests record every ShadowMediaPlayer as it is created and judge playback by the most recent one.
 */
package com.dratavan.haha.ui.user;

import static com.dratavan.haha.AppRun.PASSWORD;
import static com.dratavan.haha.AppRun.await;
import static com.dratavan.haha.AppRun.awaitNext;
import static com.dratavan.haha.AppRun.find;
import static com.dratavan.haha.AppRun.nextIntent;
import static com.dratavan.haha.AppRun.observe;
import static com.dratavan.haha.AppRun.start;
import static com.dratavan.haha.AppRun.textIs;
import static com.dratavan.haha.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dratavan.haha.AppRun;
import com.dratavan.haha.MainActivity;
import com.dratavan.haha.R;
import com.dratavan.haha.avroom.activity.AVRoomActivity;
import com.dratavan.haha.binding.UserProfileBinding;
import com.dratavan.haha.ui.im.avtivity.BlackListManager;
import com.dratavan.haha.ui.im.avtivity.NimP2PMessageActivity;
import com.dratavan.haha.ui.webview.CommonWebViewActivity;
import com.dratavan.haha.ui.widget.LevelUpDialog;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.decoration.car.CarModel;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;
import com.dratavan.xchat_android_core.gift.GiftModel;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.level.event.LevelUpEvent;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import standin.im.ImHub;

/** Lily's profile as another user sees it: gift wall, cars, room, chat, blacklist, voice, guards, photos; the photo limit; level-up. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    private AppRun app;
    private long me;
    private long lily;
    /**
     * The create listener set in giveAVoiceIntro fills this list in creation order, and playing()
     * looks only at the last entry. JUnit makes a new instance for each test, so every test starts
     * with an empty list.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.startBackend();
    }

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        lily = app.signIn("13800000041", "Lily");
        me = app.signIn("13800000042", "Me");
        assertTrue("both signed up and logged in", lily != 0 && me != lily);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theGiftWallShowsAReceivedGift() throws Exception {
        // The account is credited exactly twice the gift's price, which is enough for the count of
        // 2 sent below.
        GiftInfo gift = await(GiftModel.get().requestGiftInfos()).get(0);
        app.server.creditGold(me, gift.getGoldPrice() * 2);
        observe(GiftModel.get().sendPersonalGift(gift.getGiftId(), lily, 2, "1", false)).assertNoErrors();

        UserProfileBinding b = binding(profile());
        // The adapter is null until data arrives, so it is checked before the item count.
        waitFor(() -> b.rvRoom.getAdapter() != null && b.rvRoom.getAdapter().getItemCount() == 1);

        assertEquals(1, b.rvRoom.getAdapter().getItemCount());
        // The list shows one row for the one gift kind, while the label carries the count 2 that
        // was sent.
        assertEquals("礼物(2)", b.tvLabel.getText().toString());
    }

    @Test
    public void theProfileListsTheUsersCars() throws Exception {
        // The store list is read while me is logged in. Lily then logs in, is credited exactly the
        // car's price and buys it. The last step logs back in as me.
        CarInfo car = await(CarModel.get().getStoreCars(lily, "1", "20")).getData().get(0);
        login("13800000041");
        app.server.creditGold(lily, car.getPrice());
        observe(CarModel.get().buyThisCar(car.getCarId())).assertComplete();
        login("13800000042");

        UserProfileBinding b = binding(profile());
        waitFor(() -> b.rvHeaderList.getAdapter().getItemCount() == 1);

        assertEquals(1, b.rvHeaderList.getAdapter().getItemCount());
    }

    @Test
    public void whereIsTheUserEntersTheirRoom() throws Exception {
        login("13800000041");
        observe(AvRoomModel.get().openRoom(lily, 3, "Lily's room", "", "", "")).assertNoErrors();
        // The room entry is what separates this test from the next one, which opens the room but
        // never enters it and expects a toast instead of a room screen.
        observe(AvRoomModel.get().userRoomIn(String.valueOf(lily), lily)).assertNoErrors();
        login("13800000042");

        Activity profile = profile();
        profile.findViewById(R.id.user_where).performClick();
        Intent next = awaitNext(profile);

        assertEquals(AVRoomActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aUserOutsideHerOwnRoomIsNotInARoom() throws Exception {
        login("13800000041");
        observe(AvRoomModel.get().openRoom(lily, 3, "Lily's room", "", "", "")).assertNoErrors();
        login("13800000042");

        Activity profile = profile();
        profile.findViewById(R.id.user_where).performClick();
        waitFor(() -> "对方不在房间内".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("对方不在房间内", ShadowToast.getTextOfLatestToast());
        // A null next intent shows that no screen was started.
        assertNull(nextIntent(profile));
    }

    @Test
    public void anEighthPhotoGivesTheCodesMessage() throws Exception {
        login("13800000041");
        // Seven photos are added as lily. The grid then reports eight cells, and the test taps the
        // cell at position 0.
        for (int i = 0; i < 7; i++) {
            observe(UserModel.get().requestAddPhoto(app.server.getBaseUrl() + "/files/" + i + ".png")).assertNoErrors();
        }
        // Lily's user info is fetched after the uploads, so the photos are in place before the
        // edit screen opens.
        observe(UserModel.get().getUserInfo(lily, true)).assertNoErrors();
        Activity activity = open(UserModifyPhotosActivity.class, new Intent().putExtra("userId", lily));
        GridView grid = activity.findViewById(R.id.gridView);
        waitFor(() -> grid.getAdapter().getCount() == 8);

        // The cell is built straight from the adapter with no recycled view, so no layout pass is
        // needed before the click.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_user_photo).performClick();

        assertEquals("照片已达到最大上传数", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendMessageOpensTheChat() throws Exception {
        // imLogin must run before the profile opens, so that the chat tap has a logged-in IM
        // session.
        imLogin();
        Activity profile = profile();
        profile.findViewById(R.id.send_msg_layout).performClick();
        Intent next = awaitNext(profile);

        assertEquals(NimP2PMessageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theMenuBlacklistsTheUser() throws Exception {
        imLogin();
        Activity profile = profile();
        profile.findViewById(R.id.tv_black).performClick();
        // Index 0 picks the first entry of the menu dialog just shown; the wait then polls
        // BlackListManager until the change lands.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitFor(() -> BlackListManager.getInstance().isInBlackList2("" + lily));

        assertTrue(BlackListManager.getInstance().isInBlackList2("" + lily));
    }

    @Test
    public void theVoiceIntroPlaysAndStops() throws Exception {
        String clip = giveLilyAVoiceIntro();

        UserProfileBinding b = binding(profile());
        // ivBadge7 is the voice control. Its drawable resource shows the state: the play icon
        // while the clip plays, and the pause icon after the second tap stops it.
        b.ivBadge7.performClick();
        waitFor(() -> playing(clip));
        assertTrue(playing(clip));
        assertEquals(R.drawable.icon_user_voice_play, shadowOf(b.ivBadge7.getDrawable()).getCreatedFromResId());
        b.ivBadge7.performClick();
        assertEquals(R.drawable.icon_user_voice_pause, shadowOf(b.ivBadge7.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void afterAnotherProfilePlayPlaysThisProfilesClip() throws Exception {
        String clip = giveLilyAVoiceIntro();
        long kate = app.signIn("13800000043", "Kate");
        login("13800000042");

        UserProfileBinding b = binding(profile());
        // Kate's profile is opened and closed before the tap, and playing() checks only the newest
        // player. Passing therefore means the tap made a fresh player on lily's clip.
        Activity other = open(UserInfoActivity.class, new Intent().putExtra("userId", kate));
        waitFor(() -> find(other, textIs("Kate")) != null);
        other.finish();
        b.ivBadge7.performClick();
        waitFor(() -> playing(clip));

        assertTrue(playing(clip));
    }

    @Test
    public void afterKatesClipStopsLilysOneTapPlaysLilysAgain() throws Exception {
        // Both clips are 60 s long, so neither ends on its own during the test.
        String clip = giveAVoiceIntro("13800000041", lily, "lily.mp3", 60_000);
        long kate = app.signIn("13800000043", "Kate");
        String kates = giveAVoiceIntro("13800000043", kate, "kate.mp3", 60_000);

        UserProfileBinding b = binding(profile());
        b.ivBadge7.performClick();
        waitFor(() -> playing(clip));
        Activity other = open(UserInfoActivity.class, new Intent().putExtra("userId", kate));
        waitFor(() -> find(other, textIs("Kate")) != null);
        binding(other).ivBadge7.performClick();
        waitFor(() -> playing(kates));
        other.finish();

        // After Kate's clip starts from her own profile and that screen closes, lily's control
        // must show the pause icon again, and one tap must restart her clip.
        assertEquals(R.drawable.icon_user_voice_pause, shadowOf(b.ivBadge7.getDrawable()).getCreatedFromResId());
        b.ivBadge7.performClick();
        waitFor(() -> playing(clip));
        assertTrue(playing(clip));
    }

    @Test
    public void afterTheClipEndsOneTapPlaysItAgain() throws Exception {
        String clip = giveLilyAVoiceIntro();

        UserProfileBinding b = binding(profile());
        b.ivBadge7.performClick();
        // The 1 s clip is waited on until its only player reaches END.
        waitFor(() -> players.size() == 1 && players.get(0).getState() == ShadowMediaPlayer.State.END);
        assertEquals(R.drawable.icon_user_voice_pause, shadowOf(b.ivBadge7.getDrawable()).getCreatedFromResId());
        b.ivBadge7.performClick();
        waitFor(() -> playing(clip));

        // A second player shows that the replay made a new player rather than reusing the ended
        // one.
        assertEquals(2, players.size());
        assertTrue(playing(clip));
    }

    @Test
    public void theGuardRankOpensItsPage() throws Exception {
        Activity profile = profile();
        profile.findViewById(R.id.user_info_rank_layout).performClick();
        Intent next = awaitNext(profile);

        assertEquals(CommonWebViewActivity.class.getName(), next.getComponent().getClassName());
        // The page URL must end with the guard-rank path and lily's uid.
        assertTrue(next.getStringExtra("url").endsWith("/ms/modules/guardRank/index.html?uid=" + lily));
    }

    @Test
    public void aPhotoOpensFullScreen() throws Exception {
        login("13800000041");
        observe(UserModel.get().requestAddPhoto(app.server.getBaseUrl() + "/files/a.png")).assertNoErrors();
        observe(UserModel.get().requestAddPhoto(app.server.getBaseUrl() + "/files/b.png")).assertNoErrors();
        login("13800000042");

        Activity profile = profile();
        RecyclerView photos = binding(profile).rvPhotos;
        waitFor(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() == 2);
        // The RecyclerView gets no real layout here, so it is measured and laid out by hand to
        // create its child views. Without this, getChildAt(1) would be null. The raw 2000 values
        // carry no mode bits, so they act as unspecified measure specs.
        photos.measure(2000, 2000);
        photos.layout(0, 0, 2000, 2000);
        photos.getChildAt(1).performClick();
        Intent next = awaitNext(profile);
        // The captured intent is started for real, so the photo screen receives the same extras
        // the tap produced.
        Activity shown = open(ShowPhotoActivity.class, next);

        ViewPager pager = shown.findViewById(R.id.photo_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // Tapping the second photo must open the pager on index 1 out of the 2 photos.
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void aLevelUpShowsTheCelebrationForFiveSeconds() throws Exception {
        Activity main = open(MainActivity.class, new Intent());
        EventBus.getDefault().post(new LevelUpEvent("Lv.5"));
        Intent next;
        // MainActivity may start other screens first, so intents are skipped until the one for
        // LevelUpDialog appears.
        do {
            next = awaitNext(main);
        } while (!LevelUpDialog.class.getName().equals(next.getComponent().getClassName()));
        Activity dialog = open(LevelUpDialog.class, next);

        assertTrue(find(dialog, textIs("— 恭喜您，升级为Lv.5 —")) != null);
        // The dialog is expected to close itself after five seconds; polling for up to 8 s leaves
        // some margin.
        long end = System.currentTimeMillis() + 8000;
        while (!dialog.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(dialog.isFinishing());
    }

    private Activity profile() {
        Activity activity = open(UserInfoActivity.class, new Intent().putExtra("userId", lily));
        // The name appearing means lily's user data has loaded into the screen.
        waitFor(() -> find(activity, textIs("Lily")) != null);
        return activity;
    }

    /** Starts type with intent's extras through AppRun, which ends it in stop(). */
    private static Activity open(Class<? extends Activity> type, Intent intent) {
        return start(intent.setClass(RuntimeEnvironment.getApplication(), type));
    }

    private static UserProfileBinding binding(Activity activity) throws Exception {
        // The binding is read from UserInfoActivity's private field by reflection, so the activity
        // passed in must be a UserInfoActivity.
        Field f = UserInfoActivity.class.getDeclaredField("binding");
        f.setAccessible(true);
        return (UserProfileBinding) f.get(activity);
    }

    /** Lily's voice intro: a 1 s clip as the media player sees it. */
    private String giveLilyAVoiceIntro() {
        return giveAVoiceIntro("13800000041", lily, "intro.mp3", 1000);
    }

    /** The voice intro of the user with phone and uid: a clip of ms as the media player sees it. */
    private String giveAVoiceIntro(String phone, long uid, String file, int ms) {
        String clip = app.server.getBaseUrl() + "/files/" + file;
        // ShadowMediaPlayer needs media info for a data source before a player can use it. The
        // duration given here, in ms, decides when the simulated playback ends.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(ms, 0));
        // Each call replaces the create listener, but every listener adds to the same players
        // list.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // The voice URL is set while logged in as the owner, and the session then goes back to me.
        login(phone);
        UserInfo info = await(UserModel.get().getUserInfo(uid, true));
        info.setUserVoice(clip);
        observe(UserModel.get().requestUpdateUserInfo(info)).assertComplete();
        login("13800000042");
        return clip;
    }

    /** Whether the media player made last plays clip. */
    private boolean playing(String clip) {
        // Only the most recently created player counts. It must be in STARTED state and hold
        // exactly this clip's data source.
        ShadowMediaPlayer last = players.isEmpty() ? null : players.get(players.size() - 1);
        return last != null && last.getState() == ShadowMediaPlayer.State.STARTED
                && DataSource.toDataSource(clip).equals(last.getDataSource());
    }

    private void imLogin() {
        ImHub.registerAccount("" + lily, "t");
        ImHub.registerAccount("" + me, "t");
        // syncRequest blocks until the IM login finishes, so later screens see me logged in.
        NIMClient.syncRequest(NIMClient.getService(AuthService.class).login(new LoginInfo("" + me, "t")));
    }

    private void login(String phone) {
        observe(AuthModel.get().login(phone, PASSWORD)).assertComplete();
    }
}
