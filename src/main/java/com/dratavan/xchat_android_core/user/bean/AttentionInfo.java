package com.dratavan.xchat_android_core.user.bean;

/**
 * A user I follow; same fields as a fan.
 */
public class AttentionInfo extends FansInfo {
}
