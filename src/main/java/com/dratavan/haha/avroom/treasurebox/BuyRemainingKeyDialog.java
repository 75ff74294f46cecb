/*
 * Confirmation dialog that buys exactly missingKeyCount keys in one step. initView builds the
 * prompt with the count coloured. The buy button passes that count straight to BoxModel.buyKey,
 * and errors go to ErrorConsumer. On success the dialog closes and the listener set through
 * setOnBuyListener receives the KeyInfo.
 */
package com.dratavan.haha.avroom.treasurebox;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.dratavan.haha.R;
import com.dratavan.haha.binding.DialogKeyDeficiencyBinding;
import com.dratavan.haha.utils.net.ErrorConsumer;
import com.dratavan.xchat_android_core.room.box.BoxModel;
import com.dratavan.xchat_android_library.annatation.ActLayoutRes;

/**
 * 购买剩余的钥匙
 */
@ActLayoutRes(R.layout.dialog_key_deficiency)
public class BuyRemainingKeyDialog extends BaseBindingDialog<DialogKeyDeficiencyBinding> implements View.OnClickListener {

    private int missingKeyCount;
    private OnKeyBoughtListener keyListener;

    public BuyRemainingKeyDialog(Context context, int missingKeyCount) {
        super(context);
        this.missingKeyCount = missingKeyCount;
    }


    @Override
    void initView() {
        binding.setClickHandler(this);
        String s = "您剩余钥匙不足以开启这些宝箱，是否补购其余" + missingKeyCount + "把钥匙并开启宝箱?";
        SpannableStringBuilder builder = new SpannableStringBuilder(s);
        // The span starts right after the fixed prefix and covers only the digits of the count, so
        // a count of 12 colours two characters; the prefix literal here must match the one in s,
        // or the colour lands on the wrong text.
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.roomTextNick)),
                "您剩余钥匙不足以开启这些宝箱，是否补购其余".length(),
                "您剩余钥匙不足以开启这些宝箱，是否补购其余".length() + String.valueOf(missingKeyCount).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.contentText.setText(builder);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.stv_close) {
            dismissSafely();
        } else if (id == R.id.stv_buy) {
            BoxModel.get().buyKey(missingKeyCount)
                    .doOnError(new ErrorConsumer(true))
                    .subscribe(keyInfo -> {
                        dismissSafely();
                        if (keyListener != null) {
                            keyListener.onKeyBought(keyInfo);
                        }
                    });
        }
    }

    public BuyRemainingKeyDialog setOnBuyListener(OnKeyBoughtListener listener) {
        keyListener = listener;
        return this;
    }
}
