/*
 * Has no fields; posting an instance is the entire signal.
 */
package com.dratavan.xchat_android_core.user.event;

public class RequestCurrentUserInfoEvent {
}
