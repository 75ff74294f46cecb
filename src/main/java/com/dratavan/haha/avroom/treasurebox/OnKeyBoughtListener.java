/*
 * Callback the key-purchase dialogs invoke with the purchased KeyInfo on success.
 */
package com.dratavan.haha.avroom.treasurebox;

import android.support.annotation.NonNull;

import com.dratavan.xchat_android_core.room.bean.KeyInfo;

interface OnKeyBoughtListener {

    void onKeyBought(@NonNull KeyInfo keyInfo);
}
