package com.dratavan.xchat_android_library.base;

/**
 * Lifecycle events of an {@link AbstractMvpPresenter}, for bindUntilEvent.
 */
public enum PresenterEvent {
    CREATE,
    ATTACH_VIEW,
    DETACH_VIEW,
    DESTROY
}
