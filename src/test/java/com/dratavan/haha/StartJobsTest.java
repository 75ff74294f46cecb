package com.dratavan.haha;

import static com.dratavan.haha.AppRun.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;

import com.dratavan.haha.ui.login.LoginActivity;
import com.dratavan.haha.ui.login.RegisterActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void registerThenLogInFromTheLauncher() {
        MainActivity main = launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        Activity login = next(main);
        assertTrue(login instanceof LoginActivity);
        click(login, R.id.btn_register);
        Activity register = next(login);
        assertTrue(register instanceof RegisterActivity);
        type(register.getWindow().getDecorView(), R.id.et_phone, "13900000001");
        ShadowToast.reset();
        click(register, R.id.btn_get_code);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
        type(register.getWindow().getDecorView(), R.id.et_code, app.server.getSmsCode("13900000001", 1));
        type(register.getWindow().getDecorView(), R.id.et_password, "secret123");
        click(register, R.id.btn_regist);
        waitFor(() -> AuthModel.get().getCurrentUid() > 0);
        System.out.println("toast " + ShadowToast.getTextOfLatestToast() + " reg finishing " + register.isFinishing() + " login finishing " + login.isFinishing() + " uid " + AuthModel.get().getCurrentUid());
    }
}
