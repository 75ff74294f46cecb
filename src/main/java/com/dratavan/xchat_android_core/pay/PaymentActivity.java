package com.dratavan.xchat_android_core.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dratavan.xchat_android_core.pay.bean.PaymentResult;

/**
 * The payment step of a charge: applies for the charge of the product through the pay channel
 * and hands the outcome back to the charge page (request code 1000, extra "key_pay_result").
 * No pay channel is reachable here, so the charge stays unpaid and no gold comes in.
 */
public class PaymentActivity extends Activity {

    public static final int REQUEST_CODE = 1000;
    public static final String KEY_PAY_RESULT = "key_pay_result";
    private static final String KEY_CHANNEL = "key_channel";
    private static final String KEY_CHARGE_PROD_ID = "key_charge_prod_id";

    public static void start(Activity activity, String payChannel, String chargeProdId) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra(KEY_CHANNEL, payChannel);
        intent.putExtra(KEY_CHARGE_PROD_ID, chargeProdId);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String payChannel = getIntent().getStringExtra(KEY_CHANNEL);
        String chargeProdId = getIntent().getStringExtra(KEY_CHARGE_PROD_ID);
        PayModel.get().applyCharge(chargeProdId, payChannel).subscribe((record, throwable) -> {
            PaymentResult result;
            if (throwable != null) {
                result = new PaymentResult("-1", throwable.getMessage());
            } else {
                result = new PaymentResult(record.getStatus(), record.isPaid() ? "支付成功" : "支付未完成");
            }
            Intent data = new Intent();
            data.putExtra(KEY_PAY_RESULT, result);
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
