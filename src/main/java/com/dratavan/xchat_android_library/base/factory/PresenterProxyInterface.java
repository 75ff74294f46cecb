package com.dratavan.xchat_android_library.base.factory;

import com.dratavan.xchat_android_library.base.AbstractMvpPresenter;
import com.dratavan.xchat_android_library.base.IMvpBaseView;

/**
 * The factory and the presenter share the same V and P, so the factory can only produce presenters
 * for this proxy's view type.
 */
public interface PresenterProxyInterface<V extends IMvpBaseView, P extends AbstractMvpPresenter<V>> {

    /**
     * 设置代理类将要使用的 presenter 创建工厂
     * @param presenterFactory presenter 创建工厂
     */
    void setPresenterFactory(PresenterMvpFactory<V, P> presenterFactory);

    /**
     * 获取代理类将要使用的 presenter 创建工厂
     * @return presenter 创建工厂
     */
    PresenterMvpFactory<V, P> getPresenterFactory();

    /**
     * 获取已创建的 Presenter
     * @return 被代理类的 P
     */
    P getMvpPresenter();

}
