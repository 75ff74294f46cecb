/*
 * Supplies the full prize list: getSingle returns BoxModel's prize request with RxHelper's
 * scheduler handling applied, as the data source for BaseListViewModel.
 */
package com.dratavan.haha.avroom.treasurebox;

import com.dratavan.haha.base.BaseListViewModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.room.bean.PrizeInfo;
import com.dratavan.xchat_android_core.room.box.BoxModel;
import com.dratavan.xchat_android_core.utils.net.RxHelper;

import io.reactivex.Single;

import java.util.List;

public class PrizeListViewModel extends BaseListViewModel<PrizeInfo> {

    @Override
    public Single<ServiceResult<List<PrizeInfo>>> getSingle() {
        return BoxModel.get().getPrizes()
                .compose(RxHelper.handleSchedulers());
    }
}
