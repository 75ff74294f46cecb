package com.dratavan.xchat_android_library.base;

/**
 * Marker type with no methods; serves only as the bound for V.
 */
public interface IMvpBaseView {
    // do nothing
}
