/*
 * Plays the room's gift banner. showGiftEffect resolves the gift, may start an SVGA animation, and
 * fills in sender, receiver, gift name and count. It then slides and fades the banner in and picks
 * an icon and background tier from the total price. A weakly held Handler runs playExitAnimation
 * six seconds later; when the slide-out ends, the playing flag is cleared and the
 * GiftEffectListener is told, so a caller can check isPlaying before showing the next gift.
 * cancelPendingHide drops that queued exit, and the SVGA backdrop is hidden again in the
 * onFinished callback.
 */
package com.dratavan.haha.avroom.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dratavan.haha.R;
import com.dratavan.haha.ui.imageloader.ImageLoader;
import com.dratavan.haha.ui.widget.magicindicator.buildins.DensityUtil;
import com.dratavan.xchat_android_core.gift.GiftModel;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_library.utils.ResolutionUtils;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;

public class GiftEffectView extends RelativeLayout implements SVGACallback {
    private ImageView benefactorAvatar, receiverAvatar;
    private TextView benefactorNick, receiverNick, giftNumber, giftName;
    private ImageView lightBg, giftImage, imageBg;
    private ImageView sendIcon;
    private RelativeLayout container;
    private GiftEffectHandler handler;
    private GiftEffectListener listener;
    private SVGAImageView svgaView;
    private View svgaBackground;
    /**
     * Set true at the start of showGiftEffect and set false only in the exit animation's end
     * callback.
     */
    private boolean playing;

    public boolean isPlaying() {
        return playing;
    }

    /**
     * 帅气的礼物特效handler
     */
    private static class GiftEffectHandler extends Handler {

        /**
         * Held weakly so that a delayed message still in the queue does not keep a detached view
         * from being garbage collected.
         */
        private WeakReference<GiftEffectView> ref;

        public GiftEffectHandler(GiftEffectView giftEffectView) {
            ref = new WeakReference<>(giftEffectView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (ref != null) {
                GiftEffectView view = ref.get();
                if (view != null) {
                    // Message 0 is the only one handled; it is the delayed hide queued by
                    // showGiftEffect.
                    if (msg.what == 0) {
                        view.playExitAnimation();
                    }
                }
            }
        }
    }

    public GiftEffectView(Context context) {
        super(context);
        initViews();
    }

    public GiftEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GiftEffectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void setGiftEffectListener(GiftEffectListener listener) {
        this.listener = listener;
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_gift_effect, this, true);
        handler = new GiftEffectHandler(this);
        container = findViewById(R.id.container);
        imageBg = findViewById(R.id.img_bg);
        lightBg = findViewById(R.id.gift_light_bg);
        giftImage = findViewById(R.id.gift_img);
        benefactorAvatar = findViewById(R.id.benefactor_avatar);
        receiverAvatar = findViewById(R.id.receiver_avatar);
        benefactorNick = findViewById(R.id.benefactor_nick);
        receiverNick = findViewById(R.id.receiver_nick);
        giftNumber = findViewById(R.id.gift_number);
        giftName = findViewById(R.id.gift_name);
        sendIcon = findViewById(R.id.iv_send);
        svgaView = findViewById(R.id.svga_imageview);
        // One loop plus clearsAfterStop makes each SVGA play once and then clear its frame. This
        // view receives onFinished so it can hide the backdrop.
        svgaView.setCallback(this);
        svgaView.setClearsAfterStop(true);
        svgaView.setLoops(1);
        svgaBackground = findViewById(R.id.svga_imageview_bg);
    }

    public void showGiftEffect(GiftReceiveInfo attachment) {
        playing = true;
        // The locally known gift list is preferred. The gift carried in the message is used
        // instead when the id is unknown or the known entry has no image URL.
        GiftInfo giftInfo = GiftModel.get().findGiftInfoById(attachment.getGiftId());
        if (giftInfo == null || TextUtils.isEmpty(giftInfo.getGiftUrl())) {
            giftInfo = attachment.getGift();
        }
        if (giftInfo == null) {
            return;
        }

        // The SVGA runs independently of the banner below and starts even for whole-server gifts.
        if (giftInfo != null && giftInfo.isHasEffect()) {
            if (!StringUtil.isEmpty(giftInfo.getVggUrl())) {
                try {
                    playSvga(giftInfo.getVggUrl());
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
        }

        // Whole-server gifts return here, so they get no banner, no price tier and no queued hide
        // message.
        if (giftInfo.isWholeServer()) {
            return;
        }

        Context context = benefactorAvatar.getContext();
        //加载用户图片
        ImageLoader.loadAvatar(context, attachment.getAvatar(), benefactorAvatar);
        ImageLoader.loadImage(giftImage.getContext(), giftInfo.getGiftUrl(), giftImage);
        benefactorNick.setText(attachment.getNick());
        giftNumber.setText("x" + attachment.getGiftNum());
        giftName.setText(giftInfo.getGiftName());
        container.setVisibility(VISIBLE);
        // A real receiver is shown only when both the target avatar and the sender nick are
        // non-empty. Otherwise the app logo, cropped to a circle, and a fixed label are shown.
        if (!StringUtil.isEmpty(attachment.getTargetAvatar()) && !StringUtil.isEmpty(attachment.getNick())) {
            //加载用户图片
            Context receiveContext = receiverAvatar.getContext();
            ImageLoader.loadAvatar(receiveContext, attachment.getTargetAvatar(), receiverAvatar);
            receiverNick.setText(attachment.getTargetNick());
        } else {
            GlideApp.with(receiverAvatar.getContext())
                    .load(R.drawable.erban_logo)
                    .dontAnimate()
                    .transform(new CircleCrop())
                    .into(receiverAvatar);
            receiverNick.setText("全麦");
        }
        // 启动旋转动画
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.light_bg_rotate_anim);
        animation.setInterpolator(new LinearInterpolator());
        lightBg.setAnimation(animation);

        Point size = new Point();
        size.x = ResolutionUtils.getScreenWidth(getContext()) / 2;
        // Slides in from 800 dp to half the screen width minus half the banner width. For example,
        // a 1080 px screen and a 600 px banner end at translationX 240, while a banner not yet
        // laid out has width 0 and ends at 540.
        ObjectAnimator animY = ObjectAnimator.ofFloat(container, "translationX", DensityUtil.dp2px(getContext(), 800.0), (size.x - container.getWidth() / 2)).setDuration(500);
        animY.setInterpolator(new AccelerateDecelerateInterpolator());
        animY.start();
        ObjectAnimator aalphaY = ObjectAnimator.ofFloat(container, "alpha", 0, 1).setDuration(500);
        aalphaY.setInterpolator(new AccelerateDecelerateInterpolator());
        aalphaY.start();

        // Total price is unit gold price times count, times the number of recipients when that
        // number is positive. For example, 100 gold x 10 x 5 people = 5000, which falls in the
        // second tier.
        int priceSum = giftInfo.getGoldPrice() * attachment.getGiftNum();
        if (attachment.getPersonCount() > 0)
            priceSum = giftInfo.getGoldPrice() * attachment.getGiftNum() * attachment.getPersonCount();
        // Tiers are 520 to 4998, 4999 to 9998, and 9999 and above. Below 520 neither image is set,
        // so the icon and background keep whatever the layout or an earlier gift left.
        if (priceSum >= 520 && priceSum < 4999) {
            sendIcon.setImageResource(R.drawable.ic_send1);
            imageBg.setImageResource(R.drawable.icon_gift_effect_bg_1);
        } else if (priceSum >= 4999 && priceSum < 9999) {
            sendIcon.setImageResource(R.drawable.ic_send2);
            imageBg.setImageResource(R.drawable.icon_gift_effect_bg_2);
        } else if (priceSum >= 9999) {
            sendIcon.setImageResource(R.drawable.ic_send3);
            imageBg.setImageResource(R.drawable.icon_gift_effect_bg_3);
        }
        // 发送6s隐藏信息
        handler.sendEmptyMessageDelayed(0, 6000);
    }

    private void playSvga(String url) throws MalformedURLException {
        // The room-wide gift-effect switch in AvRoomDataManager turns all SVGA playback off when
        // false.
        if (!AvRoomDataManager.get().mIsNeedGiftEffect) {
            return;
        }
        SVGAParser parser = new SVGAParser(getContext());
        // Every occurrence of "http:" in the URL is rewritten to "https:" before parsing, not only
        // the scheme prefix.
        url = url.replace("http:", "https:");
        // Parsing completes through the callback. onError does nothing, so a failed SVGA leaves
        // the banner to run on its own.
        parser.parse(new URL(url), new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                svgaView.setImageDrawable(drawable);
                svgaView.startAnimation();
                svgaBackground.setVisibility(VISIBLE);
                ObjectAnimator aalphaY = ObjectAnimator.ofFloat(svgaBackground, "alpha", 0, 2).setDuration(800);
                aalphaY.setInterpolator(new AccelerateDecelerateInterpolator());
                aalphaY.start();
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * 取消所有等待的动画开始执行
     */
    public void cancelPendingHide() {
        // Removes only the pending hide; an exit animation that has already started keeps running.
        handler.removeMessages(0);
    }

    private void playExitAnimation() {
        // Slides the banner from translationX 0 to minus the screen width, so it leaves to the
        // left while fading out over the same 500 ms.
        ObjectAnimator animY = ObjectAnimator.ofFloat(container, "translationX", 0, -ResolutionUtils.getScreenWidth(getContext())).setDuration(500);
        animY.setInterpolator(new AccelerateDecelerateInterpolator());
        animY.start();
        ObjectAnimator aalphaY = ObjectAnimator.ofFloat(container, "alpha", 1, 0).setDuration(500);
        aalphaY.setInterpolator(new AccelerateDecelerateInterpolator());
        // Completion is tied to the end of the slide, not the fade. That is where playing is
        // cleared and the listener is notified.
        animY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (listener != null) {
                    playing = false;
                    listener.onEffectFinished();
                }
            }
        });
        aalphaY.start();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onFinished() {
        // Hides the dimmed backdrop shown in the parse callback once the single SVGA loop ends.
        svgaBackground.setVisibility(GONE);
    }

    @Override
    public void onStep(int frame, double percentage) {

    }

    public interface GiftEffectListener {
        void onEffectFinished();
    }
}
