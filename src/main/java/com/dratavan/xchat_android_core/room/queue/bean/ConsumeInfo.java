/*
 * Holds one room ranking as a list of ranked users, each carrying profile fields and a gold
 * amount. Lombok generates the accessors.
 */
package com.dratavan.xchat_android_core.room.queue.bean;

import java.util.List;

import lombok.Data;

/** A room ranking (room/rankings, room/receive/rankings). */
@Data
public class ConsumeInfo {
    private List<RankingsBean> rankings;

    @Data
    public static class RankingsBean {
        private long uid;
        private String nick;
        private String avatar;
        private int gender;
        private int erbanNo;
        private boolean hasPrettyNo;
        private int goldAmount;
        private String experUrl;
        private String charmUrl;
    }
}
