/*
 * Static helpers that load a URL's picture into an ImageView through Glide, each with a fixed set
 * of request options. The options are none, a placeholder, a circle crop with the default avatar
 * as placeholder and error, a centre crop, or a centre crop with rounded corners. Several methods
 * only forward to another under a second name, so callers of either get the same look. Each call
 * starts a new Glide request tied to the given context.
 */
package com.dratavan.haha.ui.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dratavan.haha.R;

/** Loads pictures into image views through Glide: avatars (round), covers, photos and banners. */
public class ImageLoader {
    /**
     * The radius is in raw pixels, not dp, because RoundedCorners takes pixels; corners look
     * smaller on denser screens.
     */
    private static final int ROUND_RADIUS_PX = 16;

    /**
     * The private constructor keeps the class to static use.
     */
    private ImageLoader() {
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void displayImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }

    public static void displayImageWithPlaceholder(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder)).into(imageView);
    }

    public static void loadAvatar(Context context, String url, ImageView imageView) {
        // The error drawable is the same default avatar, so a failed load still shows it.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()
                .placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar)).into(imageView);
    }

    public static void loadCircleAvatar(Context context, String url, ImageView imageView) {
        loadAvatar(context, url, imageView);
    }

    /**
     * Unlike loadAvatar, this sets no error drawable, and the placeholder is optional.
     */
    public static void loadCircle(Context context, String url, ImageView imageView, boolean withPlaceholder) {
        RequestOptions options = RequestOptions.circleCropTransform();
        if (withPlaceholder) {
            options = options.placeholder(R.drawable.default_avatar);
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void loadAvatarBackground(Context context, String url, ImageView imageView) {
        loadBackground(context, url, imageView);
    }

    public static void loadBackground(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.centerCropTransform()).into(imageView);
    }

    public static void loadRounded(Context context, String url, ImageView imageView) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped frame
        // rather than on the source picture.
        Glide.with(context).load(url).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(ROUND_RADIUS_PX))).into(imageView);
    }

    public static void loadRoomCover(Context context, String url, ImageView imageView) {
        loadRounded(context, url, imageView);
    }

    public static void loadPhoto(Context context, String url, ImageView imageView) {
        // Uses the same options as loadBackground.
        Glide.with(context).load(url).apply(RequestOptions.centerCropTransform()).into(imageView);
    }

    public static void loadGridPhoto(Context context, String url, ImageView imageView) {
        loadPhoto(context, url, imageView);
    }
}
