/*
 * Collapses a text to a set number of lines and expands it on click. The layout expects a TextView
 * as child 0 and an ImageView as child 1, and picks them up after inflation. After every measure
 * pass, setupExpand sizes the text to lineHeight times either all lines or collapsedLines. It
 * hides the icon when the text fits, and the first time through it adds a watcher that updates the
 * icon when the text changes. A click animates this layout's height between the two sizes over 200
 * ms and rotates the icon.
 */
package com.dratavan.haha.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ExpandableTextView extends LinearLayout {

    private TextView contentView;
    private ImageView expandIcon;
    /**
     * Current state; it is flipped on each click before the height animation runs.
     */
    private boolean expanded = false;
    private int collapsedLines = 1;
    private int lineCount;
    /**
     * Guards against adding a new watcher on each of the many measure passes.
     */
    private boolean textWatcherAdded = false;

    public ExpandableTextView(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ExpandableTextView(Context context) {
        this(context,null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    private void setupExpand() {
        lineCount = contentView.getLineCount();
        if (lineCount <= collapsedLines){
            expandIcon.setVisibility(View.GONE);
        }
        // The height is set only when it differs from the target. Example: lineHeight 40 and 3
        // lines give 120 when expanded and 40 when collapsed.
        if (expanded && contentView.getHeight() != contentView.getLineHeight()*lineCount){
            contentView.setHeight(contentView.getLineHeight()*contentView.getLineCount());
        }else if (!expanded && contentView.getHeight() != contentView.getLineHeight()*collapsedLines){
            contentView.setHeight(contentView.getLineHeight()*collapsedLines);
        }
        // setupExpand runs on every measure, so the flag keeps a single watcher on the text.
        if (!textWatcherAdded) {
            textWatcherAdded = true;
            contentView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    lineCount = contentView.getLineCount();
                    if (lineCount <= collapsedLines) {
                        // Visibility changes are posted rather than applied inside the text-change
                        // callback.
                        post(()->expandIcon.setVisibility(View.GONE));
                    }else{
                        post(()->expandIcon.setVisibility(View.VISIBLE));
                    }
                }
            });
        }
        // The animation targets this layout's height, not the TextView's. Example: collapsing 3
        // lines of height 40 animates from 120 down to 40.
        setOnClickListener(view -> {
            ValueAnimator valueAnimator;
            RotateAnimation rotateAnimation;
            if (expanded){
                valueAnimator = ValueAnimator.ofInt(
                        contentView.getLineHeight()*contentView.getLineCount(),
                        contentView.getLineHeight()*collapsedLines);
                rotateAnimation = new RotateAnimation(0, 180,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(200);
                rotateAnimation.setFillAfter(true);
                expandIcon.startAnimation(rotateAnimation);
            }else{
                valueAnimator = ValueAnimator.ofInt(
                        contentView.getLineHeight()*collapsedLines,
                        contentView.getLineHeight()*contentView.getLineCount());
                rotateAnimation = new RotateAnimation(180,0,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(200);
                rotateAnimation.setFillAfter(true);
                expandIcon.startAnimation(rotateAnimation);
            }
            // Flipped right away, so measure passes during the animation already size the TextView
            // for the new state.
            expanded=!expanded;
            valueAnimator.addUpdateListener(valueAnimator1 -> {
                int height  = (Integer) valueAnimator1.getAnimatedValue();
                // Each frame writes the layout params directly, so the view needs layout params,
                // that is a parent, before it is clicked.
                getLayoutParams().height = height;
                requestLayout();
            });
            valueAnimator.setDuration(200);
            valueAnimator.start();
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setupExpand();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only children 0 and 1 are taken; other child orders would fail the casts.
        if (contentView == null || expandIcon == null){
            contentView = (TextView) getChildAt(0);
            expandIcon = (ImageView) getChildAt(1);
        }
    }


}
