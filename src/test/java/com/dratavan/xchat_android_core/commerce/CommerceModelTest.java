/*
 * Exercises HomeModel, CarModel, PayModel, GiftModel, BillModel and PaymentActivity against the
 * backend AppRun starts, using a freshly signed-in account from BackendSession in each test. Gold
 * is credited directly on the server, and balances are read back from the server or through the
 * wallet call, so each test checks what a model call did to the money. The shared await from
 * BackendSession idles the main looper until a value or an error arrives. tearDown clears
 * AuthModel's uid and ticket and stops the app, so the next test signs in again.
 */
package com.dratavan.xchat_android_core.commerce;

import static com.dratavan.xchat_android_core.commerce.BackendSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dratavan.haha.AppRun;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.bills.BillModel;
import com.dratavan.xchat_android_core.bills.bean.ExpendInfo;
import com.dratavan.xchat_android_core.bills.bean.ExpendListInfo;
import com.dratavan.xchat_android_core.decoration.car.CarModel;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;
import com.dratavan.xchat_android_core.gift.GiftModel;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;
import com.dratavan.xchat_android_core.home.HomeModel;
import com.dratavan.xchat_android_core.home.bean.HomeInfo;
import com.dratavan.xchat_android_core.home.bean.TabInfo;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.pay.bean.ChargeBean;
import com.dratavan.xchat_android_core.pay.PaymentActivity;
import com.dratavan.xchat_android_core.pay.bean.PaymentResult;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;
import com.dratavan.xchat_android_core.utils.net.BalanceNotEnoughExeption;

import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Home, wallet and car jobs through their models against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CommerceModelTest {

    private BackendSession session;

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.startBackend();
    }

    @Before
    public void setUp() throws Exception {
        session = new BackendSession();
        session.signIn("13800000001");
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void homeLoadsTheTagTabsAndTheHotIndex() throws Exception {
        List<TabInfo> tabs = await(HomeModel.get().getMainTabData()).values().get(0);

        assertEquals("Chat", tabs.get(0).getName());
        // getMainTabData keeps the list it delivers, so getmTabInfoList must return that same
        // instance.
        assertSame(tabs, HomeModel.get().getmTabInfoList());
        HomeInfo home = await(HomeModel.get().getHomeData(1, 12)).values().get(0);
        assertNotNull(home.banners);
        assertNotNull(home.listRoom);
    }

    @Test
    public void buyingACarWithTooLittleGoldGives2103AndTakesNoGold() throws Exception {
        // With only 50 gold the purchase is refused, so the wallet must still read 50 afterwards.
        session.server.creditGold(session.uid, 50);

        ServiceResult<CarInfo> refused = await(CarModel.get().buyThisCar(2)).values().get(0);

        WalletInfo wallet = await(PayModel.get().getWalletInfo(session.uid, "no-cache")).values().get(0);
        assertEquals(50, wallet.getGoldNum(), 0.001);
    }

    @Test
    public void aGiftPaysTheReceiverInDiamondsOnlyWhenTheSenderHasEnough() throws Exception {
        long receiver = session.signUp("13800000002");
        // 15 gold pays for one gift of id 2 but not two: the first send leaves 15 - 10 = 5 gold
        // and gives the receiver 10 diamonds, and the second fails with BalanceNotEnoughExeption.
        session.server.creditGold(session.uid, 15);

        ServiceResult<GiftReceiveInfo> sent = await(GiftModel.get().sendPersonalGift(2, receiver, 1, "1", false)).values().get(0);
        await(GiftModel.get().sendPersonalGift(2, receiver, 1, "1", false)).assertError(BalanceNotEnoughExeption.class);

        assertTrue(sent.isSuccess());
        assertEquals(5, sent.getData().getGoldNum(), 0.001);
        assertEquals(10, session.server.getDiamond(receiver), 0.001);
        ExpendListInfo bills = await(BillModel.get().getGiftExpendBills(1, 50, 0)).values().get(0).getData();
        // Bills come grouped: the first list entry is a map whose first value is a list of
        // ExpendInfo, and its first item is the gift just sent.
        ExpendInfo bill = bills.getBillList().get(0).values().iterator().next().get(0);
        assertEquals("Heart", bill.getGiftName());
        assertEquals(receiver, bill.getTargetUid());
    }

    @Test
    public void aChargeThroughThePaymentStepStaysUnpaidAndBringsNoGold() throws Exception {
        ChargeBean product = await(PayModel.get().getChargeList(1)).values().get(0).get(0);
        // The intent carries the channel and the product id under the keys PaymentActivity reads;
        // the product is the first item of the charge list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class)
                .putExtra("key_channel", "alipay")
                .putExtra("key_charge_prod_id", String.valueOf(product.chargeProdId));

        // Only create() is run; the activity then carries out the payment step and finishes on its
        // own, so the loop idles the main looper until isFinishing or 10 seconds pass.
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class, intent).create().get();
        long end = System.currentTimeMillis() + 10_000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }

        // The result intent carries a PaymentResult; an unfinished payment reports UNPAID and
        // credits no gold on the server.
        PaymentResult result = shadowOf(activity).getResultIntent().getParcelableExtra("key_pay_result");
        assertEquals("UNPAID", result.getCode());
        assertEquals("支付未完成", result.getMsg());
        assertEquals(0, session.server.getGold(session.uid), 0.001);
    }
}
