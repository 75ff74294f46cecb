/*
 * Non-cancelable confirmation dialog fragment with a message and OK/Cancel buttons that reports
 * each button click to a caller-supplied listener. The listener decides what each button does and
 * must dismiss the dialog itself; when no listener is attached, a click just closes it.
 */
package com.dratavan.haha.ui.im.actions;

import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratavan.haha.R;

public class OkCancelDialog extends DialogFragment implements View.OnClickListener {

    private String message;
    TextView messageView;
    TextView okButton;
    TextView cancelButton;

    private ButtonClickListener listener;

    /**
     * Receives the clicked view, so callers tell the buttons apart by id, and the dialog, so they
     * can dismiss it.
     */
    interface ButtonClickListener {
        void onClick(View v, OkCancelDialog dialog);
    }

    /**
     * Stores message and listener directly on the instance and turns off cancellation, so back
     * press and outside touches do not close the dialog.
     */
    static OkCancelDialog newInstance(String message, ButtonClickListener listener) {
        OkCancelDialog dialog = new OkCancelDialog();
        dialog.listener = listener;
        dialog.message = message;
        dialog.setCancelable(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_ok_cancel_dialog, container, true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        messageView = view.findViewById(R.id.message);
        messageView.setText(message);
        cancelButton = view.findViewById(R.id.btn_cancel);
        okButton = view.findViewById(R.id.btn_ok);
        // Both buttons route to onClick below.
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            // Recreated by the system without a listener; nothing else can close it.
            dismiss();
            return;
        }
        // Otherwise the dialog never dismisses itself; the listener must call dismiss().
        listener.onClick(v, this);
    }
}
