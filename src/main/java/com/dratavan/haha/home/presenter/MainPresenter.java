/*
 * Leaves the current audio/video room through AvRoomModel. On success the attached HomeView is
 * told to refresh its data. A failure is ignored.
 */
package com.dratavan.haha.home.presenter;

import com.dratavan.haha.home.view.HomeView;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_library.base.AbstractMvpPresenter;
import com.dratavan.xchat_android_library.net.rxnet.callback.CallBack;

public class MainPresenter extends AbstractMvpPresenter<HomeView> {
    private final AvRoomModel roomModel = new AvRoomModel();

    public MainPresenter() {
    }

    public void exitRoom() {
        roomModel.exitRoom(new CallBack<String>() {

            @Override
            public void onSuccess(String data) {
                handleExit(data);
            }

            @Override
            public void onFail(int code, String error) {
            }

            public void handleExit(String data) {
                // The view may already be detached when the callback arrives, so the refresh is
                // skipped then.
                if (getMvpView() != null) {
                    getMvpView().refreshData();
                }
            }
        });
    }
}
