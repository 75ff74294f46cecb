/*
 * Shows a non-cancelable dialog where the user types a code. On confirm, the input is encrypted
 * with DESUtils and compared to the expected code given to newInstance. A match calls the
 * listener's onConfirm; anything else shows the fail message. show is routed through showDialog
 * using the stored isResume flag, and dismiss calls are ignored unless the dialog is showing.
 */
package com.dratavan.haha.avroom.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dratavan.haha.R;
import com.dratavan.xchat_android_library.utils.codec.DESUtils;

/**
 * <p> 图形验证输入登陆界面</p>
 *
 */

public class PicLoginDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * The expected code is stored under "resultCode", which onCreate reads into
     * expectedResultCode.
     */
    public static PicLoginDialogFragment newInstance(String title, String okLabel, String cancelLabel, String expectedResultCode,
                                                     boolean isResume) {
        PicLoginDialogFragment dialogFragment = new PicLoginDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("okLabel", okLabel);
        bundle.putString("cancelLabel", cancelLabel);
        bundle.putString("resultCode", expectedResultCode);
        bundle.putBoolean("isResume", isResume);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    private View rootView;
    private TextView titleView;
    private EditText inputView;
    private TextView failMsgView;
    private TextView confirmButton;
    private TextView cancelButton;
    private String title;
    private String okLabel;
    private String cancelLabel;
    private String expectedResultCode;
    private boolean resumeOnShow;
    private LoginResultListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("title");
            okLabel = args.getString("okLabel");
            cancelLabel = args.getString("cancelLabel");
            expectedResultCode = args.getString("resultCode");
            resumeOnShow = args.getBoolean("isResume");
        }

        // Back and outside touches cannot close the dialog, so it closes only when a caller
        // dismisses it.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_pic_login_dialog, container);
        titleView = rootView.findViewById(R.id.pic_login_title);
        inputView = rootView.findViewById(R.id.pic_login_input);
        failMsgView = rootView.findViewById(R.id.pic_login_fail_msg);
        confirmButton = rootView.findViewById(R.id.btn_confirm);
        cancelButton = rootView.findViewById(R.id.btn_cancel);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The input gets focus, and the window resizes when the soft keyboard opens.
        inputView.requestFocus();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        titleView.setText(title);
        cancelButton.setText(cancelLabel);
        confirmButton.setText(okLabel);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The two SDK checks are complementary, so only one of the two onAttach overloads forwards
        // to onAttachCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            onAttachCompat(context);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachCompat(activity);
        }
    }

    /**
     * Empty hook for subclasses.
     */
    protected void onAttachCompat(Context context) {}

    public boolean isDialogShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // Uses the isResume argument, not a value given by the caller.
        showDialog(fragmentManager,tag,resumeOnShow);
    }

    public void showDialog(FragmentManager fragmentManager, String tag,boolean isResume) {
        // Does nothing if the dialog is already showing.
        if (isDialogShowing()) {//对话框正在显示着，则不再操作。
            return;
        }

        // With isResume, the first show goes through DialogFragment.show, which commits normally,
        // and later shows use commit. Without it, both adding and showing use
        // commitAllowingStateLoss.
        if (isResume) {
            if (!isAdded()) {
                super.show(fragmentManager, tag);
            } else {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.show(this);
                ft.commit();
            }
        } else {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (!isAdded()) {
                ft.add(this, tag);
            } else {
                ft.show(this);
            }
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void dismiss() {
        // Dismiss requests before the dialog appears, or after it closes, do nothing.
        if (isDialogShowing()) super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (isDialogShowing()) super.dismissAllowingStateLoss();
    }


    @Override
    public void onClick(View view) {
        // Neither button dismisses the dialog; the listener, if set, decides what follows.
        switch (view.getId()) {
            case R.id.btn_cancel:
                if (listener != null) {
                    listener.onCancel();
                }
                break;

            case R.id.btn_confirm:
                // An empty or missing expected code always shows the fail message. A match leaves
                // any earlier fail message visible.
                if (!TextUtils.isEmpty(expectedResultCode)) {
                    if (expectedResultCode.equals(encryptInput(inputView.getText().toString()))) {
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    } else {
                        failMsgView.setVisibility(View.VISIBLE);
                    }
                } else {
                    failMsgView.setVisibility(View.VISIBLE);
                }
                break;

            default:break;
        }
    }

    public void setListener(LoginResultListener listener) {
        this.listener = listener;
    }


    public String encryptInput(String origin) {
        // Returns the empty string when encryption throws; since the expected code is non-empty,
        // that comparison then fails.
        String encriptStr = "";
        try {
            encriptStr = DESUtils.DESAndBase64Encrypt(origin);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encriptStr;
    }

    /**
     * onConfirm fires only after a matching code; onCancel fires on the cancel button.
     */
    public interface LoginResultListener {
        void onConfirm();
        void onCancel();
    }
}
