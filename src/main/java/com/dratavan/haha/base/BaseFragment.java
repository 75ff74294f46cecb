/*
 * Base for the app's fragments: it inflates the subclass's layout, then runs the setup hooks in
 * lifecycle order, with arguments in onCreate, view lookup and listeners in onViewCreated, and
 * state restore and initiate in onActivityCreated. It also offers toasts, the title bar's back
 * action, a confirm dialog shared with a host activity that has one, and status placeholders. A
 * placeholder is a child fragment put into R.id.status_layout under one tag, so each new one
 * replaces the last and hideStatus removes it.
 */
package com.dratavan.haha.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dratavan.haha.R;
import com.dratavan.haha.common.LoadingStatusFragment;
import com.dratavan.haha.common.NetworkErrorFragment;
import com.dratavan.haha.common.NoDataStatusFragment;
import com.dratavan.haha.common.ReloadStatusFragment;
import com.dratavan.haha.common.StatusFragment;
import com.dratavan.haha.common.widget.dialog.ConfirmDialog;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * The app's base fragment: inflates getRootLayoutId(), then calls onFindViews, onSetListener,
 * restoreState and initiate; shows status placeholders in the layout's R.id.status_layout.
 */
public abstract class BaseFragment extends RxFragment implements IAcitivityBase, IBaseDialog, View.OnClickListener {
    /**
     * Child-fragment tag of the single placeholder shown at a time; showStatus replaces by it and
     * hideStatus looks it up by it.
     */
    protected static final String STATUS_TAG = "STATUS_TAG";

    /**
     * Root view, set in onCreateView, or in onViewCreated when a subclass's onCreateView left it
     * null; while it is null, initTitleBar and showStatus do nothing.
     */
    protected View mView;
    protected Context mContext;
    private ConfirmDialog dialogManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        onInitArguments(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(getRootLayoutId(), container, false);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mView == null) {
            mView = view;
        }
        // Views are looked up before listeners are set, so listener setup can use them.
        onFindViews();
        onSetListener();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Saved state is restored before initiate so initiate sees it; the bundle is null on a
        // first start.
        restoreState(savedInstanceState);
        initiate();
    }

    protected void onInitArguments(Bundle bundle) {
    }

    protected void restoreState(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initiate() {
    }

    public abstract int getRootLayoutId();

    public void initTitleBar(String title) {
        TitleBar titleBar = mView == null ? null : mView.findViewById(R.id.title_bar);
        if (titleBar != null) {
            titleBar.setTitle(title);
            // A tap on the left button goes to onLeftClickListener, which by default finishes the
            // host activity.
            titleBar.setLeftClickListener(v -> onLeftClickListener());
        }
    }

    protected void onLeftClickListener() {
        if (getActivity() != null) getActivity().finish();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public ConfirmDialog getDialogManager() {
        // A host activity that provides a dialog wins, so fragment and activity share it;
        // otherwise one dialog is made on first call and kept for this fragment.
        if (getActivity() instanceof IBaseDialog) {
            return ((IBaseDialog) getActivity()).getDialogManager();
        }
        if (dialogManager == null) {
            dialogManager = new ConfirmDialog(getContext());
        }
        return dialogManager;
    }

    public void toast(String message) {
        if (getContext() != null) Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void toast(int resId) {
        if (getContext() != null) Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    /** Called when a status placeholder is tapped. */
    public void onReloadData() {
    }

    public View.OnClickListener getLoadListener() {
        // Every placeholder is given this listener in showStatus, so a tap on any of them calls
        // onReloadData.
        return v -> onReloadData();
    }

    //-----------------data status----------------------

    public void showLoading() {
        showStatus(LoadingStatusFragment.newInstance());
    }

    public void showReload() {
        showStatus(ReloadStatusFragment.newInstance(0, 0));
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
        showStatus(NoDataStatusFragment.newInstance(img, text));
    }

    public void showNetworkErr() {
        showStatus(new NetworkErrorFragment());
    }

    /** A list's empty view: the text under the picture. */
    public View getEmptyView(ViewGroup parent, String text, int drawableRes) {
        TextView view = new TextView(parent.getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
        return view;
    }

    public void hideStatus() {
        // The child fragment manager is only used once the fragment is added.
        if (!isAdded()) return;
        Fragment fragment = getChildFragmentManager().findFragmentByTag(STATUS_TAG);
        if (fragment != null) {
            // Allowing state loss lets this run after onSaveInstanceState without an exception;
            // the change may then be lost on restore.
            getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    private void showStatus(StatusFragment status) {
        // Does nothing when not added, before the view exists, or when the layout has no
        // R.id.status_layout.
        if (!isAdded() || mView == null) return;
        View load = mView.findViewById(R.id.status_layout);
        if (load == null) return;
        status.setLoadListener(getLoadListener());
        getChildFragmentManager().beginTransaction().replace(load.getId(), status, STATUS_TAG).commitAllowingStateLoss();
    }
}
