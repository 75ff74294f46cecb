/*
 * Copies five views from the given layout into the activity's fields and reads the title string,
 * then clears those views in unbind. ButterKnife's findRequired calls throw if an id is absent or
 * the view has the wrong type.
 */
package com.dratavan.haha.ui.income.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavan.haha.R;

public class MyIncomeActivity_ViewBinding implements Unbinder {
    private MyIncomeActivity target;

    @UiThread
    public MyIncomeActivity_ViewBinding(MyIncomeActivity target, View source) {
        this.target = target;

        target.diamondBalanceTextView = Utils.findRequiredViewAsType(source, R.id.tv_my_income_diamond_balance, "field 'diamondBalanceTextView'", TextView.class);
        target.exchangeGoldButton = Utils.findRequiredViewAsType(source, R.id.btn_my_income_exchange_gold, "field 'exchangeGoldButton'", Button.class);
        target.withdrawButton = Utils.findRequiredViewAsType(source, R.id.btn_my_income_withdraw, "field 'withdrawButton'", Button.class);
        target.rlGiftRecordIncome = Utils.findRequiredView(source, R.id.rl_gift_record_income, "field 'rlGiftRecordIncome'");
        target.rlGiftRecordExpend = Utils.findRequiredView(source, R.id.rl_gift_record_expend, "field 'rlGiftRecordExpend'");

        // The string is read once, at binding time, from the source view's resources.
        target.titleContent = source.getContext().getResources().getString(R.string.my_income);
    }

    @Override
    public void unbind() {
        MyIncomeActivity target = this.target;
        // A second unbind throws, since target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the instance no longer holds the activity.
        this.target = null;

        target.diamondBalanceTextView = null;
        target.exchangeGoldButton = null;
        target.withdrawButton = null;
        target.rlGiftRecordIncome = null;
        target.rlGiftRecordExpend = null;
    }
}
