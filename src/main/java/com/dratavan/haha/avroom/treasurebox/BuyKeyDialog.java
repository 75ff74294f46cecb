/*
 * Dialog for choosing how many keys to buy and paying for them. The count lives only in the text
 * field: getBuyCount reads it, the minus and plus buttons rewrite it, and afterTextChanged cleans
 * up typed input and shows the price as count times unitMultiplier. The buy button sends the count
 * to BoxModel.buyKey behind a progress dialog, tied to the host activity's destroy event. On
 * success it closes and notifies the listener; on failure it shows a balance dialog or a toast.
 */
package com.dratavan.haha.avroom.treasurebox;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dratavan.haha.R;
import com.dratavan.haha.binding.DialogBuyKeyBinding;
import com.dratavan.haha.base.BaseActivity;
import com.dratavan.haha.utils.ActivityHelper;
import com.dratavan.xchat_android_core.room.bean.KeyInfo;
import com.dratavan.xchat_android_core.room.box.BoxModel;
import com.dratavan.xchat_android_core.utils.StringUtils;
import com.dratavan.xchat_android_core.utils.net.BalanceNotEnoughExeption;
import com.dratavan.xchat_android_library.annatation.ActLayoutRes;
import com.dratavan.xchat_android_library.utils.SingleToastUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

@ActLayoutRes(R.layout.dialog_buy_key)
public class BuyKeyDialog extends BaseBindingDialog<DialogBuyKeyBinding> implements TextWatcher, View.OnClickListener {

    private int unitMultiplier;//基数
    private int maxCount;
    private OnKeyBoughtListener keyListener;
    private BaseActivity activity;
    private EditText numberInput;

    public BuyKeyDialog(Context context, int unitMultiplier) {
        super(context);
        this.unitMultiplier = unitMultiplier;
        // Caps the count so that count times unitMultiplier stays within int range; with
        // unitMultiplier 20, maxCount is 107374182 and the top price is 2147483640.
        this.maxCount = Integer.MAX_VALUE / unitMultiplier;
        // activity is set only when context is a BaseActivity; the buy flow uses it for the
        // progress dialog and the lifecycle binding.
        if (context instanceof BaseActivity) {
            this.activity = (BaseActivity) context;
        }
    }

    @Override
    void initView() {
        binding.setClick(this);
        numberInput = binding.edtNum;
        numberInput.setCursorVisible(false);

        // The starting price is for 50 keys, or for maxCount keys if that is smaller.
        binding.tvPrice.setText(Math.min(maxCount, 50) * unitMultiplier + "金币");
        numberInput.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.stv_close) {
            dismissSafely();
        } else if (id == R.id.edt_num) {
            numberInput.setCursorVisible(true);

        } else if (id == R.id.btn_sub) {
            int buyCount = getBuyCount();
            // Steps down by 10 but never below 1: 25 becomes 15, while 10 or less becomes 1.
            buyCount = buyCount > 10 ? buyCount - 10 : 1;
            numberInput.setText(buyCount + "");
        } else if (id == R.id.btn_add) {
            int buyCount = getBuyCount();
            buyCount += 10;
            buyCount = Math.min(maxCount, buyCount);
            numberInput.setText(buyCount + "");
        } else if (id == R.id.stv_buy) {
            // An empty or zero field is refused with a toast before any request is sent.
            if (getBuyCount() == 0) {
                SingleToastUtil.showToast("购买钥匙数量不能为0,请重新输入!");
                return;
            }
            activity.getDialogManager().showProgressDialog(activity, "加载中...");
            BoxModel.get().buyKey(getBuyCount())
                    .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new SingleObserver<KeyInfo>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onSuccess(KeyInfo keyInfo) {
                            handleBuySuccess(keyInfo);
                        }

                        // Closes the progress dialog first, then this dialog, and only then passes
                        // the result to the listener, if one is set.
                        private void handleBuySuccess(KeyInfo keyInfo) {
                            activity.getDialogManager().dismissDialog();
                            dismissSafely();
                            if (keyListener != null) {
                                keyListener.onKeyBought(keyInfo);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            activity.getDialogManager().dismissDialog();
                            // A balance shortfall opens the host activity's balance dialog while
                            // the context is still valid; any other error shows its message as a
                            // toast.
                            if (e instanceof BalanceNotEnoughExeption) {
                                if (ActivityHelper.isValidContext(context)) {
                                    if (context instanceof BaseActivity) {
                                        ((BaseActivity) context).showBalanceNotEnoughDialog();
                                    }
                                }
                            } else {
                                SingleToastUtil.showToast(e.getMessage());
                            }
                        }
                    });
        }
    }

    private int getBuyCount() {
        // Empty or unparsable text gives the fallback 0, and the result is capped at maxCount, so
        // no caller sees a count above it.
        int buyCount = StringUtils.toInt(numberInput.getText().toString(), 0);
        buyCount = Math.min(buyCount, maxCount);
        return buyCount;
    }

    public BuyKeyDialog setOnBuyListener(OnKeyBoughtListener listener) {
        keyListener = listener;
        return this;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        int buyCount = getBuyCount();
        String numStr = buyCount + "";
        // setText runs this method again, but the second pass finds the text already cleaned up
        // and stops there; for example, "007" becomes "7" and an empty field becomes "0".
        if (!numStr.equals(s.toString())) {
            numberInput.setText(numStr);
        }

        numberInput.setSelection(numStr.length());
        binding.tvPrice.setText(getBuyCount() * unitMultiplier + "金币");
    }

}
