// Stand-in for the IM UI kit (not served): written from the app's call sites, kept small.
package com.netease.nim.uikit.common.ui.drop;

import android.content.Context;

/** Clears unread counts when a badge is dragged off: the listener gets the badge's id. */
public final class DropManager {
    public interface IDropCompletedListener {
        void onCompleted(Object id, boolean explosive);
    }

    private static final DropManager INSTANCE = new DropManager();

    private DropCover dropCover;
    private IDropCompletedListener listener;

    public static DropManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, DropCover dropCover, IDropCompletedListener listener) {
        this.dropCover = dropCover;
        this.listener = listener;
    }

    public boolean isEnable() {
        return listener != null;
    }

    /** A badge with this id was dragged off (explosive) or let go where it was. */
    public void drop(Object id, boolean explosive) {
        if (listener != null) {
            listener.onCompleted(id, explosive);
        }
    }

    public void destroy() {
        dropCover = null;
        listener = null;
    }
}
