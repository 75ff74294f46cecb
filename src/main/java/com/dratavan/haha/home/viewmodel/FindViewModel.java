/*
 * Supplies the discover screen's data: the find entry list through BaseListViewModel's getSingle
 * hook, and week-star records through a separate Single that HomeFindFragment subscribes to on
 * each load.
 */
package com.dratavan.haha.home.viewmodel;

import com.dratavan.haha.base.BaseListViewModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.find.FindModel;
import com.dratavan.xchat_android_core.find.bean.FindInfo;
import com.dratavan.xchat_android_core.find.bean.FindWeekStarInfo;

import io.reactivex.Single;

import java.util.List;

/**
 * <p> 周星 </p>
 */

public class FindViewModel extends BaseListViewModel<FindInfo> {

    @Override
    public Single<ServiceResult<List<FindInfo>>> getSingle() {
        // Called by the base class. HomeFindFragment reaches it through loadData(false).
        return FindModel.get().getFindInfo();
    }

    public Single<List<FindWeekStarInfo>> getWeekStars(){
        return FindModel.get().getFindWeekStar();
    }
}
