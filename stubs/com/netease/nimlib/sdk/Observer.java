// Stand-in for the IM SDK (not served): written from the app's call sites; the work is done in process by standin.im.ImHub.
package com.netease.nimlib.sdk;

import java.io.Serializable;

public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
