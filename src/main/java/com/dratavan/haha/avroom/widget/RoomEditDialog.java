/*
 * Shows a one-line editor whose behaviour depends on the title string passed in: room password,
 * room name or room topic. onCreate sets up the input for that mode and keeps a length counter up
 * to date. On confirm it rejects empty text and sends the text to the matching EditCallback
 * method. Showing the dialog focuses the field and opens the keyboard after a short delay, and
 * dismissing it hides the keyboard.
 */
package com.dratavan.haha.avroom.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dratavan.haha.R;
import com.dratavan.haha.utils.KeyboardUtil;
import com.dratavan.xchat_android_library.utils.SingleToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Single;

import java.util.concurrent.TimeUnit;

/**
 * <p> 聊天室编辑、密码、房间名、话题
 * <p>
 */

public class RoomEditDialog extends AppCompatDialog {

    private Context context;

    private TextView countText, titleText;
    private EditText inputEdit;

    /**
     * titleKey is compared with fixed labels to pick the mode. initialText prefills the field and
     * starts as an empty string, so the one-argument constructor never leaves it null.
     */
    private String titleKey, initialText = "";

    private EditCallback callback;

    public RoomEditDialog(Context context, String title) {
        super(context, R.style.TranslucentNoTitle);

        this.titleKey = title;

        this.context = context;
    }

    public void setEditCallback(EditCallback callback) {
        this.callback = callback;
    }

    /**
     * The hint argument becomes the prefilled text, not an input hint.
     */
    public RoomEditDialog(Context context, String title, String hint) {
        this(context, title);

        this.initialText = hint;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_room_title);

        inputEdit = findViewById(R.id.et_title);
        countText = findViewById(R.id.tv_num);
        titleText = findViewById(R.id.tv_title);

        titleText.setText(titleKey);

        inputEdit.setText(initialText);

        if (!TextUtils.isEmpty(initialText)) {
            // The counter is set here only when there is initial text; otherwise it keeps its
            // layout value until the first edit. The 15 is display only, since no length filter is
            // applied in this mode.
            countText.setText(initialText.length() + "/15");
        }

        // Password mode hides the counter, accepts digits only and caps input at 8 characters.
        if ("房间密码".equals(titleKey)) {
            countText.setVisibility(View.GONE);

            inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

            inputEdit.setHint("请输入房间密码");

            inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});

        } else if ("房间名编辑".equals(titleKey)) {
            countText.setVisibility(View.GONE);

            inputEdit.setHint("请输入房间名");
        }

        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());

        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            if (TextUtils.isEmpty(inputEdit.getText().toString())) {

                SingleToastUtil.showToast("不能为空");

                return;
            }

            // With no callback set, confirm does nothing and the dialog stays open. With one set,
            // the dialog closes even if the title matches none of the three labels.
            if (callback != null) {
                if ("房间话题编辑".equals(titleKey)) {
                    callback.onTopicEdited(inputEdit.getText().toString());

                } else if ("房间密码".equals(titleKey)) {
                    callback.onPasswordEdited(inputEdit.getText().toString());

                } else if ("房间名编辑".equals(titleKey)) {
                    callback.onRoomNameEdited(inputEdit.getText().toString());
                }

                dismiss();
            }
        });

        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updates on every change, including in password mode where the counter is hidden;
                // typing five characters shows 5/15.
                countText.setText(s.length() + "/15");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                inputEdit.requestFocus();
                inputEdit.setSelection(inputEdit.getText().toString().length());
                // The keyboard opens 200 ms after the dialog shows, and the timer is tied to the
                // activity's destroy event. The cast requires the dialog's context to be an
                // RxAppCompatActivity.
                Single.timer(200, TimeUnit.MILLISECONDS)
                        .compose(((RxAppCompatActivity) context).bindUntilEvent(ActivityEvent.DESTROY))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer() {
                            @Override
                            public void accept(Object o) throws Exception {
                                KeyboardUtil.showKeyboard(getContext());
                            }
                        });
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                KeyboardUtil.hideKeyboard(context);
            }
        });
    }

    public interface EditCallback {

        void onTopicEdited(String text);

        void onPasswordEdited(String text);

        void onRoomNameEdited(String text);

    }
}
