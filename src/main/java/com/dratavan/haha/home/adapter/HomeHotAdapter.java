/*
 * Binds a mixed home list whose HomeItem rows carry one of four item types: 1 a banner carousel, 2
 * a ranking ticker, 3 a recommendation view and 4 a row of up to three rooms; other types are left
 * unbound. convert only forwards to convertItem, which is protected so subclasses can reuse the
 * same dispatch. The constructor passes null data, so rows are supplied later.
 */
package com.dratavan.haha.home.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jude.rollviewpager.RollPagerView;
import com.dratavan.haha.R;
import com.dratavan.haha.ui.webview.CommonWebViewActivity;
import com.dratavan.haha.ui.widget.HomeItemView;
import com.dratavan.haha.ui.widget.HotRecommendView;
import com.dratavan.haha.ui.widget.marqueeview.HomeRankingView;
import com.dratavan.xchat_android_core.home.bean.HomeItem;
import com.dratavan.xchat_android_core.home.bean.HomeRoom;
import com.dratavan.xchat_android_core.home.bean.RankingInfo;
import com.dratavan.xchat_android_library.utils.ListUtils;

import java.util.List;

/**
 * <p>  首页最热房间  </p>
 */

public class HomeHotAdapter extends BaseMultiItemQuickAdapter<HomeItem, BaseViewHolder> {

    /**
     * Screen width in pixels, read on the first banner bind and reused for every later one.
     */
    private int itemWidth;// banner Item Layout width

    protected HomeHotAdapter() {
        super(null);
    }

    @Override
    protected void convert(final BaseViewHolder helper, HomeItem item) {
        convertItem(helper, item);
    }

    protected void convertItem(final BaseViewHolder helper, HomeItem item) {
        if (item == null) return;

        switch (item.getItemType()) {
            case 1:
                bindBanner(helper, item);
                break;
            case 2:
                bindRanking(helper, item);
                break;
            case 3:
                bindRecommend(helper, item);
                break;
            case 4:
                bindRoomGrid(helper, item);
                break;
            default:
                break;
        }
    }

    /**
     * 绑定普通房间(每行3个)
     */
    private void bindRoomGrid(BaseViewHolder helper, HomeItem item) {
        if (item == null || ListUtils.isListEmpty(item.homeItemRoomList)) return;

        HomeItemView hit1 = helper.getView(R.id.hot_item_1);
        HomeItemView hit2 = helper.getView(R.id.hot_item_2);
        HomeItemView hit3 = helper.getView(R.id.hot_item_3);

        List<HomeRoom> homeItems = item.homeItemRoomList;

        // Slots past the list size become INVISIBLE rather than GONE, so they keep their space and
        // the row stays three columns wide. For example, two rooms bind slots 1 and 2 and hide
        // slot 3. A list longer than three binds only its first three rooms.
        int size = homeItems.size();
        hit1.setVisibility(size > 0 ? View.VISIBLE : View.INVISIBLE);
        hit2.setVisibility(size > 1 ? View.VISIBLE : View.INVISIBLE);
        hit3.setVisibility(size > 2 ? View.VISIBLE : View.INVISIBLE);

        switch (size) {
            case 1:
                hit1.bindRoom(homeItems.get(0));
                break;
            case 2:
                hit1.bindRoom(homeItems.get(0));
                hit2.bindRoom(homeItems.get(1));
                break;
            case 3:
                hit1.bindRoom(homeItems.get(0));
                hit2.bindRoom(homeItems.get(1));
                hit3.bindRoom(homeItems.get(2));
                break;
            default:
                hit1.bindRoom(homeItems.get(0));
                hit2.bindRoom(homeItems.get(1));
                hit3.bindRoom(homeItems.get(2));
                break;
        }
    }

    /**
     * 绑定推荐信息
     */
    private void bindRecommend(BaseViewHolder helper, HomeItem item) {
        // Rows with a null or empty recommendation list are skipped.
        if (ListUtils.isListEmpty(item.recomList)) return;
        HotRecommendView recommendView = helper.getView(R.id.home_recommend_view);
        recommendView.setData(item.recomList);
    }

    /**
     * 排行榜，点击打开排行榜网页
     */
    private void bindRanking(BaseViewHolder helper, HomeItem item) {
        if (item.mRankingInfo != null) {
            // The whole item view is cast to HomeRankingView, so the type 2 layout must have that
            // view as its root. A tap passes the tapped position to
            // CommonWebViewActivity.startWithPosition.
            HomeRankingView homeRankingView = (HomeRankingView) helper.itemView;
            homeRankingView.setRankingInfo(item.mRankingInfo);
            homeRankingView.setNoticeClickListener(new HomeRankingView.OnNoticeClickListener() {
                @Override
                public void onNoticeClick(int position, List<RankingInfo.Ranking> mRankings) {
                    CommonWebViewActivity.startWithPosition(mContext,
                            "https://www.app.example/h5/modules/rank/index.html", position);
                }
            });
        }
    }

    /**
     * Banner广告
     */
    private void bindBanner(BaseViewHolder helper, HomeItem item) {
        if (ListUtils.isListEmpty(item.bannerInfoList)) return;
        RollPagerView rollPagerView = helper.getView(R.id.roll_view);
        ViewGroup.LayoutParams layoutParams = rollPagerView.getLayoutParams();
        if (itemWidth == 0) {
            itemWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        }
        // Height is a third of the width, so a 1080px screen gives a 1080 x 360 banner. A new
        // BannerPagerAdapter is built on every bind, autoplaying every 3000 ms with a 500 ms page
        // animation.
        layoutParams.width = itemWidth;
        layoutParams.height = itemWidth / 3;
        rollPagerView.setLayoutParams(layoutParams);
        BannerPagerAdapter adapter = new BannerPagerAdapter(item.bannerInfoList, mContext);
        rollPagerView.setAdapter(adapter);
        rollPagerView.setPlayDelay(3000);
        rollPagerView.setAnimationDurtion(500);
        rollPagerView.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

}
