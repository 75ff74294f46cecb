/*
 * Supplies BaseListViewModel with its background-list request; getSingle builds a new Single on
 * each call from ownerId and the inherited page and pageSize.
 */
package com.dratavan.haha.decoration.model;

import com.dratavan.haha.base.BaseListViewModel;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.decoration.backgroud.BackgroundModel;
import com.dratavan.xchat_android_core.decoration.backgroud.bean.BgInfo;

import io.reactivex.Single;

import java.util.List;

public class BackgroundListViewModel extends BaseListViewModel<BgInfo> {
    private String ownerId;
    private boolean byUser;

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public Single<ServiceResult<List<BgInfo>>> getSingle() {
        if (byUser) {
            return BackgroundModel.get().getBgListByUser(AuthModel.get().getCurrentUid() + "");
        }
        // ownerId stays null until setOwnerId runs; page and pageSize are sent as decimal strings,
        // e.g. page 2 is sent as "2".
        return BackgroundModel.get().getBgList(ownerId, page + "", pageSize + "");
    }
}
