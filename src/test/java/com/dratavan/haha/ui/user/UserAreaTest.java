package com.dratavan.haha.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratavan.haha.R;
import com.dratavan.haha.car.CarActivity;
import com.dratavan.haha.ui.im.avtivity.BlackListManageFragment;
import com.dratavan.haha.ui.im.avtivity.BlackListManager;
import com.dratavan.haha.ui.im.friend.FriendListFragment;
import com.dratavan.haha.ui.relation.FansListActivity;
import com.dratavan.xchat_android_core.Env;
import com.dratavan.xchat_android_core.UriProvider;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.code.CodeModel;
import com.dratavan.xchat_android_core.decoration.car.CarModel;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;
import com.dratavan.xchat_android_core.praise.PraiseModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.net.rxnet.RxNet;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import standin.backend.BackendServer;
import standin.im.ImHub;

/** F1/F6 profile and follow, F10 fans, H9/H10 garage and driving, E2 friends, E6 blacklist. */
@RunWith(RobolectricTestRunner.class)
public class UserAreaTest {

    private BackendServer server;
    private long me;
    private long lily;

    @Before
    public void setUp() throws Exception {
        ImHub.reset();
        server = new BackendServer();
        server.start(0);
        BasicConfig.INSTANCE.setAppContext(RuntimeEnvironment.getApplication());
        Env.instance().init("https://www.app.example");
        UriProvider.initDevUri(server.getBaseUrl());
        RxNet.init(UriProvider.JAVA_WEB_URL);
        lily = signUp("13800000031", "Lily");
        me = signUp("13800000032", "Me");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aProfileShowsTheUserAndFollowsThem() throws Exception {
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent().putExtra("userId", lily)).setup().get();
        TextView fans = (TextView) ((ViewGroup) activity.findViewById(R.id.lly_fans)).getChildAt(0);
        waitFor(() -> findText(activity.getWindow().getDecorView(), "Lily") != null);
        assertEquals("0", fans.getText().toString());

        activity.findViewById(R.id.ll_is_attention_layout).performClick();
        waitFor(() -> "1".equals(fans.getText().toString()));

        assertEquals("1", fans.getText().toString());
        assertTrue(await(PraiseModel.get().isPraised(me, lily)).values().get(0));
    }

    @Test
    public void theFansListShowsAFollower() throws Exception {
        login("13800000031");
        await(PraiseModel.get().praise(me, true)).assertComplete();
        login("13800000032");

        FansListActivity activity = Robolectric.buildActivity(FansListActivity.class).setup().get();
        waitFor(() -> findText(activity.getWindow().getDecorView(), "Lily") != null);

        assertNotNull(findText(activity.getWindow().getDecorView(), "Lily"));
    }

    @Test
    public void theGarageDrivesABoughtCar() throws Exception {
        CarInfo car = await(CarModel.get().getStoreCars(me, "1", "20")).values().get(0).getData().get(0);
        server.creditGold(me, car.getPrice());
        await(CarModel.get().buyThisCar(car.getCarId())).assertComplete();

        CarActivity activity = Robolectric.buildActivity(CarActivity.class).setup().get();
        View use = activity.findViewById(R.id.tv_use);
        waitFor(() -> use.getVisibility() == View.VISIBLE);
        use.performClick();
        waitFor(() -> "取消".contentEquals(((TextView) use).getText()));

        CarInfo driven = await(UserModel.get().getUserInfo(me, true)).values().get(0).getCarInfo();
        assertEquals(car.getCarId(), driven.getCarId());
    }

    @Test
    public void theFriendListShowsAFriend() throws Exception {
        imLogin();
        ImHub.addFriend("" + me, "" + lily);

        FragmentActivity host = host(FriendListFragment.newInstance(false));

        waitFor(() -> findText(host.getWindow().getDecorView(), "Lily") != null);
        assertNotNull(findText(host.getWindow().getDecorView(), "Lily"));
    }

    @Test
    public void aSlidOpenBlacklistRowRemovesTheUser() throws Exception {
        imLogin();
        assertTrue(await(BlackListManager.getInstance().addToBlackList2("" + lily)).values().get(0));

        FragmentActivity host = host(new BlackListManageFragment());
        waitFor(() -> host.findViewById(R.id.tv_remove) != null);
        View content = host.findViewById(R.id.rl_content);
        View remove = host.findViewById(R.id.tv_remove);
        content.setTranslationX(-remove.getWidth());
        remove.performClick();
        waitFor(() -> !BlackListManager.getInstance().isInBlackList2("" + lily));

        assertFalse(BlackListManager.getInstance().getBlackList2().contains("" + lily));
    }

    private FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        return host;
    }

    private void imLogin() {
        ImHub.registerAccount("" + lily, "t");
        ImHub.registerAccount("" + me, "t");
        NIMClient.syncRequest(NIMClient.getService(AuthService.class).login(new LoginInfo("" + me, "t")));
    }

    private long signUp(String phone, String nick) throws InterruptedException {
        await(CodeModel.get().sendCode(phone, 1)).assertComplete();
        await(AuthModel.get().register(phone, server.getSmsCode(phone, 1), "secret123")).assertComplete();
        login(phone);
        UserInfo info = new UserInfo();
        info.setUid(AuthModel.get().getCurrentUid());
        info.setNick(nick);
        info.setAvatar(server.getBaseUrl() + "/img/" + nick + ".png");
        await(UserModel.get().requestUpdateUserInfo(info)).assertComplete();
        return info.getUid();
    }

    private void login(String phone) throws InterruptedException {
        await(AuthModel.get().login(phone, "secret123")).assertComplete();
    }

    private static TextView findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T> TestObserver<T> await(Single<T> single) throws InterruptedException {
        TestObserver<T> observer = single.test();
        waitFor(() -> observer.valueCount() > 0 || observer.errorCount() > 0);
        return observer;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }
}
