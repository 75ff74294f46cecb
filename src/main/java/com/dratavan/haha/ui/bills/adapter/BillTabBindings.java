/*
 * Data-binding adapters that style two tab labels from the current page index. The label whose
 * page matches (0 for page_diamond, 1 for page_red_packet) gets color_333333 text on a white
 * background. The other label gets color_999999 text on gray_block_f5f5f5.
 */
package com.dratavan.haha.ui.bills.adapter;

import android.content.res.Resources;
import android.databinding.BindingAdapter;
import android.widget.TextView;

import com.dratavan.haha.R;
import com.dratavan.haha.bindadapter.ViewAdapter;

public class BillTabBindings {

    @BindingAdapter(requireAll = false, value = "page_diamond")
    public static void applyDiamondPageStyle(TextView view, int pageIndex) {
        Resources res = view.getResources();
        // For example, pageIndex 1 gives this diamond label color_999999 text and the gray block
        // background.
        int textColor = pageIndex == 0 ? res.getColor(R.color.color_333333) :
                res.getColor(R.color.color_999999);
        view.setTextColor(textColor);

        int bgColor = pageIndex == 0 ? res.getColor(R.color.white) : res.getColor(R.color.gray_block_f5f5f5);
        ViewAdapter.setViewBackground(view, bgColor, 2, 0.0F, 0);
    }

    @BindingAdapter(requireAll = false, value = "page_red_packet")
    public static void applyRedPacketPageStyle(TextView view, int pageIndex) {
        Resources res = view.getResources();
        // Mirrors the diamond binding with the test flipped, so exactly one of the two labels is
        // highlighted for page index 0 or 1.
        int textColor = pageIndex == 1 ? res.getColor(R.color.color_333333) :
                res.getColor(R.color.color_999999);
        view.setTextColor(textColor);

        int bgColor = pageIndex == 1 ? res.getColor(R.color.white) : res.getColor(R.color.gray_block_f5f5f5);
        ViewAdapter.setViewBackground(view, bgColor, 2, 0.0F, 0);
    }
}
