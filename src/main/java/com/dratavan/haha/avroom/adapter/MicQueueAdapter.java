/*
 * Shows a fixed row of nine mic seats as images, and each adapter row looks up its seat in
 * AvRoomDataManager at the row position minus one. An empty seat gets its numbered "up" image and
 * a click handler. That handler shows a locked-seat toast to non-managers when the seat is locked,
 * and otherwise passes the row position to the OnMicClickListener. An occupied seat gets the
 * numbered "uped" image instead.
 */
package com.dratavan.haha.avroom.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.haha.R;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_library.utils.SingleToastUtil;

/*
 **Description : 麦序布局
 */
public class MicQueueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    OnMicClickListener listener;
    /**
     * Indexed directly by adapter position, so it needs at least as many entries as getItemCount
     * returns; row 4 draws entry 4.
     */
    private int[] micImageResIds = new int[]{
            R.drawable.room_up_mic_zero,
            R.drawable.room_up_mic_one,
            R.drawable.room_up_mic_two,
            R.drawable.room_up_mic_three,
            R.drawable.room_up_mic_four,
            R.drawable.room_up_mic_five,
            R.drawable.room_up_mic_six,
            R.drawable.room_up_mic_seven,
            R.drawable.room_up_mic_eight,
    };
    /**
     * Images for occupied seats, indexed by row position in the same way as micImageResIds.
     */
    private int[] upedMicImageResIds = new int[]{
            R.drawable.room_uped_mic_zero,
            R.drawable.room_uped_mic_one,
            R.drawable.room_uped_mic_two,
            R.drawable.room_uped_mic_three,
            R.drawable.room_uped_mic_four,
            R.drawable.room_uped_mic_five,
            R.drawable.room_uped_mic_six,
            R.drawable.room_uped_mic_seven,
            R.drawable.room_uped_mic_eight,
    };

    public void setListener(OnMicClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_user_card_up_mic, viewGroup, false);
        return new MicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        MicViewHolder micViewHolder = (MicViewHolder) viewHolder;
        // The lookup uses the row position shifted down by one, so row 0 asks for mic position -1
        // and row 8 asks for 7.
        RoomQueueInfo roomQueueMemberInfoByMicPosition = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(position - 1);

        // With no queue entry, nothing is bound for this row.
        if (roomQueueMemberInfoByMicPosition == null)
            return;
        if (roomQueueMemberInfoByMicPosition.mChatRoomMember == null) {
            //设置未上麦的头像
            micViewHolder.micImage.setImageResource(micImageResIds[position]);
            micViewHolder.micImage.setOnClickListener(view -> {
                //未锁麦 -> 上麦
                if (!AvRoomDataManager.get().isManager() && AvRoomDataManager.get().queryMicLockByPosition(position - 1)) {
                    //非管理员
                    SingleToastUtil.showToast("坑位被锁了，请选择其他坑位");
                } else if (listener != null) {
                    // The listener gets the row position, not the shifted value used for the lock
                    // check: for row 3 the lock query used 2, but 3 is passed here.
                    listener.onMicClick(position);
                }
            });
        } else {
            //设置上麦的头像
            micViewHolder.micImage.setImageResource(upedMicImageResIds[position]);
            micViewHolder.micImage.setClickable(false);
        }

    }

    @Override
    public int getItemCount() {
        // Fixed at nine to match both image arrays; a larger count would index past their end.
        return 9;
    }

    public class MicViewHolder extends RecyclerView.ViewHolder {

        private ImageView micImage;
        private View coverView;
        private TextView posView;

        public MicViewHolder(View itemView) {
            super(itemView);
            micImage = itemView.findViewById(R.id.iv_mic);
            coverView = itemView.findViewById(R.id.cover);
            posView = itemView.findViewById(R.id.tv_pos);
        }

    }

    /**
     * Receives the adapter row position of an empty seat that passed the lock check.
     */
    public interface OnMicClickListener{
        void onMicClick(int micPosition);
    }
}
