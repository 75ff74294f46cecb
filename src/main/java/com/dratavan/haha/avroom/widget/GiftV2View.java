/*
 * Plays gift banners one at a time through a GiftEffectView and pops up a magic's icon over the
 * room. Gifts wait in a first-in, first-out queue. showNextGift starts the head only while no
 * banner is showing, and the effect view's onEffectFinished callback clears that state and starts
 * the next gift. Magic icons skip the queue: each new one restarts the pop-in and the timed
 * hideMagic fade. No icon shows while the room's gift effects are off.
 */
package com.dratavan.haha.avroom.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dratavan.haha.ui.image.ImageLoader;
import com.dratavan.haha.ui.widget.magicindicator.buildins.UIUtil;
import com.dratavan.xchat_android_core.gift.GiftModel;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;
import com.dratavan.xchat_android_core.gift.bean.MultiGiftReceiveInfo;
import com.dratavan.xchat_android_core.magic.MagicModel;
import com.dratavan.xchat_android_core.magic.bean.MagicInfo;
import com.dratavan.xchat_android_core.magic.bean.MagicReceivedInfo;
import com.dratavan.xchat_android_core.magic.bean.MultiMagicReceivedInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;

import java.util.LinkedList;

/**
 * The room's effect layer: gift banners (GiftEffectView) shown one after another, and the icon of a
 * cast magic popping up over the room when gift effects are on.
 */
public class GiftV2View extends FrameLayout implements GiftEffectView.GiftEffectListener {
    /**
     * Time from the start of a magic pop-up to the start of its fade; the fade itself adds another
     * 300 ms.
     */
    private static final long MAGIC_SHOW_MILLIS = 2000;

    private GiftEffectView giftEffectView;
    private ImageView magicImage;
    /**
     * Gifts not yet shown, added at the tail and polled from the head.
     */
    private final LinkedList<GiftReceiveInfo> pendingGifts = new LinkedList<>();
    /**
     * True while a banner is on screen; it keeps showNextGift from starting a second one.
     */
    private boolean giftShowing;
    /**
     * Fades the icon out over 300 ms and only hides it at the end, so the fade is seen in full.
     */
    private final Runnable hideMagic = () -> magicImage.animate().alpha(0f).setDuration(300)
            .withEndAction(() -> magicImage.setVisibility(GONE)).start();

    public GiftV2View(Context context) {
        super(context);
        init();
    }

    public GiftV2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GiftV2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        giftEffectView = new GiftEffectView(getContext());
        giftEffectView.setGiftEffectListener(this);
        addView(giftEffectView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        magicImage = new ImageView(getContext());
        magicImage.setVisibility(GONE);
        int size = UIUtil.dip2px(getContext(), 120);
        // The icon is added after the effect view, so the frame layout draws it on top of a
        // banner. Both are centred, and the icon is 120 dp square.
        addView(magicImage, new LayoutParams(size, size, Gravity.CENTER));
    }

    public void showGift(GiftReceiveInfo info) {
        if (info == null) {
            return;
        }
        pendingGifts.add(info);
        // Each gift is queued first and shows at once only if nothing else is showing.
        showNextGift();
    }

    public void showGift(MultiGiftReceiveInfo info) {
        if (info == null) {
            return;
        }
        GiftReceiveInfo gift = new GiftReceiveInfo();
        gift.setUid(info.getUid());
        gift.setNick(info.getNick());
        gift.setAvatar(info.getAvatar());
        gift.setGiftId(info.getGiftId());
        gift.setGiftNum(info.getGiftNum());
        gift.setGift(info.getGift());
        gift.setTargetUids(info.getTargetUids());
        // The person count is the number of target uids, for example 3 for three targets, and 0
        // when the list is null.
        gift.setPersonCount(info.getTargetUids() == null ? 0 : info.getTargetUids().size());
        showGift(gift);
    }

    public void showMagic(MagicReceivedInfo info) {
        if (info != null) {
            showMagicIcon(info.getMagicId());
        }
    }

    public void showMagic(MultiMagicReceivedInfo info) {
        if (info != null) {
            showMagicIcon(info.getMagicId());
        }
    }

    /** Drops the gifts still waiting and any pending hide. */
    public void release() {
        pendingGifts.clear();
        // Clearing the flag lets the next showGift start at once instead of waiting for a finish
        // callback.
        giftShowing = false;
        giftEffectView.cancelPendingHide();
        removeCallbacks(hideMagic);
    }

    @Override
    public void onEffectFinished() {
        // The flag must be cleared before calling showNextGift, which otherwise returns at once.
        giftShowing = false;
        showNextGift();
    }

    private void showNextGift() {
        if (giftShowing || pendingGifts.isEmpty()) {
            return;
        }
        GiftReceiveInfo info = pendingGifts.poll();
        giftShowing = true;
        giftEffectView.showGiftEffect(info);
        // A gift with no known picture, or a whole-server gift, shows no banner that would end.
        GiftInfo gift = GiftModel.get().findGiftInfoById(info.getGiftId());
        if (gift == null || TextUtils.isEmpty(gift.getGiftUrl())) {
            gift = info.getGift();
        }
        if (gift == null || gift.isWholeServer()) {
            giftShowing = false;
            // The flag is cleared and the next gift is posted to the message queue rather than
            // called directly, so a run of such gifts does not nest calls inside this one.
            post(this::showNextGift);
        }
    }

    private void showMagicIcon(int magicId) {
        if (!AvRoomDataManager.get().mIsNeedGiftEffect) {
            return;
        }
        MagicInfo magic = MagicModel.get().getMagicInfo(magicId);
        if (magic == null || TextUtils.isEmpty(magic.getIcon())) {
            return;
        }
        ImageLoader.loadImage(getContext(), magic.getIcon(), magicImage);
        // Cancelling the pending hide and any running animation lets a new magic restart the
        // cycle. A second magic at 1500 ms is shown in full again, and its fade starts at 3500 ms
        // instead of 2000 ms.
        removeCallbacks(hideMagic);
        magicImage.animate().cancel();
        magicImage.setVisibility(View.VISIBLE);
        // The icon starts transparent at 30% size and grows to full size and opacity over 400 ms.
        magicImage.setAlpha(0f);
        magicImage.setScaleX(0.3f);
        magicImage.setScaleY(0.3f);
        magicImage.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(400).start();
        postDelayed(hideMagic, MAGIC_SHOW_MILLIS);
    }
}
