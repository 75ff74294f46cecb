/*
 * Shows new users in a four-column grid with pull-to-refresh and load-more. Paging is left to
 * NewUserViewModel, which the layout is bound to. Tapping a cell opens that user's profile.
 */
package com.dratavan.haha.ui.find;

import android.support.v7.widget.GridLayoutManager;

import com.dratavan.haha.R;
import com.dratavan.haha.binding.ActivityNewUserBinding;
import com.dratavan.haha.base.BaseBindingActivity;
import com.dratavan.haha.bindadapter.BaseAdapter;
import com.dratavan.haha.ui.user.UserInfoActivity;
import com.dratavan.haha.ui.widget.decoration.GridSpaceItemDecoration;
import com.dratavan.xchat_android_core.user.bean.NewUserInfo;
import com.dratavan.xchat_android_library.annatation.ActLayoutRes;

@ActLayoutRes(R.layout.activity_rexylerview_bind)
public class NewUserActivity extends BaseBindingActivity<ActivityNewUserBinding> {
    private BaseAdapter<NewUserInfo> adapter;
    private NewUserViewModel viewModel;

    @Override
    protected void init() {
        initTitleBar("新秀玩友");
        viewModel = new NewUserViewModel();
        mBinding.setViewModel(viewModel);
        // Pull-to-refresh reloads from the first page by passing false.
        mBinding.swipeRefresh.setOnRefreshListener(() -> loadUsers(false));
        // 44: 列表项布局的数据绑定变量 id
        adapter = new BaseAdapter<>(R.layout.item_new_user, 44);
        adapter.setOnLoadMoreListener(() -> loadUsers(true));
        // Uses this.adapter because the lambda parameter shadows the field. The position indexes
        // the adapter's items.
        adapter.setOnItemClickListener((adapter, view, position) -> UserInfoActivity.start(NewUserActivity.this, this.adapter.getItem(position).getUid()));
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(NewUserActivity.this, 4));
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.addItemDecoration(new GridSpaceItemDecoration(this));

        // Initial load, made after the adapter and layout manager are attached.
        loadUsers(false);
    }

    private void loadUsers(boolean loadMore) {
        // Subscribed with no handlers. The Single does not run until subscribe is called.
        viewModel.loadData(loadMore).subscribe();
    }
}
