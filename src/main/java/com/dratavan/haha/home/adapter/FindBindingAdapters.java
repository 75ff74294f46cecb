/*
 * Binds the first entry of a week-star record to a text view and an image view through data
 * binding attributes. Both adapters leave the view untouched when the record is null or its star
 * list is empty.
 */
package com.dratavan.haha.home.adapter;

import android.databinding.BindingAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.haha.ui.image.ImageLoader;
import com.dratavan.xchat_android_core.find.bean.FindWeekStarInfo;
import com.dratavan.xchat_android_library.utils.ListUtils;

public class FindBindingAdapters {

    @BindingAdapter(requireAll = false, value = "findNick")
    public static void bindNick(TextView textView, FindWeekStarInfo findWeekStarInfo) {
        if (findWeekStarInfo == null) return;
        if (!ListUtils.isListEmpty(findWeekStarInfo.getStars())) {
            String nick = findWeekStarInfo.getStars().get(0).getNick();
            // Nicknames longer than 5 characters are cut to 5 and get an ellipsis, for example
            // "ABCDEFG" becomes "ABCDE…". length() counts UTF-16 units, not visible characters.
            if(nick.length() > 5){
                nick = nick.substring(0, 5) + "…";
            }
            textView.setText(nick);
        }
    }

    @BindingAdapter(requireAll = false, value = "findAvatar")
    public static void bindAvatar(ImageView imageView, FindWeekStarInfo findWeekStarInfo) {
        if (findWeekStarInfo == null) return;
        if (!ListUtils.isListEmpty(findWeekStarInfo.getStars())) {
            // The avatar of the first star only is loaded. The image view's own context is passed
            // to ImageLoader.
            ImageLoader.loadImage(imageView.getContext(), findWeekStarInfo.getStars().get(0).getAvatar(), imageView);
        }
    }


}
