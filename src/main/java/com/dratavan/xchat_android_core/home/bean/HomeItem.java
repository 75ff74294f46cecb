package com.dratavan.xchat_android_core.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One row of the home hot list: itemType 1 a banner carousel (bannerInfoList), 2 the ranking
 * notices (mRankingInfo), 3 the recommend cards (recomList), 4 a row of up to three rooms
 * (homeItemRoomList).
 */
public class HomeItem implements MultiItemEntity {

    public int itemType;
    public List<BannerInfo> bannerInfoList;
    public RankingInfo mRankingInfo;
    public List<HomeRoom> recomList;
    public List<HomeRoom> homeItemRoomList;

    public HomeItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
