/*
 * Supplies BaseListViewModel with headwear lists: the user's own list when mine is true, otherwise
 * a paged store list for storeId; wearHeadWear equips one headwear by id.
 */
package com.dratavan.haha.decoration.model;

import com.dratavan.haha.base.BaseListViewModel;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.decoration.headwear.HeadwearModel;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;

import io.reactivex.Single;

import java.util.List;

public class HeadWearListViewModel extends BaseListViewModel<HeadWearInfo> {

    private long storeId;
    private boolean mine;

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public void setMine(boolean mine) {
        this.mine = mine;
    }

    public HeadWearListViewModel() {
        // Overrides the inherited page size for store requests; the mine request sends no paging.
        this.pageSize = 30;
    }

    @Override
    public Single<ServiceResult<List<HeadWearInfo>>> getSingle() {
        if (mine) {
            // Uses the current uid and ignores storeId, page and pageSize.
            return HeadwearModel.get().getHeadWearList(AuthModel.get().getCurrentUid());
        }
        return HeadwearModel.get().getStoreHeadWearList(storeId, page + "", pageSize + "");
    }

    public Single<String> wearHeadWear(String headWearId) {
        return HeadwearModel.get().userMyHeadWear(headWearId);
    }

}
