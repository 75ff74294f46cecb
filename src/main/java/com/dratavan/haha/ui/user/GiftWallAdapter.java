/*
 * Shows a list of GiftWallInfo entries in a RecyclerView, one inflated row per entry with its
 * name, count and picture. The list comes in through setGifts and is read again on every bind.
 * onCreateViewHolder and onBindViewHolder only forward to createHolder and bindHolder, which do
 * the real work. setGifts sends no change notification, so the caller must call a notify method
 * after handing over a list for the rows to refresh.
 */
package com.dratavan.haha.ui.user;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.haha.R;
import com.dratavan.haha.ui.image.ImageLoader;
import com.dratavan.xchat_android_core.user.bean.GiftWallInfo;

import java.util.List;

public class GiftWallAdapter extends RecyclerView.Adapter<GiftWallAdapter.GiftWallViewHolder>{

    private Context context;

    /**
     * Null until setGifts is called; getItemCount then reports 0 rows, so bindHolder is not
     * reached with a null list.
     */
    private List<GiftWallInfo> gifts;

    public GiftWallAdapter(Context context) {
        this.context = context;
    }

    public void setGifts(List<GiftWallInfo> gifts) {
        this.gifts = gifts;
    }

    @Override
    public GiftWallViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(GiftWallViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        if (gifts == null) {
            return 0;
        } else {
            return gifts.size();
        }
    }

    public GiftWallViewHolder createHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row XML's layout params apply while
        // the RecyclerView adds the row itself.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_gift_wall_info, parent, false);
        return new GiftWallViewHolder(rootView);
    }

    public void bindHolder(GiftWallViewHolder holder, int position) {
        GiftWallInfo info = gifts.get(position);
        holder.giftName.setText(info.getGiftName());
        // The count gets a literal X prefix, so a received count of 5 shows as "X5".
        holder.giftCount.setText("X" + info.getReciveCount());
        ImageLoader.loadImage(context, info.getPicUrl(), holder.giftImage);
    }


    /**
     * Holds the three child views of a row so that binding skips repeated findViewById lookups.
     */
    public class GiftWallViewHolder extends RecyclerView.ViewHolder{

        private ImageView giftImage;
        private TextView  giftName;
        private TextView  giftCount;

        public GiftWallViewHolder(View itemView) {
            super(itemView);
            giftImage = itemView.findViewById(R.id.gift_img);
            giftName = itemView.findViewById(R.id.gift_name);
            giftCount = itemView.findViewById(R.id.gift_num);
        }
    }
}
