/*
 * A second set of static Glide helpers, for list items and bound views. Most methods forward
 * either to load, which applies no options, or to loadCircle, which circle-crops with one drawable
 * as both placeholder and error. loadRound centre-crops and rounds the corners, and loadAvatarBlur
 * centre-crops and then passes the picture through the nested Blur transformation. Blur shrinks
 * each side to a twelfth and names itself to Glide's caches through a fixed byte ID and
 * class-based equality, so every Blur instance shares cache entries.
 */
package com.dratavan.haha.ui.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dratavan.haha.R;

import java.security.MessageDigest;

/** Glide loading for list items and bound views: avatars, blurred avatars, icons and levels. */
public class ImageLoader {
    private static final int ROUND_RADIUS_PX = 16;

    private ImageLoader() {
    }

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * When circle is true the call goes to loadAvatar and gets the default-avatar placeholder;
     * when false the picture loads with no options.
     */
    public static void load(Context context, String url, ImageView imageView, boolean circle) {
        if (circle) {
            loadAvatar(context, url, imageView);
        } else {
            load(context, url, imageView);
        }
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void loadNormal(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void loadIcon(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void loadLevel(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void loadAvatar(Context context, String url, ImageView imageView) {
        loadCircle(context, url, imageView, R.drawable.default_avatar);
    }

    public static void loadAvatarImage(Context context, String url, ImageView imageView) {
        loadAvatar(context, url, imageView);
    }

    /**
     * The given drawable is used both while loading and on failure.
     */
    public static void loadCircle(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()
                .placeholder(placeholder).error(placeholder)).into(imageView);
    }

    public static void loadRound(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(ROUND_RADIUS_PX))).into(imageView);
    }

    public static void loadAvatarBlur(Context context, String url, ImageView imageView) {
        // The picture is cropped first, so the blur works only on the region that is shown.
        Glide.with(context).load(url).apply(new RequestOptions().transforms(new CenterCrop(), new Blur())).into(imageView);
    }

    /** Blurs by shrinking the picture to a small fraction and letting it be drawn back up filtered. */
    private static class Blur extends BitmapTransformation {
        /**
         * Both sides are divided by this value: a 1200x900 picture becomes 100x75.
         */
        private static final int SCALE = 12;
        /**
         * These bytes feed the disk cache key, so changing them makes earlier cached blurred
         * results unreachable.
         */
        private static final byte[] ID = "com.dratavan.haha.ui.imageloader.ImageLoader.Blur".getBytes();

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Math.max keeps each side at least 1 px, since createScaledBitmap rejects zero sizes:
            // an 8 px wide source gives 8 / 12 = 0, which is raised to 1.
            int w = Math.max(1, toTransform.getWidth() / SCALE);
            int h = Math.max(1, toTransform.getHeight() / SCALE);
            // Filtering smooths the shrink, and the blur comes from the small result being drawn
            // back up at full size; outWidth, outHeight and the pool are not used.
            return Bitmap.createScaledBitmap(toTransform, w, h, true);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // This key must agree with equals and hashCode, so that two Blur instances count as
            // the same transformation in memory and on disk.
            messageDigest.update(ID);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Blur;
        }

        @Override
        public int hashCode() {
            return Blur.class.hashCode();
        }
    }
}
