package com.dratavan.xchat_android_library.coremanager;

/**
 * Marker of the listeners that CoreManager holds.
 */
public interface ICoreClient {
}
