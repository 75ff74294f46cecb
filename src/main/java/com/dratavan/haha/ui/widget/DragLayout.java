/*
 * Lets the user drag this layout around the screen. On each move it shifts its bounds by the raw
 * finger delta since the previous event, clamps them to the screen width and height, and applies
 * them with layout. The last bounds are kept so onDraw can re-apply them and the view stays where
 * it was dropped. On release, any net movement from the down point consumes the event, so a drag
 * is not also handled as a tap.
 */
package com.dratavan.haha.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.dratavan.haha.ui.widget.magicindicator.buildins.UIUtil;

public class DragLayout extends RelativeLayout {
    private int lastRawX;
    private int lastRawY;
    private int newLeft, newTop, newRight, newBottom;
    private int deltaX, deltaY;
    /**
     * Read once at construction, so the bottom clamp does not follow later display changes.
     */
    private int screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
    private int downRawX;
    private int downRawY;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // All four being zero means no drag has happened yet, so the normal layout position is
        // left alone.
        if (newLeft != 0 || newTop != 0 || newBottom != 0 || newRight != 0) {
            layout(newLeft, newTop, newRight, newBottom);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                downRawX = lastRawX;
                downRawY = lastRawY;
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates are screen-relative, so moving the view does not change the
                // delta the way view-local coordinates would.
                deltaX = (int) event.getRawX() - lastRawX;
                deltaY = (int) event.getRawY() - lastRawY;
                newLeft = getLeft() + deltaX;
                newTop = getTop() + deltaY;
                newRight = getRight() + deltaX;
                newBottom = getBottom() + deltaY;
                // Clamps keep the size fixed. Example: left 10 and deltaX -30 gives newLeft -20,
                // which becomes 0, and newRight becomes the width.
                if (newLeft < 0) {
                    newLeft = 0;
                    newRight = newLeft + getWidth();
                }
                // Example: on a 1080-pixel-wide screen, a 200-wide view pushed to newRight 1100 is
                // pinned to 1080, with newLeft 880.
                if (newRight > (UIUtil.getScreenWidth(getContext()))) {
                    newRight = UIUtil.getScreenWidth(getContext());
                    newLeft = newRight - getWidth();
                }
                if (newTop < 0) {
                    newTop = 0;
                    newBottom = newTop + getHeight();
                }
                if (newBottom > screenHeight) {
                    newBottom = screenHeight;
                    newTop = newBottom - getHeight();
                }
                layout(newLeft, newTop, newRight, newBottom);
                // Updated after applying, so the next move is measured from this event and not
                // from the down point.
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                int x = (int) (event.getRawX() - downRawX);
                int y = (int) (event.getRawY() - downRawY);
                // Zero net movement falls through to default handling, so a plain tap still
                // reaches the superclass.
                if (x != 0 || y != 0) {
                    return true;
                }
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
