package com.dratavan.haha.base;

import com.dratavan.haha.common.widget.dialog.ConfirmDialog;

/**
 * Declares access to a ConfirmDialog through getDialogManager for implementers.
 */
public interface IBaseDialog {
    ConfirmDialog getDialogManager();
}
