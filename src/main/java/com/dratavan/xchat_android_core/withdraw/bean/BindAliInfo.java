package com.dratavan.xchat_android_core.withdraw.bean;

import lombok.Data;

/**
 * The Alipay account just bound.
 */
@Data
public class BindAliInfo {
    private String aliPayAccount;
    private String aliPayAccountName;
}
