/*
 * Wraps the platform AlertDialog and ProgressDialog so a screen keeps at most one dialog open
 * through this object. Every show path builds a dialog and hands it to show, which closes and
 * forgets the previous one before storing and showing the new one. dismissDialog is the one place
 * that closes and clears the stored dialog. The many public overloads differ only in defaults and
 * listener shape: they lead into showOkDialog, showOkCancel, a custom ok/cancel builder, the
 * progress builder or the action menu, and the alert dialogs share builder for message, title and
 * cancelability.
 */
package com.dratavan.haha.common.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.dratavan.haha.common.widget.ActionMenuItem;

import java.util.List;

/**
 * The screens' dialog manager: one dialog at a time (tips, ok/cancel questions and a progress
 * spinner). Showing a new dialog closes the one before.
 */
public class ConfirmDialog {

    /**
     * Single-button callback, used by showOkDialog and by the ok/cancel overloads that need no
     * cancel callback; in those, the cancel button only closes the dialog.
     */
    public interface ConfirmListener {
        void onOk();
    }

    /**
     * Same two callbacks as ConfirmCancelListener; the overloads accept either shape and pass both
     * methods on to showOkCancel.
     */
    public interface ConfirmListener2 {
        void onOk();

        void onCancel();
    }

    public interface ConfirmCancelListener {
        void onOk();

        void onCancel();
    }

    public interface DialogCancelListener {
        void onCancel();
    }

    private final Context context;
    /**
     * The dialog last handed to show, or null after dismissDialog. It can still be set after the
     * user closed the dialog with a button, so isDialogShowing also checks isShowing.
     */
    private Dialog dialog;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Works with no dialog stored; the reference is cleared even when the dialog already closed
     * itself, so the next show starts fresh.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public void dismiss() {
        dismissDialog();
    }

    public void showProgressDialog(Context context) {
        // A spinner with an empty message that the user cannot cancel.
        showProgressDialog(context, "", false);
    }

    public void showProgressDialog(Context context, String message) {
        showProgressDialog(context, message, false);
    }

    public void showProgressDialog(Context context, String message, boolean cancelable) {
        // One flag sets both back-key cancelling and cancelling on an outside touch, with no
        // dismiss listener.
        showProgressDialog(context, message, cancelable, cancelable, null);
    }

    /**
     * The dismiss listener fires on any close, including when a later show call or dismissDialog
     * replaces this progress dialog.
     */
    public void showProgressDialog(Context context, String message, boolean cancelable,
                                   boolean cancelOnTouchOutside, DialogInterface.OnDismissListener dismissListener) {
        dismissDialog();
        ProgressDialog progress = new ProgressDialog(context);
        progress.setMessage(message);
        progress.setCancelable(cancelable);
        progress.setCanceledOnTouchOutside(cancelOnTouchOutside);
        progress.setOnDismissListener(dismissListener);
        show(progress);
    }

    public void showOkDialog(String message) {
        showOkDialog(message, true, null);
    }

    public void showOkDialog(String message, boolean cancelable, ConfirmListener listener) {
        // The OK button closes the dialog by itself; with a null listener the press only closes
        // it.
        show(builder(null, message, cancelable)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    if (listener != null) listener.onOk();
                }).create());
    }

    /**
     * showTip, showTips and showTipDialog all show the same cancelable OK-only dialog with no
     * callback.
     */
    public void showTip(String message) {
        showOkDialog(message);
    }

    public void showTips(String message) {
        showOkDialog(message);
    }

    public void showTipDialog(String message) {
        showOkDialog(message);
    }

    /**
     * Shows only an OK button, as showOkDialog does.
     */
    public void showConfirmDialog(String message, boolean cancelable, ConfirmListener listener) {
        showOkDialog(message, cancelable, listener);
    }

    public void showConfirmDialog(String message, boolean cancelable, ConfirmListener2 listener) {
        // The method references read listener at once, so a null listener throws
        // NullPointerException here rather than on a click.
        showOkCancel(null, message, null, null, cancelable, listener::onOk, listener::onCancel);
    }

    public void showConfirmDialog(String message, String title, boolean cancelable, boolean cancelOnTouchOutside,
                                  boolean showCancel, boolean showTitle, DialogCancelListener listener) {
        // The OK button has no listener, so it only closes the dialog; the title is used only when
        // showTitle is true and the title is non-empty.
        AlertDialog.Builder b = builder(showTitle ? title : null, message, cancelable)
                .setPositiveButton(android.R.string.ok, null);
        if (showCancel) {
            b.setNegativeButton(android.R.string.cancel, (x, w) -> {
                if (listener != null) listener.onCancel();
            });
        }
        AlertDialog d = b.create();
        d.setCanceledOnTouchOutside(cancelOnTouchOutside);
        // Cancelling with the back key or an outside touch, when allowed, also reports onCancel;
        // the cancel button dismisses rather than cancels, so one close reports once.
        d.setOnCancelListener(x -> {
            if (listener != null) listener.onCancel();
        });
        show(d);
    }

    public void showOkCancelDialog(String message, boolean cancelable, ConfirmListener listener) {
        // No cancel callback: the cancel button only closes the dialog.
        showOkCancel(null, message, null, null, cancelable, listener::onOk, null);
    }

    public void showOkCancelDialog(String message, boolean cancelable, ConfirmListener2 listener) {
        showOkCancel(null, message, null, null, cancelable, listener::onOk, listener::onCancel);
    }

    public void showOkCancelDialog(String message, String okText, String cancelText, boolean cancelable,
                                   ConfirmListener listener) {
        showOkCancel(null, message, okText, cancelText, cancelable, listener::onOk, null);
    }

    public void showOkCancelDialog(String title, CharSequence message, String okText, String cancelText,
                                   ConfirmListener2 listener) {
        // These two overloads are always cancelable and may carry a title and custom button texts.
        showOkCancel(title, message, okText, cancelText, true, listener::onOk, listener::onCancel);
    }

    public void showOkCancelDialog(String title, CharSequence message, String okText, String cancelText,
                                   ConfirmCancelListener listener) {
        showOkCancel(title, message, okText, cancelText, true, listener::onOk, listener::onCancel);
    }

    /**
     * onOk must be non-null because the positive button runs it; onCancel may be null. A null or
     * empty okText or cancelText falls back to the platform's OK and Cancel labels, so okText ""
     * shows the system OK.
     */
    private void showOkCancel(String title, CharSequence message, String okText, String cancelText,
                              boolean cancelable, Runnable onOk, Runnable onCancel) {
        AlertDialog.Builder b = builder(title, message, cancelable);
        if (TextUtils.isEmpty(okText)) {
            b.setPositiveButton(android.R.string.ok, (d, w) -> onOk.run());
        } else {
            b.setPositiveButton(okText, (d, w) -> onOk.run());
        }
        DialogInterface.OnClickListener cancel = (d, w) -> {
            if (onCancel != null) onCancel.run();
        };
        if (TextUtils.isEmpty(cancelText)) {
            b.setNegativeButton(android.R.string.cancel, cancel);
        } else {
            b.setNegativeButton(cancelText, cancel);
        }
        show(b.create());
    }

    public void showActionMenu(List<ActionMenuItem> items, String cancelText) {
        showActionMenuDialog(items, cancelText, true);
    }

    /**
     * A list of actions with a cancel button; a tap closes the menu, then runs the item's callback.
     */
    public void showActionMenuDialog(List<ActionMenuItem> items, String cancelText, boolean cancelable) {
        // Titles are copied in list order, so the index the dialog reports maps straight back into
        // items.
        String[] titles = new String[items.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = items.get(i).getTitle();
        }
        show(new AlertDialog.Builder(context)
                .setCancelable(cancelable)
                .setItems(titles, (d, which) -> {
                    // The stored dialog is cleared before the callback runs; in the other order, a
                    // dialog the callback shows through this object would be closed at once.
                    dismissDialog();
                    items.get(which).getCallback().onClick();
                })
                .setNegativeButton(cancelText, null)
                .create());
    }

    private AlertDialog.Builder builder(String title, CharSequence message, boolean cancelable) {
        // The message and cancelability are always set; the title is set only when it is
        // non-empty.
        AlertDialog.Builder b = new AlertDialog.Builder(context).setMessage(message).setCancelable(cancelable);
        if (!TextUtils.isEmpty(title)) {
            b.setTitle(title);
        }
        return b;
    }

    private void show(Dialog d) {
        // The old dialog is closed before the field takes the new one, so dismissDialog cannot
        // close the dialog being shown.
        dismissDialog();
        dialog = d;
        d.show();
    }
}
