package com.dratavan.xchat_android_library;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dratavan.xchat_android_library.base.AbstractMvpActivity;
import com.dratavan.xchat_android_library.base.AbstractMvpPresenter;
import com.dratavan.xchat_android_library.base.IMvpBaseView;
import com.dratavan.xchat_android_library.base.factory.CreatePresenter;

import org.junit.BeforeClass;
import com.dratavan.haha.AppRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

/**
 * An MVP activity gets the presenter its @CreatePresenter names, with itself as the view, and
 * streams bound to the presenter end when the activity is destroyed.
 */
@RunWith(RobolectricTestRunner.class)
public class MvpActivityTest {

    /** The Application's start-up (init data) asks the backend stand-in, not the release host. */
    @BeforeClass
    public static void backend() throws Exception {
        AppRun.startBackend();
    }

    public static class SamplePresenter extends AbstractMvpPresenter<SampleActivity> {
    }

    @CreatePresenter(SamplePresenter.class)
    public static class SampleActivity extends AbstractMvpActivity<SampleActivity, SamplePresenter> implements IMvpBaseView {
    }

    @Test
    public void presenterFollowsTheActivityLifecycle() {
        ActivityController<SampleActivity> controller = Robolectric.buildActivity(SampleActivity.class).setup();
        SampleActivity activity = controller.get();
        SamplePresenter presenter = activity.getMvpPresenter();
        assertSame(activity, presenter.getMvpView());

        Disposable bound = PublishSubject.<String>create().compose(presenter.<String>bindToLifecycle()).subscribe();
        controller.pause().stop().destroy();

        assertTrue(bound.isDisposed());
        assertNull(presenter.getMvpView());
    }
}
