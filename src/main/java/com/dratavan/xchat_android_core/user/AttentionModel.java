/*
 * Reads, a page at a time, the users a user follows and the users following them, through two GET
 * endpoints. Each result is unwrapped from ServiceResult by RxHelper.handleBeanData before
 * RxHelper's scheduler transformer. The fans result is also wrapped in a FansListInfo. One shared
 * instance comes from a holder class.
 */
package com.dratavan.xchat_android_core.user;

import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.user.bean.AttentionInfo;
import com.dratavan.xchat_android_core.user.bean.FansInfo;
import com.dratavan.xchat_android_core.user.bean.FansListInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.rxnet.RxNet;

import java.util.List;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The users a user follows, and the users who follow them, a page at a time.
 */
public class AttentionModel extends BaseModel {

    /**
     * Created during construction, which happens once, on the first get().
     */
    private final Api api = RxNet.create(Api.class);

    /**
     * Holder idiom: the JVM builds INSTANCE when Helper is first used, so get() needs no locking.
     */
    private static final class Helper {
        public static final AttentionModel INSTANCE = new AttentionModel();
    }

    public static AttentionModel get() {
        return Helper.INSTANCE;
    }

    private interface Api {
        /**
         * uid is sent as a String; pageNo and pageSize pass through unchecked.
         */
        @GET("fans/following")
        Single<ServiceResult<List<AttentionInfo>>> following(@Query("uid") String uid, @Query("pageNo") int pageNo,
                                                             @Query("pageSize") int pageSize);

        @GET("fans/fanslist")
        Single<ServiceResult<List<FansInfo>>> fansList(@Query("uid") String uid, @Query("pageNo") int pageNo,
                                                       @Query("pageSize") int pageSize);
    }

    public Single<List<AttentionInfo>> getAttentionList(long uid, int page, int pageSize) {
        return api.following(String.valueOf(uid), page, pageSize)
                .compose(RxHelper.<List<AttentionInfo>>handleBeanData())
                .compose(RxHelper.<List<AttentionInfo>>handleSchedulers());
    }

    public Single<FansListInfo> getFansList(long uid, int page, int pageSize) {
        // The list is wrapped after the unwrap, so FansListInfo is built only from a successful
        // result.
        return api.fansList(String.valueOf(uid), page, pageSize)
                .compose(RxHelper.<List<FansInfo>>handleBeanData())
                .map(FansListInfo::new)
                .compose(RxHelper.<FansListInfo>handleSchedulers());
    }
}
