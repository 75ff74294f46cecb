/*
 * Each instance builds its presenter proxy from the @CreatePresenter annotation on its own runtime
 * class and relays lifecycle callbacks to it. Saved presenter state is restored in onCreate, the
 * presenter is created in onStart, the view is attached in onResume, and everything is torn down
 * in onDestroy. Presenter state is saved nested in the fragment's Bundle.
 */
package com.dratavan.xchat_android_library.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.dratavan.xchat_android_library.base.factory.BaseMvpProxy;
import com.dratavan.xchat_android_library.base.factory.PresenterMvpFactory;
import com.dratavan.xchat_android_library.base.factory.PresenterMvpFactoryImpl;
import com.dratavan.xchat_android_library.base.factory.PresenterProxyInterface;

/**
 * Base fragment that forwards lifecycle callbacks to a presenter proxy, as AbstractMvpActivity
 * does for activities; subclasses must implement V, since onResume passes this as a V.
 */
public abstract class AbstractMvpFragment<V extends IMvpBaseView, P extends AbstractMvpPresenter<V>> extends RxFragment implements PresenterProxyInterface<V, P> {
    private static final String KEY_SAVE_PRESENTER = "key_save_presenter";
    private BaseMvpProxy<V, P> mMvpProxy;

    public AbstractMvpFragment() {
        // getClass() is the concrete subclass, so its annotation picks the presenter; without one
        // the factory is null and no presenter is made.
        mMvpProxy = new BaseMvpProxy<V, P>(PresenterMvpFactoryImpl.createFactory(getClass()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // This must happen before onStart, where the proxy first creates the presenter and
            // hands it this Bundle.
            mMvpProxy.onRestoreInstanceState(savedInstanceState.getBundle(KEY_SAVE_PRESENTER));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mMvpProxy.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unchecked cast; the proxy attaches only on the first resume.
        mMvpProxy.onResume((V) this);
    }

    @Override
    public void onPause() {
        mMvpProxy.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mMvpProxy.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The proxy goes first, so the presenter drops the view and emits DESTROY before the
        // fragment itself is destroyed.
        mMvpProxy.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle(KEY_SAVE_PRESENTER, mMvpProxy.onSaveInstanceState());
    }

    @Override
    public void setPresenterFactory(PresenterMvpFactory<V, P> presenterMvpFactory) {
        mMvpProxy.setPresenterFactory(presenterMvpFactory);
    }

    @Override
    public PresenterMvpFactory<V, P> getPresenterFactory() {
        return mMvpProxy.getPresenterFactory();
    }

    @Override
    public P getMvpPresenter() {
        return mMvpProxy.getMvpPresenter();
    }
}
