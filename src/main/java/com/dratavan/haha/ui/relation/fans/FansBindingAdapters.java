/*
 * Defines two data-binding attribute adapters for text views. re_width caps a view's width at the
 * screen width minus the given dp. fansUid styles a follow button by whether IMFriendModel counts
 * that uid as a friend.
 */
package com.dratavan.haha.ui.relation.fans;

import android.databinding.BindingAdapter;
import android.widget.TextView;

import com.dratavan.haha.R;
import com.dratavan.haha.ui.widget.magicindicator.buildins.DensityUtil;
import com.dratavan.xchat_android_core.im.friend.IMFriendModel;
import com.dratavan.xchat_android_library.utils.SizeUtils;

public class FansBindingAdapters {

    @BindingAdapter("re_width")
    public static void setReWidth(TextView view, int reserveDp) {
        int maxWidth = DensityUtil.getScreenWidth(view.getContext()) -
                SizeUtils.dp2px(view.getContext(), reserveDp);
        view.setMaxWidth(maxWidth);
    }

    @BindingAdapter("fansUid")
    public static void setFansUidState(TextView view, String fansUid) {
        if (IMFriendModel.get().isMyFriend(fansUid)) {
            view.setClickable(false);
            view.setBackgroundResource(R.drawable.shape_stroke_cccccc);
            view.setText("");
            view.setTextColor(view.getContext().getResources().getColor(R.color.color_CCCCCC));
        } else {
            view.setClickable(true);
            view.setBackgroundResource(R.drawable.shape_stroke_blue_50dp);
            view.setText("");
            view.setTextColor(view.getContext().getResources().getColor(R.color.blue_2097fb));
        }
    }
}
