/*
 * Shows the IM blacklist through BlackListAdapter. It asks the presenter to load the list on setup
 * and again each time the fragment becomes visible to the user. The presenter reports back through
 * showBlackList or showError.
 */
package com.dratavan.haha.ui.im.avtivity;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.dratavan.haha.R;
import com.dratavan.haha.binding.BaseRecyclerBinding;
import com.dratavan.haha.base.BaseMvpFragment;
import com.dratavan.xchat_android_library.base.factory.CreatePresenter;
import com.dratavan.xchat_android_library.utils.ListUtils;

import java.util.List;

@CreatePresenter(BlackListManagePresenter.class)
public class BlackListManageFragment extends BaseMvpFragment<BlackListView, BlackListManagePresenter> implements View.OnClickListener, BlackListView {

    private BaseRecyclerBinding binding;

    private BlackListAdapter adapter;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            getMvpPresenter().loadBlackList();
        }
    }

    @Override
    public void showBlackList(List<NimUserInfo> users) {
        // A null or empty result shows the empty state and leaves the adapter's data as it was.
        if (ListUtils.isListEmpty(users)) {
            showNoData(R.drawable.icon_empty_people, getString(R.string.no_list_data));
        } else {
            hideStatus();
            adapter.setData(users);
        }
    }

    @Override
    public void showError(Throwable e) {
        // Shows the network-error view plus a toast; the rows already in the adapter stay in
        // place.
        showNetworkErr();
        toast("获取黑名单失败");
    }

    @Override
    public void onFindViews() {
        binding = DataBindingUtil.bind(mView);
    }

    @Override
    public void onSetListener() {

    }

    @Override
    public void initiate() {
        showLoading();
        binding.backButton.setOnClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is set before the first load is requested, so the answer to that load finds
        // it.
        adapter = new BlackListAdapter(binding.recyclerView);
        binding.recyclerView.setAdapter(adapter);
        getMvpPresenter().loadBlackList();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_friend_black_list_manage;
    }

    @Override
    public void onClick(View v) {
    }
}
