/*
 * Touch handling is split in two. onInterceptTouchEvent watches every gesture and takes it over
 * only once it turns horizontal; onTouchEvent then moves the content's translationX and settles it
 * on release. startDrag resets the gesture state on each press for both paths.
 */
package com.dratavan.haha.ui.im.avtivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.dratavan.haha.R;

/**
 * One blacklist row: the content (rl_content) lies over the remove button (tv_remove). A drag to
 * the left slides the content open by up to the button's width; on release it snaps open or shut.
 */
public class BlackListItemView extends FrameLayout {
    private final View contentView;
    private final View removeView;
    private final int touchSlop;
    private float downX;
    private float downY;
    /**
     * Translation at press time, so a drag that starts on an open row continues from where it is.
     */
    private float startTranslation;
    private boolean dragging;

    public BlackListItemView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.list_item_black_list, this, true);
        contentView = findViewById(R.id.rl_content);
        removeView = findViewById(R.id.tv_remove);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // The gesture is taken only when the horizontal move exceeds both the touch slop
                // and the vertical move, so taps still reach the children and vertical scrolls
                // still reach the list.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    // Stops the parent list from taking the rest of the horizontal drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(ev);
                // Returning true keeps the rest of the gesture here when no child took the press.
                return true;
            case MotionEvent.ACTION_MOVE:
                float translation = startTranslation + ev.getX() - downX;
                // Clamped between minus the button width and 0. Example: with a 200-wide button,
                // open at -200, a drag 50 to the right gives -150; a drag 80 to the left gives
                // -280, which is held at -200.
                contentView.setTranslationX(Math.max(-removeView.getWidth(), Math.min(0, translation)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // The row opens when the content is past half the button: -120 with a 200-wide
                // button is below -100, so it snaps to -200 over 70 ms.
                boolean open = contentView.getTranslationX() < -removeView.getWidth() / 2f;
                contentView.animate().setDuration(70).translationX(open ? -removeView.getWidth() : 0).start();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startDrag(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        startTranslation = contentView.getTranslationX();
        dragging = false;
    }
}
