/*
 * Base activity that hands presenter handling to a BaseMvpProxy built in the constructor from a
 * factory picked by the concrete subclass's class. Each lifecycle callback is forwarded to the
 * proxy. Start and resume are forwarded after super, while pause, stop and destroy are forwarded
 * before super, so the presenter is inside the activity's active span. Presenter state travels in
 * a nested bundle under one fixed key: it is written in onSaveInstanceState and read back in
 * onCreate only when the activity is being recreated.
 */
package com.dratavan.xchat_android_library.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.dratavan.xchat_android_library.base.factory.BaseMvpProxy;
import com.dratavan.xchat_android_library.base.factory.PresenterMvpFactory;
import com.dratavan.xchat_android_library.base.factory.PresenterMvpFactoryImpl;
import com.dratavan.xchat_android_library.base.factory.PresenterProxyInterface;

public abstract class AbstractMvpActivity<V extends IMvpBaseView, P extends AbstractMvpPresenter<V>> extends RxAppCompatActivity implements PresenterProxyInterface<V, P> {
    /**
     * 配置是否打开调试模式，默认强制不打开调试模式
     */
    public static final boolean DEBUG = false;
    private static final String TAG_LOG = "Super-mvp";
    private static final String KEY_SAVE_PRESENTER = "key_save_presenter";
    private BaseMvpProxy<V, P> mMvpProxy;
    /**
     * Cached class name, used only to prefix log messages.
     */
    private final String activityName;

    /**
     * True from onSaveInstanceState until the next onResume, so subclasses can tell that state has
     * already been saved.
     */
    protected boolean afterOnSavedInstanceState = false;

    public AbstractMvpActivity() {
        // Built in the constructor, so the proxy already exists when onCreate runs. The factory is
        // created from the runtime subclass type.
        mMvpProxy = new BaseMvpProxy<V, P>(PresenterMvpFactoryImpl.createFactory(getClass()));
        activityName = getClass().getName();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logInfo(activityName + " V onCreate...");
        logInfo(activityName + " V onCreate... mProxy=" + mMvpProxy);
        logInfo(activityName + " V onCreate... this=" + hashCode());
        if (savedInstanceState != null) {
            // Reads the same key that onSaveInstanceState writes.
            mMvpProxy.onRestoreInstanceState(savedInstanceState.getBundle(KEY_SAVE_PRESENTER));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        logInfo(activityName + " V onStart...");
        mMvpProxy.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        logInfo(activityName + " V onResume...");
        // The subclass must itself implement V, since it is handed to the presenter as its view.
        mMvpProxy.onResume((V) this);
        afterOnSavedInstanceState = false;
    }

    @Override
    protected void onPause() {
        // The presenter is paused before the activity leaves its resumed state.
        mMvpProxy.onPause();
        super.onPause();
        logInfo(activityName + " V onPause...");
    }

    @Override
    protected void onStop() {
        mMvpProxy.onStop();
        super.onStop();
        logInfo(activityName + " V onStop...");
    }

    @Override
    protected void onDestroy() {
        mMvpProxy.onDestroy();
        super.onDestroy();
        logInfo(activityName + " V onDestroy...");

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        logInfo(activityName + " V onSaveInstanceState...");
        // The proxy's state is nested under one key so it cannot clash with the framework's own
        // entries.
        outState.putBundle(KEY_SAVE_PRESENTER, mMvpProxy.onSaveInstanceState());
        afterOnSavedInstanceState = true;
    }


    @Override
    public void setPresenterFactory(PresenterMvpFactory<V, P> presenterMvpFactory) {
        logInfo(activityName + " V setPresenterFactory...");
        mMvpProxy.setPresenterFactory(presenterMvpFactory);
    }

    @Override
    public PresenterMvpFactory<V, P> getPresenterFactory() {
        logInfo(activityName + " V getPresenterFactory...");
        return mMvpProxy.getPresenterFactory();
    }

    @Override
    public P getMvpPresenter() {
        logInfo(activityName + " V getMvpPresenter...");
        return mMvpProxy.getMvpPresenter();
    }

    /**
     * Discards every message.
     */
    private void logInfo(String info) {
        // No-op: logging is disabled
    }

}
