/*
 * Adds the app's common screen helpers to the library's MVP activity. These are a lazily built
 * confirm dialog, a title bar whose back arrow finishes, toasts, runtime permission requests with
 * one pending callback, and status placeholders. Loading, reload, no-data and network-error
 * placeholders are fragments put under one tag into the R.id.status_layout view. Page errors and
 * page loading go to the StatusLayout that holds R.id.loading_more. Subclasses that implement
 * ConnectivityListener get a connectivity receiver registered in onCreate and removed in
 * onDestroy; the connectivity and reload hooks here are empty until overridden.
 */
package com.dratavan.haha.base;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.dratavan.haha.R;
import com.dratavan.haha.common.LoadingStatusFragment;
import com.dratavan.haha.common.NetworkErrorFragment;
import com.dratavan.haha.common.NoDataStatusFragment;
import com.dratavan.haha.common.ReloadStatusFragment;
import com.dratavan.haha.common.StatusFragment;
import com.dratavan.haha.common.permission.PermissionActivity;
import com.dratavan.haha.common.widget.StatusLayout;
import com.dratavan.haha.common.widget.dialog.ConfirmDialog;
import com.dratavan.haha.reciever.ConnectiveChangedReceiver;
import com.dratavan.xchat_android_library.base.AbstractMvpPresenter;
import com.dratavan.xchat_android_library.base.IMvpBaseView;

import java.lang.reflect.Field;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The app's MVP activity: the library's presenter-proxy activity plus the screen helpers
 * (title bar, dialogs, toasts, permissions, status placeholders in R.id.status_layout) and a
 * connectivity receiver that reports changes to the screen while it exists.
 */
public abstract class AbstractMvpActivity<V extends IMvpBaseView, P extends AbstractMvpPresenter<V>>
        extends com.dratavan.xchat_android_library.base.AbstractMvpActivity<V, P> implements IBaseDialog {
    /**
     * Request code for checkPermission; onRequestPermissionsResult ignores results that carry any
     * other code.
     */
    private static final int REQUEST_PERMISSIONS = 0x7f;
    /**
     * Tag of the current placeholder fragment, used by hideStatus to find and remove it.
     */
    private static final String STATUS_TAG = "STATUS_TAG";
    /** The login screen, named so this base does not depend on the login screens. */
    private static final String LOGIN_ACTIVITY = "com.dratavan.haha.ui.login.LoginActivity";

    protected Context context;
    /**
     * Not created here; if a subclass sets it, onDestroy disposes and clears it.
     */
    protected CompositeDisposable mCompositeDisposable;
    protected TitleBar mTitleBar;
    private ConfirmDialog dialogManager;
    private boolean swipeBackEnable = true;
    /**
     * The callback waiting for a permission result; a second request made before the result
     * replaces it.
     */
    private PermissionActivity.PermissionCallback permissionCallback;
    private ConnectiveChangedReceiver connectiveReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Only screens that implement the listener get a receiver. Otherwise the field stays null,
        // which is what onDestroy checks before unregistering.
        if (this instanceof ConnectiveChangedReceiver.ConnectivityListener) {
            connectiveReceiver = new ConnectiveChangedReceiver(this, (ConnectiveChangedReceiver.ConnectivityListener) this);
            registerReceiver(connectiveReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    @Override
    protected void onDestroy() {
        if (connectiveReceiver != null) {
            // Unregistering here pairs with the registration in onCreate; Android reports a leaked
            // receiver when an activity is destroyed while still registered.
            unregisterReceiver(connectiveReceiver);
            connectiveReceiver = null;
        }
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
        // Dialogs are dismissed before the window goes away, which avoids a leaked-window error.
        dismissDialogs();
        super.onDestroy();
    }

    @Override
    public ConfirmDialog getDialogManager() {
        // Built on first use, so screens that never show a dialog never create one.
        if (dialogManager == null) {
            dialogManager = new ConfirmDialog(this);
        }
        return dialogManager;
    }

    protected void dismissDialogs() {
        if (dialogManager != null) {
            dialogManager.dismissDialog();
        }
    }

    public void showLoginDialog() {
        // The login screen is started by its class name, so this string must match that screen's
        // class exactly.
        startActivity(new Intent().setClassName(this, LOGIN_ACTIVITY));
    }

    public void initTitleBar(String title) {
        // Layouts without R.id.title_bar are left alone, and mTitleBar stays null.
        mTitleBar = findViewById(R.id.title_bar);
        if (mTitleBar != null) {
            mTitleBar.setTitle(title);
            mTitleBar.setImmersive(false);
            mTitleBar.setTitleColor(getResources().getColor(R.color.back_font));
            mTitleBar.setLeftImageResource(R.drawable.arrow_left);
            mTitleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    public <T extends View> T findView(int id) {
        return findViewById(id);
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    public boolean isSwipeBackEnable() {
        return swipeBackEnable;
    }

    /** Background colour resource of the screen; 0 keeps the theme's. */
    protected int setBgColor() {
        return 0;
    }

    protected boolean needSteepStateBar() {
        return false;
    }

    public boolean blackStatusBar() {
        return false;
    }

    public void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void toast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    /** Whether the screen can still show things: not finishing and not destroyed. */
    protected boolean isValid() {
        return !isFinishing() && !isDestroyed();
    }

    /** Runs the callback when every permission is granted, else asks for them first. */
    protected void checkPermission(PermissionActivity.PermissionCallback callback, int rationale, String... permissions) {
        if (PermissionActivity.hasPermissions(this, permissions)) {
            // When every permission is already granted, the callback runs at once and nothing is
            // requested.
            callback.onPermissionGranted();
            return;
        }
        permissionCallback = callback;
        ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS || permissionCallback == null) return;
        // The callback is cleared before it runs, so a callback that starts a new request can
        // store its own.
        PermissionActivity.PermissionCallback callback = permissionCallback;
        permissionCallback = null;
        // Grant is checked again with hasPermissions rather than with grantResults. If any
        // permission is still missing, the callback is dropped without being called.
        if (PermissionActivity.hasPermissions(this, permissions)) {
            callback.onPermissionGranted();
        }
    }

    /** Clears the input method manager's references to a destroyed screen's views. */
    public static void fixInputMethodManagerLeak(Context destContext) {
        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        // Only fields holding a view of destContext are cleared, so a view of another live screen
        // keeps its reference.
        for (String name : new String[]{"mCurRootView", "mServedView", "mNextServedView"}) {
            try {
                Field f = InputMethodManager.class.getDeclaredField(name);
                f.setAccessible(true);
                Object v = f.get(imm);
                if (v instanceof View && ((View) v).getContext() == destContext) {
                    f.set(imm, null);
                }
            } catch (Exception | LinkageError ignored) {
                // the field is absent on this platform version
            }
        }
    }

    //-----------------data status----------------------

    /** Called when the reload placeholder is clicked. */
    public void onReloadDate() {
    }

    /**
     * Builds a new listener on each call; a click runs onReloadDate.
     */
    public View.OnClickListener getLoadListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onReloadDate();
            }
        };
    }

    public View.OnClickListener getLoadMoreListener() {
        // No listener unless a subclass overrides this.
        return null;
    }

    public View.OnClickListener getNoMobileLiveDataListener() {
        return null;
    }

    private View contentView() {
        return findViewById(android.R.id.content);
    }

    private void showStatus(View v, Fragment f) {
        // Placeholders go in only while the screen is valid and the given view holds
        // R.id.status_layout with a positive id. That view becomes the fragment container.
        if (!isValid() || v == null) return;
        View load = v.findViewById(R.id.status_layout);
        if (load == null || load.getId() <= 0) return;
        if (f instanceof StatusFragment) {
            ((StatusFragment) f).setLoadListener(getLoadListener());
        }
        // replace keeps at most one placeholder in the container. commitAllowingStateLoss lets the
        // change go through after the state has been saved instead of throwing.
        getSupportFragmentManager().beginTransaction().replace(load.getId(), f, STATUS_TAG).commitAllowingStateLoss();
    }

    public void showLoading() {
        // The overloads chain down: showLoading() passes zero for image and text, then searches
        // the content view.
        showLoading(0, 0);
    }

    public void showLoading(View view) {
        showLoading(view, 0, 0);
    }

    public void showLoading(int img, int text) {
        showLoading(contentView(), img, text);
    }

    public void showLoading(View view, int img, int text) {
        showStatus(view, LoadingStatusFragment.newInstance());
    }

    public void showReload() {
        showReload(0, 0);
    }

    public void showReload(int img, int text) {
        showReload(contentView(), img, text);
    }

    public void showReload(View view, int img, int text) {
        showStatus(view, ReloadStatusFragment.newInstance(img, text));
    }

    public void showNoData() {
        showNoData(0, "");
    }

    public void showNoData(int img) {
        showNoData(img, "");
    }

    public void showNoData(CharSequence text) {
        showNoData(0, text);
    }

    public void showNoData(int img, CharSequence text) {
        showNoData(contentView(), img, text);
    }

    public void showNoData(View view, int img, CharSequence text) {
        showStatus(view, NoDataStatusFragment.newInstance(img, text));
    }

    public void showNetworkErr() {
        showStatus(contentView(), new NetworkErrorFragment());
    }

    public void showNoLogin() {
    }

    public void hideStatus() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(STATUS_TAG);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    public void showPageError(int type) {
        showPageError(contentView(), type);
    }

    public void showPageError(View view, int type) {
        if (!isValid() || view == null) return;
        // The view with R.id.loading_more must sit directly in a StatusLayout, since its parent is
        // cast to one.
        View more = view.findViewById(R.id.loading_more);
        if (more != null) {
            ((StatusLayout) more.getParent()).showPageError(type, getLoadMoreListener());
        }
    }

    public void showPageLoading() {
        if (!isValid()) return;
        // Unlike showPageError, this always searches the whole screen.
        View more = findViewById(R.id.loading_more);
        if (more != null) {
            ((StatusLayout) more.getParent()).showPageLoading();
        }
    }

    //-----------------connectivity----------------------

    public void change2NoConnection() {
    }

    /**
     * Each connectivity hook is empty here; a subclass overrides the ones it needs.
     */
    public void connectiveWifi() {
    }

    public void connectiveMobileData() {
    }

    public void mobileDataChange2Wifi() {
    }

    public void wifiChange2MobileData() {
    }
}
