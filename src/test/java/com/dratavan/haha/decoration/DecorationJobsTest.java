/*
 * Runs the app's car, headwear and gifting code against the BackendServer that AppRun starts, and
 * checks the results in the view models and on the server. setUp registers and logs in one fixed
 * phone for each test and stores its uid. Tests fund the user with creditGold before they buy or
 * give, so gold balances can be asserted exactly. Each Single is resolved through await, which
 * pumps the Robolectric main looper until a value or an error arrives. tearDown stops the AppRun
 * so the next test starts fresh.
 */
package com.dratavan.haha.decoration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dratavan.haha.AppRun;
import com.dratavan.haha.car.CarGaragePresenter;
import com.dratavan.haha.car.GarageView;
import com.dratavan.haha.decoration.model.CarListViewModel;
import com.dratavan.haha.decoration.model.DecorationSendViewModel;
import com.dratavan.haha.decoration.model.HeadWearListViewModel;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.code.CodeModel;
import com.dratavan.xchat_android_core.decoration.car.CarModel;
import com.dratavan.xchat_android_core.utils.net.BalanceNotEnoughExeption;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;
import com.dratavan.xchat_android_core.decoration.headwear.HeadwearModel;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import standin.backend.BackendServer;

/** Garage and gift jobs through the app's own code against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DecorationJobsTest {

    /**
     * Per-test runner; its server is funded and inspected directly, and it is stopped in tearDown.
     */
    private AppRun app;
    private BackendServer server;
    /**
     * Uid of the logged-in user, read from AuthModel after the login completes.
     */
    private long me;

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.startBackend();
    }

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        server = app.server;
        // The account must exist before the login; register fetches the SMS code the server
        // recorded for this phone.
        register("13800000021");
        await(AuthModel.get().login("13800000021", "secret123")).assertComplete();
        me = AuthModel.get().getCurrentUid();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theStoreListsTheBackendsCars() throws Exception {
        CarListViewModel store = new CarListViewModel();

        // The first emission is the first page, and loadData also fills store.data, which the next
        // asserts read.
        List<CarInfo> page = await(store.loadData(false)).values().get(0);

        assertTrue(page.size() > 0);
        // The view model's first car must match the first car of page "1" from getStoreCars.
        assertEquals(storeCar().getCarId(), store.data.get(0).getCarId());
    }

    @Test
    public void aBoughtHeadwearCanBeWorn() throws Exception {
        HeadWearListViewModel store = new HeadWearListViewModel();
        store.setStoreId(me);
        HeadWearInfo item = await(store.loadData(false)).values().get(0).get(0);
        // Crediting exactly the price makes the balance after the purchase 0, which is asserted at
        // the end.
        server.creditGold(me, item.getPrice());
        await(HeadwearModel.get().buyHeadWear(item.getHeadwearId(), "1")).assertNoErrors();

        await(store.wearHeadWear(item.getHeadwearId() + "")).assertNoErrors();

        HeadWearListViewModel mine = new HeadWearListViewModel();
        mine.setMine(true);
        // The worn headwear is expected at index 1 of the user's own list, not at index 0.
        HeadWearInfo worn = await(mine.loadData(false)).values().get(0).get(1);
        assertEquals(item.getHeadwearId(), worn.getHeadwearId());
        assertTrue(worn.isUsed());
        // A delta of 0 means the balance must be exactly zero, with nothing left and no overdraft.
        assertEquals(0, server.getGold(me), 0);
    }

    @Test
    public void givingACarToAFriendMakesTheFriendItsOwner() throws Exception {
        long friend = register("13800000022");
        CarInfo car = storeCar();
        server.creditGold(me, car.getPrice());

        await(DecorationSendViewModel.getInstance().sendDecoration(2, null, car, null, friend + ""))
                .assertValue("赠送成功");

        // The given car is expected at index 1 of the friend's list.
        List<CarInfo> friendsCars = await(CarModel.get().getUserCars(friend)).values().get(0).getData();
        assertEquals(car.getCarId(), friendsCars.get(1).getCarId());
        // Giving a car does not put it in the giver's garage, so the giver's own list stays empty.
        assertTrue(await(CarModel.get().getMyCars()).values().get(0).getData().isEmpty());
    }

    @Test
    public void givingWithTooLittleGoldFailsAndTakesNoGold() throws Exception {
        long friend = register("13800000023");
        CarInfo car = storeCar();
        // One gold short of the price, for example price 100 gives a credit of 99, and the balance
        // must still be 99 after the failure.
        server.creditGold(me, car.getPrice() - 1);

        await(DecorationSendViewModel.getInstance().sendDecoration(2, null, car, null, friend + ""))
                .assertError(BalanceNotEnoughExeption.class);

        assertEquals(car.getPrice() - 1, server.getGold(me), 0);
        assertTrue(await(CarModel.get().getUserCars(friend)).values().get(0).getData().isEmpty());
    }

    @Test
    public void givingWithNoItemOfTheTypeFailsWithoutARequest() throws Exception {
        // Type 1 with only a car object supplied is expected to fail with exactly this message.
        await(DecorationSendViewModel.getInstance().sendDecoration(1, null, storeCar(), null, "1"))
                .assertError(e -> "数据为空".equals(e.getMessage()));
    }

    @Test
    public void theGarageShowsABoughtCar() throws Exception {
        CarInfo car = storeCar();
        server.creditGold(me, car.getPrice());
        await(CarModel.get().buyThisCar(car.getCarId())).assertValue(r -> r.isSuccess());

        Garage garage = new Garage();
        CarGaragePresenter presenter = new CarGaragePresenter();
        presenter.attachMvpView(garage);
        // loadMyCars answers asynchronously, so the loop below polls until showCars has stored a
        // list.
        presenter.loadMyCars();
        // Up to 2000 rounds of idling plus 5 ms sleeps, about 10 s. If no list ever arrives,
        // garage.cars stays null and the assert below throws.
        for (int i = 0; i < 2000 && garage.cars == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }

        assertEquals(car.getCarId(), garage.cars.get(1).getCarId());
    }

    /**
     * View that keeps only the last list it was shown. Errors and empty results are ignored, so a
     * failure shows up as a timeout.
     */
    private static class Garage implements GarageView {
        List<CarInfo> cars;

        @Override
        public void showCars(List<CarInfo> cars) {
            this.cars = cars;
        }

        @Override
        public void showError(Throwable error) {
        }

        @Override
        public void showEmpty() {
        }
    }

    private CarInfo storeCar() throws InterruptedException {
        // Page "1" with page size "20", first entry; every call fetches again from the server.
        return await(CarModel.get().getStoreCars(me, "1", "20")).values().get(0).getData().get(0);
    }

    private long register(String phone) throws InterruptedException {
        await(CodeModel.get().sendCode(phone, 1)).assertComplete();
        await(AuthModel.get().register(phone, server.getSmsCode(phone, 1), "secret123")).assertComplete();
        // Returns the uid the server assigned to this phone, so gifts can target it.
        return server.findUidByPhone(phone);
    }

    /**
     * Subscribes with test() and pumps the main looper in up to 2000 rounds of idle plus a 5 ms
     * sleep, stopping at the first value or error. Callbacks posted to the main thread only run
     * while it idles. The observer is returned even if nothing arrived, so the caller's own
     * assertion reports the timeout.
     */
    private static <T> TestObserver<T> await(Single<T> single) throws InterruptedException {
        TestObserver<T> observer = single.test();
        for (int i = 0; i < 2000 && observer.valueCount() == 0 && observer.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return observer;
    }
}
