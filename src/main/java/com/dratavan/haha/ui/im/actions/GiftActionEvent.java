/*
 * Serializable type whose only method, onGiftActionEvent, takes a target uid and does nothing.
 */
package com.dratavan.haha.ui.im.actions;

import java.io.Serializable;

public class GiftActionEvent implements Serializable {
    public void onGiftActionEvent(long targetUid) {
    }
}
