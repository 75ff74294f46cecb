package com.dratavan.xchat_android_core.manager;

import java.util.List;

/** The user's friends changed: event 2 = accounts became friends or were updated, 3 = removed. */
public class RelationShipEvent {
    public static final int EVENT_ADD_OR_UPDATE = 2;
    public static final int EVENT_DELETE = 3;

    public final int event;
    public final List<String> accounts;

    public RelationShipEvent(int event, List<String> accounts) {
        this.event = event;
        this.accounts = accounts;
    }
}
