/*
 * Drives DecorationStoreActivity through Robolectric against the backend started by AppRun:
 * opening pages, selecting items, buying, paging cars, retrying a failed page, and the headwear
 * garage. open builds the activity with userId and position extras and waits for the user cache
 * and for the page's list to show rows. The private fragments and their bindings are reached by
 * reflection through list and field. tap selects the first row; buy and confirm press the buy
 * button and the dialog's positive button, then wait for the result dialog, whose text message
 * reads. Tests credit gold on the server first, so balances can be checked exactly.
 */
package com.dratavan.haha.decoration;

import static com.dratavan.haha.AppRun.await;
import static com.dratavan.haha.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dratavan.haha.AppRun;
import com.dratavan.haha.R;
import com.dratavan.haha.car.CarActivity;
import com.dratavan.haha.decoration.view.DecorationStoreActivity;
import com.dratavan.xchat_android_core.decoration.backgroud.bean.BgInfo;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;
import com.dratavan.xchat_android_core.decoration.headwear.HeadwearModel;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.user.UserModel;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;

/** The store screen: open, headwear, car paging, buy (and 2103), backgrounds, car preview and buy, my headwear. */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {

    private AppRun app;
    private long me;
    /**
     * Activity built by open; null until a test calls it.
     */
    private DecorationStoreActivity store;
    /**
     * Destroyed in tearDown only when a test actually opened the store.
     */
    private ActivityController<DecorationStoreActivity> controller;

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.startBackend();
    }

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        // signIn yields the uid, and 0 is treated as a failed sign-up or login.
        me = app.signIn("13800000051", "Buyer");
        assertTrue("signed up and logged in", me != 0);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
        app.stop();
    }

    @Test
    public void theStoreOpensOnTheCarPageForTheUser() throws Exception {
        open(1);

        ViewPager pager = store.findViewById(R.id.viewpager);
        // The position extra 1 passed by open makes pager page 1 the current one.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(list("carFragment").getAdapter().getItemCount() > 0);
    }

    @Test
    public void aSelectedHeadwearShowsItsPriceAndDays() throws Exception {
        open(0);
        // Selects the first headwear row and returns its data item, so the bar can be compared
        // with it.
        HeadWearInfo item = (HeadWearInfo) tap("headwearFragment");

        String bar = ((TextView) store.findViewById(R.id.tv_day)).getText().toString();
        // The bar text only has to contain the day count; for example, 7 days passes if "7"
        // appears anywhere in it.
        assertTrue(bar, bar.contains(String.valueOf(item.getDays())));
    }

    @Test
    public void buyingAHeadwearTakesItsGold() throws Exception {
        open(0);
        HeadWearInfo item = (HeadWearInfo) tap("headwearFragment");
        // Exactly the price, so the balance must be 0 after a successful buy.
        app.server.creditGold(me, item.getPrice());

        buy();

        assertEquals("购买成功", message());
        assertEquals(0, app.server.getGold(me), 0);
    }

    @Test
    public void buyingACarWithoutGoldAsksToCharge() throws Exception {
        open(1);
        // No gold is credited in this test, so the purchase has to fail with the ask-to-charge
        // message.
        tap("carFragment");

        buy();

        assertEquals("余额不足，请充值", message());
    }

    @Test
    public void theBackgroundPageBuysABackground() throws Exception {
        open(2);
        ViewPager pager = store.findViewById(R.id.viewpager);
        assertEquals(2, pager.getCurrentItem());
        BgInfo bg = (BgInfo) tap("bgFragment");
        app.server.creditGold(me, bg.getPrice());

        buy();

        assertEquals("购买成功", message());
        assertEquals(0, app.server.getGold(me), 0);
    }

    @Test
    public void tryingACarPreviewsItThenBuysIt() throws Exception {
        open(1);
        RecyclerView cars = list("carFragment");
        // Child 0 is clicked below, and the list has not been scrolled, so adapter item 0 is the
        // car being tried.
        CarInfo car = (CarInfo) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) cars.getAdapter()).getData().get(0);
        app.server.creditGold(me, car.getPrice());
        cars.getChildAt(0).findViewById(R.id.tv_try_drive).performClick();
        // The detail's buy button is reached through the activity's private mBinding rather than
        // by id.
        View buyNow = (View) field(field(store, "mBinding"), "buyButton");
        assertEquals(View.VISIBLE, store.findViewById(R.id.rl_car_detail).getVisibility());
        assertEquals("购买", ((TextView) buyNow).getText().toString());

        // This goes through the same confirmation dialog as buy, so confirm is needed before
        // reading the message.
        buyNow.performClick();
        confirm();

        assertEquals("购买成功", message());
        // The bought car is expected at index 1 of the user's own cars.
        assertEquals(car.getCarId(), await(com.dratavan.xchat_android_core.decoration.car.CarModel.get()
                .getMyCars()).getData().get(1).getCarId());
    }

    @Test
    public void theCarGridLoadsASecondPageOf20OnScrolling() throws Exception {
        // With 25 cars, the first page holds 20 and the second the remaining 5, giving 25 in all.
        app.server.fillCarStore(25);
        open(1);
        RecyclerView cars = list("carFragment");
        BaseQuickAdapter<?, ?> grid = (BaseQuickAdapter<?, ?>) cars.getAdapter();
        assertEquals(20, grid.getData().size());

        // Scrolling to the last item is what triggers loading the next page.
        cars.scrollToPosition(grid.getItemCount() - 1);
        waitFor(() -> grid.getData().size() > 20);

        assertEquals(25, grid.getData().size());
    }

    @Test
    public void aFailedSecondPageOfCarsIsLoadedOnRetry() throws Exception {
        // With 45 cars, the first page holds 20 and the retried second page brings the total to
        // 40; no third page is requested.
        app.server.fillCarStore(45);
        open(1);
        RecyclerView cars = list("carFragment");
        BaseQuickAdapter<?, ?> grid = (BaseQuickAdapter<?, ?>) cars.getAdapter();
        // The port is kept so the restarted server answers at the same base URL the app already
        // uses.
        int port = java.net.URI.create(app.server.getBaseUrl()).getPort();
        app.server.stop();
        waitFor(() -> { // scrolls down until the failed footer shows
            // The failed footer only appears after the request errors, so each round scrolls to
            // the end again.
            cars.scrollToPosition(grid.getItemCount() - 1);
            return AppRun.find(store, AppRun.textIs("加载失败，点击重试")) != null;
        });
        app.server.start(port);

        // Tapping the footer text retries the page that failed.
        AppRun.tap(store, "加载失败，点击重试");
        waitFor(() -> grid.getData().size() > 20);

        assertEquals(40, grid.getData().size());
    }

    @Test
    public void myHeadwearIsWornAndTakenOffInTheGarage() throws Exception {
        // The buy on the next line needs this gold. The check after it puts any returned Throwable
        // into the assertion message.
        app.server.creditGold(me, 50);
        Object bought = await(HeadwearModel.get().buyHeadWear(1, "1"));
        assertFalse(String.valueOf(bought), bought instanceof Throwable);
        open(0);
        store.findViewById(R.id.iv_edit).performClick();
        // The edit button starts another screen; its recorded Intent is used to build and set up
        // CarActivity.
        ActivityController<CarActivity> started = Robolectric.buildActivity(CarActivity.class,
                shadowOf(store).getNextStartedActivity()).setup();
        CarActivity garage = started.get();
        ArrayList<View> tabs = new ArrayList<>();
        // Finds views by the tab_head string and clicks the first match's parent, which is the
        // view that receives the tab click.
        garage.getWindow().getDecorView().findViewsWithText(tabs, garage.getString(R.string.tab_head), View.FIND_VIEWS_WITH_TEXT);
        ((View) tabs.get(0).getParent()).performClick();
        // Three reflective hops: the activity's headwear fragment, its binding, then the binding's
        // RecyclerView.
        RecyclerView mine = (RecyclerView) field(field(field(garage, "headWearFragment"), "mBinding"), "recyclerView");
        waitFor(() -> mine.getChildCount() > 0);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) mine.getAdapter()).getData().size()); // the "none" entry is dropped

        mine.getChildAt(0).performClick();
        // tv_use toggles: the first press wears the selected headwear and changes the label to 取消;
        // the second press takes it off again.
        garage.findViewById(R.id.tv_use).performClick();
        // Wearing updates the cached user info asynchronously, so the test waits on the cache
        // rather than on the view.
        waitFor(() -> UserModel.get().getCacheUserInfoByUid(me).getUserHeadwear() != null);
        assertEquals(1, UserModel.get().getCacheUserInfoByUid(me).getUserHeadwear().getHeadwearId());
        assertEquals("取消", ((TextView) garage.findViewById(R.id.tv_use)).getText().toString());

        garage.findViewById(R.id.tv_use).performClick();
        waitFor(() -> UserModel.get().getCacheUserInfoByUid(me).getUserHeadwear() == null);
        assertEquals(null, UserModel.get().getCacheUserInfoByUid(me).getUserHeadwear());
        started.destroy();
    }

    @Test
    public void theGarageShowsAgainAfterARotation() throws Exception {
        open(0);
        store.findViewById(R.id.iv_edit).performClick();
        ActivityController<CarActivity> started = Robolectric.buildActivity(CarActivity.class,
                shadowOf(store).getNextStartedActivity()).setup();
        // recreate runs a configuration change, and idling lets the restored fragments lay out
        // before isShown is checked.
        started.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(started.get().findViewById(R.id.viewpager).isShown());
        started.destroy();
    }

    private void open(int position) throws Exception {
        controller = Robolectric.buildActivity(DecorationStoreActivity.class, new Intent()
                .putExtra("userId", me).putExtra("position", position)).setup();
        store = controller.get();
        // Maps position to the activity's fragment field: 0 is headwear, 1 is car, and any other
        // value is backgrounds.
        String page = position == 0 ? "headwearFragment" : position == 1 ? "carFragment" : "bgFragment";
        // The page content depends on the user's cached info, so the test waits for that before
        // looking at the list.
        waitFor(() -> UserModel.get().getCacheUserInfoByUid(me) != null);
        waitFor(() -> {
            // Until the fragment exists, field is called with null and throws; that counts as "not
            // ready yet".
            try {
                RecyclerView list = list(page);
                return list != null && list.getChildCount() > 0;
            } catch (Exception e) {
                return false;
            }
        });
    }

    private RecyclerView list(String fragmentField) throws Exception {
        Field f = DecorationStoreActivity.class.getDeclaredField(fragmentField);
        f.setAccessible(true);
        Object binding = field(f.get(store), "mBinding");
        // The binding is null before the fragment's view has been created.
        return binding == null ? null : (RecyclerView) field(binding, "recyclerView");
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField sees only the fields a class declares itself, so the loop climbs to
        // superclasses; for example, mBinding may be declared in a base fragment.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException ignored) {
            }
        }
        // No class in the chain declared the name.
        throw new NoSuchFieldException(name);
    }

    private Object tap(String fragmentField) throws Exception {
        RecyclerView list = list(fragmentField);
        // Clicks the first row and idles so the selection's UI updates run before the caller reads
        // the screen.
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
    }

    private void buy() {
        store.findViewById(R.id.tv_buy).performClick();
        confirm();
    }

    private void confirm() {
        // The latest alert dialog is the confirmation that the preceding click opened.
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        tip.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits for a dialog that is neither this confirmation nor a progress dialog, which is the
        // result that message reads.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != tip
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)); // past "加载中..."
    }

    private static String message() {
        // Text of the newest alert dialog, meaning the result shown after confirm.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }
}
