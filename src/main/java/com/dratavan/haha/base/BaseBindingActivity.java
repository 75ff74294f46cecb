package com.dratavan.haha.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.dratavan.haha.R;
import com.dratavan.haha.common.NoDataStatusFragment;

import com.dratavan.xchat_android_library.annatation.ActLayoutRes;

/**
 * A screen whose content is the data-bound layout named by its @ActLayoutRes; the binding is
 * mBinding. Subclasses set up in init().
 */
public abstract class BaseBindingActivity<T extends ViewDataBinding> extends BaseActivity {

    private static final String STATUS_TAG = "STATUS_TAG";

    protected T mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getClass().getAnnotation(ActLayoutRes.class).value());
        init();
    }

    protected abstract void init();

    /** Shows the no-data status in the layout's status_layout, when it has one. */
    public void showNoData() {
        View statusLayout = findViewById(R.id.status_layout);
        if (!isValid() || statusLayout == null) return;
        getSupportFragmentManager().beginTransaction()
                .replace(statusLayout.getId(), NoDataStatusFragment.newInstance(0, ""), STATUS_TAG)
                .commitAllowingStateLoss();
    }

    public void hideStatus() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(STATUS_TAG);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }
}
