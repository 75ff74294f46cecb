/*
 * Supplies one image page per BannerInfo to a RollPagerView. Each page inflates a fresh ImageView
 * and loads the banner picture, rounded or plain depending on roundCorners. A tap opens a web page
 * or a room according to the banner's skip type.
 */
package com.dratavan.haha.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.dratavan.haha.R;
import com.dratavan.haha.avroom.activity.AVRoomActivity;
import com.dratavan.haha.ui.image.ImageLoader;
import com.dratavan.haha.ui.webview.CommonWebViewActivity;
import com.dratavan.xchat_android_core.home.bean.BannerInfo;
import com.dratavan.xchat_android_library.utils.JavaUtil;

import java.util.List;

/**
 * <p> banner </p>
 */

public class BannerPagerAdapter extends StaticPagerAdapter {

    private Context context;
    private List<BannerInfo> banners;
    private LayoutInflater inflater;
    private boolean roundCorners;

    /**
     * Read in getView, so it must be set before the pager builds its pages; pages already created
     * keep their old style.
     */
    public void setRoundCorners(boolean roundCorners) {
        this.roundCorners = roundCorners;
    }

    public BannerPagerAdapter(List<BannerInfo> banners, Context context) {
        this.context = context;
        this.banners = banners;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(ViewGroup container, int position) {
        final BannerInfo bannerInfo = banners.get(position);
        ImageView imageView = (ImageView) inflater.inflate(R.layout.banner_page_item, container, false);
        if (roundCorners) {
            ImageLoader.loadRounded(context, bannerInfo.getBannerPic(), imageView);
        } else {
            ImageLoader.loadImage(context, bannerInfo.getBannerPic(), imageView);
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip type 3 opens CommonWebViewActivity with the skip URI as the url extra. Type
                // 2 turns the URI into a room ID with JavaUtil.str2long. Any other type does
                // nothing.
                if (bannerInfo.getSkipType() == 3) {
                    Intent intent = new Intent(context, CommonWebViewActivity.class);
                    intent.putExtra("url", bannerInfo.getSkipUri());
                    context.startActivity(intent);
                } else if (bannerInfo.getSkipType() == 2) {
                    AVRoomActivity.startRoom(context, JavaUtil.str2long(bannerInfo.getSkipUri()));
                }
            }
        });
        return imageView;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return banners == null ? 0 : banners.size();
    }
}
