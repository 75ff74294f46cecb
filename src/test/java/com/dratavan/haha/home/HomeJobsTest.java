package com.dratavan.haha.home;

import static com.dratavan.haha.AppRun.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratavan.haha.AppRun;
import com.dratavan.haha.MainActivity;
import com.dratavan.haha.R;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    static void dump(View v, String indent) {
        String extra = "";
        if (v instanceof TextView) extra = " '" + ((TextView) v).getText() + "'";
        if (v instanceof RecyclerView) extra = " items=" + (((RecyclerView) v).getAdapter() == null ? -1 : ((RecyclerView) v).getAdapter().getItemCount());
        String id = "";
        try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) { }
        System.out.println(indent + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + extra);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }

    static void texts(String title, View v) {
        System.out.println("== " + title);
        texts(v, "");
    }
    static void texts(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) { }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println(indent + id + " '" + ((TextView) v).getText() + "'");
        else if (v instanceof RecyclerView) System.out.println(indent + id + " items=" + (((RecyclerView) v).getAdapter() == null ? -1 : ((RecyclerView) v).getAdapter().getItemCount()));
        else if (!id.isEmpty()) System.out.println(indent + id + " " + v.getClass().getSimpleName());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), indent + " ");
    }

    static void tab(MainActivity main, int i) {
        ((ViewGroup) main.findViewById(R.id.main_tab_layout)).getChildAt(i).performClick();
        waitFor(() -> false);
    }

    @Test
    public void explore() {
        long uid = app.signIn("13900000002");
        Object r = await(AvRoomModel.get().openRoom(uid, 3, "Night talk", "desc", "", ""));
        app.server.addBanner("b1", app.server.getBaseUrl() + "/img/b1.png", 3, app.server.getBaseUrl() + "/page", 1);
        MainActivity main = launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        waitFor(() -> false);
        org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        for (int i = 1; i < 4; i++) {
            tab(main, i);
            texts("tab " + i, main.findViewById(R.id.main_fragment));
            System.out.println("started " + org.robolectric.Shadows.shadowOf(main).getNextStartedActivity());
        }
        tab(main, 0);
        main.findViewById(R.id.iv_avatar).performClick();
        waitFor(() -> false);
        System.out.println("drawer open " + ((android.support.v4.widget.DrawerLayout) main.findViewById(R.id.activity_main)).isDrawerOpen(android.view.Gravity.LEFT));
        texts("me", main.findViewById(R.id.me_fragment));
        main.findViewById(R.id.tv_search).performClick();
        Activity search = next(main);
        System.out.println("search " + search);
        texts("search", search.getWindow().getDecorView());
    }

    static Activity show(String title, Activity a) {
        System.out.println("-> " + a + " " + (a == null ? "" : a.getIntent()));
        if (a != null) { waitFor(() -> false); texts(title, a.getWindow().getDecorView()); }
        return a;
    }

    @Test
    public void explore2() {
        long other = app.signIn("13900000003");
        com.dratavan.xchat_android_core.auth.AuthModel.get().logout();
        waitFor(() -> false);
        long uid = app.signIn("13900000002");
        MainActivity main = launch(MainActivity.class, new Intent(Intent.ACTION_MAIN));
        waitFor(() -> false);
        org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        main.findViewById(R.id.tv_search).performClick();
        Activity search = next(main);
        type(search.getWindow().getDecorView(), R.id.search_edit, "100001");
        waitFor(() -> false);
        texts("search", search.getWindow().getDecorView());
        RecyclerView rv = search.findViewById(R.id.recycler_view);
        if (rv.getChildCount() > 0) { rv.getChildAt(0).performClick(); show("row", next(search)); }
        // find
        tab(main, 1);
        main.findViewById(R.id.ll_star).performClick();
        show("star", next(main));
        rv = main.findViewById(R.id.main_fragment).findViewById(R.id.recycler_view);
        rv.getChildAt(0).performClick();
        show("newuser", next(main));
        tab(main, 2);
        main.findViewById(R.id.tv_friend).performClick();
        show("friends", next(main));
        main.findViewById(R.id.tv_attention).performClick();
        show("attention", next(main));
        tab(main, 0);
        main.findViewById(R.id.iv_avatar).performClick();
        android.graphics.Bitmap bm = android.graphics.Bitmap.createBitmap(320, 470, android.graphics.Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 60; i++) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)); main.getWindow().getDecorView().draw(new android.graphics.Canvas(bm)); }
        System.out.println("drawer open " + ((android.support.v4.widget.DrawerLayout) main.findViewById(R.id.activity_main)).isDrawerOpen(android.view.Gravity.LEFT));
        texts("me", main.findViewById(R.id.me_fragment));
        main.findViewById(R.id.me_item_setting).performClick();
        Activity set = show("settings", next(main));
    }
}
