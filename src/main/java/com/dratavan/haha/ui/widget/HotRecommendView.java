/*
 * Lays out five fixed recommendation cards vertically. setData binds the first min(size, 5) rooms
 * in order, passing each index so the cards take on different backgrounds. It gives each card a
 * click listener that opens that room by uid. Cards beyond the list size are hidden. When
 * ListUtils reports the list empty, nothing changes and earlier content stays.
 */
package com.dratavan.haha.ui.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dratavan.haha.R;
import com.dratavan.haha.avroom.activity.AVRoomActivity;
import com.dratavan.xchat_android_core.home.bean.HomeRoom;
import com.dratavan.xchat_android_library.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class HotRecommendView extends LinearLayout{
    public HotRecommendView(Context context) {
        this(context,null);
    }

    public HotRecommendView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotRecommendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public HotRecommendView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private HomeRecommendItemView firstItem;
    private HomeRecommendItemView secondItem;
    private HomeRecommendItemView thirdItem;
    private HomeRecommendItemView fourthItem;
    private HomeRecommendItemView fifthItem;
    /**
     * Order matches data indexes: items.get(i) shows data.get(i).
     */
    private List<HomeRecommendItemView> items;
    private Context context;
    private void initView(Context context){
        this.context = context;
        inflate(context, R.layout.home_hot_recommend_layout,this);
        setOrientation(VERTICAL);
        firstItem = findViewById(R.id.item_1);
        secondItem = findViewById(R.id.item_2);
        thirdItem = findViewById(R.id.item_3); 
        fourthItem = findViewById(R.id.item_4);
        fifthItem = findViewById(R.id.item_5);
        items = new ArrayList<>(5);
        items.add(firstItem);
        items.add(secondItem);
        items.add(thirdItem);
        items.add(fourthItem);
        items.add(fifthItem);
    }

    public void setData(List<HomeRoom> data){
        if (ListUtils.isListEmpty(data)){
            return;
        }
        int size = data.size();
        setItemVisible(size);
        // Example: size 3 binds cards 0 to 2 and hides the fourth and fifth; size 8 binds only the
        // first five.
        for (int i = 0, j = Math.min(size, 5); i < j; i++) {
            HomeRecommendItemView item = items.get(i);
            HomeRoom homeRoom = data.get(i);
            item.bindRoom(homeRoom,i);
            // A final copy of the index so the anonymous listener can capture it.
            final int position = i;
            item.setOnClickListener(new OnClickListener(){
                @Override
                public void onClick(View v) {
                    // The room is looked up in the passed list at click time, so the card opens
                    // whatever that list holds at that index then.
                    HomeRoom room = data.get(position);
                    if (room != null) {
                        AVRoomActivity.startRoom(context, room.getUid());
                    }
                }
            });
        }
    }

    /**
     * Example: size 2 shows the first two cards and hides the other three with GONE, so they take
     * no space.
     */
    private void setItemVisible(int size){
        firstItem.setVisibility(size>=1?VISIBLE:GONE);
        secondItem.setVisibility(size>=2?VISIBLE:GONE);
        thirdItem.setVisibility(size>=3?VISIBLE:GONE);
        fourthItem.setVisibility(size>=4?VISIBLE:GONE);
        fifthItem.setVisibility(size>=5?VISIBLE:GONE);
    }
 }
