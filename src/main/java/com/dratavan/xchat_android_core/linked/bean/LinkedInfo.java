package com.dratavan.xchat_android_core.linked.bean;

import lombok.Data;

/**
 * What a deep link carried into the app: the uid of the room it points at.
 */
@Data
public class LinkedInfo {

    private String roomUid;
}
