/*
 * Shows a row of avatars for members on mics, preceded by one extra "all mics" entry at adapter
 * position 0, and tracks which entry is selected. selectedIndex is an adapter position, so list
 * member n sits at position n+1 and is read back as members.get(position - 1). Every avatar
 * container carries its position as a tag and shares the adapter's single click handler. That
 * handler updates selectedIndex, rebinds all rows and then reports the tapped position to the
 * listener. During binding, the selection decides which ring image each row shows and whether its
 * dimming cover is visible.
 */
package com.dratavan.haha.avroom.adapter2;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratavan.haha.R;
import com.dratavan.haha.common.widget.CircleImageView;
import com.dratavan.xchat_android_core.room.queue.bean.MicMemberInfo;
import com.dratavan.xchat_android_library.utils.ListUtils;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

import java.util.List;

public class MicAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private List<MicMemberInfo> members;
    private Context context;
    /**
     * Starts at 1, the first member, not the all-mics entry; 0 means every member is selected.
     */
    private int selectedIndex = 1;
    private OnMicClickListener onMicClickListener;
    private boolean enabled;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMicViewHolder((MicViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMicViewHolder(parent, viewType);
    }

    public MicAdapter(Context context) {
        this.context = context;
        this.enabled=false;
    }

    public interface OnMicClickListener {
        public void onMicClick(int index);
    }

    public void setOnMicClickListener(OnMicClickListener onMicClickListener) {
        this.onMicClickListener = onMicClickListener;
    }

    public void setMembers(List<MicMemberInfo> members) {
        // Stores the reference only; rows reflect the new list after the next rebind, such as the
        // one a click triggers.
        this.members = members;
    }

    public List<MicMemberInfo> getMembers() {
        return members;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public class MicViewHolder extends RecyclerView.ViewHolder {
        public MicViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.avatar);
            userState = view.findViewById(R.id.user_state);
            micNumber = view.findViewById(R.id.mic_number);
            allMicState = view.findViewById(R.id.all_mic_state);
            cover = view.findViewById(R.id.cover);
            micOwner = view.findViewById(R.id.mic_owen);
            avatarContainer = view.findViewById(R.id.avatar_container);
            // All holders share the adapter as their click handler, and the tapped row is
            // identified through the tag set at bind time.
            avatarContainer.setOnClickListener(MicAdapter.this);
        }

        private CircleImageView avatar;
        private ImageView userState;
        private TextView micNumber;
        private TextView allMicState;
        private View cover;
        private View micOwner;
        private RelativeLayout avatarContainer;
    }

    public MicViewHolder createMicViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_gift_avatar, parent, false);
        return new MicViewHolder(view);
    }

    public void bindMicViewHolder(MicViewHolder holder, int position) {
        // The tag is the adapter position, which onClick reads back as the new selection.
        holder.avatarContainer.setTag(position);
        // position 0 is the "all mics" entry, members start at position 1
        if (position == 0) {
            holder.allMicState.setVisibility(View.VISIBLE);
            holder.userState.setImageResource(R.drawable.shape_stroke_white_ring);
            holder.micNumber.setVisibility(View.GONE);
            holder.cover.setVisibility(View.GONE);
            holder.micOwner.setVisibility(View.GONE);
            holder.avatar.setVisibility(View.GONE);
            // The all entry is highlighted only when it is itself the selection.
            if (selectedIndex == 0) {
                holder.allMicState.setTextColor(BasicConfig.INSTANCE.getAppContext().getResources().getColor(R.color.blue_2097fb));
                holder.userState.setImageResource(R.drawable.shape_pink_ring);
            } else {
                holder.allMicState.setTextColor(Color.WHITE);
                holder.userState.setImageResource(R.drawable.shape_stroke_white_ring);
            }
        } else {
            // Offset by one for the all entry, so position 3 reads the member at list index 2.
            MicMemberInfo info = members.get(position - 1);
            holder.userState.setVisibility(View.VISIBLE);
            // A mic position of -1 marks the owner: its number is hidden and the owner badge is
            // shown instead.
            holder.micNumber.setVisibility(info.getMicPosition() == -1 ? View.GONE : View.VISIBLE);
            holder.allMicState.setVisibility(View.GONE);
            holder.avatar.setVisibility(View.VISIBLE);
            holder.micOwner.setVisibility(info.getMicPosition() == -1 ? View.VISIBLE : View.GONE);
            com.dratavan.haha.ui.image.ImageLoader.loadAvatar(holder.avatar.getContext(), info.getAvatar(),holder.avatar);

            if (info.getMicPosition() == -1) {
                holder.micNumber.setText("0");
            } else {
                // Mic positions are zero-based, so mic position 2 is displayed as "3".
                holder.micNumber.setText("" + (info.getMicPosition() + 1));
            }

            // With all selected, every member gets the pink ring and no cover. Otherwise only the
            // row matching selectedIndex stays undimmed; for example, selectedIndex 2 uncovers
            // position 2 and covers the rest.
            if (selectedIndex == 0) {
                holder.userState.setImageResource(R.drawable.shape_pink_ring);
                holder.cover.setVisibility(View.GONE);
            } else {
                if (selectedIndex == position) {
                    holder.cover.setVisibility(View.GONE);
                    holder.userState.setImageResource(R.drawable.shape_pink_ring);
                } else {
                    holder.cover.setVisibility(View.VISIBLE);
                    holder.userState.setImageResource(R.drawable.shape_stroke_white_ring);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // An empty or null list yields no rows at all, not even the all entry; four members give
        // five rows.
        return ListUtils.isListEmpty(members) ? 0 : members.size() + 1;
    }

    @Override
    public void onClick(View view) {
        Integer tag = (Integer) view.getTag();
        // Tapping all while it is already selected falls back to the first member instead of
        // staying on all. Any other tap selects the tapped position; for example, from 0 tapping 2
        // selects 2, and from 3 tapping 0 selects all.
        if (selectedIndex == 0 && tag == 0) {
            selectedIndex = 1;
        } else {
            selectedIndex = tag;
        }
        // A full rebind lets both the old and the new selected rows redraw their ring and cover.
        notifyDataSetChanged();
        // The listener gets the tapped position, not the new selection. So tapping all while it is
        // selected reports 0, even though selectedIndex becomes 1.
        if (onMicClickListener != null)
            onMicClickListener.onMicClick(tag);
    }
}
