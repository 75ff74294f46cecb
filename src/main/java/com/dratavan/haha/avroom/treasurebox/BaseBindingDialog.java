/*
 * Inflates the layout named by the subclass's ActLayoutRes annotation, data-binds it into binding,
 * and then calls the subclass's initView, so initView can rely on binding being set. When the
 * dialog starts, it resizes the window to the ScreenUtil dialog width with wrap-content height,
 * centers it and dims what lies behind it. showSafely and dismissSafely catch and print any
 * exception thrown by show or dismiss.
 */
package com.dratavan.haha.avroom.treasurebox;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.dratavan.xchat_android_library.annatation.ActLayoutRes;

public abstract class BaseBindingDialog<T extends ViewDataBinding> extends AppCompatDialog {
    protected T binding;
    protected Context context;
    private int dialogWidth;
    private int dialogHeight;

    public BaseBindingDialog(Context context) {
        super(context);
        this.context = context;
        dialogWidth = ScreenUtil.getDialogWidth();
        dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Called once at the end of onCreate, after binding has been set.
     */
    abstract void initView();

    /**
     * Any exception from show() is only printed; the caller gets no signal that the dialog failed
     * to appear.
     */
    public void showSafely() {
        try {
            this.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissSafely() {
        try {
            this.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Sizing is applied in onStart rather than in the constructor; the null check skips sizing
        // if there is no window.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = dialogWidth;
            lp.height = dialogHeight;
            lp.dimAmount = 0.5f;
            lp.gravity = Gravity.CENTER;
            lp.x = 0;
            lp.y = 0;
            window.setAttributes(lp);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses must carry ActLayoutRes; without it getAnnotation returns null and the next
        // line throws.
        ActLayoutRes layoutRes = getClass().getAnnotation(ActLayoutRes.class);
        View root = LayoutInflater.from(getContext()).inflate(layoutRes.value(), null);
        this.setContentView(root.getRootView());
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        // bind() attaches the typed binding to the already inflated root instead of inflating a
        // second copy.
        binding = DataBindingUtil.bind(root);
        initView();
    }
}
