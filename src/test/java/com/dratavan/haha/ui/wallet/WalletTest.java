/*
 * Runs wallet jobs for a freshly registered, logged-in account through the app's models and the
 * gold-exchange screen against a local backend. setUp registers and logs in with an SMS code read
 * from the server. Each test then credits balances or sends gifts over raw POST requests and
 * checks both the screen or model result and the server's balance. The await and waitFor helpers
 * pump the main looper until a result arrives or a condition holds. Real-name refusal, withdraw
 * SMS and one-time redeem codes are checked at the model level without any screen.
 */
package com.dratavan.haha.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.TextView;

import com.dratavan.haha.AppRun;
import com.dratavan.haha.R;
import com.dratavan.haha.ui.exchange.gold.activity.ExchangeGoldActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.code.CodeModel;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.pay.bean.NotRealNameYetException;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.withdraw.WithdrawModel;
import com.dratavan.xchat_android_library.utils.codec.DESUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import standin.backend.BackendServer;

/** Wallet jobs against the backend stand-in, signed in through AuthModel. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private static final String PHONE = "13800000011";
    private static final String PASSWORD = "secret123";
    private AppRun app;
    private BackendServer server;
    /**
     * Uid of the account logged in by setUp; every credit, request and balance check is keyed on
     * it.
     */
    private long uid;

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.startBackend();
    }

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        server = app.server;
        await(CodeModel.get().sendCode(PHONE, 1));
        await(AuthModel.get().register(PHONE, server.getSmsCode(PHONE, 1), PASSWORD));
        // Login must not error; register's own result is not checked.
        await(AuthModel.get().login(PHONE, PASSWORD)).assertNoErrors();
        uid = AuthModel.get().getCurrentUid();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void theWalletShowsTheGoldTheBackendHolds() throws Exception {
        server.creditGold(uid, 120);

        ExchangeGoldActivity activity = Robolectric.buildActivity(ExchangeGoldActivity.class).setup().get();
        TextView gold = activity.findViewById(R.id.tv_gold_balance);
        // The balance loads asynchronously; the loop waits for the formatted text "120.00", two
        // decimals.
        waitFor(() -> gold.getText().toString().equals("120.00"));

        assertEquals("120.00", gold.getText().toString());
    }

    /** A diamond amount too long for a number previews no gold, and the exchange button asks for no password. */
    @Test
    public void anOverlongAmountPreviewsNoGoldAndIsNotExchanged() throws Exception {
        ExchangeGoldActivity activity = Robolectric.buildActivity(ExchangeGoldActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_diamond_num)).setText("99999999999999999990");
        assertEquals("0", ((TextView) activity.findViewById(R.id.tv_gold_preview)).getText().toString());

        activity.findViewById(R.id.btn_exchange).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No password dialog fragment was added, so the exchange never reached the password step.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("PassWordFragment"));
    }

    /** From the launcher: wallet → 我的收益 → 兑换金币; the preview is at the server's rate. */
    @Test
    public void diamondsExchangeForGoldWithThePaymentPassword() throws Exception {
        // Another user sends this one two gifts worth 10 gold each: 20 diamonds come in.
        long sender = signUp("13800000012");
        // The sender's ticket is needed to send gifts as that account.
        JsonObject token = call("oauth/token?phone=13800000012&password=secret1").getAsJsonObject("data");
        server.creditGold(sender, 20);
        // Gift 2 twice: 20 diamonds for this user, paid with the 20 gold credited just before.
        call("gift/send?uid=" + sender + "&ticket=" + token.get("ticket").getAsString() + "&giftId=2&targetUid=" + uid + "&roomUid=0&giftNum=2");
        // The payment password "123456" is stored DES/Base64-encrypted; it is URL-encoded because
        // Base64 may contain +, / and =.
        call("user/paymentPasswd/reset?uid=" + uid + "&ticket=" + AuthModel.get().getTicket()
                + "&newPasswd=" + java.net.URLEncoder.encode(DESUtils.DESAndBase64("123456"), "UTF-8"));
        assertEquals(20, server.getDiamond(uid), 0.001);
        AppRun.await(UserModel.get().requestUserInfo(uid));   // the logged-in user, as the app holds it after start-up

        Activity main = AppRun.launcher();
        AppRun.click(main, R.id.iv_avatar);
        AppRun.click(main, R.id.me_item_charge);
        // Each next(...) returns the screen the previous click started; the chain must follow the
        // click order.
        Activity wallet = AppRun.next(main);
        AppRun.click(wallet, R.id.rl_my_wallet_earnings);
        Activity income = AppRun.next(wallet);
        // Waits until the income screen shows 20.00 before moving on.
        waitFor(() -> AppRun.shown(income, "20.00") != null);
        AppRun.click(income, R.id.btn_my_income_exchange_gold);
        Activity activity = AppRun.next(income);
        assertTrue(activity instanceof ExchangeGoldActivity);
        waitFor(() -> ((TextView) activity.findViewById(R.id.tv_diamond_balance)).getText().toString().equals("20.00"));
        ((EditText) activity.findViewById(R.id.et_diamond_num)).setText("20");
        // The rate is read from the server's client/init, so the expected preview follows the same
        // rate the app receives.
        double rate = call("client/init").getAsJsonObject("data").get("exchangeGoldRate").getAsDouble();
        // The preview truncates toward zero: with a rate of 0.75, 20 × 0.75 = 15 and it shows
        // "15".
        assertEquals(String.valueOf((int) (20 * rate)), ((TextView) activity.findViewById(R.id.tv_gold_preview)).getText().toString());
        activity.findViewById(R.id.btn_exchange).performClick();
        // Idling lets the password DialogFragment's transaction run before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ((DialogFragment) ((ExchangeGoldActivity) activity).getSupportFragmentManager().findFragmentByTag("PassWordFragment")).getDialog();
        ((EditText) dialog.findViewById(android.R.id.edit)).setText("123456");
        // Typing the password starts the exchange; the wait needs both the server balance and the
        // screen to reach zero.
        waitFor(() -> server.getDiamond(uid) == 0 && ((TextView) activity.findViewById(R.id.tv_diamond_balance)).getText().toString().equals("0.00"));

        assertEquals(0, server.getDiamond(uid), 0.001);
        assertEquals((int) (20 * rate), server.getGold(uid), 0.001);
        // The gold balance text is compared with String.format in the default locale, the way the
        // check expects it formatted.
        assertEquals(String.format("%.2f", server.getGold(uid)), ((TextView) activity.findViewById(R.id.tv_gold_balance)).getText().toString());
    }

    @Test
    public void withdrawIsRefusedWithTheRealNameCode() throws Exception {
        // No real-name verification was done for this account, so the exchange is refused with
        // that error.
        TestObserver<?> withdraw = await(WithdrawModel.get().requestExchange(uid, 1, DESUtils.DESAndBase64("123456")));

        withdraw.assertError(e -> e instanceof NotRealNameYetException
                && ((NotRealNameYetException) e).getCode() == WithdrawModel.NOT_REAL_NAME_BEFORE_WITHDRAW
                && "请先实名认证".equals(e.getMessage()));
    }

    @Test
    public void theWithdrawSmsCodeGoesOutWithSealedParams() throws Exception {
        // The model must emit exactly one value without error.
        await(WithdrawModel.get().getSmsCode(uid, AuthModel.get().getTicket())).assertNoErrors().assertValueCount(1);

        // The server records a type-5 code for the logged-in phone, so the request reached it with
        // valid params.
        assertTrue(server.getSmsCode(PHONE, 5) != null);
    }

    @Test
    public void aRedeemCodeCreditsItsGoldOnce() throws Exception {
        String code = server.createRedeemCode(300);

        // The first redemption emits the code's 300 gold.
        await(PayModel.get().requestCDKeyCharge(code)).assertValue(300);
        // A second use of the same code fails with the server's message, and the gold is not
        // credited again.
        await(PayModel.get().requestCDKeyCharge(code)).assertError(e -> "兑换码已被使用".equals(e.getMessage()));

        // 300, not 600: only the first redemption counted.
        assertEquals(300, server.getGold(uid), 0.001);
    }

    private long signUp(String phone) throws Exception {
        call("acc/sms?phone=" + phone + "&type=1");
        // Unlike the signUp in WalletScreensTest, no gold is credited here; the caller credits
        // exactly what the gifts cost.
        return call("acc/signup?phone=" + phone + "&password=secret1&smsCode=" + server.getSmsCode(phone, 1))
                .getAsJsonObject("data").get("uid").getAsLong();
    }

    private JsonObject call(String pathAndQuery) throws Exception {
        // The path and query are appended unchanged; values with special characters must be
        // URL-encoded by the caller.
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + "/" + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        // The \A delimiter makes next() return the whole body; an error status throws from
        // getInputStream.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(s.next()).getAsJsonObject();
        }
    }

    /**
     * Runs queued main-looper tasks every 5 ms until the condition holds or 10 s pass, without a
     * final idle and without throwing on timeout.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /**
     * Waits for one value or an error and returns the observer either way; the caller's assertions
     * report a timeout.
     */
    private static <T> TestObserver<T> await(Single<T> single) throws InterruptedException {
        TestObserver<T> observer = single.test();
        waitFor(() -> observer.valueCount() > 0 || observer.errorCount() > 0);
        return observer;
    }
}
