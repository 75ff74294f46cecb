package com.dratavan.haha.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.dratavan.xchat_android_library.annatation.ActLayoutRes;

/**
 * A screen whose content is the data-bound layout named by its @ActLayoutRes; the binding is
 * mBinding. Subclasses set up in init().
 */
public abstract class BaseBindingActivity<T extends ViewDataBinding> extends BaseActivity {

    protected T mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getClass().getAnnotation(ActLayoutRes.class).value());
        init();
    }

    protected abstract void init();
}
