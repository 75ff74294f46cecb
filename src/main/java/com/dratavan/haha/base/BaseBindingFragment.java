/*
 * Inflates the layout named by the concrete class's ActLayoutRes annotation, binds it with
 * DataBindingUtil, and hands the bound root to the fragment as its view. initTitleBar then
 * searches that root for a title bar and routes its left button to onLeftClickListener, which by
 * default finishes the host activity. The annotation is required: getAnnotation returns null
 * without it, so onCreateView and getRootLayoutId would throw. initTitleBar reads mBinding, so it
 * only works after onCreateView.
 */
package com.dratavan.haha.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dratavan.haha.R;
import com.dratavan.xchat_android_library.annatation.ActLayoutRes;

public abstract class BaseBindingFragment<V extends ViewDataBinding> extends BaseFragment {

    public V mBinding;

    /**
     * title bar
     */
    protected TitleBar mTitleBar;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.bind(inflater.inflate(getClass().getAnnotation(ActLayoutRes.class).value(), container, false));

        return mBinding.getRoot();
    }

    @Override
    public void onFindViews() {

    }

    @Override
    public void onSetListener() {

    }

    @Override
    public void initTitleBar(String title) {
        mTitleBar = mBinding.getRoot().findViewById(R.id.title_bar);
        // Layouts without a view of id title_bar are allowed; the title setup is then skipped.
        if (null != mTitleBar) {
            mTitleBar.setTitle(title);
            mTitleBar.setImmersive(false);
            mTitleBar.setTitleColor(getResources().getColor(R.color.back_font));
            mTitleBar.setLeftImageResource(R.drawable.arrow_left);
            mTitleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLeftClickListener();
                }
            });
        }
    }

    /**
     * 返回键
     */
    @Override
    protected void onLeftClickListener(){
        getActivity().finish();
    }

    @Override
    public int getRootLayoutId() {
        return getClass().getAnnotation(ActLayoutRes.class).value();
    }

}
