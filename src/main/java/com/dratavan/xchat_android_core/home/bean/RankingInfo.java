package com.dratavan.xchat_android_core.home.bean;

import java.util.List;

import lombok.Data;

/**
 * The ranking notices of the home list, one per ranking; the index of a notice is the tab the
 * ranking page opens on.
 */
@Data
public class RankingInfo {

    private List<Ranking> rankings;

    /** The user at the top of one ranking. */
    @Data
    public static class Ranking {
        private long uid;
        private String nick;
        private String avatar;
    }
}
