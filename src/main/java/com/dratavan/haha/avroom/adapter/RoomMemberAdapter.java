/*
 * Shows chat-room members as rows with avatar, nickname and account ID, then fills in gender, ID
 * number and level icons from an asynchronous UserModel lookup. The member list is handed in
 * through setMembers and read directly by getItemCount and binding. The adapter itself is the
 * click listener for each row's remove_opration view. That view's tag carries the member, and a
 * click passes it to OnItemClickListener.
 */
package com.dratavan.haha.avroom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.dratavan.haha.R;
import com.dratavan.haha.common.widget.CircleImageView;
import com.dratavan.haha.ui.imageloader.ImageLoader;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.user.UserModel;

import java.util.List;

public class RoomMemberAdapter extends RecyclerView.Adapter implements View.OnClickListener{

    private List<ChatRoomMember> members;
    private Context context;
    private OnItemClickListener clickListener;

    public RoomMemberAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the reference only and does not notify, so the caller must call a notify method
     * afterwards for the rows to change.
     */
    public void setMembers(List<ChatRoomMember> members) {
        this.members = members;
    }

    public List<ChatRoomMember> getMembers() {
        return members;
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createItemViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItemView((ItemViewHolder) viewHolder, position);
    }

    @Override
    public int getItemCount() {
        if(members == null) {
            return 0;
        }
        return members.size();
    }

    public ItemViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType){
        View view=LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_room_normal, viewGroup,false);
        return new ItemViewHolder(view);
    }

    public void bindItemView(ItemViewHolder viewHolder, int position){
        ChatRoomMember member = members.get(position);
        viewHolder.nickView.setText(member.getNick());
        // The tag serves two purposes: onClick reads the member from it, and the async callback
        // compares it by identity to skip results for a row that has since been rebound.
        viewHolder.removeView.setTag(member);
        viewHolder.removeView.setOnClickListener(this);
        // Shows the raw account until the lookup replaces it with the user's erban number.
        viewHolder.erbanNoView.setText("ID:" + member.getAccount());
        // The level images are cleared before the lookup. A recycled row then shows no old levels
        // while it waits or when the new member has none.
        viewHolder.levelView.setImageDrawable(null);
        viewHolder.charmLevelView.setImageDrawable(null);
        // The account must parse as a long, because Long.valueOf throws NumberFormatException
        // otherwise.
        UserModel.get().getUserInfo(Long.valueOf(member.getAccount()), false)
                .subscribe(userInfo -> {
                    if (userInfo != null && viewHolder.removeView.getTag() == member) {
                        viewHolder.erbanNoView.setText("ID:" + userInfo.getErbanNo());
                        // Gender 1 picks the man icon, and any other value picks the female icon.
                        viewHolder.sexView.setImageResource(userInfo.getGender() == 1 ? R.drawable.icon_man : R.drawable.icon_female);
                        UserLevelVo userLevelVo = userInfo.getUserLevelVo();
                        // Both level images load only when the experience URL is non-empty; the
                        // charm URL is not checked on its own.
                        if (userLevelVo != null &&
                                !TextUtils.isEmpty(userLevelVo.getExperUrl())) {
                            ImageLoader.loadLevel(context, userLevelVo.getExperUrl(), viewHolder.levelView);
                            ImageLoader.loadLevel(context, userLevelVo.getCharmUrl(), viewHolder.charmLevelView);
                        }
                    }
                });

        ImageLoader.load(context, member.getAvatar(), viewHolder.avatarView, true);
    }

    @Override
    public void onClick(View v) {
        // Only views tagged with a ChatRoomMember reach the listener, and here that means the
        // remove_opration view wired in bindItemView.
        if(v.getTag() != null && v.getTag() instanceof ChatRoomMember) {
            ChatRoomMember member = (ChatRoomMember) v.getTag();
            if(clickListener != null) clickListener.onItemClick(member);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(ChatRoomMember member);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder{

        private CircleImageView avatarView;
        private TextView nickView, erbanNoView, removeView;
        private ImageView sexView, levelView, charmLevelView;

        public ItemViewHolder(View itemView ) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.avatar);
            nickView = itemView.findViewById(R.id.nick);
            erbanNoView = itemView.findViewById(R.id.erban_no);
            removeView = itemView.findViewById(R.id.remove_opration);
            sexView = itemView.findViewById(R.id.iv_sex);
            levelView = itemView.findViewById(R.id.iv_level);
            charmLevelView = itemView.findViewById(R.id.iv_charm_level);
        }
    }

}
