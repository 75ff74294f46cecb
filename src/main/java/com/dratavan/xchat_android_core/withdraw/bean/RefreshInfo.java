package com.dratavan.xchat_android_core.withdraw.bean;

/**
 * Posted when the withdrawal state changed and screens reload it.
 */
public class RefreshInfo {
}
