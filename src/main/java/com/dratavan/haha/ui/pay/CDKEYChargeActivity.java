/*
 * Redeems a typed code for gold: a non-empty entry shows a progress dialog and sends the code to
 * PayModel, with the request bound to the activity's destroy event. Success dismisses the dialog
 * and opens ChargeResultDialog with the returned amount; an error dismisses it and shows the
 * message as a toast.
 */
package com.dratavan.haha.ui.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dratavan.haha.R;
import com.dratavan.haha.base.BaseActivity;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_core.utils.net.BeanObserver;

public class CDKEYChargeActivity extends BaseActivity implements View.OnClickListener {


    private EditText cdKeyEdit;
    private Button chargeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cd_key_charge);
        initTitleBar("兑换码充值");
        cdKeyEdit = findViewById(R.id.cd_key_edit);
        chargeButton = findViewById(R.id.btn_charge);
        chargeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The text is read twice here, once for the empty check and once for the request.
        if (!StringUtil.isEmpty(cdKeyEdit.getText().toString())) {
            getDialogManager().showProgressDialog(this, "请稍后");
            PayModel.get().requestCDKeyCharge(cdKeyEdit.getText().toString()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new BeanObserver<Integer>(){

                        @Override
                        public void onSuccess(Integer integer) {
                            onChargeResult(integer);
                        }

                        @Override
                        public void onErrorMsg(String msg) {
                            showChargeError(msg);
                        }

                        public void onChargeResult(Integer integer) {
                            showChargeSuccess(integer);
                        }
                    });
            // The field is cleared right after the request starts; the code was already read, so
            // the request is unaffected.
            cdKeyEdit.setText("");
        } else {
            toast("兑换码为空");
        }
    }

    public void showChargeSuccess(int gold) {

        // The progress dialog goes away before the result dialog appears, so the two never stack.
        getDialogManager().dismissDialog();
        new ChargeResultDialog(this, gold).show();
    }

    public void showChargeError(String msg) {
        getDialogManager().dismissDialog();
        toast(msg);
    }

    @Override
    protected int setBgColor() {
        return R.color.white;
    }
}
