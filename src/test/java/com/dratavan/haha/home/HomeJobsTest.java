/*
 * Builds a home screen scenario on the backend: Bob opens a room, Ann signs in and follows him,
 * and a banner is added, then MainActivity is launched. Tests tap tabs, rows, the banner, search
 * and the drawer, and check either the text shown or the Intent each tap starts. tab and opened
 * tie a click to the fragment it shows or the screen it starts. The AppRun static helpers do the
 * polling, so asynchronous loads are waited for rather than assumed. The screen qualifier fixes
 * the size at 360×720 dp.
 */
package com.dratavan.haha.home;

import static com.dratavan.haha.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.haha.AppRun;
import com.dratavan.haha.MainActivity;
import com.dratavan.haha.R;
import com.dratavan.haha.avroom.activity.AVRoomActivity;
import com.dratavan.haha.ui.find.MyFriendActivity;
import com.dratavan.haha.ui.user.UserInfoActivity;
import com.dratavan.haha.ui.webview.CommonWebViewActivity;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.user.bean.AttentionInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.praise.PraiseModel;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.user.UserModel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/** Home and discovery, from the launcher against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class HomeJobsTest {
    private AppRun app;
    /**
     * Bob's uid; room intents and profile intents are compared against it.
     */
    private long bob;
    private MainActivity main;

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.startBackend();
    }

    /** Bob opens the room "Night talk" (tag Chat) and follows nobody; Ann, at the phone, follows Bob. */
    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        bob = app.signIn("13900000011", "Bob");
        await(AvRoomModel.get().openRoom(bob, 3, "Night talk", "", "", ""));
        // Ann signs in last, so she is the current user for every test, and her follow of Bob is
        // the only one unless a test adds more.
        app.signIn("13900000012", "Ann");
        await(PraiseModel.get().praise(bob, true));
        // The banner's link URL is the value the banner tap is expected to pass on to
        // CommonWebViewActivity.
        app.server.addBanner("Week", app.server.getBaseUrl() + "/img/b.png", 3, "http://127.0.0.1/event", 1);
        main = (MainActivity) launcher();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Clicks the tab at index and waits until the fragment with that tag is added, then returns
     * its root view; index and tag must match the tab layout's order.
     */
    private View tab(int index, String tag) {
        ((ViewGroup) main.findViewById(R.id.main_tab_layout)).getChildAt(index).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /**
     * Reads the next Intent started from the activity, asserts which screen it targets, and
     * returns it so the caller can check its extras.
     */
    private static Intent opened(Activity from, Class<?> screen) {
        Intent intent = nextIntent(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Tabs, message tab, rank page. */
    @Test
    public void theFourTabsSwitch() {
        assertNotNull(shown(tab(1, "FindFragment"), "每周之星"));
        assertNotNull(shown(tab(2, "MsgFragment"), "好友"));
        WebView web = first(tab(3, "RankFragment"), WebView.class);
        assertEquals("https://www.voice.example/h5/modules/rank/index.html", shadowOf(web).getLastLoadedUrl());
        // A link to another site opens outside; the rank page stays.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/");
        assertEquals("https://www.voice.example/h5/modules/rank/index.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("https://example.com/", shadowOf(main).getNextStartedActivity().getDataString());
        // Switching back to home hides RankFragment rather than removing it: it is still found by
        // tag but is not visible.
        assertTrue(tab(0, "MainFragment").isShown());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("RankFragment").isVisible());
    }

    /** Tags, hot strip and banner, hot list, a tag's rooms, banner tap. */
    @Test
    public void homeShowsRoomsByTagAndBanners() {
        View home = main.findViewById(R.id.main_fragment);
        ViewPager pager = home.findViewById(R.id.main_viewpager);
        // The room list loads asynchronously, so the test waits for Bob's room to appear before
        // tapping it.
        waitFor(() -> shown(pager, "Night talk") != null);
        assertNotNull(shown(home, "Chat"));
        tap(pager, "Night talk");
        // The room belongs to Bob, so ROOM_UID must equal his uid.
        assertEquals(bob, opened(main, AVRoomActivity.class).getLongExtra("ROOM_UID", 0));
        tap(home.findViewById(R.id.hot_room_layout), "Night talk");
        assertEquals(bob, opened(main, AVRoomActivity.class).getLongExtra("ROOM_UID", 0));
        first(home.findViewById(R.id.roll_view), ImageView.class).performClick();
        assertEquals("http://127.0.0.1/event", opened(main, CommonWebViewActivity.class).getStringExtra("url"));

        pager.setCurrentItem(1); // Chat
        waitFor(() -> shown(pager.getChildAt(1), "Night talk") != null);
        assertNotNull(shown(pager.getChildAt(1), "Night talk"));
    }

    /** Ann, with no room yet, taps "create room" and is taken into her newly opened room. */
    @Test
    public void createRoomOpensAndEntersMyOwnRoom() {
        // Ann is the current user, so the new room must be owned by her uid.
        long ann = AuthModel.get().getCurrentUid();
        click(main, R.id.iv_creat_room);
        start(awaitNext(main));
        // Entering the room fills mCurrentRoomInfo asynchronously.
        waitFor(() -> AvRoomDataManager.get().mCurrentRoomInfo != null);

        assertEquals(ann, AvRoomDataManager.get().mCurrentRoomInfo.getUid());
        assertTrue(AvRoomDataManager.get().isRoomOwner());
    }

    /** Discovery list, week stars, new users. */
    @Test
    public void findTabOpensWeekStarsAndNewUsers() {
        View find = tab(1, "FindFragment");
        waitFor(() -> shown(find, "本周") != null);
        click(find, R.id.ll_star);
        assertEquals(UriProvider.JAVA_WEB_URL + "/h5/activity/week-star/index.html",
                opened(main, CommonWebViewActivity.class).getStringExtra("url"));

        first(find, RecyclerView.class).getChildAt(0).performClick();
        Activity newUsers = next(main);
        waitFor(() -> shown(newUsers, "Bob") != null);
        tap(newUsers, "Bob");
        assertEquals(bob, opened(newUsers, UserInfoActivity.class).getLongExtra("userId", 0));
    }

    /** Friends, follow list, from the message tab. */
    @Test
    public void messageTabOpensFollowsAndFriends() {
        View msg = tab(2, "MsgFragment");
        click(msg, R.id.tv_attention);
        Activity follows = next(main);
        waitFor(() -> shown(follows, "Bob") != null);
        assertNotNull(shown(follows, "Bob"));
        click(msg, R.id.tv_friend);
        Activity friends = next(main);
        assertTrue(friends instanceof MyFriendActivity);
        assertNotNull(shown(friends, "黑名单"));
    }

    /** A follow made while the second page of follows is shown reloads the list without repeating rows. */
    @Test
    public void aNewFollowDoesNotRepeatRowsOfTheSecondPage() {
        // Signs up phones 13900000210 to 13900000230 (21 users), and Ann follows the first 20.
        // With Bob, that makes 21 follows: a first page of 20 and a second page of 1.
        for (int i = 0; i < 21; i++) {
            app.signUp("139000002" + (10 + i));
        }
        for (int i = 0; i < 20; i++) {
            await(PraiseModel.get().praise(app.server.findUidByPhone("139000002" + (10 + i)), true));
        }
        View msg = tab(2, "MsgFragment");
        click(msg, R.id.tv_attention);
        Activity follows = next(main);
        RecyclerView list = follows.findViewById(R.id.user_live_recyclerView);
        BaseQuickAdapter<AttentionInfo, ?> rows = (BaseQuickAdapter<AttentionInfo, ?>) list.getAdapter();
        waitFor(() -> rows.getData().size() == 20);
        list.scrollToPosition(rows.getItemCount() - 1);
        waitFor(() -> rows.getData().size() == 21);

        // Following the 21st new user, phone 13900000230, raises the server total to 22 and makes
        // the list reload.
        await(PraiseModel.get().praise(app.server.findUidByPhone("13900000230"), true));
        // Waits for the reload to replace the 21 rows; the set below then rejects any uid that
        // appears twice.
        waitFor(() -> rows.getData().size() != 21);

        Set<Long> uids = new HashSet<>();
        for (AttentionInfo row : rows.getData()) {
            assertTrue("shown once: " + row.getUid(), uids.add(row.getUid()));
        }
    }

    /** Search by ID, row to profile; no match shows the empty view. */
    @Test
    public void searchFindsBobByIdAndOpensHisProfile() {
        // The list shows "ID:" plus the number, while the search box takes the number without that
        // prefix, hence substring(3).
        String bobNo = "ID:" + UserModel.get().getCacheUserInfoByUid(bob).getErbanNo();
        click(main, R.id.tv_search);
        Activity search = next(main);
        type(search, R.id.search_edit, bobNo.substring(3));
        waitFor(() -> shown(search, "Bob") != null);
        assertNotNull(shown(search, bobNo));
        tap(search, "Bob");
        assertEquals(bob, opened(search, UserInfoActivity.class).getLongExtra("userId", 0));

        // A query with no match must show the empty view's text.
        type(search, R.id.search_edit, "nobody");
        waitFor(() -> shown(search, "没有找到相关用户") != null);
        assertNotNull(shown(search, "没有找到相关用户"));
    }

    /** The avatar opens the drawer with my card; the level row opens my level page. */
    @Test
    public void drawerShowsMyCard() {
        click(main, R.id.iv_avatar);
        View window = main.getWindow().getDecorView();
        // The window is drawn into a window-sized bitmap on each frame, which lets the drawer lay
        // out and advance its slide.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        DrawerLayout drawer = main.findViewById(R.id.activity_main);
        // Up to 60 frames of 16 ms each, about 1 s, stopping as soon as the drawer reports open.
        for (int i = 0; i < 60 && !drawer.isDrawerOpen(main.findViewById(R.id.me_fragment)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); // frames of the slide
            window.draw(new Canvas(bitmap));
        }
        View me = main.findViewById(R.id.me_fragment);
        waitFor(() -> shown(me, "Ann") != null);

        assertTrue(drawer.isDrawerOpen(me));
        // Ann follows only Bob, so her follow count reads "1".
        assertNotNull(shown(me.findViewById(R.id.tv_user_attentions), "1"));
        click(me, R.id.me_item_level);
        // The level page URL must end with Ann's uid, looked up by her phone.
        assertTrue(opened(main, CommonWebViewActivity.class).getStringExtra("url")
                .endsWith("level/index.html?uid=" + app.server.findUidByPhone("13900000012")));
    }
}
