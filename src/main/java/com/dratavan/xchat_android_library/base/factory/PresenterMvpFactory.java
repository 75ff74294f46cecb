/*
 * Declares a factory whose single method returns a presenter; the type parameters tie the
 * presenter to the view type V it works with.
 */
package com.dratavan.xchat_android_library.base.factory;

import com.dratavan.xchat_android_library.base.AbstractMvpPresenter;
import com.dratavan.xchat_android_library.base.IMvpBaseView;

public interface PresenterMvpFactory<V extends IMvpBaseView, P extends AbstractMvpPresenter<V>> {
    /**
     * 创建一个 Presenter
     * @return Presenter
     */
    P createMvpPresenter();

}
