package com.dratavan.haha.ui.setting.event;

/**
 * RxBus event: a password was set or changed. Type 1 tells an open password screen to close.
 */
public class PwdModifyEvent {

    private int type;

    public PwdModifyEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
