/*
 * Supplies paged new-user lists to BaseListViewModel, fetching through UserModel with the base
 * class's current page and a page size of 40.
 */
package com.dratavan.haha.ui.find;

import com.dratavan.haha.base.BaseListViewModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.NewUserInfo;

import io.reactivex.Single;

import java.util.List;

public class NewUserViewModel extends BaseListViewModel<NewUserInfo> {
    public NewUserViewModel() {
        pageSize = 40;
    }

    @Override
    public Single<ServiceResult<List<NewUserInfo>>> getSingle() {
        // page and pageSize are inherited fields and are passed unchanged to each request.
        return UserModel.get().getNerUserList(page, pageSize);
    }
}
