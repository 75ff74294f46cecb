/*
 * Contract for home-screen data: the tab list, a hot-index page, rooms per tab and feedback
 * submission, each returned as a Single, plus a synchronous getter for the stored tabs.
 */
package com.dratavan.xchat_android_core.home;

import com.dratavan.xchat_android_core.base.IModel;
import com.dratavan.xchat_android_core.home.bean.HomeInfo;
import com.dratavan.xchat_android_core.home.bean.HomeRoom;
import com.dratavan.xchat_android_core.home.bean.TabInfo;

import io.reactivex.Single;

import java.util.List;

public interface IHomeModel extends IModel {

    /**
     * 获取首页的Tab
     */
    Single<List<TabInfo>> getMainTabData();

    /**
     * 获取首页热点
     */
    Single<HomeInfo> getHomeData(int pageNum, int pageSize);

    /**
     * 提交用户反馈
     */
    Single<String> commitFeedback(String feedbackDesc, String contact);

    List<TabInfo> getmTabInfoList();

    /**
     * Rooms for the tab with the given id, paged by pageNum and pageSize.
     */
    Single<List<HomeRoom>> getMainDataByTab(int id, int pageNum, int pageSize);
}
