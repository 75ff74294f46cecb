/*
 * Observes message-revoke notifications from the messaging SDK; a null notification returns at
 * once, and no further handling follows for any notification.
 */
package com.dratavan.haha.ui.session;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

final class RevokeMessageObserver implements Observer<RevokeMsgNotification> {
    @Override
    public void onEvent(RevokeMsgNotification revokeMsgNotification) {
        if (revokeMsgNotification == null ) {
            return;
        }
    }
}
