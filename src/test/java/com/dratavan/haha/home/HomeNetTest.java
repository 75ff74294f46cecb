/*
 * Checks the home-screen network layer against the backend that AppRun.startBackend starts once
 * for the class. The version check must report no review mode, and the discovery view model must
 * load one item. RxHelper2.applySingleResult turns ServiceResult codes into specific exceptions
 * and RxBus events, and ErrorConsumer shows a toast only when built with true. Each asynchronous
 * Single goes through await, which pumps the Robolectric main looper until a value or an error
 * arrives or ten seconds pass.
 */
package com.dratavan.haha.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dratavan.haha.AppRun;
import com.dratavan.haha.home.viewmodel.FindViewModel;
import com.dratavan.haha.utils.net.AlreadyOpenExeption;
import com.dratavan.haha.utils.net.BalanceNotEnoughClientExeption;
import com.dratavan.haha.utils.net.NoDataExeption;
import com.dratavan.haha.utils.net.ErrorConsumer;
import com.dratavan.haha.utils.net.RxHelper2;
import com.dratavan.haha.utils.net.ServerException;
import com.dratavan.haha.version.VersionChecker;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_library.rxbus.RxBus;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.TestObserver;

/** Discovery list (view model), review-mode check, and the error mapping the home lists rest on (RxHelper2, ErrorConsumer). */
@RunWith(RobolectricTestRunner.class)
public class HomeNetTest {

    /**
     * Runs once before any test in the class, so every test shares one running backend.
     */
    @BeforeClass
    public static void backend() throws Exception {
        AppRun.startBackend();
    }

    /**
     * Subscribes with a TestObserver and idles the main looper every 5 ms, since results may be
     * delivered there. It stops once the observer has a value or an error, or after 10 000 ms. It
     * returns the observer either way, so a timeout shows up as a failed assertion rather than an
     * exception.
     */
    private static <T> TestObserver<T> await(Single<T> single) throws InterruptedException {
        TestObserver<T> observer = single.test();
        long end = System.currentTimeMillis() + 10_000;
        while (observer.valueCount() == 0 && observer.errorCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return observer;
    }

    /**
     * Builds a ServiceResult with only the code and message set; its data stays unset, which the
     * code-200 case relies on to reach NoDataExeption.
     */
    private static <T> ServiceResult<T> result(int code, String message) {
        ServiceResult<T> r = new ServiceResult<>();
        r.setCode(code);
        r.setMessage(message);
        return r;
    }

    @Test
    public void versionStatusFromTheBackendIsNotReviewMode() throws Exception {
        TestObserver<Boolean> observer = await(VersionChecker.getInstance().checkVersionStatus());
        observer.assertNoErrors();
        observer.assertValue(false);
    }

    @Test
    public void findListLoadsTheDiscoveryItems() throws Exception {
        FindViewModel viewModel = new FindViewModel();
        // loadData(false) completes through await, but the view model's fields are read only after
        // one more idle of the main looper, so that work posted there has run.
        await(viewModel.loadData(false)).assertNoErrors();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, viewModel.data.size());
        // The single discovery item the backend returns carries router type 13.
        assertEquals(13, viewModel.data.get(0).getRouterType());
        assertFalse(viewModel.loading.get());
    }

    @Test
    public void singleResultMapsOpenRoomAndBalanceCodesAndNoData() throws Exception {
        // Collects every RxBus event posted while the four results are mapped, so the side effects
        // of the codes can be checked at the end.
        List<Object> bus = new ArrayList<>();
        Disposable d = RxBus.get().toFlowable(Object.class).subscribe(bus::add);
        // Code 1500 maps to AlreadyOpenExeption.
        await(Single.just(HomeNetTest.<String>result(1500, "opened"))
                .compose(RxHelper2.<String>applySingleResult()))
                .assertError(AlreadyOpenExeption.class);
        // Code 2103 maps to BalanceNotEnoughClientExeption; the bus is checked after all four
        // mappings for "noBanlance" and "hide", without tying either event to one code.
        await(Single.just(HomeNetTest.<String>result(2103, "poor"))
                .compose(RxHelper2.<String>applySingleResult()))
                .assertError(BalanceNotEnoughClientExeption.class);
        // A success code of 200 with no data still fails, with NoDataExeption.
        await(Single.just(HomeNetTest.<List<String>>result(200, null))
                .compose(RxHelper2.<List<String>>applySingleResult()))
                .assertError(NoDataExeption.class);
        // Any other code, here 500, becomes a ServerException that carries the server's message.
        await(Single.just(HomeNetTest.<String>result(500, "boom"))
                .compose(RxHelper2.<String>applySingleResult()))
                .assertError(e -> e instanceof ServerException && "boom".equals(e.getMessage()));
        // Idles before disposing, so events delivered through the main looper still reach the
        // list.
        shadowOf(Looper.getMainLooper()).idle();
        d.dispose();
        assertTrue(bus.contains("noBanlance"));
        assertTrue(bus.contains("hide"));
    }

    @Test
    public void errorConsumerToastsOnlyWhenAsked() throws Exception {
        // The no-argument constructor handles the error without a toast, so the count stays 0.
        new ErrorConsumer().accept(new ServerException("quiet"));
        assertEquals(0, ShadowToast.shownToastCount());
        new ErrorConsumer(true).accept(new ServerException("server says no"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("server says no", ShadowToast.getTextOfLatestToast());
        // An exception that is not a ServerException yields the fixed network-error text instead
        // of its own message, which is null here.
        new ErrorConsumer(true).accept(new RuntimeException());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("网络错误,请稍后再试...", ShadowToast.getTextOfLatestToast());
    }
}
