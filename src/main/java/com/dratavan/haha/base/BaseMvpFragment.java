/*
 * Base fragment for MVP screens that drives a fixed order of setup hooks and provides shared UI
 * helpers. onCreate passes the arguments to onInitArguments. The view is inflated from
 * getRootLayoutId and bound with ButterKnife, then onFindViews and onSetListener run once the view
 * exists. restoreState and then initiate run when the activity is created. Loading, reload,
 * no-data and network-error states are shown by placing a child fragment tagged STATUS_TAG into
 * the status_layout container, and hideStatus removes it. A nested fragment starts activities
 * through its parent, which records the child's index on activityForResult so that the result can
 * be passed back down.
 */
package com.dratavan.haha.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.squareup.leakcanary.RefWatcher;
import com.dratavan.haha.R;
import com.dratavan.haha.application.XChatApplication;
import com.dratavan.haha.common.LoadingStatusFragment;
import com.dratavan.haha.common.NetworkErrorFragment;
import com.dratavan.haha.common.NoDataStatusFragment;
import com.dratavan.haha.common.NonBlockingFragment;
import com.dratavan.haha.common.ReloadStatusFragment;
import com.dratavan.haha.common.widget.StatusLayout;
import com.dratavan.haha.common.widget.dialog.ConfirmDialog;
import com.dratavan.haha.reciever.ConnectiveChangedReceiver;
import com.dratavan.xchat_android_core.statistic.StatisticManager;
import com.dratavan.xchat_android_library.base.AbstractMvpFragment;
import com.dratavan.xchat_android_library.base.AbstractMvpPresenter;
import com.dratavan.xchat_android_library.base.IMvpBaseView;
import com.dratavan.xchat_android_library.coremanager.CoreManager;
import com.dratavan.xchat_android_library.utils.NetworkUtils;
import com.dratavan.xchat_android_library.utils.SingleToastUtil;
import com.dratavan.xchat_android_library.utils.UIUtils;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.dratavan.xchat_android_library.utils.log.MLog;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.SoftReference;
import java.util.List;
import java.util.Stack;

public abstract class BaseMvpFragment<V extends IMvpBaseView, P extends AbstractMvpPresenter<V>>
        extends AbstractMvpFragment<V, P> implements
        FragmentManager.OnBackStackChangedListener, KeyEvent.Callback, IAcitivityBase,
        IDataStatus, ConnectiveChangedReceiver.ConnectivityListener {
    /**
     * Every status fragment uses this tag, so hideStatus can find whichever one is showing.
     */
    protected static final String STATUS_TAG = "STATUS_TAG";
    protected View mView;
    private SoftReference<View> mViewReference;
    /**
     * 跳转Activity的统计 避免fragment跳转Activity回调错乱
     */
    public Stack<Integer> activityForResult;
    /**
     * Created in onCreate and disposed and set to null in onDestroy, so subclasses may add to it
     * only between those two calls.
     */
    protected CompositeDisposable mCompositeDisposable;

    protected boolean requested = false;
    /**
     * Set from getContext() in onCreate, so it is null before that call.
     */
    protected Context mContext;

    public BaseMvpFragment() {
        // Created at construction, so it is never null when getFragmentInParent pushes onto it or
        // onActivityResult drains it.
        activityForResult = new Stack<>();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCompositeDisposable = new CompositeDisposable();
        mContext = getContext();

        // onInitArguments runs last, so overrides can rely on mCompositeDisposable and mContext
        // being set.
        onInitArguments(getArguments());
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned view itself. ButterKnife then binds annotated fields against this root.
        mView = inflater.inflate(getRootLayoutId(), container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    public void showLoginDialog() {
        // Delegates to the host, so the host must be a BaseMvpActivity or the cast in
        // getBaseActivity throws.
        getBaseActivity().showLoginDialog();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fragment is a CoreManager client for as long as it is attached; onDetach removes it,
        // so these two calls must stay paired.
        CoreManager.addClient(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        CoreManager.removeClient(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both hooks run after the view exists, so they can look up child views, and onFindViews
        // always runs before onSetListener.
        onFindViews();
        onSetListener();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // restoreState receives the raw saved bundle, which is null on first creation, before
        // initiate runs.
        restoreState(savedInstanceState);
        initiate();
    }

    protected void restoreState(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener is added here and removed in onStop, so onBackStackChanged fires only while
        // the fragment is started.
        getFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        getFragmentManager().removeOnBackStackChangedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the onPause call, so StatisticManager sees each resumed span of this
        // fragment.
        StatisticManager.Instance().onResume(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        StatisticManager.Instance().onPause(getContext());
    }

    @Override
    public void onDestroy() {
        // Disposed before super.onDestroy. The null check and reset mean a repeated onDestroy does
        // not touch a dead container.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
        super.onDestroy();

        // Leak watching happens only in debuggable builds, and the fragment is handed to the
        // watcher only after it is destroyed.
        if (BasicConfig.INSTANCE.isDebuggable()) {
            RefWatcher refWatcher = XChatApplication.getRefWatcher(getActivity());
            refWatcher.watch(this);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onBackStackChanged() {

    }

    @Override
    public void change2NoConnection() {
        // Each connectivity callback only logs, and only when isTopActive reports that this
        // fragment is the one in front of the user.
        if (isTopActive()) {
            MLog.debug(this, "change2NoConnection");
        }
    }

    @Override
    public void connectiveWifi() {
        if (isTopActive()) {
            MLog.debug(this, "connectiveWifi");
        }
    }

    @Override
    public void connectiveMobileData() {
        if (isTopActive()) {
            MLog.debug(this, "connectiveMobileData");
        }
    }

    @Override
    public void mobileDataChange2Wifi() {
        if (isTopActive()) {
            MLog.debug(this, "mobileDataChange2Wifi");
        }
    }

    @Override
    public void wifiChange2MobileData() {

    }

    /**
     * 获取根视图布局Id
     */
    public abstract int getRootLayoutId();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Drains the whole stack before calling super. Each popped value is the index a child had
        // in this fragment's child list when it started an activity, and that child receives the
        // result. Example: a child at index 2 starts an activity, so 2 is pushed; here 2 is
        // popped, and fragments.get(2) receives the result as long as the list still has more than
        // 2 entries. Every pending index gets the same requestCode and data.
        while (!activityForResult.isEmpty()) {
            Integer childIndex = activityForResult.pop();
            FragmentManager fragmentManager = getChildFragmentManager();
            // The child fragment manager is tried first. getFragmentManager is used only if that
            // call returns null.
            if (fragmentManager == null) fragmentManager = getFragmentManager();

            if (fragmentManager != null) {
                List<Fragment> fragments = fragmentManager.getFragments();
                // An index that is no longer within the list is skipped.
                if (fragments != null && fragments.size() > childIndex) {
                    fragments.get(childIndex).onActivityResult(requestCode, resultCode, data);
                }
            } else {
                MLog.error(this, "嵌套fragment出现问题");
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // A nested fragment asks its parent to start the request, so the result arrives at the
        // parent's onActivityResult, which forwards it through activityForResult. If the parent is
        // itself a nested BaseMvpFragment, its own override repeats this, so the request climbs to
        // the top level and each level records one index.
        Fragment parent = getFragmentInParent();
        if (parent == null) {
            super.startActivityForResult(intent, requestCode);
        } else {
            parent.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Besides returning the parent, this pushes this fragment's position in the parent's child
     * list onto the parent's activityForResult, but only when the parent is a BaseMvpFragment.
     * With no parent it pushes nothing and returns null.
     */
    protected Fragment getFragmentInParent() {
        Fragment parentFragment = getParentFragment();
        List<Fragment> fragments = parentFragment != null ? parentFragment.getChildFragmentManager().getFragments() :
                getFragmentManager().getFragments();
        if (fragments != null) {
            int i = fragments.indexOf(this);
            if (parentFragment != null && parentFragment instanceof BaseMvpFragment) {
                ((BaseMvpFragment) parentFragment).activityForResult.push(i);

            }
        }
        return parentFragment;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View.OnClickListener getLoadListener() {
        // Reload, no-data and network-error status fragments all get this listener, so a tap on
        // them ends in onReloadData.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReloadData();
            }
        };
    }

    @Override
    public View.OnClickListener getLoadMoreListener() {
        // Returns null by default; showPageError hands this listener to StatusLayout.
        return null;
    }

    @Override
    public View.OnClickListener getNoMobileLiveDataListener() {
        return null;
    }
//-----------------data status----------------------

    @Override
    public void showLoading() {
        showLoading(0, 0);
    }

    @Override
    public void showLoading(View v) {
        showLoading(v, 0, 0);
    }

    @Override
    public void showReload() {
        showReload(0, 0);
    }

    @Override
    public void showNoData() {
        // These overloads fill in the missing image id, text or view and then call the fuller
        // overloads, using getView() as the view.
        showNoData(0, "");
    }

    @Override
    public void showNoData(int img) {
        showNoData(img, "");
    }

    @Override
    public void showNoData(CharSequence text) {
        showNoData(0, text);
    }

    @Override
    public void showLoading(int img, int text) {
        showLoading(getView(), img, text);
    }

    @Override
    public void showLoading(View v, int img, int text) {
        showLoading(v, img, text, 0);
    }

    @SuppressLint("ResourceType")
    protected void showLoading(View v, int img, int text, int layoutId) {
        // Does nothing if the host activity is unusable or v is null. The status fragment replaces
        // whatever fragment is already in the status_layout view under v. commitAllowingStateLoss
        // lets this run even after the state has been saved, although the change may then be lost
        // on restore.
        if (!checkActivityValid()) return;
        if (v == null) {
            return;
        }
        View load = v.findViewById(R.id.status_layout);
        //找到占位的layout 放置状态fragment
        if (load != null) {
            if (load.getId() > 0) {
                LoadingStatusFragment loading = LoadingStatusFragment.newInstance();
                getChildFragmentManager().beginTransaction().replace(load.getId(), loading, STATUS_TAG).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void showReload(int img, int text) {
        showReload(getView(), img, text);
    }

    @SuppressLint("ResourceType")
    @Override
    public void showReload(View v, int img, int text) {
        if (!checkActivityValid()) return;
        if (v == null) {
            MLog.error(this, "xuwakao, showReload view is NULL");
            return;
        }
        View load = v.findViewById(R.id.status_layout);
        //找到占位的layout 放置状态fragment
        if (load != null && load.getId() > 0) {
            // The image and text ids go to the reload fragment, which also gets the shared reload
            // listener.
            ReloadStatusFragment f = ReloadStatusFragment.newInstance(img, text);
            f.setLoadListener(getLoadListener());
            getChildFragmentManager().beginTransaction().replace(load.getId(), f, STATUS_TAG).commitAllowingStateLoss();
        } else {
            MLog.error(this, "xuwakao, had not set layout id ");
        }
    }

    @Override
    public void showNoData(int img, CharSequence text) {
        showNoData(getView(), img, text);
    }

    @SuppressLint("ResourceType")
    @Override
    public void showNoData(View v, int img, CharSequence text) {
        if (!checkActivityValid()) return;
        if (v == null) {
            MLog.error(this, "xuwakao, showNoData view is NULL");
            return;
        }
        View load = v.findViewById(R.id.status_layout);
        //找到占位的layout 放置状态fragment
        if (load != null && load.getId() > 0) {
            // The same placement as for reload, but using the no-data fragment.
            NoDataStatusFragment f = NoDataStatusFragment.newInstance(img, text);
            f.setLoadListener(getLoadListener());
            getChildFragmentManager().beginTransaction().replace(load.getId(), f, STATUS_TAG).commitAllowingStateLoss();
        } else {
            MLog.error(this, "xuwakao, had not set layout id ");
        }
    }

    @Override
    public void showNetworkErr() {
        if (!checkActivityValid()) return;
        if (getView() == null) {
            MLog.error(this, "xuwakao, showNetworkErr view is NULL");
            return;
        }
        // Always searches from the fragment's own root view, because there is no overload that
        // takes a View.
        View load = getView().findViewById(R.id.status_layout);
        //找到占位的layout 放置状态fragment
        if (load != null && load.getId() > 0) {
            NetworkErrorFragment f = new NetworkErrorFragment();
            f.setLoadListener(getLoadListener());
            getChildFragmentManager().beginTransaction().replace(load.getId(), f, STATUS_TAG).commitAllowingStateLoss();
        } else {
            MLog.error(this, "xuwakao, had not set layout id ");
        }
    }

    @Override
    public void showNoLogin() {

    }

    @Override
    public void hideStatus() {
        // Removes only the fragment tagged STATUS_TAG; if no status fragment is shown, it logs a
        // warning and changes nothing.
        Fragment fragment = getChildFragmentManager().findFragmentByTag(STATUS_TAG);
        if (fragment != null) {
            getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        } else {
            MLog.warn(this, "xuwakao, status fragment is NULL");
        }
    }

    @Override
    public void showPageError(int type) {
        showPageError(getView(), type);
    }

    @Override
    public void showPageError(View view, int type) {
        if (!checkActivityValid()) return;
        if (view == null) {
            MLog.error(this, "xuwakao, showReload view is NULL");
            return;
        }
        // Paging states use a separate view: the parent of loading_more, which must be a
        // StatusLayout or the cast throws.
        View more = view.findViewById(R.id.loading_more);
        if (more != null) {
            StatusLayout p = (StatusLayout) more.getParent();
            p.showPageError(type, getLoadMoreListener());
        } else {
            MLog.error(this, "xuwakao, showReload more is NULL");
        }
    }

    @Override
    public void showPageLoading() {
        if (!checkActivityValid()) return;
        if (getView() == null) {
            MLog.error(this, "xuwakao, showReload view is NULL");
            return;
        }
        View more = getView().findViewById(R.id.loading_more);
        if (more != null) {
            StatusLayout p = (StatusLayout) more.getParent();
            p.showPageLoading();
        } else {
            MLog.error(this, "xuwakao, showReload more is NULL");
        }
    }

    protected void showOptionsMenu() {
    }

    /**
     * 必检查当前的Activity是否是可用的
     */
    protected boolean checkActivityValid() {
        return UIUtils.checkActivityValid(getActivity());
    }

    /**
     * 当前fragment可见且没有可见的子fragment时返回true
     */
    public boolean isTopActive() {
        // The fragment must be resumed, visible and have a true user-visible hint. Child fragments
        // are then checked in list order. A null entry or a NonBlockingFragment gives true at
        // once, the first other visible child gives false, and hidden children are passed over.
        // Example: for children [hidden A, NonBlocking B, visible C] the result is true, because B
        // is reached before C.
        boolean baseActive = isResumed() && isVisible() && getUserVisibleHint();
        if (!baseActive) return false;
        FragmentManager fragmentManager = getChildFragmentManager();
        if (fragmentManager == null) return true;
        int fSize = fragmentManager.getFragments() == null ? 0 : fragmentManager.getFragments().size();
        if (fSize > 0) {
            for (int index = 0; index < fSize; index++) {
                Fragment f = fragmentManager.getFragments().get(index);
                if (f == null) return true;
                if (f instanceof NonBlockingFragment) {
                    return true;
                } else if (f.isVisible()) {
                    return false;
                }
            }

        }
        return true;
    }

    public boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkStrictlyAvailable(getActivity());
    }

    public void toast(int resId) {
        toast(resId, Toast.LENGTH_SHORT);
    }

    public void toast(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public void toast(int resId, int duration) {
        // Toasts use the application context rather than the fragment's own, so they do not depend
        // on the fragment still being attached.
        Context appContext = BasicConfig.INSTANCE.getAppContext();
        SingleToastUtil.showToast(appContext, appContext.getString(resId), duration);
    }

    public void toast(String msg, int duration) {
        SingleToastUtil.showToast(BasicConfig.INSTANCE.getAppContext(), msg, duration);
    }

    public boolean checkNetToast() {
        // Returns the value it checked and shows the no-network toast only when that value is
        // false.
        boolean available = isNetworkAvailable();
        if (!available) {
            toast(R.string.str_network_not_capable);
        }
        return available;
    }

    protected void onInitArguments(Bundle args) {

    }


    protected ConfirmDialog getDialogManager() {
        // Like showLoginDialog, this requires the host to be a BaseMvpActivity.
        return getBaseActivity().getDialogManager();
    }


    public BaseMvpActivity getBaseActivity() {
        return (BaseMvpActivity) getActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key calls showOptionsMenu but is not consumed. The volume keys adjust the
        // voice-call stream, showing the system volume UI and playing a sound, and are consumed.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            showOptionsMenu();
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            //降低音量，调出系统音量控制
            AudioManager audioManager = (AudioManager) getContext()
                    .getSystemService(Context.AUDIO_SERVICE);
            audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL,
                    AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            //增加音量，调出系统音量控制
            AudioManager audioManager = (AudioManager) getContext()
                    .getSystemService(Context.AUDIO_SERVICE);
            audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL,
                    AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
            return true;
        }
        return false;
    }


    /**
     * The remaining key callbacks consume nothing.
     */
    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }


    @Override
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
        return false;
    }

    public void onNewIntent(Intent intent) {

    }

    /**
     * Called by the listener from getLoadListener when a status fragment is tapped; empty by
     * default.
     */
    public void onReloadData() {

    }

}
