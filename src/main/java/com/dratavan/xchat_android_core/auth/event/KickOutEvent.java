package com.dratavan.xchat_android_core.auth.event;

/**
 * Posted on the EventBus by AuthModel.
 */
public class KickOutEvent {
}
