package com.dratavan.xchat_android_core.room.bean;

import lombok.Data;

/** The box rule picture (box/configimgurl). */
@Data
public class ConfigImgUrl {
    private String ruleUrl;
}
