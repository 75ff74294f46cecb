/*
 * Detects the soft keyboard opening and closing by watching each global layout pass of the
 * activity's decor view and comparing the visible display frame height with the last recorded
 * height. Changes larger than 200 pixels are reported to a listener held only weakly. attach
 * builds the watcher and sets its listener in one call.
 */
package com.dratavan.haha.avroom;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public class SoftKeyboardWatcher {
    private WeakReference<KeyboardListener> listenerRef;
    private View decorView;
    /**
     * Holds the last recorded visible frame height rather than a keyboard height; 0 means no
     * baseline has been taken yet.
     */
    private int keyboardHeight;


    public SoftKeyboardWatcher(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is weakly held, so once it is collected every later layout pass
                // returns here while the layout listener stays registered.
                KeyboardListener listener = listenerRef.get();
                if (listener == null) {
                    return;
                }

                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int h = r.height();

                // The first layout pass only records the baseline and reports nothing.
                if (keyboardHeight == 0) {
                    keyboardHeight = h;
                    return;
                }

                if (keyboardHeight == h) {
                    return;
                }

                // 高度改变超过200，认为是键盘打开了
                if (keyboardHeight - h > 200) {
                    // Example: a baseline of 1920 and a frame of 1100 report shown(820), and 1100
                    // becomes the new baseline. A change of 200 or less leaves the baseline as it
                    // was, so later passes still compare against the old value.
                    listener.onKeyboardShown(keyboardHeight - h);
                    keyboardHeight = h;
                } else if (h - keyboardHeight > 200) {
                    listener.onKeyboardHidden(h - keyboardHeight);
                    keyboardHeight = h;
                }
            }
        });
    }

    private void setListener(KeyboardListener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    public static void attach(Activity activity, KeyboardListener listener) {
        new SoftKeyboardWatcher(activity).setListener(listener);
    }

    public interface KeyboardListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden(int height);
    }

}
