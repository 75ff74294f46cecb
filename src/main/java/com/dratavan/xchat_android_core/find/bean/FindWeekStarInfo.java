package com.dratavan.xchat_android_core.find.bean;

import java.util.List;

import lombok.Data;

/**
 * One week of the weekly-star list: the week's gift and its stars, first the top one.
 */
@Data
public class FindWeekStarInfo {

    private GiftBean gift;
    private List<StarsBean> stars;

    @Data
    public static class GiftBean {
        private String giftName;
    }

    @Data
    public static class StarsBean {
        private String nick;
        private String avatar;
    }
}
