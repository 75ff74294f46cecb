/*
 * Binds searched user entries to list rows, showing nickname, avatar, ID, level images and badges.
 * The owning screen supplies data through setData and must then call notifyDataSetChanged itself.
 * In send mode, tapping a row does nothing and a send button reports the entry to the registered
 * listener; the button is hidden on the signed-in user's own row. Otherwise, tapping the row opens
 * that user's profile.
 */
package com.dratavan.haha.ui.search;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratavan.haha.R;
import com.dratavan.haha.common.widget.CircleImageView;
import com.dratavan.haha.ui.imageloader.ImageLoader;
import com.dratavan.haha.ui.user.UserInfoActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.room.bean.SearchRoomInfo;

import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ResultViewHolder> {

	/**
	 * May be null, which is treated as an empty list.
	 */
	private List<SearchRoomInfo> roomList;
	private Context context;
	private OnRoomClickListener onItemClickListener;
	/**
	 * Read at bind time, so changing it affects only rows bound afterwards unless the data is
	 * refreshed.
	 */
	private boolean sendMode;

	public void setOnItemClickListener(OnRoomClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public void setSendMode(boolean sendMode) {
		this.sendMode = sendMode;
	}

	public SearchResultAdapter(Context context, List<SearchRoomInfo> list) {
		this.context = context;
		roomList = list;
	}

	/**
	 * Replaces the list without notifying the view; callers must call notifyDataSetChanged
	 * afterwards.
	 */
	public void setData(List<SearchRoomInfo> list) {
		this.roomList = list;
	}

	@Override
	public int getItemCount() {
		return roomList != null ? roomList.size() : 0;
	}

	@Override
	public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemViewHolder(parent,viewType);
	}

	@Override
	public void onBindViewHolder(ResultViewHolder holder, int position) {
		bindItem(holder,position);
	}

	public ResultViewHolder createItemViewHolder(ViewGroup parent, int viewType){
			View view = LayoutInflater.from(context).inflate(R.layout.list_item_search, parent, false);
			return new ResultViewHolder(view);
	}

	/**
	 * Every visibility, text and listener is set on each bind, covering both branches, because
	 * holders are reused across rows and would otherwise keep another entry's state.
	 */
	public void bindItem(ResultViewHolder holder, int position){
		final SearchRoomInfo data = roomList.get(position);
		holder.userNameView.setText(data.getNick(ContextCompat.getColor(context,R.color.grey)));
		ImageLoader.loadImage(holder.avatarView.getContext(), data.getAvatar(), holder.avatarView);
		holder.erbanNoView.setText("ID:" + data.getErbanNo());

		holder.beautifulIcon.setVisibility(data.hasPrettyErbanNo ? View.VISIBLE : View.GONE);
		// Entries with a pretty ID get the accent color; all others are grey.
		holder.userNameView.setTextColor(ContextCompat.getColor(data.hasPrettyErbanNo ? context : context, data.hasPrettyErbanNo ? R.color.color_EB5335 : R.color.grey));
		holder.newUserIcon.setVisibility(data.newUser ? View.VISIBLE : View.GONE);
		holder.officialIcon.setVisibility(data.getDefUser()==2 ? View.VISIBLE:View.GONE);

		// Captures this row's entry, so a recycled holder never opens a previous entry's profile.
		holder.itemContainer.setOnClickListener(v -> {
		    if(!sendMode){
				UserInfoActivity.start(context, data.getUid());
			}
		});
		// Gender 1 shows the male icon; any other value shows the female icon.
		holder.sexIcon.setImageResource(data.getGender() == 1 ? R.drawable.icon_man : R.drawable.icon_female);
		// Hides the send button on the current user's own row, so nothing can be sent to oneself.
		if(sendMode && AuthModel.get().getCurrentUid() != data.getUid()){//不可以给自己送礼
			holder.sendView.setVisibility(View.VISIBLE);
		}else {
			holder.sendView.setVisibility(View.GONE);
		}

		holder.sendView.setOnClickListener(v -> {
			if(onItemClickListener != null){
				onItemClickListener.onClick(data);
			}
		});
		// Defaults to empty URLs when the entry has no level info, so loadLevel is still called
		// for both icons on every row.
		String experUrl = "";
		String charmUrl = "";
		if(data.userLevelVo != null){
		    experUrl = data.userLevelVo.getExperUrl();
		    charmUrl = data.userLevelVo.getCharmUrl();
		}
		ImageLoader.loadLevel(context,experUrl,holder.levelIcon);
		ImageLoader.loadLevel(context,charmUrl,holder.charmLevelIcon);
	}


	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}
	/**
	 * Looks up each child view once when the row is inflated, so binding needs no further
	 * findViewById calls.
	 */
	static class ResultViewHolder extends RecyclerView.ViewHolder{
		CircleImageView avatarView;
		TextView userNameView;
		TextView roomTitleView;
		TextView erbanNoView;
		RelativeLayout itemContainer;
		ImageView sexIcon;
		TextView sendView;
		ImageView levelIcon;
		ImageView charmLevelIcon;
		ImageView beautifulIcon;
		ImageView newUserIcon;
		ImageView officialIcon;

		public ResultViewHolder(View itemView) {
			super(itemView);
			avatarView = itemView.findViewById(R.id.avatar);
			beautifulIcon = itemView.findViewById(R.id.iv_beautiful);
			userNameView = itemView.findViewById(R.id.user_name);
			sendView = itemView.findViewById(R.id.tv_send);
			roomTitleView = itemView.findViewById(R.id.room_title);
			erbanNoView = itemView.findViewById(R.id.erban_no);
			itemContainer = itemView.findViewById(R.id.container);
			sexIcon = itemView.findViewById(R.id.iv_sex);
			newUserIcon = itemView.findViewById(R.id.iv_new);
			levelIcon = itemView.findViewById(R.id.iv_level);
			charmLevelIcon = itemView.findViewById(R.id.iv_charm_level);
			officialIcon = itemView.findViewById(R.id.iv_search_official);
		}
	}

	/**
	 * Receives the entry whose send button was tapped.
	 */
	public interface OnRoomClickListener{
		void onClick(SearchRoomInfo data);
	}
}
