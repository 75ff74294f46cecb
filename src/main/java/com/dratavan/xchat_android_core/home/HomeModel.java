/*
 * Fetches home-screen data from the server: the tab list, a hot-index page and the rooms for one
 * tab, and it also posts user feedback. One lazily built instance holds an Api created by
 * RxNet.create. Every public method returns a Single built on that Api, with
 * RxHelper.handleSchedulers applied. getMainTabData also stores the last successful tab list,
 * which getmTabInfoList returns, and that getter yields null until a fetch succeeds.
 */
package com.dratavan.xchat_android_core.home;

import com.orhanobut.logger.Logger;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.home.bean.HomeInfo;
import com.dratavan.xchat_android_core.home.bean.HomeRoom;
import com.dratavan.xchat_android_core.home.bean.TabInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.rxnet.RxNet;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class HomeModel extends BaseModel implements IHomeModel {


    private Api api;
    /**
     * Volatile pairs with the double-checked lock in get() so that a thread reading it as non-null
     * sees a fully constructed instance.
     */
    private static volatile IHomeModel instance = null;
    /**
     * Set only by getMainTabData's success callback, so it is null before the first successful
     * fetch.
     */
    private List<TabInfo> mTabInfoList;


    /**
     * The unsynchronized check skips the lock once the instance exists, and the second check
     * inside the lock stops two racing threads from each creating one.
     */
    public static IHomeModel get() {
        if (instance == null) {
            synchronized (HomeModel.class) {
                if (instance == null) {
                    instance = new HomeModel();
                }
            }
        }
        return instance;
    }

    /**
     * Private so get() is the only way to build one, and the Api is created once here.
     */
    private HomeModel() {
        api = RxNet.create(Api.class);
    }

    @Override
    public List<TabInfo> getmTabInfoList() {
        return mTabInfoList;
    }

    @Override
    public Single<List<TabInfo>> getMainTabData() {
        return api.getMainTabList(AuthModel.get().getCurrentUid())
                .compose(RxHelper.handleSchedulers())
                .compose(RxHelper.handleBeanData())
                .doOnSuccess(new Consumer<List<TabInfo>>() {
                    @Override
                    public void accept(List<TabInfo> list) throws Exception {
                        // Runs only when the request and handleBeanData both succeed, and only
                        // once the returned Single is subscribed, since nothing runs before that.
                        mTabInfoList = list;
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only logs; doOnError does not consume the error, so the subscriber still
                        // receives it.
                        Logger.e("获取首页Tab失败......");
                    }
                });
    }

    @Override
    public Single<HomeInfo> getHomeData(int pageNum, int pageSize) {
        // The uid, page number and page size are sent as strings, for example pageNum 1 becomes
        // "1".
        return api.getMainHotData(String.valueOf(AuthModel.get().getCurrentUid()), String.valueOf(pageNum), String.valueOf(pageSize))
                .flatMap(new Function<ServiceResult<HomeInfo>, SingleSource<HomeInfo>>() {
                    @Override
                    public SingleSource<HomeInfo> apply(ServiceResult<HomeInfo> result) throws Exception {
                        // A null result counts as a failure, and RxHelper.getValidMessage builds
                        // the error text from it.
                        if (result != null && result.isSuccess()) {
                            // A successful response with no data yields an empty HomeInfo, so
                            // subscribers never receive null.
                            HomeInfo data = result.getData();
                            //有可能为null
                            return Single.just(data == null ? new HomeInfo() : data);
                        } else {
                            return Single.error(new Throwable(RxHelper.getValidMessage(result)));
                        }
                    }
                })
                .compose(RxHelper.handleSchedulers());
    }


    @Override
    public Single<String> commitFeedback(String feedbackDesc, String contact) {
        // Sends the current uid and the AuthModel ticket along with the feedback text and contact.
        return api.commitFeedback(String.valueOf(AuthModel.get().getCurrentUid()), feedbackDesc, contact, AuthModel.get().getTicket())
                .flatMap(new Function<ServiceResult, SingleSource<String>>() {
                    @Override
                    public SingleSource<String> apply(ServiceResult data) throws Exception {
                        // On success it emits a fixed confirmation string rather than server data,
                        // and on failure a Throwable carrying the server message.
                        if (data.isSuccess()) {
                            return Single.just("反馈成功");
                        } else {
                            return Single.error(new Throwable(data.getMessage()));
                        }
                    }
                })
                .compose(RxHelper.handleSchedulers());
    }

    @Override
    public Single<List<HomeRoom>> getMainDataByTab(int id, int pageNum, int pageSize) {
        // Unlike the other requests, no uid is sent; the tab id, page number and page size go as
        // strings.
        return api.getMainDataByTab(String.valueOf(id), String.valueOf(pageNum), String.valueOf(pageSize))
                .flatMap(new Function<ServiceResult<List<HomeRoom>>, SingleSource<List<HomeRoom>>>() {
                    @Override
                    public SingleSource<List<HomeRoom>> apply(ServiceResult<List<HomeRoom>> data) throws Exception {
                        if (data.isSuccess()) {
                            // A null list maps to a new empty ArrayList, so a tab with no rooms
                            // yields size 0 instead of null.
                            if (data.getData() == null) {
                                return Single.just(new ArrayList<HomeRoom>());
                            }
                            return Single.just(data.getData());
                        } else {
                            return Single.error(new Throwable(data.getMessage()));
                        }
                    }
                })
                .compose(RxHelper.handleSchedulers());
    }


    /**
     * Endpoint declarations whose ServiceResult wrappers are unwrapped by the HomeModel methods
     * above.
     */
    private interface Api {
        @GET("/room/tag/top")
        Single<ServiceResult<List<TabInfo>>> getMainTabList(@Query("uid") long uid);

        @GET("/home/v2/hotindex")
        Single<ServiceResult<HomeInfo>> getMainHotData(@Query("uid") String uid, @Query("pageNum") String page, @Query("pageSize") String pageSize);

        @POST("/feedback")
        Single<ServiceResult> commitFeedback(@Query("uid") String uid, @Query("feedbackDesc") String feedbackDesc, @Query("contact") String contact, @Query("ticket") String ticket);

        /**
         * With no leading slash, Retrofit resolves this path relative to the base URL's path,
         * while the other three paths start from the host root.
         */
        @POST("home/v2/tagindex")
        Single<ServiceResult<List<HomeRoom>>> getMainDataByTab(@Query("tagId") String tagId, @Query("pageNum") String pageNum, @Query("pageSize") String pageSize);
    }
}
