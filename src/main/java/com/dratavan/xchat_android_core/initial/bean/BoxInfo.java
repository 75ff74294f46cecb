package com.dratavan.xchat_android_core.initial.bean;

import lombok.Data;

/**
 * Whether the treasure box is open, and the level a user needs for it.
 */
@Data
public class BoxInfo {
    private boolean openBoxSwitch;
    private int openBoxSwitchLevelNo;
}
