/*
 * Contract for the discovery data source: callers of getFindInfo unpack the ServiceResult
 * themselves, while getFindWeekStar yields the list directly.
 */
package com.dratavan.xchat_android_core.find;

import com.dratavan.xchat_android_core.base.IModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.find.bean.FindInfo;
import com.dratavan.xchat_android_core.find.bean.FindWeekStarInfo;

import io.reactivex.Single;

import java.util.List;

public interface IFindModel extends IModel {

    Single<ServiceResult<List<FindInfo>>> getFindInfo();

    Single<List<FindWeekStarInfo>> getFindWeekStar();
}
