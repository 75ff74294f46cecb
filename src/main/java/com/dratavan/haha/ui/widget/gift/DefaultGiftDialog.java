package com.dratavan.haha.ui.widget.gift;

import android.content.Context;

import com.dratavan.haha.R;
import com.dratavan.xchat_android_core.noble.AllServiceGiftProtocol;

/** The whole-server notice of a level-1 (or unknown level) gift. */
public class DefaultGiftDialog extends BaseGiftDialog {

    public DefaultGiftDialog(Context context, AllServiceGiftProtocol.DataBean giftData) {
        super(context, giftData);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gift_all_service_level_one;
    }
}
