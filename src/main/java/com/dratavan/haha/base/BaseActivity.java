/*
 * A shared base for the app's screens, built on the NIM UI activity. It gives an optional window
 * background from setBgColor, a lazily built confirm dialog dismissed in onDestroy, and toasts. It
 * also gives a title bar whose back arrow calls the overridable onLeftClickListener, and runtime
 * permission requests with one pending callback. Status placeholders are fragments put under one
 * tag into the layout's R.id.status_layout, and the balance dialog leads to the charge screen by
 * class name.
 */
package com.dratavan.haha.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.dratavan.haha.R;
import com.dratavan.haha.common.LoadingStatusFragment;
import com.dratavan.haha.common.NetworkErrorFragment;
import com.dratavan.haha.common.NoDataStatusFragment;
import com.dratavan.haha.common.StatusFragment;
import com.dratavan.haha.common.permission.PermissionActivity;
import com.dratavan.haha.common.widget.dialog.ConfirmDialog;
import com.netease.nim.uikit.common.activity.UI;

/**
 * The app's base screen: a shared dialog manager, a title bar (R.id.title_bar) whose back arrow
 * finishes, toasts and permission requests.
 */
public class BaseActivity extends UI implements IBaseDialog, View.OnClickListener {
    /**
     * Request code for checkPermission; results with other codes are ignored.
     */
    private static final int REQUEST_PERMISSIONS = 0x7e;
    /** The charge screen, named so this base does not depend on the pay screens. */
    private static final String CHARGE_ACTIVITY = "com.dratavan.haha.ui.pay.activity.ChargeActivity";
    /**
     * Tag of the current placeholder fragment, used by hideStatus to find it.
     */
    private static final String STATUS_TAG = "STATUS_TAG";

    protected Context context;
    protected TitleBar mTitleBar;
    private ConfirmDialog dialogManager;
    private boolean swipeBackEnable = true;
    private PermissionActivity.PermissionCallback permissionCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // The background is set after super.onCreate and only for a non-zero resource, so by
        // default the theme's background stays.
        if (setBgColor() != 0) {
            getWindow().setBackgroundDrawableResource(setBgColor());
        }
    }

    /** Background colour resource of the screen; 0 keeps the theme's. */
    protected int setBgColor() {
        return 0;
    }

    @Override
    public ConfirmDialog getDialogManager() {
        if (dialogManager == null) {
            // Built on first use and kept for the life of the screen.
            dialogManager = new ConfirmDialog(this);
        }
        return dialogManager;
    }

    public void initTitleBar(String title) {
        mTitleBar = findViewById(R.id.title_bar);
        if (mTitleBar != null) {
            mTitleBar.setTitle(title);
            mTitleBar.setImmersive(false);
            mTitleBar.setTitleColor(getResources().getColor(R.color.back_font));
            mTitleBar.setLeftImageResource(R.drawable.arrow_left);
            mTitleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The back arrow goes through onLeftClickListener, so a subclass can do
                    // something other than finish.
                    onLeftClickListener();
                }
            });
        }
    }

    /**
     * Empty, so a subclass can pass this as a click listener and override only what it handles.
     */
    @Override
    public void onClick(View v) {
    }

    protected void onLeftClickListener() {
        finish();
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    public boolean isSwipeBackEnable() {
        return swipeBackEnable;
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

    /** A broadcast message from the IM server reached this screen. */
    protected void onReceivedNimBroadcastMessage(String nimBroadcastMessage) {
    }

    protected boolean needSteepStateBar() {
        return false;
    }

    public boolean blackStatusBar() {
        return false;
    }

    /** Runs the callback when every permission is granted, else asks for them first. */
    protected void checkPermission(PermissionActivity.PermissionCallback callback, int rationale, String... permissions) {
        if (PermissionActivity.hasPermissions(this, permissions)) {
            // Already granted: the callback runs at once and no request is made.
            callback.onPermissionGranted();
            return;
        }
        // A later request made before the result replaces this callback.
        permissionCallback = callback;
        ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS || permissionCallback == null) return;
        // Cleared before it runs, so a callback can start another request.
        PermissionActivity.PermissionCallback callback = permissionCallback;
        permissionCallback = null;
        // Checked with hasPermissions, not grantResults; if any permission is missing, the
        // callback is dropped without being called.
        if (PermissionActivity.hasPermissions(this, permissions)) {
            callback.onPermissionGranted();
        }
    }

    //-----------------data status (in the layout's R.id.status_layout)----------------------

    /** Called when the reload placeholder is clicked. */
    public void onReloadDate() {
    }

    public View.OnClickListener getLoadListener() {
        // Builds a new listener on each call. Every placeholder gets one, so a click calls
        // onReloadDate.
        return v -> onReloadDate();
    }

    public void showLoading() {
        showStatus(LoadingStatusFragment.newInstance());
    }

    public void showNoData() {
        showNoData(0, "");
    }

    public void showNoData(CharSequence text) {
        showNoData(0, text);
    }

    public void showNoData(int img, CharSequence text) {
        showStatus(NoDataStatusFragment.newInstance(img, text));
    }

    public void showNetworkErr() {
        showStatus(new NetworkErrorFragment());
    }

    public void hideStatus() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(STATUS_TAG);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    private void showStatus(StatusFragment status) {
        // Skipped once the screen is finishing or destroyed, or when the layout has no
        // R.id.status_layout.
        if (!isValid()) return;
        View load = findViewById(R.id.status_layout);
        if (load == null) return;
        status.setLoadListener(getLoadListener());
        // replace leaves at most one placeholder in the container; commitAllowingStateLoss avoids
        // an exception after the state is saved.
        getSupportFragmentManager().beginTransaction().replace(load.getId(), status, STATUS_TAG).commitAllowingStateLoss();
    }

    /** Tells that the gold is not enough; OK opens the charge screen. */
    public void showBalanceNotEnoughDialog() {
        // The message comes from R.string.balance_not_enough_appbase, and only the OK choice is
        // handled here.
        getDialogManager().showOkCancelDialog(getString(R.string.balance_not_enough_appbase), true,
                new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onOk() {
                        startActivity(new Intent().setClassName(BaseActivity.this, CHARGE_ACTIVITY));
                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (dialogManager != null) {
            // Dismissing before super.onDestroy keeps the dialog from outliving its window.
            dialogManager.dismissDialog();
        }
        super.onDestroy();
    }
}
