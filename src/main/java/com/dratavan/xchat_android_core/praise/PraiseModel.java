/*
 * Sends follow, unfollow and follow-check requests through Retrofit. Each ServiceResult answer is
 * reduced to its data, returned to the caller and also posted on EventBus.
 */
package com.dratavan.xchat_android_core.praise;

import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.praise.event.IsLikedEvent;
import com.dratavan.xchat_android_core.praise.event.PraiseEvent;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.rxnet.RxNet;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Follows (praise) and unfollows users. Each answer is also posted on EventBus:
 * PraiseEvent for praise, IsLikedEvent for isPraised.
 */
public class PraiseModel extends BaseModel {

    /**
     * Each model instance holds one Retrofit client. Helper holds the single instance and creates
     * it when get() is first called.
     */
    private final Api api = RxNet.create(Api.class);

    private static final class Helper {
        public static final PraiseModel INSTANCE = new PraiseModel();
    }

    public static PraiseModel get() {
        return Helper.INSTANCE;
    }

    private interface Api {
        @POST("fans/like")
        Single<ServiceResult<String>> like(@Query("uid") String uid, @Query("ticket") String ticket,
                                           @Query("likedUid") String likedUid, @Query("type") int type);

        @GET("fans/islike")
        Single<ServiceResult<Boolean>> isLike(@Query("uid") String uid, @Query("isLikeUid") String isLikeUid);
    }

    /**
     * Follows likedUid when praise is true (type 1), unfollows it otherwise (type 2).
     */
    public Single<String> praise(final long likedUid, final boolean praise) {
        // The current uid and ticket are read when praise is called, not when the Single is
        // subscribed. On error the event text falls back to RxHelper.DEFAULT_MSG, so a failure
        // whose exception has no message still carries a text.
        return api.like(String.valueOf(AuthModel.get().getCurrentUid()), AuthModel.get().getTicket(),
                String.valueOf(likedUid), praise ? 1 : 2)
                .compose(RxHelper.<String>handleBeanData())
                .compose(RxHelper.<String>handleSchedulers())
                .doOnSuccess(s -> EventBus.getDefault().post(new PraiseEvent(likedUid, praise, null)))
                .doOnError(e -> EventBus.getDefault().post(new PraiseEvent(likedUid, praise,
                        e.getMessage() == null ? RxHelper.DEFAULT_MSG : e.getMessage())));
    }

    /**
     * Whether uid follows isLikeUid.
     */
    public Single<Boolean> isPraised(long uid, final long isLikeUid) {
        // The event's uid is isLikeUid, not uid. No doOnError is attached, so a failed check posts
        // no IsLikedEvent and reaches only the subscriber.
        return api.isLike(String.valueOf(uid), String.valueOf(isLikeUid))
                .compose(RxHelper.<Boolean>handleBeanData())
                .compose(RxHelper.<Boolean>handleSchedulers())
                .doOnSuccess(liked -> EventBus.getDefault().post(new IsLikedEvent(isLikeUid, liked)));
    }
}
