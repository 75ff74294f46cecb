/*
 * Shows blacklisted users as rows whose content can be shifted left to expose a remove button.
 * Tapping that button removes the user locally and through BlackListManager. setData keeps the
 * given list itself, so removals edit the caller's list. Each holder binds the basic user info at
 * once, then fills in the avatar, id number, gender and level icons when the UserModel lookup
 * returns. The adapter also listens for touches on every row's content, so pressing one row
 * animates all other visible rows back to their rest position.
 */
package com.dratavan.haha.ui.im.avtivity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.dratavan.haha.R;
import com.dratavan.haha.ui.image.ImageLoader;
import com.dratavan.haha.ui.widget.magicindicator.buildins.DensityUtil;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_library.utils.ListUtils;
import com.dratavan.xchat_android_library.utils.SizeUtils;

import java.util.List;

public class BlackListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnTouchListener {
    private RecyclerView recyclerView;
    private List<NimUserInfo> users;

    /**
     * The RecyclerView is kept so onTouch can walk its currently attached children.
     */
    BlackListAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BlackListViewHolder(new BlackListItemView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position indexes straight into users; getItemCount is 0 while users is null, so no bind
        // happens before setData.
        if (holder instanceof BlackListViewHolder) {
            ((BlackListViewHolder) holder).bind(users.get(position));
        }
    }

    public void setData(List<NimUserInfo> users) {
        this.users = users;
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return users == null ? 0 : users.size();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the start of a gesture matters here; returning false leaves the event to the
        // touched view, so its own sliding and clicks still work.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            int childCount = recyclerView.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = recyclerView.getChildAt(i);
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(childView);
                if (holder instanceof BlackListViewHolder) {
                    BlackListViewHolder holder1 = (BlackListViewHolder) holder;
                    // Every visible row other than the touched one snaps back, so after a new
                    // press only the touched row can keep its offset.
                    if (holder1.contentLayout != v) {
                        holder1.resetPosition();
                    }
                }
            }
        }
        return false;
    }

    class BlackListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView avatarView;
        private RelativeLayout contentLayout;
        private TextView nameView;
        private TextView removeView;
        private TextView idView;
        private ImageView sexView;
        private ImageView levelView;
        private ImageView charmLevelView;
        private NimUserInfo user;

        BlackListViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            contentLayout = itemView.findViewById(R.id.rl_content);
            contentLayout.setOnTouchListener(BlackListAdapter.this);
            nameView = itemView.findViewById(R.id.tv_name);
            Context context = nameView.getContext();
            // Caps the name at the screen width minus 170dp, leaving that much width for the rest
            // of the row.
            nameView.setMaxWidth(DensityUtil.getScreenWidth(context) - SizeUtils.dp2px(context, 170));
            removeView = itemView.findViewById(R.id.tv_remove);
            idView = itemView.findViewById(R.id.tv_id);
            sexView = itemView.findViewById(R.id.iv_sex);
            levelView = itemView.findViewById(R.id.iv_level);
            charmLevelView = itemView.findViewById(R.id.iv_charm_level);
            removeView.setOnClickListener(this);
        }

        void bind(NimUserInfo user) {
            this.user = user;
            nameView.setText(user.getName());
            // A recycled holder may still show a previous row's offset or icons, so every field is
            // reset before the async result arrives.
            contentLayout.setTranslationX(0);
            idView.setText("ID:" + user.getAccount());
            avatarView.setImageResource(R.drawable.default_avatar);
            sexView.setImageDrawable(null);
            levelView.setImageDrawable(null);
            charmLevelView.setImageDrawable(null);

            // Long.valueOf throws NumberFormatException when the account is not numeric.
            UserModel.get().getUserInfo(Long.valueOf(user.getAccount()), false).subscribe(userInfo -> {
                // The this.user == user check drops a late answer when the holder has been rebound
                // to another user in the meantime.
                if (userInfo != null && this.user == user) {

                    ImageLoader.loadImage(levelView.getContext(), userInfo.getAvatar(), avatarView);
                    idView.setText("ID:" + userInfo.getErbanNo());
                    // Gender 1 picks the male icon; any other value, including 0, shows the female
                    // icon.
                    sexView.setImageResource(userInfo.getGender() == 1 ? R.drawable.icon_man : R.drawable.icon_female);
                    UserLevelVo userLevelVo = userInfo.getUserLevelVo();
                    // The charm icon loads only when the experience URL is non-empty, whatever the
                    // charm URL holds.
                    if (userLevelVo != null && !TextUtils.isEmpty(userLevelVo.getExperUrl())) {
                        ImageLoader.loadImage(levelView.getContext(), userLevelVo.getExperUrl(), levelView);
                        ImageLoader.loadImage(levelView.getContext(), userLevelVo.getCharmUrl(), charmLevelView);
                    }
                }
            });

        }

        void resetPosition() {
            // Animates the content back to offset 0 over 70 ms.
            contentLayout.animate().setDuration(70).translationX(0).start();
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_remove) {
                // Acts only when the content is shifted left by at least the remove button's
                // width: with a 200px button, an offset of -200 proceeds while -150 returns.
                if (contentLayout.getTranslationX() > -removeView.getWidth()) return;
                if (ListUtils.isListEmpty(users)) return;
                // The row leaves the list before the server answers and is not put back if
                // removeFromBlackList2 fails; only the toast reports the result.
                if (users.remove(user)) {
                    // getAdapterPosition is read after users.remove, but the adapter has not been
                    // notified yet, so it still gives the removed row's position.
                    notifyItemRemoved(getAdapterPosition());
                    BlackListManager.getInstance().removeFromBlackList2(user.getAccount()).subscribe((aBoolean, throwable) -> {
                        if (throwable != null) {
                            Toast.makeText(itemView.getContext(), "移除黑名单失败", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(itemView.getContext(), "移除黑名单成功", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }
    }


}
