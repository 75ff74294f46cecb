package com.dratavan.xchat_android_core.home.bean;

import java.util.List;

/**
 * The hot index of the home screen: the featured rooms, the banners and the room list.
 */
public class HomeInfo {

    public List<HomeRoom> hotRooms;
    public List<BannerInfo> banners;
    public List<HomeRoom> listRoom;
}
