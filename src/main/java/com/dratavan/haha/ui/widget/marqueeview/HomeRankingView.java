/*
 * Fills the marquee with one notice per ranking, using each ranking's nick as the text and keeping
 * the rankings in the same order. A click on the view looks up the notice being shown and passes
 * its index, together with the full ranking list, to the listener.
 */
package com.dratavan.haha.ui.widget.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dratavan.xchat_android_core.home.bean.RankingInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The home list's ranking row: shows the top user of each ranking one after another; a tap
 * reports the index of the notice shown.
 */
public class HomeRankingView extends MarqueeView {

    public interface OnNoticeClickListener {
        void onNoticeClick(int position, List<RankingInfo.Ranking> mRankings);
    }

    /**
     * Kept parallel to the marquee's children, so a child index is also an index into this list.
     */
    private List<RankingInfo.Ranking> mRankings = new ArrayList<>();
    private OnNoticeClickListener noticeClickListener;

    public HomeRankingView(Context context) {
        this(context, null);
    }

    public HomeRankingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // getDisplayedChild is the index of the notice on screen, and clicks are dropped
                // while no listener is set or no rankings were given.
                if (noticeClickListener != null && !mRankings.isEmpty()) {
                    noticeClickListener.onNoticeClick(getDisplayedChild(), mRankings);
                }
            }
        });
    }

    public void setRankingInfo(RankingInfo rankingInfo) {
        // A fresh list each time, so a list already passed to a listener is not changed by later
        // updates.
        mRankings = new ArrayList<>();
        List<String> notices = new ArrayList<>();
        // A null info or null ranking list leaves both lists empty, which clears the marquee and
        // makes clicks do nothing.
        if (rankingInfo != null && rankingInfo.getRankings() != null) {
            for (RankingInfo.Ranking ranking : rankingInfo.getRankings()) {
                mRankings.add(ranking);
                notices.add(ranking.getNick());
            }
        }
        startWithList(notices);
    }

    public void setNoticeClickListener(OnNoticeClickListener noticeClickListener) {
        this.noticeClickListener = noticeClickListener;
    }
}
