/*
 * Animates one bitmap rising from near the bottom centre toward a random point in the upper half,
 * growing from nothing and fading in. Each draw call advances position, scale and alpha by one
 * step, so the motion takes about speed (45) frames.
 */
package com.dratavan.haha.avroom.treasurebox;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public class FloatingBitmap {
    private Bitmap bitmap;
    private float x, y, scale = 0f;
    private double targetX, targetY, stepX, stepY, speed = 45, scaleStep;
    private int alpha = 6;
    private Matrix matrix = new Matrix();
    private Paint paint = new Paint();
    private long startTime;

    public FloatingBitmap(Bitmap bitmap, int width, int height) {
        this.bitmap = bitmap;
        this.x = width / 2;
        this.y = height - 150;

        this.targetX = Math.random() * (width - this.bitmap.getWidth());
        this.targetY = Math.random() * (height / 2 - this.bitmap.getHeight() / 2);
        this.stepX = (targetX - x) / speed;
        this.stepY = (targetY - y) / speed;
        this.scaleStep = 1 / speed;
        this.startTime = System.currentTimeMillis();
    }

    public void draw(Canvas canvas) {
        matrix.reset();
        matrix.preTranslate(x, y);

        // x moves only while it is short of targetX in the step's direction, and y only while it
        // is below targetY, so neither passes its target by more than one step.
        if ((stepX > 0 && targetX > x) || (stepX < 0 && targetX < x)) {
            x += stepX;
        }

        if (targetY < y) {
            y += stepY;
        }

        if (scale < 1) {
            matrix.preScale(scale, scale);
            scale += scaleStep;
        }

        // Alpha is set to 6, 16, up to 246; once the counter reaches 256 it stops, and the paint
        // keeps 246.
        if (alpha < 256) {
            paint.setAlpha(alpha);
            alpha += 10;
        }

        canvas.drawBitmap(bitmap, matrix, paint);
    }

    public long getStartTime() {
        return startTime;
    }
}
