/*
 * Draws expanding, fading rings for a speaking seat. startAnimation turns drawing on. Each onDraw
 * then paints every ring, grows and fades it, and invalidates to draw again. After 50 frames
 * resetWaves stops drawing and restores a single ring.
 */
package com.dratavan.haha.avroom.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dratavan.haha.ui.widget.magicindicator.buildins.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class WaveView extends View {

    private Paint paint;
    /**
     * Parallel lists where index i of radii and alphas describes one ring, so every add or remove
     * must touch both at the same index.
     */
    private List<Float> radii = new ArrayList<>();
    private List<Integer> alphas = new ArrayList<>();
    private int frameCount;
    private boolean running = false;

    public WaveView(Context context) {
        super(context);

        initWaves();
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initWaves();
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initWaves();
    }

    private void initWaves() {
        paint = new Paint();
        // The colour's alpha byte is replaced for each ring by setAlpha.
        paint.setColor(0x77ffffff);

        float defaultRadius = 50;
        radii.add(defaultRadius);

        alphas.add(180);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (!running) {
            return;
        }

        frameCount++;

        for (int i = 0; i < radii.size(); i++) {
            paint.setAlpha(alphas.get(i));

            canvas.drawCircle(getWidth() / 2, getHeight() / 2, radii.get(i), paint);

            // A ring grows 0.5px per frame while it is at most 40dp, and its alpha drops by 1 per
            // frame down to 10. At density 2, fifty frames take a ring from 50px and 180 to 75px
            // and 130.
            if (radii.get(i) <= UIUtil.dip2px(getContext(), 40)) {
                radii.set(i, radii.get(i) + 0.5f);
            }
            if (alphas.get(i) > 10) {
                alphas.set(i, alphas.get(i) - 1);
            }
        }

        // Uses exact float equality, so a new ring is inserted only when the first ring lands
        // exactly on the pixel value of 35dp, for example 70px at density 2 after 40 frames.
        if (radii.get(0) == UIUtil.dip2px(getContext(), 35)) {
            radii.add(0, 50f);

            alphas.add(0, 180);
        }

        if (radii.get(0) == UIUtil.dip2px(getContext(), 30) && radii.size() > 1) {
            radii.remove(1);

            alphas.remove(1);
        }

        // After 50 frames the waves reset and drawing stops until startAnimation is called again.
        if (frameCount == 50) {
            resetWaves();
        }

        invalidate();
    }

    /**
     * 开始动画
     */
    public void startAnimation() {
        frameCount = 0;

        running = true;

        invalidate();
    }

    /**
     * 重置波纹尺寸和透明度
     */
    public void resetWaves() {
        radii.clear();
        alphas.clear();

        alphas.add(180);
        frameCount = 0;
        radii.add(50f);

        running = false;
    }


}
