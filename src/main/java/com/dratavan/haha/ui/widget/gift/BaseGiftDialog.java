package com.dratavan.haha.ui.widget.gift;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;

import com.dratavan.haha.binding.DialogGiftAllServiceLevelTwoBinding;
import com.dratavan.xchat_android_core.noble.AllServiceGiftProtocol;

/**
 * A whole-server gift notice: who gave how many of which gift to whom, on the layout of the
 * notice's level.
 */
public abstract class BaseGiftDialog extends Dialog {

    public BaseGiftDialog(Context context, AllServiceGiftProtocol.DataBean giftData) {
        super(context);
        DialogGiftAllServiceLevelTwoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false);
        binding.setGiftData(giftData);
        setContentView(binding.getRoot());
    }

    protected abstract int getLayoutId();
}
