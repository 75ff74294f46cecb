/*
 * Shows one card in the hot recommendations block. bindRoom sets the online count, title and lock
 * overlay. It picks one of five backgrounds from the position, loads the room avatar as a circle
 * into a small cover, and uses the same avatar for the large cover. Both constructors call
 * initView, which inflates the layout and finds the views that bindRoom fills in. A null room
 * returns early, so the card keeps whatever it showed before.
 */
package com.dratavan.haha.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.haha.R;
import com.dratavan.haha.ui.imageloader.ImageLoader;
import com.dratavan.xchat_android_core.home.bean.HomeRoom;

public class HomeRecommendItemView extends RelativeLayout {
    public HomeRecommendItemView(Context context) {
        this(context,null);
    }

    public HomeRecommendItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HomeRecommendItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HomeRecommendItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private ImageView coverImage;
    private View normalBg;
    private View lockBg;
    private ImageView smallCover;
    private TextView titleText;
    private TextView onlineText;
    private Context context;
    private void initView(Context context){
        this.context = context;
        inflate(context, R.layout.home_hot_recommend_item_layout, this);
        coverImage  = findViewById(R.id.cover);
        normalBg = findViewById(R.id.normal_bg); 
        lockBg = findViewById(R.id.lock_bg);
        smallCover = findViewById(R.id.iv_small_cover);
        titleText = findViewById(R.id.tv_title);
        onlineText = findViewById(R.id.online_number);
    }

    public void bindRoom(HomeRoom room,int position){
        if (room == null) {
            return;
        }
        onlineText.setText(context.getString(R.string.online_number_text,room.getOnlineNum()));
        titleText.setText(room.getTitle());
        lockBg.setVisibility(TextUtils.isEmpty(room.getRoomPwd())? GONE : VISIBLE);
        // Backgrounds cycle every five positions; position 7 gives 2 and so the third background.
        // A negative position gives a negative remainder, matches no branch, and leaves the
        // background unchanged.
        int positionTemp = position % 5;
        if (positionTemp == 0){
            normalBg.setBackgroundResource(R.drawable.bg_home_recommend_1);
        }else if (positionTemp == 1){
            normalBg.setBackgroundResource(R.drawable.bg_home_recommend_2);
        }else if (positionTemp == 2){
            normalBg.setBackgroundResource(R.drawable.bg_home_recommend_3);
        }else if (positionTemp == 3){
            normalBg.setBackgroundResource(R.drawable.bg_home_recommend_4);
        }else if (positionTemp == 4){
            normalBg.setBackgroundResource(R.drawable.bg_home_recommend_5);
        }
        if (!TextUtils.isEmpty(room.getAvatar())) {
            // Clears the small cover's background to transparent so the circular crop shows no
            // backing colour at its corners.
            smallCover.setBackgroundColor(Color.parseColor("#00000000"));
            GlideApp.with(context).load(room.getAvatar()).transform(new CircleCrop())
                    .placeholder(R.drawable.default_user_head)
                    .error(R.drawable.default_user_head)
                    .into(smallCover);
        }else{
            // With no avatar, the default head is set directly, and the background colour left
            // from an earlier binding is not reset.
            smallCover.setImageResource(R.drawable.default_user_head);
        }

        // The large cover uses the same avatar URL as the small circle, or the default cover when
        // it is empty.
        if (!TextUtils.isEmpty(room.getAvatar())) {
            ImageLoader.loadImage(context, room.getAvatar(), coverImage);
        } else {
            coverImage.setImageResource(R.drawable.default_cover);
        }
    }
}
