package com.dratavan.xchat_android_library.coremanager;

/**
 * Marker of the core services.
 */
public interface IBaseCore {
}
