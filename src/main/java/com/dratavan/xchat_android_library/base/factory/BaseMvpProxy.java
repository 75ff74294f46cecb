/*
 * getMvpPresenter is the one place a presenter is created, lazily, from the factory and any
 * restored Bundle; onStart, onResume and onSaveInstanceState all go through it. mIsAttachedView
 * keeps attach and detach paired, and onDestroy drops the presenter, so a later call would build a
 * fresh one. With a null factory every method does nothing and the presenter stays null.
 */
package com.dratavan.xchat_android_library.base.factory;

import android.os.Bundle;

import com.dratavan.xchat_android_library.base.AbstractMvpPresenter;
import com.dratavan.xchat_android_library.base.IMvpBaseView;

/**
 * Carries a view's presenter through the view's lifecycle: creates it on first use, attaches the
 * view on resume, detaches and destroys it with the view, and keeps its saved state.
 */
public class BaseMvpProxy<V extends IMvpBaseView, P extends AbstractMvpPresenter<V>> implements PresenterProxyInterface<V, P> {

    private static final String PRESENTER_KEY = "presenter_key";

    private PresenterMvpFactory<V, P> mFactory;
    private P mPresenter;
    private Bundle mBundle;
    private boolean mIsAttachedView;

    public BaseMvpProxy(PresenterMvpFactory<V, P> presenterMvpFactory) {
        this.mFactory = presenterMvpFactory;
    }

    @Override
    public void setPresenterFactory(PresenterMvpFactory<V, P> presenterFactory) {
        if (mPresenter != null) {
            // Throws once a presenter exists, because swapping the factory would no longer affect
            // it.
            throw new IllegalArgumentException("这个方法只能在getMvpPresenter()之前调用，如果Presenter已经创建则不能再修改");
        }
        this.mFactory = presenterFactory;
    }

    @Override
    public PresenterMvpFactory<V, P> getPresenterFactory() {
        return mFactory;
    }

    @Override
    public P getMvpPresenter() {
        if (mFactory != null && mPresenter == null) {
            mPresenter = mFactory.createMvpPresenter();
            // mBundle is whatever onRestoreInstanceState stored; its PRESENTER_KEY entry is the
            // Bundle that onSaveInstanceState filled, or null on a fresh start.
            mPresenter.onCreatePresenter(mBundle == null ? null : mBundle.getBundle(PRESENTER_KEY));
        }
        return mPresenter;
    }

    public void onStart() {
        getMvpPresenter();
    }

    public void onResume(V mvpView) {
        getMvpPresenter();
        // The flag makes repeated onResume calls attach only once; only the detach in onDestroy
        // clears it.
        if (mPresenter != null && !mIsAttachedView) {
            mPresenter.attachMvpView(mvpView);
            mIsAttachedView = true;
        }
    }

    public void onPause() {
    }

    public void onStop() {
    }

    private void onDetachMvpView() {
        if (mPresenter != null && mIsAttachedView) {
            mPresenter.detachMvpView();
            mIsAttachedView = false;
        }
    }

    public void onDestroy() {
        if (mPresenter != null) {
            onDetachMvpView();
            mPresenter.onDestroyPresenter();
            mPresenter = null;
        }
    }

    public Bundle onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // Creates the presenter if needed, so one that was never started still gets to save its
        // state.
        getMvpPresenter();
        if (mPresenter != null) {
            Bundle presenterBundle = new Bundle();
            mPresenter.onSaveInstanceState(presenterBundle);
            bundle.putBundle(PRESENTER_KEY, presenterBundle);
        }
        return bundle;
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        mBundle = savedInstanceState;
    }
}
