/*
 * Drives the wallet, charge, CD-key, income, bill, withdrawal, payout-binding, red-packet and
 * invite screens, the way a user would, against a local backend. Each test signs in a fresh
 * account through AppRun, sets balances directly on the server or through raw POST requests made
 * by call, then launches screens with Robolectric and waits with assertSoon until the expected
 * text appears. The helpers signUp, token and sendGift create a second account that moves diamonds
 * to this user through gifts. bindAlipayAndPayPassword and withdrawFrom132Diamonds prepare the
 * withdrawal state, and withdrawWith enters the two confirmation steps.
 */
package com.dratavan.haha.ui.wallet;

import static com.dratavan.haha.AppRun.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dratavan.haha.AppRun;
import com.dratavan.haha.R;
import com.dratavan.haha.base.BaseActivity;
import com.dratavan.haha.ui.bills.BillGiftExpendActivity;
import com.dratavan.haha.ui.bills.BillGiftInComeActivity;
import com.dratavan.haha.ui.bills.ChargeBillsActivity;
import com.dratavan.haha.ui.bills.RedBagBillsActivity;
import com.dratavan.haha.ui.bills.WithdrawBillsActivity;
import com.dratavan.haha.ui.find.InviteAwardActivity;
import com.dratavan.haha.ui.income.activity.MyIncomeActivity;
import com.dratavan.haha.ui.pay.CDKEYChargeActivity;
import com.dratavan.haha.ui.pay.activity.ChargeActivity;
import com.dratavan.haha.ui.wallet.activity.MyWalletActivity;
import com.dratavan.haha.ui.wallet.redpacket.RedPacketActivity;
import com.dratavan.haha.ui.wallet.redpacket.RedPacketViewModel;
import com.dratavan.haha.ui.wallet.redpacket.RedPacketWithdrawActivity;
import com.dratavan.haha.ui.widget.ClearEditText;
import com.dratavan.haha.ui.withdraw.BinderAlipayActivity;
import com.dratavan.haha.ui.withdraw.WithdrawActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.pay.PaymentActivity;
import com.dratavan.xchat_android_core.user.UserModel;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

/** Wallet screens driven as a user would, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WalletScreensTest {

    private static final String PHONE = "13800000021";
    private AppRun app;
    private BackendServer server;
    /**
     * Uid of the account signed in by setUp; balances are credited to it and every server query is
     * keyed on it.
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
        uid = app.signIn(PHONE, "Me");
        // A uid of 0 means sign-in did not produce an account, and every later step would fail
        // less clearly.
        assertNotEquals("logged in", 0, uid);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void myWalletShowsTheGoldAndOpensCharge() throws Exception {
        // The gold is credited before the screen is built, so its first load already sees 120; the
        // list must hold the whole text "120.00".
        server.creditGold(uid, 120);
        MyWalletActivity activity = launch(MyWalletActivity.class);
        assertSoon(() -> texts(activity).contains("120.00"));

        activity.findViewById(R.id.btn_wanna_charge).performClick();
        // Only the started intent is checked; the charge screen itself is not built.
        assertEquals(ChargeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aChargeGoesToPaymentAndStaysUnpaid() throws Exception {
        ChargeActivity charge = launch(ChargeActivity.class);
        RecyclerView grid = charge.findViewById(R.id.recyclerView);
        // Waits for exactly three charge options; child 1 is the second of them.
        assertSoon(() -> grid.getChildCount() == 3);
        grid.getChildAt(1).performClick();
        charge.findViewById(R.id.btn_confirm_charge).performClick();

        Intent pay = shadowOf(charge).getNextStartedActivityForResult().intent;
        // The payment screen is built from the very intent the charge screen started, and it
        // finishes itself.
        Activity payment = Robolectric.buildActivity(PaymentActivity.class, pay).setup().get();
        assertSoon(payment::isFinishing);
        // Its result intent is fed back to the charge screen as an OK result, which must still end
        // in the unpaid toast and no gold.
        shadowOf(charge).receiveResult(pay, Activity.RESULT_OK, shadowOf(payment).getResultIntent());
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.getGold(uid), 0.001);
    }

    @Test
    public void aCdKeyCreditsItsGoldAndAnEmptyKeyIsRefused() throws Exception {
        CDKEYChargeActivity activity = launch(CDKEYChargeActivity.class);
        activity.findViewById(R.id.btn_charge).performClick();
        // A click with the field still empty must be refused by a toast before any request is
        // made.
        assertEquals("兑换码为空", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.cd_key_edit)).setText(server.createRedeemCode(300));
        activity.findViewById(R.id.btn_charge).performClick();
        // The success dialog's decor view is searched, because the dialog's text is not part of
        // the activity window.
        assertSoon(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("300金币"));
        assertEquals(300, server.getGold(uid), 0.001);
    }

    @Test
    public void myIncomeShowsDiamondsAndTheGiftBills() throws Exception {
        long friend = signUp("13800000022");
        // Gift 2 once from the friend: 10 diamonds arrive, which the income screen shows as 10.00
        // and the received bills as +10.0.
        sendGift(friend, token("13800000022"), uid, 2, 1);   // 10 gold -> 10 diamonds for me
        server.creditGold(uid, 66);
        // Credited 66 gold first, so this gift of id 3 can be paid; the sent bills then show -66.
        sendGift(uid, AuthModel.get().getTicket(), friend, 3, 1);   // I spend 66 gold
        MyIncomeActivity income = launch(MyIncomeActivity.class);
        assertSoon(() -> texts(income).contains("10.00"));

        income.findViewById(R.id.rl_gift_record_income).performClick();
        // Only the started intent is checked here; the bill screens are then launched fresh with
        // no extras.
        assertEquals(BillGiftInComeActivity.class.getName(), shadowOf(income).getNextStartedActivity().getComponent().getClassName());
        BillGiftInComeActivity received = launch(BillGiftInComeActivity.class);
        assertSoon(() -> texts(received).contains("+10.0"));
        BillGiftExpendActivity sent = launch(BillGiftExpendActivity.class);
        assertSoon(() -> texts(sent).contains("-66"));
    }

    @Test
    public void chargeBillsListTheDaysCharges() throws Exception {
        server.creditGold(uid, 120);
        ChargeBillsActivity bills = launch(ChargeBillsActivity.class);
        // Crediting gold on the server alone is enough to list a charge line for the amount.
        assertSoon(() -> texts(bills).contains("充值120金币"));
    }

    @Test
    public void aDiamondWithdrawalAsksForRealNameVerification() throws Exception {
        WithdrawActivity activity = withdrawFrom132Diamonds();
        withdrawWith(activity, "123456");
        // The refusal comes as an AlertDialog whose message is compared; diamonds stay at 132
        // because nothing was taken.
        assertSoon(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && "请先实名认证".equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage())));
        assertEquals(132, server.getDiamond(uid), 0.001);
    }

    @Test
    public void aVerifiedDiamondWithdrawalChecksThePasswordTakesTheDiamondsAndShowsInTheBills() throws Exception {
        server.verifyRealName(uid);
        WithdrawActivity activity = withdrawFrom132Diamonds();
        // The wrong password is tried first, on the same screen, so the retry with the right one
        // must still work after a refusal.
        withdrawWith(activity, "654321");
        assertSoon(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        withdrawWith(activity, "123456");
        assertSoon(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        // 132 - 100 = 32: the chosen option takes 100 diamonds, and the screen's own balance text
        // updates to 32.0.
        assertEquals(32, server.getDiamond(uid), 0.001);
        assertTrue(texts(activity).contains("32.0"));

        WithdrawBillsActivity bills = launch(WithdrawBillsActivity.class);
        // The bill line is checked for both the diamonds taken (100.0) and the cash shown for them
        // (10.0).
        assertSoon(() -> texts(bills).contains("提现100.0钻石") && texts(bills).contains("10.0元"));
    }

    @Test
    public void bindingAlipayFromWithdrawSavesTheAccountAndAWrongCodeIsRefused() throws Exception {
        // Loads the user into UserModel first; the withdraw screen decides from it whether to show
        // the binding row.
        assertNotNull(await(UserModel.get().requestUserInfo(uid)));   // the logged-in user, as the app holds it after start-up
        WithdrawActivity withdraw = launch(WithdrawActivity.class);
        // The binding row is visible because this account has no payout account bound yet.
        assertSoon(() -> withdraw.findViewById(R.id.rly_binder).getVisibility() == View.VISIBLE);
        withdraw.findViewById(R.id.rly_binder).performClick();
        // The binding screen is built from the intent the withdraw screen started, so it gets
        // whatever extras that intent carried.
        BinderAlipayActivity bind = Robolectric.buildActivity(BinderAlipayActivity.class,
                shadowOf(withdraw).getNextStartedActivity()).setup().get();
        ((ClearEditText) bind.findViewById(R.id.et_phone)).setText("alice@pay.example");
        ((ClearEditText) bind.findViewById(R.id.et_name)).setText("Alice");
        bind.findViewById(R.id.btn_get_code).performClick();
        // Type 5 is the code kind the binding screen requests; the server records it for the
        // signed-in phone.
        assertSoon(() -> server.getSmsCode(PHONE, 5) != null);
        ((ClearEditText) bind.findViewById(R.id.et_smscode)).setText("0");
        bind.findViewById(R.id.btn_binder_request).performClick();
        assertSoon(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        ((ClearEditText) bind.findViewById(R.id.et_smscode)).setText(server.getSmsCode(PHONE, 5));
        bind.findViewById(R.id.btn_binder_request).performClick();
        assertSoon(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The server's own record is read back, so the check does not rest only on what the screen
        // shows.
        JsonObject info = call("withDraw/exchange?uid=" + uid).getAsJsonObject("data");
        assertEquals("alice@pay.example", info.get("aliPayAccount").getAsString());
        assertEquals("Alice", info.get("aliPayAccountName").getAsString());
        // The withdraw screen, still alive under the finished binding screen, must show the new
        // account.
        assertSoon(() -> texts(withdraw).contains("alice@pay.example"));
    }

    @Test
    public void theRedPacketPageShowsThePacketAndTheInviteCode() throws Exception {
        server.creditRedPacket(uid, 150);
        RedPacketActivity activity = launch(RedPacketActivity.class);
        // The invite code is read from the server and must appear inside the screen's label text
        // exactly as the server returns it.
        String shareCode = call("user/shareCode?uid=" + uid).get("data").getAsString();
        assertSoon(() -> texts(activity).contains("150.0") && texts(activity).contains("我的邀请码: " + shareCode));
        // With 150 in the packet, the withdraw button starts out clickable.
        assertTrue(activity.findViewById(R.id.btn_withdraw).isClickable());
    }

    @Test
    public void aRedPacketWithdrawalDrawsThePacketDownAndShowsInTheBills() throws Exception {
        bindAlipayAndPayPassword();
        server.creditRedPacket(uid, 150);
        // This test starts from the launcher and taps through to the red packet screen, unlike the
        // others that launch screens directly.
        Activity main = AppRun.launcher();
        AppRun.tap(main, "发现");
        AppRun.waitFor(() -> main.findViewById(R.id.rl_item_red_packet) != null);
        AppRun.click(main, R.id.rl_item_red_packet);
        Activity redPacket = AppRun.next(main);
        assertSoon(() -> texts(redPacket).contains("150.0"));
        AppRun.click(redPacket, R.id.btn_withdraw);
        RedPacketWithdrawActivity activity = (RedPacketWithdrawActivity) AppRun.start(AppRun.awaitNext(redPacket));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertSoon(() -> list.getChildCount() == 3 && texts(activity).contains("alice@pay.example"));
        // Until an amount is chosen, the withdraw button is not clickable.
        assertFalse(activity.findViewById(R.id.btn_withdraw).isClickable());

        list.getChildAt(0).performClick();   // 100 yuan
        // The click's state change is posted; idling the looper lets it land before clickable is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.btn_withdraw).isClickable());
        withdrawWith(activity, "654321");
        assertSoon(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        withdrawWith(activity, "123456");
        // 150 - 100 = 50 left in the packet after the right password.
        assertSoon(() -> server.getRedPacket(uid) == 50);

        RedBagBillsActivity redBills = launch(RedBagBillsActivity.class);
        // The red packet bills list the 150 credit as income.
        assertSoon(() -> texts(redBills).contains("+150.0元"));
        WithdrawBillsActivity bills = launch(WithdrawBillsActivity.class);
        // The withdrawal bills open on another tab; the red packet withdrawals are under the tab
        // tapped here.
        AppRun.tap(bills, "红包提现");
        assertSoon(() -> texts(bills).contains("+100.0元"));
    }

    @Test
    public void bindingAlipayAfterPickingARedPacketAmountLetsTheWithdrawalGo() throws Exception {
        assertNotNull(await(UserModel.get().requestUserInfo(uid)));
        server.creditRedPacket(uid, 150);
        RedPacketWithdrawActivity activity = launch(RedPacketWithdrawActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertSoon(() -> list.getChildCount() == 3 && activity.findViewById(R.id.rly_binder).getVisibility() == View.VISIBLE
                && String.valueOf(RedPacketViewModel.getInstance().getPacketNum().get()).startsWith("150"));
        list.getChildAt(0).performClick();   // 100 yuan, no account yet
        shadowOf(Looper.getMainLooper()).idle();
        // An amount is chosen, but with no account bound the button stays not clickable.
        assertFalse(activity.findViewById(R.id.btn_withdraw).isClickable());

        activity.findViewById(R.id.rly_binder).performClick();
        BinderAlipayActivity bind = Robolectric.buildActivity(BinderAlipayActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ((ClearEditText) bind.findViewById(R.id.et_phone)).setText("alice@pay.example");
        ((ClearEditText) bind.findViewById(R.id.et_name)).setText("Alice");
        bind.findViewById(R.id.btn_get_code).performClick();
        assertSoon(() -> server.getSmsCode(PHONE, 5) != null);
        ((ClearEditText) bind.findViewById(R.id.et_smscode)).setText(server.getSmsCode(PHONE, 5));
        bind.findViewById(R.id.btn_binder_request).performClick();
        // After the binding screen succeeds, the withdrawal screen shows the account.
        assertSoon(() -> texts(activity).contains("alice@pay.example"));
        // The amount chosen before binding is kept, so the button becomes clickable without
        // picking again.
        assertTrue(activity.findViewById(R.id.btn_withdraw).isClickable());
    }

    @Test
    public void theInviteAwardPageShowsThePacketAndTheLatestWithdrawals() throws Exception {
        bindAlipayAndPayPassword();
        server.creditRedPacket(uid, 200);
        // The withdrawal is made by a direct request, not through a screen. The DES/Base64
        // password is URL-encoded because Base64 may contain +, / and =.
        call("redpacket/withdraw?uid=" + uid + "&ticket=" + AuthModel.get().getTicket() + "&packetId=1&paymentPwd="
                + URLEncoder.encode(DESUtils.DESAndBase64("123456"), "UTF-8"));
        InviteAwardActivity activity = launch(InviteAwardActivity.class);
        // Joining the list with toString turns this into a substring match, so the phrase may be
        // part of a longer text.
        assertSoon(() -> texts(activity).contains("100.0") && texts(activity).toString().contains("刚刚提现了100"));
    }

    // ---- helpers -----------------------------------------------------------------------------

    private void bindAlipayAndPayPassword() throws Exception {
        // Shared query part: every call in this helper authenticates as the signed-in user with
        // its ticket.
        String q = "?uid=" + uid + "&ticket=" + AuthModel.get().getTicket();
        call("acc/sms?phone=" + PHONE + "&type=5");
        // The code is read from the server right after the type-5 request, so binding succeeds
        // without any screen.
        call("withDraw/bound" + q + "&aliPayAccount=alice@pay.example&aliPayAccountName=Alice&code=" + server.getSmsCode(PHONE, 5));
        // The new payment password travels DES/Base64-encrypted and URL-encoded; "123456" is the
        // password the withdrawal tests type.
        call("user/paymentPasswd/reset" + q + "&newPasswd=" + URLEncoder.encode(DESUtils.DESAndBase64("123456"), "UTF-8"));
        // Reloads the user into UserModel, so screens launched afterwards see the bound account.
        assertNotNull(await(UserModel.get().requestUserInfo(uid)));
    }

    /** The withdraw screen with Alipay bound, a payment password, 132 diamonds and 100 of them chosen. */
    private WithdrawActivity withdrawFrom132Diamonds() throws Exception {
        bindAlipayAndPayPassword();
        long friend = signUp("13800000023");
        // Two gifts of id 3 at 66 each: 2 × 66 = 132 diamonds.
        sendGift(friend, token("13800000023"), uid, 3, 2);   // 132 diamonds
        WithdrawActivity activity = launch(WithdrawActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertSoon(() -> list.getChildCount() == 3 && texts(activity).contains("alice@pay.example"));
        // Child 0 is the 100-diamond option that the callers' assertions count on.
        list.getChildAt(0).performClick();
        return activity;
    }

    /** Withdraw, OK on the confirm dialog, then the payment password typed into its dialog. */
    private static void withdrawWith(BaseActivity activity, String password) {
        activity.findViewById(R.id.btn_withdraw).performClick();
        ((AlertDialog) activity.getDialogManager().getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the password DialogFragment's transaction run, so the lookup by tag finds
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment passwordDialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PassWordFragment");
        ((EditText) passwordDialog.getDialog().findViewById(android.R.id.edit)).setText(password);
    }

    private static <T extends Activity> T launch(Class<T> screen) {
        // setup() takes the screen through create, start and resume with an empty intent, so
        // screens that need extras are built another way.
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth first and collects each TextView's text, EditTexts included.
     * List.contains then needs an exact whole text.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        // The instanceof check in the loop condition keeps plain views from being cast; they
        // contribute only their own text, if any.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private long signUp(String phone) throws Exception {
        call("acc/sms?phone=" + phone + "&type=1");
        // The signup code is read from the server just after the type-1 SMS request, so the
        // account is made without any screen.
        long other = call("acc/signup?phone=" + phone + "&password=secret1&smsCode=" + server.getSmsCode(phone, 1))
                .getAsJsonObject("data").get("uid").getAsLong();
        // Gives the new account 1000 gold, enough for the gifts it sends in these tests.
        server.creditGold(other, 1000);
        return other;
    }

    private String token(String phone) throws Exception {
        // Logs the other account in and returns its ticket, which gift/send needs as that sender.
        return call("oauth/token?phone=" + phone + "&password=secret1").getAsJsonObject("data").get("ticket").getAsString();
    }

    private void sendGift(long from, String ticket, long to, int giftId, int num) throws Exception {
        // roomUid=0 sends the gift outside any room; values go into the query unencoded, so they
        // must be URL-safe.
        call("gift/send?uid=" + from + "&ticket=" + ticket + "&giftId=" + giftId + "&targetUid=" + to + "&roomUid=0&giftNum=" + num);
    }

    private JsonObject call(String pathAndQuery) throws Exception {
        // The path and query are appended unchanged, so callers must URL-encode any value that
        // needs it.
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + "/" + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        // HttpURLConnection throws on an error status here, so a failed request fails the test at
        // the call site.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JsonParser.parseString(s.next()).getAsJsonObject();
        }
    }

    /** Runs the main looper until done holds (at most 10 s), then asserts it. */
    private static void assertSoon(BooleanSupplier done) {
        // Pumps the main looper until the condition holds or the time runs out; the assert then
        // catches the timeout.
        AppRun.waitFor(done);
        assertTrue(done.getAsBoolean());
    }
}
