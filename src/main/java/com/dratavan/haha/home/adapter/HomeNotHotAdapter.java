/*
 * Binds one room card: online count, title, a lock overlay shown only when the room has a
 * password, a tag image, an optional category badge and a cover. The tag and badge are loaded
 * through Glide listeners. Each listener sizes its ImageView to a fixed height with a width from
 * the image's own aspect ratio, then sets the drawable itself. convert only forwards to bindRoom,
 * which subclasses can call or override.
 */
package com.dratavan.haha.home.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.haha.R;
import com.dratavan.haha.ui.image.ImageLoader;
import com.dratavan.xchat_android_core.home.bean.HomeRoom;

/**
 * <p>  推荐最热房间下的所有房间 </p>
 */

public class HomeNotHotAdapter extends BaseQuickAdapter<HomeRoom, BaseViewHolder> {

    /**
     * Pixel sizes refilled on each bind before any image load reads them.
     */
    private int coverWidth;// 封面
    private int tagHeight;// 标签
    private int badgeHeight;// 标签

    protected HomeNotHotAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRoom item) {
        bindRoom(helper, item);
    }

    protected void bindRoom(BaseViewHolder helper, HomeRoom item) {
        if (item == null) return;
        // The sizes come from the same dimensions as HomeItemView's; the adapter has a context
        // only once it is attached.
        coverWidth = mContext.getResources().getDimensionPixelOffset(R.dimen.common_cover_round_size);
        tagHeight = (int) mContext.getResources().getDimension(R.dimen.tag_height);
        badgeHeight = (int) mContext.getResources().getDimension(R.dimen.badge_tab_category_height);

        helper.setText(R.id.tv_online_number, mContext.getString(R.string.online_number_text, item.getOnlineNum()))
                .setText(R.id.title, item.getTitle())
                .setVisible(R.id.lock_bg, !TextUtils.isEmpty(item.getRoomPwd()));

        final ImageView tagImage = helper.getView(R.id.iv_tab_label);
        // An empty tagPict loads the default tag mipmap, which also serves as placeholder and
        // error image.
        GlideApp.with(mContext)
                .load(TextUtils.isEmpty(item.tagPict) ? R.mipmap.ic_tag_default : item.tagPict)
                .placeholder(R.mipmap.ic_tag_default)
                .error(R.mipmap.ic_tag_default)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide show the error drawable on its target as
                        // usual.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Keeps the image's aspect ratio at a fixed height. For example, a 120 x
                        // 40 drawable gives 40/120 = 0.333, so with tagHeight 60px the tag becomes
                        // Math.round(60 / 0.333) = 180px wide.
                        float yDivideX = (resource.getIntrinsicHeight() + 0.0f) / resource.getIntrinsicWidth();
                        int width = Math.round(tagHeight / yDivideX);
                        int height = tagHeight;
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tagImage.getLayoutParams();
                        lp.width = width;
                        lp.height = height;
                        tagImage.setLayoutParams(lp);
                        tagImage.setImageDrawable(resource);
                        // Returning true tells Glide the resource is handled, so Glide does not
                        // set it on the target a second time.
                        return true;
                    }
                }).into(tagImage);
        final ImageView categoryImage = helper.getView(R.id.iv_tab_category);
        // The badge view is hidden when there is no badge URL, but the load below still starts
        // with that value.
        categoryImage.setVisibility(TextUtils.isEmpty(item.badge) ? View.GONE : View.VISIBLE);
        GlideApp.with(mContext).load(item.badge).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Same aspect-ratio sizing as the tag, with badgeHeight as the fixed height.
                float yDivideX = (resource.getIntrinsicHeight() + 0.0f) / resource.getIntrinsicWidth();
                int width = Math.round(badgeHeight / yDivideX);
                int height = badgeHeight;
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) categoryImage.getLayoutParams();
                lp.width = width;
                lp.height = height;
                categoryImage.setLayoutParams(lp);
                categoryImage.setImageDrawable(resource);
                return true;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }
        }).into(categoryImage);

        ImageView coverImage = helper.getView(R.id.iv_cover);
        // Without an avatar the default cover is drawn with center crop and corners rounded by a
        // radius of coverWidth pixels.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            ImageLoader.loadRoomCover(mContext, item.getAvatar(), coverImage);
        } else {
            GlideApp.with(mContext)
                    .load(R.drawable.default_cover)
                    .placeholder(R.drawable.default_cover)
                    .transforms(new CenterCrop(),
                            new RoundedCorners(coverWidth)).into(coverImage);
        }
    }
}
