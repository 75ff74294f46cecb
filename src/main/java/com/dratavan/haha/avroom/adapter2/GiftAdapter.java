/*
 * Shows gifts in a RecyclerView, one row per GiftInfo, with its image, name, price, badges and an
 * optional count. The selected position and the count flag are plain fields that binding reads, so
 * a change to either appears only when rows are next bound. setGifts swaps the list and rebinds
 * every row. Each view holder keeps the position it was last bound to and passes it to the
 * registered click listener when its row is tapped.
 */
package com.dratavan.haha.avroom.adapter2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.haha.R;
import com.dratavan.haha.ui.image.ImageLoader;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

import java.util.List;

public class GiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<GiftInfo> gifts;
    private Context context;
    private OnItemClickListener onItemClickListener;
    /**
     * Adapter position whose row shows the selection icon and the highlighted image; it starts at
     * 0, so the first gift appears selected until it is changed.
     */
    private int selectedPosition;
    /**
     * When false the count label is hidden, though its text is still filled in during binding.
     */
    private boolean showCount;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setShowCount(boolean showCount) {
        this.showCount = showCount;
    }

    /**
     * The list is kept by reference, so later changes to it appear after the next rebind.
     */
    GiftAdapter(Context context, List<GiftInfo> gifts) {
        this.gifts = gifts;
        this.context = context;
    }

    public static interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(com.dratavan.haha.R.layout.list_item_gift, parent, false);
        return new GiftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GiftViewHolder viewHolder = (GiftViewHolder) holder;
        GiftInfo info = gifts.get(position);
        viewHolder.name.setText(info.getGiftName());
        // Price text is the number followed by the currency_unit string; a price of 10 becomes
        // "10" followed by that unit.
        viewHolder.goldPrice.setText(info.getGoldPrice() + context.getString(R.string.currency_unit));
        // Recorded here so the holder's click handler can report which row was tapped.
        viewHolder.setPosition(position);

        // Loads the image with the application context rather than the adapter's context.
        ImageLoader.loadImage(BasicConfig.INSTANCE.getAppContext(), info.getGiftUrl(), viewHolder.image);

        // Both selection markers use the same comparison, so only the selected row shows them and
        // a recycled row has them cleared.
        viewHolder.selectIcon.setVisibility(position==selectedPosition?View.VISIBLE:View.GONE);
        viewHolder.selectedImage.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);

        //礼物特效,限时,最新
        viewHolder.effectIcon.setVisibility(info.isHasEffect()?View.VISIBLE:View.GONE);
        viewHolder.limitTimeIcon.setVisibility(info.isHasTimeLimit()?View.VISIBLE:View.GONE);
        viewHolder.newIcon.setVisibility(info.isHasLatest()?View.VISIBLE:View.GONE);

        // The text is set on every row, for example a count of 3 gives "x3", but the label is
        // visible only while showCount is true.
        viewHolder.countText.setText("x" + info.getCount());
        viewHolder.countText.setVisibility(showCount?View.VISIBLE:View.GONE);
    }

    public void setGifts(List<GiftInfo> gifts) {
        this.gifts = gifts;
        // Redraws every row, which also reapplies the current selection and count flag.
        notifyDataSetChanged();
    }

    public List<GiftInfo> getGifts() {
        return gifts;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return gifts == null ? 0 : gifts.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class GiftViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView image;
        private ImageView selectedImage;
        private TextView goldPrice;
        /**
         * Package-visible and overwritten on each bind, so a recycled holder reports its newest
         * position.
         */
        int position;
        private TextView name;
        private ImageView effectIcon;
        private ImageView limitTimeIcon;
        private ImageView newIcon;
        private ImageView selectIcon;
        private TextView countText;

        GiftViewHolder(View view) {
            super(view);
            // The whole row is the click target.
            view.setOnClickListener(this);
            image = view.findViewById(R.id.gift_image);
            selectedImage = view.findViewById(R.id.gift_image_selected);
            goldPrice = view.findViewById(R.id.gift_gold);
            name = view.findViewById(R.id.gift_name);
            effectIcon = view.findViewById(R.id.icon_gift_effect);
            newIcon = view.findViewById(R.id.icon_gift_new);
            limitTimeIcon = view.findViewById(R.id.icon_gift_limit_time);
            selectIcon = view.findViewById(R.id.icon_room_gift_select);
            countText = view.findViewById(R.id.tv_count);
        }

        @Override
        public void onClick(View view) {
            // Taps are ignored until a listener is registered.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, position);
            }
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
