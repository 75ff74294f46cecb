/*
 * Animates won prizes as floating icons over the box screen. addPrizes appends PrizeInfo entries
 * to a queue, and a 200 ms interval on the main thread takes one entry per tick. Each entry's
 * image is loaded through Glide at iconSize, and the bitmap is wrapped in a FloatingBitmap that is
 * added to coverItems. draw paints each item for 2000 ms after its start time, removes older
 * items, and calls invalidate so it redraws every frame while running. start and stop only control
 * drawing; the loading interval keeps going until the view is detached.
 */
package com.dratavan.haha.avroom.treasurebox;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.haha.R;
import com.dratavan.xchat_android_core.room.bean.PrizeInfo;
import com.dratavan.xchat_android_library.utils.ListUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PrizeCover extends View {
    private Context context;
    private ArrayList<FloatingBitmap> coverItems;
    private int width;
    private int height;
    /**
     * Pending prizes not yet turned into icons; it is only touched on the main thread by addPrizes
     * and the interval subscriber.
     */
    private ArrayList<PrizeInfo> prizeQueue;
    private Disposable loadDisposable;
    /**
     * Starts true, so drawing runs as soon as the view is attached, even before start() is called.
     */
    private boolean running = true;
    /**
     * Target bitmap size: 50 dp converted to pixels.
     */
    private int iconSize = ScreenUtil.dip2px(50.0F);

    public PrizeCover(Context context) {
        this(context, null);
    }

    public PrizeCover(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        coverItems = new ArrayList<>();
        prizeQueue = new ArrayList<>();
        // Loading begins at construction, before the view has a size.
        startLoading();
    }

    private void startLoading() {
        // The first tick fires with no delay, then every 200 ms, and each tick dequeues at most
        // one prize. Example: 10 prizes from a ten-box open are fed to Glide over about 2 seconds.
        loadDisposable = Observable.interval(0, 200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter((Predicate<Long>) aLong -> prizeQueue.size() > 0)
                .subscribe(aLong -> {
                    String prizeImgUrl = prizeQueue.get(0).getPrizeImgUrl();
                    if (prizeQueue.size() > 0) {
                        prizeQueue.remove(0);
                    }
                    // A prize with an empty image URL is still removed from the queue but produces
                    // no icon.
                    if (!TextUtils.isEmpty(prizeImgUrl)) {
                        GlideApp.with(context).asBitmap().override(iconSize).load(prizeImgUrl)
                                .error(R.drawable.icon_gold).placeholder(R.drawable.icon_gold)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        // The icon captures the view's size at the moment the
                                        // bitmap arrives; if the view has not been measured yet,
                                        // both are 0.
                                        coverItems.add(new FloatingBitmap(resource, width, height));
                                    }
                                });
                    }
                }, throwable -> {
                    // On error, startLoading resubscribes a fresh interval and replaces
                    // loadDisposable, so the loop keeps running.
                    startLoading();
                });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Kept so FloatingBitmaps created later know the drawing area.
        this.width = w;
        this.height = h;
    }

    public void addPrizes(List<PrizeInfo> prizeItemList) {
        // Lists that ListUtils reports as empty are ignored.
        if (ListUtils.isListEmpty(prizeItemList)) return;
        prizeQueue.addAll(prizeItemList);
    }

    public void start() {
        // invalidate restarts the draw loop, which ends once draw returns early while running is
        // false.
        running = true;
        invalidate();
    }

    public void stop() {
        // Only pauses painting; queued prizes keep loading into coverItems in the meantime.
        running = false;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!running) return;
        Iterator<FloatingBitmap> iterator = coverItems.iterator();
        while (iterator.hasNext()) {
            FloatingBitmap coverItem = iterator.next();
            // Each icon lives 2000 ms from getStartTime. Example: an icon started at t is drawn on
            // every frame until t+2000 and removed on the first frame after that.
            if ((System.currentTimeMillis() - coverItem.getStartTime()) > 2000) {
                iterator.remove();
            } else {
                coverItem.draw(canvas);
            }
        }
        // Calling invalidate from draw keeps the animation running at frame rate until stop() is
        // called.
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the interval subscription so its ticks stop when the view leaves the window.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
    }
}
