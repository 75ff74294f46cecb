/*
 * Builds the title bar in code: a left text view that carries the back icon, a single-line title
 * centred across the bar, and a horizontal row of text actions pinned right, each child 48 dp
 * high. Action views take mActionTextColor when added, and setActionTextColor recolours the
 * existing ones, so either order of calls gives the same colour. Sizes convert with the system
 * display density, not the view's context.
 */
package com.dratavan.haha.base;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The app's title bar: a back button on the left, the title in the middle and text actions on
 * the right. When immersive it also reserves the status bar's height above its content.
 */
public class TitleBar extends RelativeLayout {
    /**
     * Height of each child and the bar's minimum height before any status-bar padding is added.
     */
    private static final int BAR_HEIGHT_DP = 48;

    private final TextView mLeftText;
    private final TextView mTitleText;
    private final LinearLayout mRightLayout;
    private int mActionTextColor = Color.BLACK;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(dip2px(BAR_HEIGHT_DP));

        mLeftText = new TextView(context);
        mLeftText.setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp of side padding; at density 2.625 that is 31.5 + 0.5, giving 32 px.
        mLeftText.setPadding(dip2px(12), 0, dip2px(12), 0);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dip2px(BAR_HEIGHT_DP));
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(mLeftText, leftParams);

        mTitleText = new TextView(context);
        mTitleText.setGravity(Gravity.CENTER);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        mTitleText.setTextColor(Color.BLACK);
        mTitleText.setSingleLine();
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dip2px(BAR_HEIGHT_DP));
        titleParams.addRule(CENTER_HORIZONTAL);
        addView(mTitleText, titleParams);

        mRightLayout = new LinearLayout(context);
        mRightLayout.setOrientation(LinearLayout.HORIZONTAL);
        mRightLayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dip2px(BAR_HEIGHT_DP));
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(mRightLayout, rightParams);
    }

    public void setTitle(CharSequence title) {
        mTitleText.setText(title);
    }

    public void setTitleColor(int color) {
        mTitleText.setTextColor(color);
    }

    public void setLeftImageResource(int resId) {
        // A resource id of 0 clears the icon; otherwise the drawable gets its intrinsic size as
        // bounds, since setCompoundDrawables draws with whatever bounds it is given.
        Drawable drawable = resId == 0 ? null : getContext().getDrawable(resId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        mLeftText.setCompoundDrawables(drawable, null, null, null);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        mLeftText.setOnClickListener(listener);
    }

    public void setLeftVisible(boolean visible) {
        mLeftText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setCommonBackgroundColor(int color) {
        setBackgroundColor(color);
    }

    /** Immersive: the bar draws under the status bar, so it pads its content below it. */
    public void setImmersive(boolean immersive) {
        // Turning it off sets top padding to 0, not to any earlier value. Example: a 63 px status
        // bar at density 2.625 gives top padding 63 and minimum height 126 + 63 = 189 px.
        setPadding(getPaddingLeft(), immersive ? getStatusBarHeight() : 0, getPaddingRight(),
                getPaddingBottom());
        setMinimumHeight(dip2px(BAR_HEIGHT_DP) + (immersive ? getStatusBarHeight() : 0));
    }

    /** Colour of the action texts, those added already and those added later. */
    public void setActionTextColor(int color) {
        // Stored first so actions added later pick it up in addAction.
        mActionTextColor = color;
        for (int i = 0; i < mRightLayout.getChildCount(); i++) {
            View child = mRightLayout.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(color);
            }
        }
    }

    /** Adds a text action on the right; a tap on it calls {@link TextAction#performAction}. */
    public View addAction(final TextAction action) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(dip2px(12), 0, dip2px(12), 0);
        view.setText(action.getText());
        view.setTextColor(mActionTextColor);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        // Actions line up left to right in the order added; MATCH_PARENT fills the row's 48 dp
        // height.
        mRightLayout.addView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return view;
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        // Looks the platform dimension up by name and returns 0 when it is not found.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int dip2px(int dp) {
        // Adding 0.5 before truncating rounds to nearest: 48 dp at density 2.625 is 126 + 0.5,
        // giving 126 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** A text on the right of the bar that does something when tapped. */
    public abstract static class TextAction {
        /**
         * Read by addAction once, when it builds the action's view.
         */
        private final String mText;

        public TextAction(String text) {
            mText = text;
        }

        public String getText() {
            return mText;
        }

        public abstract void performAction(View view);
    }
}
