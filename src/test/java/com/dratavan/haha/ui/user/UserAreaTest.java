/*
 * Drives the profile, follow, fans, garage, friend-list and blacklist screens through Robolectric
 * against the backend that AppRun starts once per class. setUp signs up two users; tests act as
 * me, except where they briefly log in as lily by phone to follow me. Each test checks the screen
 * and then reads the result back from the server, through PraiseModel, UserModel or
 * BlackListManager. Fragments are tested inside a bare FragmentActivity built by host(), and
 * IM-backed screens first register both accounts with ImHub and log in as me.
 */
package com.dratavan.haha.ui.user;

import static com.dratavan.haha.AppRun.PASSWORD;
import static com.dratavan.haha.AppRun.await;
import static com.dratavan.haha.AppRun.drawn;
import static com.dratavan.haha.AppRun.find;
import static com.dratavan.haha.AppRun.observe;
import static com.dratavan.haha.AppRun.textIs;
import static com.dratavan.haha.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratavan.haha.AppRun;
import com.dratavan.haha.R;
import com.dratavan.haha.car.CarActivity;
import com.dratavan.haha.ui.im.avtivity.BlackListManageFragment;
import com.dratavan.haha.ui.im.avtivity.BlackListManager;
import com.dratavan.haha.ui.im.friend.FriendListFragment;
import com.dratavan.haha.ui.relation.AttentionListActivity;
import com.dratavan.haha.ui.relation.FansListActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.decoration.car.CarModel;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;
import com.dratavan.xchat_android_core.praise.PraiseModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;


import standin.im.ImHub;

/** Profile and follow, the follow list, fans, garage and driving, friends, blacklist. */
@RunWith(RobolectricTestRunner.class)
public class UserAreaTest {

    private AppRun app;
    private long me;
    private long lily;

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.startBackend();
    }

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        lily = app.signIn("13800000031", "Lily");
        me = app.signIn("13800000032", "Me");
        assertTrue("both signed up and logged in", lily != 0 && me != lily);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void aProfileShowsTheUserAndFollowsThem() throws Exception {
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent().putExtra("userId", lily)).setup().get();
        // The fan count is read from the first child of the fans layout.
        TextView fans = (TextView) ((ViewGroup) activity.findViewById(R.id.lly_fans)).getChildAt(0);
        waitFor(() -> find(activity, textIs("Lily")) != null);
        // The count starts at 0, so the later 1 can only come from the follow tap.
        assertEquals("0", fans.getText().toString());

        activity.findViewById(R.id.ll_is_attention_layout).performClick();
        waitFor(() -> "1".equals(fans.getText().toString()));

        assertEquals("1", fans.getText().toString());
        // The server must agree that me now follows lily.
        assertTrue(await(PraiseModel.get().isPraised(me, lily)));
    }

    @Test
    public void theFansListShowsAFollower() throws Exception {
        login("13800000031");
        // Lily follows me, so lily should appear in my fans list once the session is switched
        // back.
        observe(PraiseModel.get().praise(me, true)).assertComplete();
        login("13800000032");

        FansListActivity activity = Robolectric.buildActivity(FansListActivity.class).setup().get();
        waitFor(() -> find(activity, textIs("Lily")) != null);

        assertNotNull(find(activity, textIs("Lily")));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void unfollowingTheLastOneLeavesOnlyTheEmptyNotice() throws Exception {
        // Me follows lily so that the follow list has exactly one entry to remove.
        observe(PraiseModel.get().praise(lily, true)).assertComplete();
        AttentionListActivity activity = Robolectric.buildActivity(AttentionListActivity.class).setup().get();
        waitFor(() -> find(activity, textIs("Lily")) != null);

        activity.findViewById(R.id.tv_cancel).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> find(activity, textIs("你还没有关注任何人")) != null);

        assertFalse(await(PraiseModel.get().isPraised(me, lily)));
        // The screen is drawn before and after the list is hidden. Matching bitmaps mean the list
        // added no visible pixels, so only the empty notice shows.
        Bitmap shown = drawn(activity.getWindow().getDecorView());
        activity.findViewById(R.id.user_live_recyclerView).setVisibility(View.INVISIBLE);
        assertTrue("the list shows through the notice", shown.sameAs(drawn(activity.getWindow().getDecorView())));
    }

    @Test
    public void theGarageDrivesABoughtCar() throws Exception {
        CarInfo car = buyFirstStoreCar();

        CarActivity activity = Robolectric.buildActivity(CarActivity.class).setup().get();
        View use = activity.findViewById(R.id.tv_use);
        // The use button appears only once the garage has loaded the bought car.
        waitFor(() -> use.getVisibility() == View.VISIBLE);
        use.performClick();
        // The button's text changing to the expected label is the sign that the car is now being
        // driven.
        waitFor(() -> "取消".contentEquals(((TextView) use).getText()));

        // The server's user info must name the bought car as the one driven.
        CarInfo driven = await(UserModel.get().getUserInfo(me, true)).getCarInfo();
        assertEquals(car.getCarId(), driven.getCarId());
    }

    @Test
    public void theGarageDrivesACarAfterARotation() throws Exception {
        CarInfo car = buyFirstStoreCar();
        ActivityController<CarActivity> garage = Robolectric.buildActivity(CarActivity.class).setup();
        waitFor(() -> garage.get().findViewById(R.id.tv_use).getVisibility() == View.VISIBLE);

        // recreate destroys and rebuilds the activity as a configuration change would. The button
        // is found again afterwards, because views from the old instance no longer belong to the
        // screen.
        garage.recreate();
        View use = garage.get().findViewById(R.id.tv_use);
        waitFor(() -> use.getVisibility() == View.VISIBLE);
        use.performClick();
        waitFor(() -> "取消".contentEquals(((TextView) use).getText()));
        assertEquals(car.getCarId(), await(UserModel.get().getUserInfo(me, true)).getCarInfo().getCarId());
    }

    private CarInfo buyFirstStoreCar() throws Exception {
        CarInfo car = await(CarModel.get().getStoreCars(me, "1", "20")).getData().get(0);
        // The account is credited exactly the price, so the purchase uses up all of the credited
        // gold.
        app.server.creditGold(me, car.getPrice());
        observe(CarModel.get().buyThisCar(car.getCarId())).assertComplete();
        return car;
    }

    @Test
    public void theFriendListShowsAFriend() throws Exception {
        imLogin();
        // The friendship is recorded in ImHub after the IM login, and before the list opens.
        ImHub.addFriend("" + me, "" + lily);

        FragmentActivity host = host(FriendListFragment.newInstance(false));

        waitFor(() -> find(host, textIs("Lily")) != null);
        assertNotNull(find(host, textIs("Lily")));
    }

    @Test
    public void aSlidOpenBlacklistRowRemovesTheUser() throws Exception {
        imLogin();
        // The blacklist add must report true before the screen opens.
        assertTrue(await(BlackListManager.getInstance().addToBlackList2("" + lily)));

        FragmentActivity host = host(new BlackListManageFragment());
        waitFor(() -> host.findViewById(R.id.tv_remove) != null);
        View content = host.findViewById(R.id.rl_content);
        View remove = host.findViewById(R.id.tv_remove);
        // Shifting the row left by the button's width exposes the remove button, just as a swipe
        // would, before it is clicked.
        content.setTranslationX(-remove.getWidth());
        remove.performClick();
        // The wait polls until BlackListManager no longer lists lily.
        waitFor(() -> !BlackListManager.getInstance().isInBlackList2("" + lily));

        assertFalse(BlackListManager.getInstance().getBlackList2().contains("" + lily));
    }

    private FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views exist as soon as host returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The fragment is also marked as visible to the user, which is what a pager would do.
        fragment.setUserVisibleHint(true);
        return host;
    }

    private void imLogin() {
        ImHub.registerAccount("" + lily, "t");
        ImHub.registerAccount("" + me, "t");
        NIMClient.syncRequest(NIMClient.getService(AuthService.class).login(new LoginInfo("" + me, "t")));
    }

    private void login(String phone) {
        observe(AuthModel.get().login(phone, PASSWORD)).assertComplete();
    }
}
