package com.dratavan.haha.common.widget;

/**
 * One entry of an action menu: its label and what a tap on it does.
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
