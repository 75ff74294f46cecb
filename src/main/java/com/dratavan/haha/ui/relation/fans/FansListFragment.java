/*
 * Shows the current user's fans. The list shown by the layout comes from a FansViewModel set on
 * the binding, which does its own paging. A second path, onReloadData to loadFans and then
 * onFansLoaded or onFansError, tracks the page in the page field and feeds a FansViewAdapter. The
 * fragment is registered on EventBus from onCreate to onDestroy, so a PraiseEvent can close the
 * progress dialog and refresh the view model. Of the two factories, one sets send mode and the
 * other sets a page type and title.
 */
package com.dratavan.haha.ui.relation.fans;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.dratavan.haha.R;
import com.dratavan.haha.binding.RelationListBinding;
import com.dratavan.haha.base.BaseBindingFragment;
import com.dratavan.haha.decoration.view.SelectFriendActivity;
import com.dratavan.haha.ui.relation.adapter.FansViewAdapter;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.praise.event.PraiseEvent;
import com.dratavan.xchat_android_core.user.AttentionModel;
import com.dratavan.xchat_android_core.user.bean.FansInfo;
import com.dratavan.xchat_android_core.user.bean.FansListInfo;
import com.dratavan.xchat_android_library.annatation.ActLayoutRes;
import com.dratavan.xchat_android_library.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ActLayoutRes(R.layout.fragment_fans_list)
public class FansListFragment extends BaseBindingFragment<RelationListBinding> {
    private FansViewAdapter adapter;
    /**
     * Pages are 1-based; onReloadData resets this to 1.
     */
    private int page = 1;
    private int pageType;
    private List<FansInfo> fans = new ArrayList<>();
    private boolean isSend;

    private Context context;
    private SelectFriendActivity host;
    private FansViewModel viewModel;

    /**
     * @param isSend 是否为发送模式
     */
    public static FansListFragment newInstance(boolean isSend) {
        FansListFragment fragment = new FansListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSend", isSend);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static FansListFragment newInstance(int pageType, String title) {
        FansListFragment fragment = new FansListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page_type", pageType);
        bundle.putString("top_title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SelectFriendActivity) {
            // host is set only when attached to a SelectFriendActivity and otherwise stays null.
            host = (SelectFriendActivity) activity;
        }
    }

    @Override
    protected void onInitArguments(Bundle bundle) {
        super.onInitArguments(bundle);
        if (bundle != null) {
            // Keys missing from the bundle read as 0 and false.
            pageType = bundle.getInt("page_type");
            isSend = bundle.getBoolean("isSend");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        // Registered here and unregistered in onDestroy, so events arrive for the fragment's whole
        // life, even after its view is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFindViews() {
        // Page type 101 with a non-empty top_title adds a title bar; send mode then hides the
        // title bar altogether.
        if (pageType == 101 && getArguments() != null) {
            String title = getArguments().getString("top_title");
            if (!TextUtils.isEmpty(title)) {
                initTitleBar(title);
            }
        }
        if (isSend) {
            mBinding.titleBar.setVisibility(View.GONE);
        }
    }

    @SuppressLint("CheckResult")
    private void loadFans() {
        // Requests the current page for the current uid at 20 per page. bindToLifecycle drops the
        // result once the fragment lifecycle ends, and the two-argument callback receives either
        // the list or the error.
        AttentionModel.get().getFansList(AuthModel.get().getCurrentUid(), page, 20)
                .compose(bindToLifecycle())
                .subscribe((listInfo, throwable) -> {
                    if (throwable != null) {
                        onFansError(throwable.getMessage(), pageType, page);
                    } else {
                        onFansLoaded(listInfo, pageType, page);
                    }
                });
    }

    @Override
    public void initiate() {
        // Lets LiveData in the layout observe this fragment. The view model gets the activity as
        // its context and this fragment as its lifecycle provider.
        mBinding.setLifecycleOwner(this);
        viewModel = new FansViewModel(getActivity(), this, isSend);
        mBinding.setRelationModel(viewModel);
    }

    @Override
    public void onSetListener() {

    }

    /**
     * Runs on the main thread because it touches dialogs and views. It closes the dialog opened by
     * FansItem.onPraiseClick, and on success it refreshes the view model so follow buttons rebind
     * with the new friend state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPraise(PraiseEvent event) {
        getDialogManager().dismissDialog();
        if (event.isFailed()) {
            toast(event.getError());
        } else {
            viewModel.refresh();
            toast(event.isPraise() ? R.string.fan_success : R.string.cancel_fan_success);
        }
    }

    private void onFansLoaded(FansListInfo data, int pageType, int page) {
        this.page = page;
        if (pageType == this.pageType) {
            // An empty first page shows the no-fans state. An empty later page ends load-more,
            // with the end view shown because of the true argument.
            if (data == null || ListUtils.isListEmpty(data.getFansList())) {
                if (page == 1) {
                    showNoData(R.drawable.icon_empty_people, getString(R.string.no_fan_text));
                } else {
                    adapter.loadMoreEnd(true);
                }
            } else {
                hideStatus();
                // The first page replaces the list, and fewer than 20 items turns load-more off;
                // for example, 12 fans means there is no second request.
                if (this.page == 1) {
                    fans.clear();
                    List<FansInfo> dataList = data.getFansList();
                    fans.addAll(dataList);
                    adapter.setNewData(fans);
                    if (dataList.size() < 20) {
                        adapter.setEnableLoadMore(false);
                    }
                } else {
                    adapter.loadMoreComplete();
                    adapter.addData(data.getFansList());
                }
            }
        }
    }

    private void onFansError(String error, int pageType, int page) {
        this.page = page;
        if (pageType == this.pageType) {
            // A failed first page shows the network error view; a failed later page marks
            // load-more as failed and toasts the message.
            if (this.page == 1) {
                showNetworkErr();
            } else {
                adapter.loadMoreFail();
                toast(error);
            }
        }
    }

    @Override
    public void onReloadData() {
        super.onReloadData();
        // The page is reset before loading so that onFansLoaded treats the result as a fresh first
        // page.
        page = 1;
        showLoading();
        loadFans();
    }
}
