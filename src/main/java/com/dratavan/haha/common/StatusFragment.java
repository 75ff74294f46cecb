/*
 * Builds a white frame that fills its place, with one centred TextView showing an image above its
 * text. Subclasses supply the default image and text. Arguments built by args can override either
 * one, where an image of 0 or an empty text means the default is used. A tap anywhere on the frame
 * goes to the listener from setLoadListener, if one is set by then.
 */
package com.dratavan.haha.common;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A status placeholder put into a screen's status_layout: an icon over a message; a tap reloads.
 * It stands in for the screen's list: it fills the place and hides the list under it.
 */
public abstract class StatusFragment extends Fragment {
    protected static final String ARG_IMG = "img";
    protected static final String ARG_TEXT = "text";

    /**
     * Read at tap time, not when the view is built, so it may be set before or after onCreateView.
     */
    private View.OnClickListener loadListener;

    public void setLoadListener(View.OnClickListener listener) {
        this.loadListener = listener;
    }

    protected abstract int defaultImage();

    protected abstract CharSequence defaultText();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(getContext());
        view.setBackgroundColor(Color.WHITE);
        TextView message = new TextView(getContext());
        message.setGravity(Gravity.CENTER);
        Bundle args = getArguments();
        int img = args == null ? 0 : args.getInt(ARG_IMG);
        CharSequence text = args == null ? null : args.getCharSequence(ARG_TEXT);
        // Puts the image in the top compound slot, above the text.
        message.setCompoundDrawablesWithIntrinsicBounds(0, img != 0 ? img : defaultImage(), 0, 0);
        // Null text and empty text both mean the subclass default.
        message.setText(TextUtils.isEmpty(text) ? defaultText() : text);
        view.addView(message, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        view.setOnClickListener(v -> {
            if (loadListener != null) loadListener.onClick(v);
        });
        return view;
    }

    protected static Bundle args(int img, CharSequence text) {
        Bundle args = new Bundle();
        args.putInt(ARG_IMG, img);
        args.putCharSequence(ARG_TEXT, text);
        return args;
    }
}
