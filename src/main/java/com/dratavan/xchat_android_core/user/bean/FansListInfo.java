/*
 * Wraps one page of fans; the getter returns the same list reference the constructor was given.
 */
package com.dratavan.xchat_android_core.user.bean;

import java.util.List;

/**
 * One page of fans.
 */
public class FansListInfo {
    private List<FansInfo> fansList;

    public FansListInfo(List<FansInfo> fansList) {
        this.fansList = fansList;
    }

    public List<FansInfo> getFansList() {
        return fansList;
    }
}
