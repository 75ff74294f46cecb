package com.dratavan.xchat_android_core.linked;

import com.dratavan.haha.LinkedEvent;
import com.dratavan.xchat_android_core.linked.bean.LinkedInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps the deep-link entry that is still to be followed. Setting one posts a LinkedEvent so the
 * home screen can enter the linked room once the user is logged in; setting null consumes it.
 */
public class LinkedModel {

    private static final LinkedModel INSTANCE = new LinkedModel();

    private LinkedInfo linkedInfo;

    public static LinkedModel get() {
        return INSTANCE;
    }

    public LinkedInfo getLinkedInfo() {
        return linkedInfo;
    }

    public void setHaHaLinkedInfo(LinkedInfo linkedInfo) {
        this.linkedInfo = linkedInfo;
        if (linkedInfo != null) {
            EventBus.getDefault().post(new LinkedEvent());
        }
    }
}
