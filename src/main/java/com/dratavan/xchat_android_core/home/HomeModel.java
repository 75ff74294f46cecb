package com.dratavan.xchat_android_core.home;

import com.orhanobut.logger.f;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.bean.response.ServiceResult;
import com.dratavan.xchat_android_core.home.bean.HomeInfo;
import com.dratavan.xchat_android_core.home.bean.HomeRoom;
import com.dratavan.xchat_android_core.home.bean.TabInfo;
import com.dratavan.xchat_android_core.utils.net.RxHelper;
import com.dratavan.xchat_android_library.net.rxnet.RxNet;

import io.reactivex.ac;
import io.reactivex.b.g;
import io.reactivex.b.h;
import io.reactivex.y;

import java.util.ArrayList;
import java.util.List;

import retrofit2.b.o;
import retrofit2.b.t;

public class HomeModel extends BaseModel implements IHomeModel {


    private Api api;
    /**
     * volatile is needed for double-checked locking in get(), so another thread never sees a
     * partly built instance.
     */
    private static volatile IHomeModel instance = null;
    private List<TabInfo> mTabInfoList;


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

    private HomeModel() {
        // The Api proxy is built once here and reused by every call on the singleton.
        api = RxNet.create(Api.class);
    }

    @Override
    public List<TabInfo> getmTabInfoList() {
        return mTabInfoList;
    }

    @Override
    public y<List<TabInfo>> getMainTabData() {
        return api.getMainTabList(AuthModel.get().getCurrentUid())
                .a(RxHelper.handleSchedulers())
                .a(RxHelper.handleBeanData())
                .b(new g<List<TabInfo>>() {
                    @Override
                    public void accept(List<TabInfo> list) throws Exception {
                        // Keeps the last received list so getmTabInfoList can return it without a
                        // request. The field stays null until this callback has run.
                        mTabInfoList = list;
                    }
                })
                .c(new g<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        f.b("获取首页Tab失败......");
                    }
                });
    }

    @Override
    public y<HomeInfo> getHomeData(int pageNum, int pageSize) {
        // The numeric ids and paging values are sent as strings because the Api methods declare
        // String parameters.
        return api.getMainHotData(String.valueOf(AuthModel.get().getCurrentUid()), String.valueOf(pageNum), String.valueOf(pageSize))
                .a(new h<ServiceResult<HomeInfo>, ac<HomeInfo>>() {
                    @Override
                    public ac<HomeInfo> apply(ServiceResult<HomeInfo> result) throws Exception {
                        // result may be null here, so it goes to RxHelper.getValidMessage
                        // unchanged to build the error text.
                        if (result != null && result.isSuccess()) {
                            HomeInfo data = result.getData();
                            //有可能为null
                            return y.a(data == null ? new HomeInfo() : data);
                        } else {
                            return y.a(new Throwable(RxHelper.getValidMessage(result)));
                        }
                    }
                })
                .a(RxHelper.handleSchedulers());
    }


    @Override
    public y<String> commitFeedback(String feedbackDesc, String contact) {
        return api.commitFeedback(String.valueOf(AuthModel.get().getCurrentUid()), feedbackDesc, contact, AuthModel.get().getTicket())
                .a(new h<ServiceResult, ac<String>>() {
                    @Override
                    public ac<String> apply(ServiceResult data) throws Exception {
                        if (data.isSuccess()) {
                            // On success callers get this fixed text, not anything from the
                            // server.
                            return y.a("反馈成功");
                        } else {
                            return y.a(new Throwable(data.getMessage()));
                        }
                    }
                })
                .a(RxHelper.handleSchedulers());
    }

    @Override
    public y<List<HomeRoom>> getMainDataByTab(int id, int pageNum, int pageSize) {
        // Only the tab id and paging are sent. Unlike the other requests, no uid is attached.
        return api.getMainDataByTab(String.valueOf(id), String.valueOf(pageNum), String.valueOf(pageSize))
                .a(new h<ServiceResult<List<HomeRoom>>, ac<List<HomeRoom>>>() {
                    @Override
                    public ac<List<HomeRoom>> apply(ServiceResult<List<HomeRoom>> data) throws Exception {
                        if (data.isSuccess()) {
                            // A missing list becomes an empty one, so callers can iterate without
                            // a null check.
                            if (data.getData() == null) {
                                return y.a(new ArrayList<HomeRoom>());
                            }
                            return y.a(data.getData());
                        } else {
                            return y.a(new Throwable(data.getMessage()));
                        }
                    }
                })
                .a(RxHelper.handleSchedulers());
    }


    private interface Api {
        @retrofit2.b.f(a = "/room/tag/top")
        y<ServiceResult<List<TabInfo>>> getMainTabList(@t(a = "uid") long uid);

        @retrofit2.b.f(a = "/home/v2/hotindex")
        y<ServiceResult<HomeInfo>> getMainHotData(@t(a = "uid") String uid, @t(a = "pageNum") String page, @t(a = "pageSize") String pageSize);

        @o(a = "/feedback")
        y<ServiceResult> commitFeedback(@t(a = "uid") String uid, @t(a = "feedbackDesc") String feedbackDesc, @t(a = "contact") String contact, @t(a = "ticket") String ticket);

        @o(a = "home/v2/tagindex")
        y<ServiceResult<List<HomeRoom>>> getMainDataByTab(@t(a = "tagId") String tagId, @t(a = "pageNum") String pageNum, @t(a = "pageSize") String pageSize);
    }
}
