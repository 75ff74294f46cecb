package com.dratavan.haha.common.widget;

/**
 * One row of an action menu (ConfirmDialog.showActionMenuDialog): its text and what a tap does.
 */
public class ActionMenuItem {

    public interface ActionCallback {
        void onClick();
    }

    private final String title;
    private final ActionCallback callback;

    public ActionMenuItem(String title, ActionCallback callback) {
        this.title = title;
        this.callback = callback;
    }

    public String getTitle() {
        return title;
    }

    public ActionCallback getCallback() {
        return callback;
    }
}
