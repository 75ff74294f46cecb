/*
 * Presenter that forwards add and remove requests to the shared BlackListManager and reports each
 * outcome to the view. Success is judged only by the absence of an error; the returned Boolean is
 * not read.
 */
package com.dratavan.haha.ui.im.avtivity;

import com.dratavan.xchat_android_library.base.AbstractMvpPresenter;

public class AddBlackListPresenter extends AbstractMvpPresenter<ToggleView> {

    private BlackListManager blackListManager;

    public AddBlackListPresenter() {
        blackListManager = BlackListManager.getInstance();
    }

    void addToBlackList(final String accountId) {
        blackListManager.addToBlackList2(accountId).subscribe((aBoolean, throwable) -> getMvpView().setSwipeEnabled(throwable == null));
    }

    void removeFromBlackList(final String accountId) {
        blackListManager.removeFromBlackList2(accountId).subscribe((aBoolean, throwable) -> getMvpView().setRefreshEnabled(throwable == null));
    }
}
