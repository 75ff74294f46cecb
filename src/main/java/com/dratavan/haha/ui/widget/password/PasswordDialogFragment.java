/*
 * Builds the password dialog in code as a title above a numeric, masked field limited to six
 * characters. A text watcher waits for the field to hold exactly six digits, then passes them to
 * the hosting activity when it implements the listener and closes the dialog. Callers create it
 * through newInstance and show it with a fragment manager.
 */
package com.dratavan.haha.ui.widget.password;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks for the 6-digit payment password. When the sixth digit is typed the dialog closes and
 * hands the password to the activity that showed it, if that activity listens for it.
 */
public class PasswordDialogFragment extends DialogFragment {

    /**
     * Also the LengthFilter limit, so the field can never hold more than this many characters.
     */
    public static final int PASSWORD_LENGTH = 6;
    private static final String ARG_VALUE = "value";

    /** Implemented by the activity that takes the entered password. */
    public interface OnPasswordInputListener {
        void onPasswordInput(String password);
    }

    /**
     * The value goes into the fragment arguments, which the framework keeps when it recreates the
     * fragment.
     */
    public static PasswordDialogFragment newInstance(long value) {
        PasswordDialogFragment fragment = new PasswordDialogFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_VALUE, value);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built on the activity, so this must only run while the fragment is attached.
        Dialog dialog = new Dialog(getActivity());
        float density = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        int pad = (int) (16 * density);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(getActivity());
        title.setText("请输入支付密码");
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(0xFF333333);
        root.addView(title);

        final EditText input = new EditText(getActivity());
        // A fixed id lets the EditText save and restore its text when the dialog is recreated.
        input.setId(android.R.id.edit);
        input.setGravity(Gravity.CENTER);
        // Number keypad with masked digits.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Longer pasted or typed input is cut to six characters, so the watcher never sees more.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit that leaves exactly six characters, for example after
                // deleting one digit and typing another.
                if (s.length() == PASSWORD_LENGTH) {
                    onPasswordComplete(s.toString());
                }
            }
        });
        root.addView(input);
        dialog.setContentView(root);
        return dialog;
    }

    private void onPasswordComplete(String password) {
        // An activity that does not implement the listener gets nothing, but the dialog still
        // closes.
        if (getActivity() instanceof OnPasswordInputListener) {
            ((OnPasswordInputListener) getActivity()).onPasswordInput(password);
        }
        // Allows state loss so closing does not throw if the activity has already saved its state.
        dismissAllowingStateLoss();
    }
}
