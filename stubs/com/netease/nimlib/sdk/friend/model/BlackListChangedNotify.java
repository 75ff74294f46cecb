// Stand-in for the IM SDK (not served): written from the app's call sites; the work is done in process by standin.im.ImHub.
package com.netease.nimlib.sdk.friend.model;

import java.io.Serializable;
import java.util.List;

public class BlackListChangedNotify implements Serializable {
    private final List<String> first;
    private final List<String> second;

    public BlackListChangedNotify(List<String> first, List<String> second) {
        this.first = first;
        this.second = second;
    }

    public List<String> getAddedAccounts() {
        return first;
    }

    public List<String> getRemovedAccounts() {
        return second;
    }
}
