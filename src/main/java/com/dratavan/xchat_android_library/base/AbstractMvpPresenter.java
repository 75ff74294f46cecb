/*
 * The BehaviorSubject records the latest PresenterEvent and replays it to late subscribers, which
 * lets bindToLifecycle pick an end event from where the presenter currently is. The view is set
 * before ATTACH_VIEW is emitted and cleared only after DETACH_VIEW, so subscribers reacting to
 * either event still see it.
 */
package com.dratavan.xchat_android_library.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.OutsideLifecycleException;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Presenter base: holds the view while attached and offers RxLifecycle bindings that end a
 * stream when the presenter is destroyed.
 */
public class AbstractMvpPresenter<V extends IMvpBaseView> implements LifecycleProvider<PresenterEvent> {

    private final BehaviorSubject<PresenterEvent> lifecycleSubject = BehaviorSubject.create();
    private V mMvpView;

    public void onCreatePresenter(@Nullable Bundle savedState) {
        lifecycleSubject.onNext(PresenterEvent.CREATE);
    }

    public void attachMvpView(V view) {
        mMvpView = view;
        lifecycleSubject.onNext(PresenterEvent.ATTACH_VIEW);
    }

    public void detachMvpView() {
        lifecycleSubject.onNext(PresenterEvent.DETACH_VIEW);
        // From here getMvpView returns null until the next attach.
        mMvpView = null;
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroyPresenter() {
        lifecycleSubject.onNext(PresenterEvent.DESTROY);
    }

    public V getMvpView() {
        return mMvpView;
    }

    @NonNull
    @Override
    public Observable<PresenterEvent> lifecycle() {
        // hide() stops callers from pushing events through the subject.
        return lifecycleSubject.hide();
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull PresenterEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // Any stream bound before destruction ends at DESTROY; e.g. a stream bound while attached
        // (last event ATTACH_VIEW) keeps running through a detach and stops only on DESTROY.
        return RxLifecycle.bind(lifecycleSubject, lastEvent -> {
            switch (lastEvent) {
                case CREATE:
                case ATTACH_VIEW:
                case DETACH_VIEW:
                    return PresenterEvent.DESTROY;
                default:
                    // Binding after DESTROY has been emitted fails, since no end event is left to
                    // stop the stream.
                    throw new OutsideLifecycleException("Cannot bind to presenter lifecycle after destroy.");
            }
        });
    }
}
