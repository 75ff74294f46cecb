/*
 * Presenter base that registers itself with CoreManager when the presenter is created and
 * unregisters when it is destroyed, so it is a client for exactly that span.
 */
package com.dratavan.haha.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dratavan.xchat_android_library.base.AbstractMvpPresenter;
import com.dratavan.xchat_android_library.base.IMvpBaseView;
import com.dratavan.xchat_android_library.coremanager.CoreManager;

public class BaseMvpPresenter<V extends IMvpBaseView> extends AbstractMvpPresenter<V> {

    @Override
    public void onCreatePresenter(@Nullable Bundle savedState) {
        super.onCreatePresenter(savedState);
        CoreManager.addClient(this);
    }

    @Override
    public void onDestroyPresenter() {
        super.onDestroyPresenter();
        CoreManager.removeClient(this);
    }
}
