/*
 * Shows one room cell in a home list. bindRoom fills in the online count and title, and shows a
 * lock marker when the room has a password. It loads tag and badge images through GlideApp, with
 * listeners that resize each ImageView to a fixed height from dimension resources while keeping
 * the image's aspect ratio. The cover comes from ImageLoader, or from a rounded default. A null
 * room hides the cell while keeping its space, and a click opens the bound room by uid.
 */
package com.dratavan.haha.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.haha.R;
import com.dratavan.haha.avroom.activity.AVRoomActivity;
import com.dratavan.haha.ui.imageloader.ImageLoader;
import com.dratavan.xchat_android_core.home.bean.HomeRoom;

/**
 * 首页列表单项
 */

public class HomeItemView extends RelativeLayout implements View.OnClickListener {
    /**
     * Corner radius in pixels, used only for the default cover.
     */
    private int coverRoundSize;

    public HomeItemView(Context context) {
        this(context, null);
    }

    public HomeItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.list_item_home_layout, this);
        coverImage = findViewById(R.id.iv_cover);
        badgeImage = findViewById(R.id.iv_tab_category);
        lockImage = findViewById(R.id.lock_bg);
        titleText = findViewById(R.id.title);
        tagImage = findViewById(R.id.iv_tab_label);
        onlineText = findViewById(R.id.tv_online_number);
        coverRoundSize = context.getResources().getDimensionPixelOffset(R.dimen.common_cover_round_size);

        // Fixed display heights, cut to whole pixels; the image widths are derived from them.
        tagHeight = (int) context.getResources().getDimension(R.dimen.tag_height);
        badgeHeight = (int) context.getResources().getDimension(R.dimen.badge_tab_category_height);
        setOnClickListener(this);
    }

    private SquareImageView coverImage;

    private ImageView badgeImage;

    private ImageView lockImage;

    private TextView titleText;

    private ImageView tagImage;

    private TextView onlineText;

    private HomeRoom room;

    private int tagHeight;

    private int badgeHeight;

    private Context context;

    public void bindRoom(HomeRoom room) {
        this.room = room;
        // The room is stored before this check, so after binding null a click does nothing.
        // INVISIBLE keeps the cell's slot size.
        if (room == null) {
            setVisibility(View.INVISIBLE);
            return;
        } else {
            setVisibility(View.VISIBLE);
        }

        onlineText.setText(getResources().getString(R.string.online_number, room.getOnlineNum()));
        titleText.setText(room.getTitle());
        lockImage.setVisibility(TextUtils.isEmpty(room.getRoomPwd()) ? View.GONE : View.VISIBLE);

        // An empty tagPict loads the default tag resource instead of a URL, and failures also fall
        // back to it.
        GlideApp.with(context)
                .load(TextUtils.isEmpty(room.tagPict) ? Integer.valueOf(R.mipmap.ic_tag_default) : room.tagPict)
                .placeholder(R.mipmap.ic_tag_default)
                .error(R.mipmap.ic_tag_default)
                .listener(new RequestListener() {
                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        // Returning true from resizeTagImage tells Glide the listener has set the
                        // drawable itself, so the target does not set it again.
                        return resizeTagImage((Drawable) resource, model, target, dataSource, isFirstResource);
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        // Returning false lets Glide apply its normal failure handling, including
                        // the error drawable.
                        return false;
                    }
                })
                .into(tagImage);

        // Only visibility depends on the badge being empty; the load below runs either way.
        if (TextUtils.isEmpty(room.badge)) {
            badgeImage.setVisibility(View.INVISIBLE);
        } else {
            badgeImage.setVisibility(View.VISIBLE);
        }
        GlideApp.with(context)
                .load(room.badge)
                .listener(new RequestListener() {
                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        return resizeBadgeImage((Drawable) resource, model, target, dataSource, isFirstResource);
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }
                }).into(badgeImage);
        if (!TextUtils.isEmpty(room.getAvatar())) {
            ImageLoader.loadImage(context, room.getAvatar(), coverImage);
        } else {
            GlideApp.with(context)
                    .load(R.drawable.default_cover)
                    .placeholder(R.drawable.default_cover)
                    .transforms(new CenterCrop(), new RoundedCorners(coverRoundSize))
                    .into(coverImage);
        }
    }

    /**
     * Width comes from the fixed height divided by the intrinsic height-to-width ratio. Example: a
     * 60x20 drawable gives ratio 0.333, and badgeHeight 30 gives width 90.
     */
    private boolean resizeBadgeImage(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        int width;

        float per = (resource.getIntrinsicHeight() + 0.0f) / resource.getIntrinsicWidth();

        width = Math.round(badgeHeight / per);

        // Cast to RelativeLayout params, which holds because the badge sits directly in this
        // RelativeLayout's inflated hierarchy.
        LayoutParams layoutParams = (LayoutParams) badgeImage.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = badgeHeight;
        badgeImage.setLayoutParams(layoutParams);
        badgeImage.setImageDrawable(resource);
        return true;
    }

    /**
     * Same scaling as the badge, using tagHeight, and likewise returns true so Glide does not
     * overwrite the drawable.
     */
    public boolean resizeTagImage(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        int width;

        float per = (resource.getIntrinsicHeight() + 0.0f) / resource.getIntrinsicWidth();

        width = Math.round(tagHeight / per);

        LayoutParams layoutParams = (LayoutParams) tagImage.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = tagHeight;
        tagImage.setLayoutParams(layoutParams);
        tagImage.setImageDrawable(resource);
        return true;
    }

    @Override
    public void onClick(View v) {
        // A click before any binding, or after binding null, is ignored.
        if (room != null) {
            AVRoomActivity.startRoom(context, room.getUid());
        }
    }
}
