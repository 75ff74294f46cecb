/*
 * Renders a fixed grid of nine voice-room seats: a wide boss seat at adapter position 0 and eight
 * regular mic seats after it. Each adapter position maps to mic index position − 1, so the boss
 * seat reads mic −1 and the others read mics 0–7. Seat state is read from the shared
 * AvRoomDataManager queue at bind time, not from data held in the adapter. Position 0 gets a
 * BossSeatViewHolder, which extends the regular holder and adds a room tag and description row.
 * Taps go through the holder's onClick to the MicSeatListener set by setListener, carrying the mic
 * index.
 */
package com.dratavan.haha.avroom.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.support.glide.GlideApp;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.dratavan.haha.R;
import com.dratavan.haha.avroom.widget.WaveView;
import com.dratavan.haha.ui.image.ImageLoader;
import com.dratavan.haha.utils.NickFormatter;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.RoomMicInfo;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_library.utils.JavaUtil;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

public class MicroSeatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Seat number images indexed by mic index 0–7; bind reads this array only when the index is
     * not −1, so the boss seat never indexes into it.
     */
    private int[] micDrawables = new int[]{
            R.drawable.room_mic_one,
            R.drawable.room_mic_two,
            R.drawable.room_mic_three,
            R.drawable.room_mic_four,
            R.drawable.room_mic_five,
            R.drawable.room_mic_six,
            R.drawable.room_mic_seven,
            R.drawable.room_mic_eight
    };
    /**
     * May be null; onClick drops taps until a listener is set.
     */
    private MicSeatListener listener;
    private Context context;
    private int micHeight;

    public interface MicSeatListener {
        void onAvatarClick(int position);

        void onLockClick(int position);

        void onEmptyMicClick(int position, ChatRoomMember chatRoomMember);

        void onDescClick();

        void onContributeClick();
    }

    public void setListener(MicSeatListener listener) {
        this.listener = listener;
    }

    public MicroSeatAdapter(Context context) {
        this.context = context;
        micHeight = context.getResources().getDimensionPixelOffset(R.dimen.tag_height);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks the boss seat at position 0 and type 0 every regular seat;
        // onCreateViewHolder and the span lookup both key off position 0.
        return position == 0 ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new BossSeatViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_boss_micro, parent, false));
        }
        return (new MicSeatViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_micro, parent, false)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AvRoomDataManager dataManager = AvRoomDataManager.get();
        // Position 3, for example, becomes mic index 2, and position 0 becomes −1 for the boss
        // seat.
        int micIndex = position - 1;
        //队列数据
        RoomQueueInfo roomQueueInfo = dataManager.getRoomQueueMemberInfoByMicPosition(micIndex);

        // With no queue entry for the mic, the holder is left as it is and keeps whatever a
        // previous bind drew.
        if (null == roomQueueInfo) {
            return;
        }

        // The cast holds for both view types because BossSeatViewHolder extends MicSeatViewHolder;
        // for position 0 the bind call reaches the boss override.
        MicSeatViewHolder micSeatViewHolder = (MicSeatViewHolder) holder;
        micSeatViewHolder.bind(roomQueueInfo, micIndex);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Position 0 spans four columns and every other seat takes one.
                    return position == 0 ? 4 : 1;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One boss seat plus eight mics, matching the eight entries in micDrawables; changing the
        // count means changing the drawable array and the index mapping too.
        return 9;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class MicSeatViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RoomQueueInfo queueInfo;
        /**
         * −2 marks an unbound holder; −1 is a real value for the boss seat, so it can't serve as
         * the sentinel.
         */
        int position = -2;
        FrameLayout microLayout;
        WaveView waveView;
        TextView positionText;
        ImageView upImage;
        ImageView lockImage;
        ImageView muteImage;
        ImageView avatarImage;
        TextView nickText;
        LinearLayout nameLayout;
        ImageView headWearImage;

        MicSeatViewHolder(View itemView) {
            super(itemView);
            waveView = itemView.findViewById(R.id.waveview);
            microLayout = itemView.findViewById(R.id.micro_layout);
            positionText = itemView.findViewById(R.id.tv_position);
            upImage = itemView.findViewById(R.id.up_image);
            lockImage = itemView.findViewById(R.id.lock_image);
            muteImage = itemView.findViewById(R.id.mute_image);
            headWearImage = itemView.findViewById(R.id.iv_head_wear);
            avatarImage = itemView.findViewById(R.id.avatar);
            nickText = itemView.findViewById(R.id.nick);
            nameLayout = itemView.findViewById(R.id.ll_name);
            upImage.setOnClickListener(this);
            lockImage.setOnClickListener(this);

            avatarImage.setOnClickListener(this);
        }

        /**
         * Puts the holder back to the open empty-seat look and clears queueInfo and position, so
         * onClick ignores taps until the next bind.
         */
        public void reset() {
            queueInfo = null;
            position = -2;
            microLayout.setBackground(null);
            microLayout.clearAnimation();
            waveView.resetWaves();
            upImage.setVisibility(View.VISIBLE);
            lockImage.setVisibility(View.GONE);
            muteImage.setVisibility(View.GONE);
            avatarImage.setVisibility(View.GONE);
            nameLayout.setVisibility(View.INVISIBLE);
            headWearImage.setImageDrawable(null);
        }

        /**
         * Stores the queue entry and index for onClick, clears leftover wave, headwear and
         * background, then takes one of three paths. With no mic info the seat is drawn open; with
         * a member it is drawn occupied or as a placeholder; with no member it is drawn locked or
         * open.
         */
        void bind(RoomQueueInfo roomQueueInfo, int position) {
            this.queueInfo = roomQueueInfo;
            this.position = position;
            if (position != -1) {
                upImage.setImageResource(micDrawables[position]);
            }

            RoomMicInfo roomMicInfo = roomQueueInfo.mRoomMicInfo;
            ChatRoomMember currentMember = roomQueueInfo.mChatRoomMember;
            waveView.resetWaves();
            headWearImage.setImageDrawable(null);
            headWearImage.clearAnimation();
            // Cancels any Glide load still pending into the headwear view, so an image requested
            // for the seat's previous occupant can't land after recycling.
            GlideApp.with(context).clear(headWearImage);
            microLayout.setBackground(null);
            microLayout.clearAnimation();
            // Without mic info there is no mute or lock state to show, so the seat is drawn as an
            // open empty seat.
            if (roomMicInfo == null) {
                upImage.setVisibility(View.VISIBLE);
                lockImage.setVisibility(View.GONE);
                muteImage.setVisibility(View.GONE);
                avatarImage.setVisibility(View.GONE);
                nameLayout.setVisibility(View.INVISIBLE);
                return;
            }

            if (currentMember != null) {
                lockImage.setVisibility(View.GONE);
                muteImage.setVisibility(roomMicInfo.isMicMute() ? View.VISIBLE : View.GONE);
                nameLayout.setVisibility(View.VISIBLE);
                // An account that is empty or parses to zero or below counts as no real user. The
                // seat keeps the up image, while the name row and the mute mark still show.
                if (TextUtils.isEmpty(currentMember.getAccount()) || JavaUtil.str2long(currentMember.getAccount()) <= 0) {
                    upImage.setVisibility(View.VISIBLE);
                    avatarImage.setVisibility(View.GONE);
                } else {
                    // The label is one-based: mic index 2 shows "3".
                    positionText.setText("" + (position + 1));
                    upImage.setVisibility(View.GONE);
                    avatarImage.setVisibility(View.VISIBLE);
                    nickText.setVisibility(View.VISIBLE);
                    nickText.setText(NickFormatter.format(currentMember.getNick()));

                    // Gender 1 gets the blue circle; any other value gets the red one.
                    positionText.setBackgroundResource(queueInfo.gender == 1 ? R.drawable.shape_circle_blue : R.drawable.shape_circle_red_f72732);
                    if (TextUtils.isEmpty(currentMember.getAvatar())) {
                        avatarImage.setImageResource(R.drawable.default_user_head);
                    } else {
                        ImageLoader.loadAvatar(BasicConfig.INSTANCE.getAppContext(), currentMember.getAvatar(), avatarImage);
                    }

                    // The headwear URL is looked up on the member under the "pic" key, and
                    // NobleUtil loads it into the headwear view.
                    String headwearUrl = NobleUtil.getHeadResource("pic", currentMember);
                    NobleUtil.loadHeadWear(headwearUrl, headWearImage);
                }
            } else {
                nameLayout.setVisibility(View.INVISIBLE);
                // A locked empty seat shows the lock in place of the up image; the mute mark still
                // follows the mic state.
                if (roomMicInfo.isMicLock()) {
                    upImage.setVisibility(View.GONE);
                    muteImage.setVisibility(roomMicInfo.isMicMute() ? View.VISIBLE : View.GONE);
                    lockImage.setVisibility(View.VISIBLE);
                    avatarImage.setVisibility(View.GONE);
                } else {
                    muteImage.setVisibility(roomMicInfo.isMicMute() ? View.VISIBLE : View.GONE);
                    upImage.setVisibility(View.VISIBLE);
                    avatarImage.setVisibility(View.GONE);
                    lockImage.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Ignores taps before the first bind or after reset.
            if (queueInfo == null || position == -2)
                return;

            if (listener == null)
                return;
            // Both the up image and the lock image report onEmptyMicClick with the seat's member,
            // which may be null for an empty seat.
            if (v.getId() == R.id.up_image || v.getId() == R.id.lock_image) {
                listener.onEmptyMicClick(position, queueInfo.mChatRoomMember);
            } else if (v.getId() == R.id.lock_image) {
                listener.onLockClick(position);
            } else if (v.getId() == R.id.avatar) {
                listener.onAvatarClick(position);
            } else if (v.getId() == R.id.desc_layout) {
                listener.onDescClick();
            } else if (v.getId() == R.id.contribute_list) {
                listener.onContributeClick();
            }
        }
    }

    /**
     * Adds the room tag, the description and the contribution icon on top of the regular seat
     * views. Taps on the description row and the icon reach the shared onClick, which maps
     * desc_layout to onDescClick and contribute_list to onContributeClick.
     */
    public class BossSeatViewHolder extends MicSeatViewHolder {

        LinearLayout descLayout;
        TextView roomTypeText;
        TextView roomDescText;// 房间描述
        ImageView stateImage;
        ImageView contributeImage;

        BossSeatViewHolder(View itemView) {
            super(itemView);
            descLayout = itemView.findViewById(R.id.desc_layout);
            roomTypeText = itemView.findViewById(R.id.iv_room_type);
            roomDescText = itemView.findViewById(R.id.tv_room_desc);
            stateImage = itemView.findViewById(R.id.tv_state);
            contributeImage = itemView.findViewById(R.id.contribute_list);
            descLayout.setOnClickListener(this);
            contributeImage.setOnClickListener(this);

        }

        @Override
        void bind(RoomQueueInfo roomQueueInfo, int position) {
            super.bind(roomQueueInfo, position);
            // The description is refreshed on every bind of the boss seat, so rebinding position 0
            // picks up changes to the room info.
            refreshDesc();
        }

        /**
         * Reads the current room from AvRoomDataManager and does nothing when none is set. Owners
         * and admins get an edit icon to the right of the description. When the description is
         * empty, other users see the no-description string, while for owners and admins the text
         * is left as it was.
         */
        void refreshDesc() {
            RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
            if (null == roomInfo) {
                return;
            }
            String currentUid = String.valueOf(AuthModel.get().getCurrentUid());
            if (AvRoomDataManager.get().isRoomOwner(currentUid) || AvRoomDataManager.get().isRoomAdmin(currentUid)) {
                Drawable drawable = context.getResources().getDrawable(R.drawable.room_ic_edit_tag);
                // setCompoundDrawables draws with the drawable's existing bounds, so the bounds
                // must be set first or the icon would not appear.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                roomDescText.setCompoundDrawables(null, null, drawable, null);
            }
            if (!TextUtils.isEmpty(roomInfo.getRoomDesc())) {
                roomDescText.setText(roomInfo.getRoomDesc());
            } else if (!AvRoomDataManager.get().isRoomOwner(currentUid) && !AvRoomDataManager.get().isRoomAdmin(currentUid)) {
                roomDescText.setText(BasicConfig.INSTANCE.getAppContext().getString(R.string.room_no_desc));
            }
            roomTypeText.setText(roomInfo.getRoomTag());
        }


        @Override
        public void reset() {
            super.reset();
            // Restores the default description and tag text, so a recycled boss holder starts from
            // these values.
            roomDescText.setText(BasicConfig.INSTANCE.getAppContext().getString(R.string.room_no_desc));
            roomTypeText.setText("聊天");
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
        }
    }
}
