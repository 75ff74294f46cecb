/*
 * Shows magic items as rows with an icon, a name and a price, and keeps track of one selected
 * position. Tapping a row passes its position to the listener, stores it as selected and redraws
 * every row so the highlight moves. The price reads as the number followed by "金币", except for
 * magic type 1, which uses a formatted string resource. getSelectedMagic returns the item at the
 * stored position, or null.
 */
package com.dratavan.haha.avroom.magic;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.haha.R;
import com.dratavan.xchat_android_core.magic.bean.MagicInfo;
import com.dratavan.xchat_android_library.utils.ListUtils;

import java.util.List;
import java.util.Locale;

public class MagicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MagicInfo> magicList;
    private Context context;
    private OnMagicClickListener listener;
    /**
     * Starts at 0, so the first item counts as selected. It is not reset when the list changes,
     * which is why getSelectedMagic checks its bounds.
     */
    private int selectedPosition;

    public MagicInfo getSelectedMagic() {
        // Returns null for a null or empty list and for a stale selection: selection 5 on a 3-item
        // list gives null.
        if (ListUtils.isListEmpty(this.magicList) || this.selectedPosition >= this.magicList.size()) return null;
        return this.magicList.get(this.selectedPosition);
    }

    public interface OnMagicClickListener {
        void onClick2(View view, int position);
    }

    public MagicAdapter(Context context, List<MagicInfo> magicList) {
        this.magicList = magicList;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the magic type, but every type inflates the same list_item_magic
        // layout.
        return magicList.get(position).getMagicType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_magic, parent, false);
        return new MagicViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MagicViewHolder) {
            MagicViewHolder viewHolder = (MagicViewHolder) holder;
            viewHolder.bind(position);
        }
    }

    @Override
    public int getItemCount() {
        return magicList == null ? 0 : magicList.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    class MagicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView icon;
        private TextView nameText;
        private TextView goldText;
        private MagicInfo magic;
        /**
         * Set in bind so that a click reports the row's current position.
         */
        int position;

        MagicViewHolder(View itemView, int type) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_magic_icon);
            nameText = itemView.findViewById(R.id.tv_magic_name);
            goldText = itemView.findViewById(R.id.tv_magic_gold);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // The listener runs before selectedPosition changes, so within onClick2
                // getSelectedMagic still returns the previous selection.
                listener.onClick2(view, position);
            }
            selectedPosition = position;
            // Every row is redrawn, because the previously selected row must lose its highlight as
            // well.
            notifyDataSetChanged();
        }

        public void bind(int position) {
            this.position = position;
            this.magic = magicList.get(position);
            // The icon loads through Glide with the application context rather than the view's own
            // context.
            GlideApp.with(icon.getContext().getApplicationContext())
                    .load(magic.getIcon())
                    .into(icon);
            nameText.setText(magic.getName());

            String priceValue = magic.getPrice() + "金币";

            // Type 1 replaces the plain gold text with the format_monster_hunting_magic_value
            // string, filled with the price.
            if (magic.getMagicType() == 1) {
                priceValue = String.format(Locale.getDefault(), context.getString(R.string.format_monster_hunting_magic_value),
                        String.valueOf(magic.getPrice()));
            }

            goldText.setText(priceValue);
            // The name and the whole row both take the selected state, so the layout can style
            // either one.
            nameText.setSelected(selectedPosition == position);
            itemView.setSelected(position == selectedPosition);
        }
    }
}
