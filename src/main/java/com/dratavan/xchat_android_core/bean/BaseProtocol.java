package com.dratavan.xchat_android_core.bean;

import lombok.Data;

/** A server broadcast: its kind (first, second) and data, read as JSON by the kind's reader. */
@Data
public class BaseProtocol<T> {
    private int first;
    private int second;
    private T data;
}
