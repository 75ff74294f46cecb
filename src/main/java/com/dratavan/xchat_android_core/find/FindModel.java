/*
 * Wraps two GET endpoints, discovery items and previous week stars, as RxJava Singles reached
 * through the shared instance from get(). getFindInfo returns the ServiceResult wrapper, while
 * getFindWeekStar unwraps it to the bare list via RxHelper.handleBeanData.
 */
package com.dratavan.xchat_android_core.find;

import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.find.bean.FindInfo;
import com.dratavan.xchat_android_core.find.bean.FindWeekStarInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.rxnet.RxNet;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.GET;

public class FindModel extends BaseModel implements IFindModel{

    private final Api api = RxNet.create(Api.class);

    /**
     * Holder class: INSTANCE is created when get() first touches Helper, and the JVM runs that
     * class initialization only once.
     */
    private static final class Helper {
        public static final FindModel INSTANCE = new FindModel();
    }

    public static FindModel get() {
        return Helper.INSTANCE;
    }

    private interface Api {
        @GET("discovery/items")
        Single<ServiceResult<List<FindInfo>>> getFindInfo();

        @GET("week/star/previous")
        Single<ServiceResult<List<FindWeekStarInfo>>> getFindWeekStar();
    }


    @Override
    public Single<ServiceResult<List<FindInfo>>> getFindInfo() {
        return api.getFindInfo().compose(RxHelper.handleSchedulers());
    }

    @Override
    public Single<List<FindWeekStarInfo>> getFindWeekStar() {
        // handleBeanData turns Single<ServiceResult<List<FindWeekStarInfo>>> into
        // Single<List<FindWeekStarInfo>>, which matches the declared return type.
        return api.getFindWeekStar().compose(RxHelper.handleBeanData()).compose(RxHelper.handleSchedulers());
    }

}
