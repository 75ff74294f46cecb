/*
 * Static data-binding adapters that turn layout attributes into view state. Image attributes hand
 * URLs to ImageLoader, Glide or NobleUtil and pick a default or clear the view when the URL is
 * empty. Text attributes map codes to labels, backgrounds and visibility. One adapter builds a
 * rounded, optionally stroked background from dp values. Each method acts only on the view it is
 * given, and none keeps state between calls.
 */
package com.dratavan.haha.bindadapter;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.haha.R;
import com.dratavan.haha.ui.imageloader.ImageLoader;
import com.dratavan.haha.ui.widget.magicindicator.buildins.UIUtil;
import com.dratavan.haha.utils.ActivityHelper;
import com.dratavan.haha.utils.NickFormatter;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_core.utils.StarUtils;

import java.util.Date;

public class ViewAdapter {

    @BindingAdapter(value = {"imgUrl", "defaultImage", "isRound"}, requireAll = false)
    public static void setImgUrl(final ImageView imageView, String url, Drawable defaultImage, boolean isRound) {
        // Round images go entirely through ImageLoader, so defaultImage is used only on the
        // non-round Glide path.
        if (isRound) {
            ImageLoader.loadImage(imageView.getContext(), url, imageView);
        } else {
            GlideApp
                    .with(imageView.getContext())
                    .load(TextUtils.isEmpty(url) ? R.mipmap.ic_tag_default : url)
                    .placeholder(defaultImage)
                    .error(defaultImage)
                    .listener(new RequestListener<Drawable>() {

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The tag keeps a fixed height and scales its width by the image's
                            // aspect ratio: an image 40 high and 120 wide gives rate 1/3, so a
                            // tag_height of 20 px yields a width of 60.
                            float rateH = 0f + resource.getIntrinsicHeight();
                            float rateW = 0f + resource.getIntrinsicWidth();
                            float rate = rateH / rateW;
                            int width = imageView.getContext().getResources().getDimensionPixelOffset(R.dimen.tag_height);
                            int tagWidth = Math.round(width / rate);
                            int tagHeight = imageView.getContext().getResources().getDimensionPixelOffset(R.dimen.tag_height);
                            // The cast requires the ImageView's parent to be a RelativeLayout.
                            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                            lp.width = tagWidth;
                            lp.height = tagHeight;
                            imageView.setLayoutParams(lp);
                            imageView.setImageDrawable(resource);
                            // Returning true tells Glide the resource is handled, so the drawable
                            // is set here after the size change rather than by the target.
                            return true;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide show the error drawable as usual.
                            return false;
                        }
                    }).into(imageView);
        }

    }

    @BindingAdapter(value = {"avatarUrl"})
    public static void setAvatarUrl(ImageView imageView, String url) {
        Context context = imageView.getContext();
        // Loading is skipped when the view's context belongs to an activity that is no longer
        // alive.
        if (!ActivityHelper.isActivityAlive(context)) return;
        ImageLoader.loadAvatar(context, url, imageView);
    }

    @BindingAdapter(value = {"avatarUrlWithBlur"})
    public static void setAvatarUrlWithBlur(ImageView imageView, String url) {
        ImageLoader.loadAvatarBlur(imageView.getContext(), url, imageView);
    }

    @BindingAdapter(value = {"circleUrl"})
    public static void setCircleUrl(ImageView imageView, String url) {
        ImageLoader.loadCircle(imageView.getContext(), url, imageView, R.drawable.default_user_head);
    }

    @BindingAdapter(value = {"roundUrl"})
    public static void setRoundUrl(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(R.drawable.default_avatar);
        } else {
            ImageLoader.loadRound(imageView.getContext(), url, imageView);
        }
    }

    @BindingAdapter(value = {"nomalUrl"})
    public static void setNomalUrl(ImageView imageView, String url) {
        // An empty URL leaves whatever image the view already shows, unlike nomalItemUrl below,
        // which clears it.
        if (TextUtils.isEmpty(url)) return;
        ImageLoader.loadNormal(imageView.getContext(), url, imageView);
    }

    @BindingAdapter(value = {"nomalItemUrl"})
    public static void setNomalItemUrl(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            // Clearing the image keeps a reused row from showing the previous item's picture.
            imageView.setImageDrawable(null);
        } else {
            ImageLoader.loadNormal(imageView.getContext(), url, imageView);
        }
    }

    @BindingAdapter(value = {"date"})
    public static void setConstellation(TextView textView, long dateTime) {
        Date date = new Date(dateTime);
        String result = StarUtils.getConstellation(date);
        // A null constellation hides the text view, and a later valid date shows it again.
        if (result == null) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(result);
            textView.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter(value = {"phone", "passWord", "code"}, requireAll = false)
    public static void setButtonState(TextView textView, String phone, String passsWord, String code) {
        // A null or empty phone disables the button. Password and code are checked only when
        // bound, and the button needs a password of at least 6 characters and a non-empty code.
        if (TextUtils.isEmpty(phone) || (passsWord != null && passsWord.length() < 6) || (code != null && code.length() == 0)) {
            textView.setEnabled(false);
            textView.setBackgroundResource(R.drawable.shape_gray_5dp);
        } else {
            textView.setEnabled(true);
            textView.setBackgroundResource(R.drawable.shape_pink_gradient_5dp);
        }
    }

    @BindingAdapter(value = {"rankingType"})
    public static void setRankBg(TextView textView, String rankingType) {
        // Switching on a String throws on null, so rankingType must be bound to a non-null value,
        // and any code other than the three listed leaves the text unchanged.
        switch (rankingType) {
            case "total":
                textView.setText("总榜");
                break;
            case "week":
                textView.setText("周榜");
                break;
            case "day":
                textView.setText("日榜");
                break;
        }
    }

    @BindingAdapter(value = {"headWearUrl"})
    public static void setHeadWear(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(null);
        } else {
            NobleUtil.loadHeadWear(url, imageView);
        }
    }

    @BindingAdapter(value = {"limite"})
    public static void setLimiteType(ImageView imageView, int type) {
        int imgRes = 0;
        if (type == 1) {
            imgRes = R.drawable.ic_new;
        } else if (type == 2) {
            imgRes = R.drawable.ic_discount;
        } else if (type == 3) {
            imgRes = R.drawable.ic_limite;
        } else if (type == 4) {
            imgRes = R.drawable.ic_exclusive;
        }
        // Types other than 1 to 4 leave imgRes at 0, which clears the image.
        imageView.setImageResource(imgRes);
    }

    @BindingAdapter(value = {"limitShowPrice"})
    public static void setlimitShowPrice(View view, int type) {
        if (type == 3 || type == 4) {
            // INVISIBLE hides the price for types 3 and 4 but keeps its space, so the layout does
            // not shift.
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter(value = {"themeType"})
    public static void setLimiteType(TextView textView, int type) {
        if (type == 1) {
            textView.setBackgroundResource(R.drawable.shape_circle_green);
            textView.setText("新");
        } else if (type == 3) {
            textView.setBackgroundResource(R.drawable.shape_circle_red_f72732);
            textView.setText("限");
        } else if (type == 4) {
            textView.setBackgroundResource(R.drawable.shape_circle_blue);
            textView.setText("专");
        } else {
            // Type 2 and all other unknown types reset both background and text, so a reused view
            // drops the previous badge.
            textView.setBackgroundResource(0);
            textView.setText("");
        }
    }

    @BindingAdapter(value = {"nick"})
    public static void setNick(TextView textView, String nick) {
        textView.setText(NickFormatter.format(nick));
    }

    @BindingAdapter(value = {"show"})
    public static void setNick(View view, boolean show) {
        // GONE removes the view from layout instead of only hiding it.
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter(value = {"shape_color", "shape_radius", "shape_stroke_width", "shape_stroke_color"}, requireAll = false)
    public static void setViewBackground(View view, int color, int radius, float strokeWidth, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // Radius and stroke width are given in dp and converted to pixels for the drawable.
        drawable.setCornerRadius(UIUtil.dip2px(view.getContext(), radius));
        // The stroke is applied only for a positive width, so an unbound width of 0 draws no
        // border.
        if (strokeWidth > 0) {
            try {
                drawable.setStroke(UIUtil.dip2px(view.getContext(), strokeWidth), strokeColor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        view.setBackground(drawable);
    }

}
