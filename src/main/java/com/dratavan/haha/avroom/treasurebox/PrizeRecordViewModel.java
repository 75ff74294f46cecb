/*
 * Each getSingle call sends the inherited page, together with pageSize, type and the current uid,
 * to BoxModel.getPrizeRecord with RxHelper's scheduler handling applied.
 */
package com.dratavan.haha.avroom.treasurebox;

import com.dratavan.haha.base.BaseListViewModel;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.room.bean.PrizeInfo;
import com.dratavan.xchat_android_core.room.box.BoxModel;
import com.dratavan.xchat_android_core.utils.net.RxHelper;

import io.reactivex.Single;

import java.util.List;

/**
 * Prize records of one type for the current user, 50 per page.
 */
public class PrizeRecordViewModel extends BaseListViewModel<PrizeInfo> {

    private String type;

    public PrizeRecordViewModel(String type) {
        this.type = type;
        pageSize = 50;
    }

    @Override
    public Single<ServiceResult<List<PrizeInfo>>> getSingle() {
        // The uid is read on every call rather than stored, so each page request uses whoever is
        // logged in at that moment.
        return BoxModel.get().getPrizeRecord(page, pageSize,type, AuthModel.get().getCurrentUid())
                .compose(RxHelper.handleSchedulers());
    }
}
