/*
 * Collects a feedback text and a contact field and submits both to the home model. A click on the
 * commit button first checks that neither field is empty; if one is, it hides the keyboard for
 * both fields and shows a snackbar hint instead of submitting. Otherwise the request runs as a
 * single-result stream bound to the activity's destroy event. Its success or error is routed to
 * onFeedbackSuccess or onFeedbackError.
 */
package com.dratavan.haha.ui.setting;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.dratavan.haha.R;
import com.dratavan.haha.base.BaseActivity;
import com.dratavan.haha.base.TitleBar;
import com.dratavan.haha.utils.KeyboardUtil;
import com.dratavan.xchat_android_core.home.HomeModel;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class FeedbackActivity extends BaseActivity {

    private EditText contentEdit;
    private EditText contactEdit;
    private TitleBar titleBarView;
    private LinearLayout feedbackLayout;
    private Button commitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initTitleBar("我要反馈");
        initViews();
        initData();
    }

    private void initViews() {
        contentEdit = findViewById(R.id.edt_content);
        contactEdit = findViewById(R.id.edt_contact);
        titleBarView = findViewById(R.id.title_bar);
        feedbackLayout = findViewById(R.id.feedback_layout);
        commitButton = findViewById(R.id.btn_commit);
        commitButton.setOnClickListener((view) -> {
            // Emptiness is checked on the raw text, so a field holding only spaces counts as
            // filled and is sent as is.
            if (contentEdit.getText().toString().length() == 0 || contactEdit.getText().toString().length() == 0) {
                KeyboardUtil.hideKeyboard(this, contentEdit);
                KeyboardUtil.hideKeyboard(this, contactEdit);
                Snackbar.make(feedbackLayout, R.string.text_feed_back_tips, Snackbar.LENGTH_SHORT)
                        .show();
            } else {
                // Binding until DESTROY stops the result from reaching the callbacks once the
                // activity is destroyed, so toast and finish are not called on a dead screen.
                HomeModel.get().commitFeedback(contentEdit.getText().toString(), contactEdit.getText().toString())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new SingleObserver<String>() {

                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(String s) {
                                onFeedbackSuccess();
                            }

                            @Override
                            public void onError(Throwable e) {
                                onFeedbackError(e.getMessage());
                            }
                        });
            }
        });
    }

    public void onFeedbackSuccess() {
        getDialogManager().showProgressDialog(this, "正在上传请稍后...");
        toast("提交成功");
        finish();
    }

    public void onFeedbackError(String msg) {
        // A null error message, which some throwables carry, falls back to a generic failure text.
        toast(msg != null ? msg : "提交失败");
    }

    private void initData() {

    }


}
