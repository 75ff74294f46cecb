/*
 * Data binding adapters for a draw time text, a rank amount, a right-side label and a click on a
 * ranking entry that opens a room user info dialog.
 */
package com.dratavan.haha.avroom.binding;

import android.databinding.BindingAdapter;
import android.view.View;
import android.widget.TextView;

import com.dratavan.haha.avroom.UserCardMenus;
import com.dratavan.haha.ui.widget.RoomUserInfoDialog;
import com.dratavan.haha.ui.widget.UserInfoBtnLayout;
import com.dratavan.xchat_android_core.room.queue.bean.ConsumeInfo;
import com.dratavan.xchat_android_library.utils.TimeUtils;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;
import com.dratavan.xchat_android_library.widget.ViewItem;

import java.math.BigDecimal;
import java.util.List;

public class BindingAdapters {
    @BindingAdapter(requireAll = false, value = {"drawTime"})
    public static void setDrawTime(TextView textDrawMarkTime, String originTime) {
        // Null or unparseable text stays at 0, and 0 hides the view.
        long drawTime = 0;
        try {
            drawTime = Long.parseLong(originTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (drawTime == 0) {
            textDrawMarkTime.setVisibility(View.GONE);
            return;
        }
        String drawString = TimeUtils.getPostTimeString(BasicConfig.INSTANCE.getAppContext(), drawTime, true, false);
        textDrawMarkTime.setVisibility(View.VISIBLE);
        textDrawMarkTime.setText(drawString);
    }

    @BindingAdapter(requireAll = false, value = {"rankAmount"})
    public static void setRankAmount(TextView textView, int rankAmount) {
        // Amounts of 10000 and more are shown in 万 with one decimal, rounded half up. For example,
        // 19950 becomes 1.995, then 2.0, shown as "2.0万", while 9999 stays "9999".
        if (rankAmount >= 10000) {
            double value = BigDecimal.valueOf(rankAmount / 10000.0d)
                    .setScale(1, BigDecimal.ROUND_HALF_UP)
                    .doubleValue();
            textView.setText(value + "万");
        } else {
            textView.setText(String.valueOf(rankAmount));
        }
    }

    @BindingAdapter("right_text")
    public static void setRightText(UserInfoBtnLayout layout, String text) {
        layout.setText(text);
    }

    @BindingAdapter(value = {"rankClick"})
    public static void setRankClick(View view, ConsumeInfo.RankingsBean clickBean) {
        // A listener is set only for a non-null bean. Each click builds the user card menus for
        // the bean's uid and opens the dialog.
        if(clickBean != null) {
            view.setOnClickListener(v -> {
                List<ViewItem> menus = UserCardMenus.getUserCardItems(view.getContext(), clickBean.getUid(), false, null);
                new RoomUserInfoDialog(view.getContext(), clickBean.getUid(), menus).show();
            });
        }
    }

}
