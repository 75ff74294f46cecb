/*
 * Base activity for MVP screens. On creation it makes a fresh disposable container and subscribes
 * to the chat-room event stream. Each non-null event is passed to onReceiveChatRoomEvent, which
 * subclasses override; the default does nothing.
 */
package com.dratavan.haha.base;

import android.os.Bundle;

import com.dratavan.haha.common.permission.PermissionChecker;
import com.dratavan.haha.reciever.ConnectiveChangedReceiver;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_library.base.AbstractMvpPresenter;
import com.dratavan.xchat_android_library.base.IMvpBaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public abstract class BaseMvpActivity<V extends IMvpBaseView, P extends AbstractMvpPresenter<V>>
        extends AbstractMvpActivity<V, P> implements IDataStatus, PermissionChecker.PermissionCallback, ConnectiveChangedReceiver.ConnectivityListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCompositeDisposable = new CompositeDisposable();
        // The subscription is composed with bindToLifecycle, so its lifetime follows this
        // activity's lifecycle. It is not added to mCompositeDisposable.
        IMNetEaseManager.get().getChatRoomEventObservable().compose(bindToLifecycle()).subscribe(new Consumer<RoomEvent>() {
            @Override
            public void accept(RoomEvent roomEvent) throws Exception {
                // Null events are dropped here, so overrides of onReceiveChatRoomEvent never
                // receive null.
                if (roomEvent == null) return;
                onReceiveChatRoomEvent(roomEvent);
            }
        });
    }

    /**
     * 接收聊天室事件
     */
    protected void onReceiveChatRoomEvent(RoomEvent roomEvent) {
    }

}
