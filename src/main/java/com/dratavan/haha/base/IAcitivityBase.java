/*
 * Setup hooks called by BaseMvpFragment: onFindViews, then onSetListener, then initiate.
 */
package com.dratavan.haha.base;

public interface IAcitivityBase extends IBase {
    /**
     * 初始化
     */
    void initiate();

    void onFindViews();

    void onSetListener();

}
