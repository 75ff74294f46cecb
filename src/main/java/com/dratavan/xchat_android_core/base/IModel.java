package com.dratavan.xchat_android_core.base;

/**
 * Marker of the app's models.
 */
public interface IModel {
}
