/*
 * Presenter that loads the blocked users from the shared BlackListManager and hands the view
 * either the list or the error. The request passes through bindToLifecycle before subscribing. The
 * single callback tells the two outcomes apart by whether throwable is non-null.
 */
package com.dratavan.haha.ui.im.avtivity;

import android.annotation.SuppressLint;

import com.dratavan.xchat_android_library.base.AbstractMvpPresenter;

public class BlackListManagePresenter extends AbstractMvpPresenter<BlackListView> {

    private BlackListManager blackListManager;

    public BlackListManagePresenter() {
        blackListManager = BlackListManager.getInstance();
    }

    @SuppressLint("CheckResult")
    void loadBlackList() {
        blackListManager
                .fetchBlackListUsers()
                .compose(bindToLifecycle())
                .subscribe((blackLists, throwable) -> {
                    if (throwable != null){
                        getMvpView().showError(throwable);
                    }
                    else {
                        getMvpView().showBlackList(blackLists);
                    }
                });
    }
}
