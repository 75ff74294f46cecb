/*
 * Shows the gold received after a redemption, with a button that closes it. The amount is passed
 * to the constructor and written to the text in onCreate, so it is fixed once the dialog is shown.
 */
package com.dratavan.haha.ui.pay;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.dratavan.haha.R;

public class ChargeResultDialog extends Dialog implements View.OnClickListener {

    private TextView goldText;
    private Button confirmButton;
    private int gold;

    public ChargeResultDialog(@NonNull Context context, int gold) {
        super(context, R.style.dialog);
        this.gold = gold;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 不显示标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.charge_dialog);
        findViews();
        bindListeners();
    }

    private void bindListeners() {
        confirmButton.setOnClickListener(this);
    }

    private void findViews() {
        goldText = findViewById(R.id.gold_text);
        confirmButton = findViewById(R.id.btn_charge);

        // A gold value of 100 displays as "100金币".
        goldText.setText(gold + "金币");
    }

    @Override
    public void onClick(View v) {
        // The only bound listener is the confirm button, and clicking it just closes the dialog.
        dismiss();
    }
}
