/*
 * Shows the face list from DynamicFaceModel, without the face whose id is DRAGON_FACE_ID, in a
 * five-column grid along the bottom of the screen. A tap builds one FaceReceiveInfo for the
 * logged-in user, with one result index picked from the face's range. It wraps that in a
 * FaceAttachment and sends it as a custom chat-room message to the current room. On success the
 * message is added locally and a ReceiveFaceEvent is posted. The dialog closes without waiting for
 * the result.
 */
package com.dratavan.haha.ui.widget.emoji;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratavan.haha.R;
import com.dratavan.haha.ui.image.ImageLoader;
import com.dratavan.xchat_android_core.im.custom.bean.FaceAttachment;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.event.ReceiveFaceEvent;
import com.dratavan.xchat_android_core.room.face.DynamicFaceModel;
import com.dratavan.xchat_android_core.room.face.FaceInfo;
import com.dratavan.xchat_android_core.room.face.FaceReceiveInfo;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.utils.SingleToastUtil;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The room's face panel: the faces the server offers; tapping one sends it to the room (it shows
 * on the sender's seat and in the public chat), with a result drawn at random for a result face.
 */
public class EmojiDialog extends Dialog {
    /** The billiards face has its own button in the room. */
    private static final int DRAGON_FACE_ID = 40;
    /**
     * One generator for the dialog's whole lifetime, shared by every send.
     */
    private final Random random = new Random();

    public EmojiDialog(@NonNull Context context) {
        super(context, R.style.roomui_bottom_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_emoji);
        Window window = getWindow();
        if (window != null) {
            // Anchors the window to the bottom and stretches it to full width; the window can be
            // null, so it is checked first.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        List<FaceInfo> faces = new ArrayList<>();
        List<FaceInfo> all = DynamicFaceModel.get().getFaceInfos();
        // A null list from the model is treated as empty, which makes the tv_empty view visible
        // below.
        for (FaceInfo face : all == null ? Collections.<FaceInfo>emptyList() : all) {
            if (face.getId() != DRAGON_FACE_ID) {
                faces.add(face);
            }
        }
        findViewById(R.id.tv_empty).setVisibility(faces.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        recyclerView.setAdapter(new FaceAdapter(faces));
    }

    private void sendFace(FaceInfo face) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        UserInfo me = UserModel.get().getCacheLoginUserInfo();
        // Without a current room or a cached logged-in user, nothing is sent and the dialog just
        // closes.
        if (roomInfo == null || me == null) {
            dismiss();
            return;
        }
        FaceReceiveInfo receiveInfo = new FaceReceiveInfo();
        receiveInfo.setUid(me.getUid());
        receiveInfo.setNick(me.getNick());
        receiveInfo.setFaceId(face.getId());
        // Counts the results in the inclusive range start..end. With start 3 and end 8 this gives
        // 6, so nextInt(6) picks 0..5 and the index is 3..8. An end below start gives 1, so the
        // index is always start.
        int results = Math.max(0, face.getResultIndexEnd() - face.getResultIndexStart()) + 1;
        receiveInfo.setResultIndexes(Collections.singletonList(face.getResultIndexStart() + random.nextInt(results)));
        List<FaceReceiveInfo> receiveInfos = Collections.singletonList(receiveInfo);
        FaceAttachment attachment = new FaceAttachment(9, 91);
        attachment.setUid(me.getUid());
        attachment.setFaceReceiveInfos(receiveInfos);
        // The room id is converted to a string for the chat-room message builder.
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(String.valueOf(roomInfo.getRoomId()), attachment);
        // The callback gets either the sent message or an error. On error only a toast is shown
        // and nothing is added locally.
        IMNetEaseManager.get().sendChatRoomMessage(message, false).subscribe((sent, error) -> {
            if (error != null) {
                SingleToastUtil.showToast(getContext().getString(R.string.emoji_send_failed));
                return;
            }
            // Adds the sent message to the local message list and posts the same receiveInfos that
            // went out in the attachment.
            IMNetEaseManager.get().addMessages(sent);
            EventBus.getDefault().post(new ReceiveFaceEvent(receiveInfos));
        });
        // Closes as soon as the send has started; the callback above still runs later and uses the
        // dialog's context for its toast.
        dismiss();
    }

    private class FaceAdapter extends RecyclerView.Adapter<FaceHolder> {
        private final List<FaceInfo> faces;

        FaceAdapter(List<FaceInfo> faces) {
            this.faces = faces;
        }

        @NonNull
        @Override
        public FaceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new FaceHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_emoji, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull FaceHolder holder, int position) {
            FaceInfo face = faces.get(position);
            holder.name.setText(face.getName());
            // Uses the frame at the face's animation start index as its icon.
            ImageLoader.loadImage(getContext(), face.getFacePath(face.getAnimStartIndex()), holder.icon);
            // Set again on every bind, so a recycled holder always sends the face currently bound
            // to it.
            holder.itemView.setOnClickListener(v -> sendFace(face));
        }

        @Override
        public int getItemCount() {
            return faces.size();
        }
    }

    private static class FaceHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        FaceHolder(View itemView) {
            super(itemView);
            // Looked up once per holder and reused across binds.
            icon = itemView.findViewById(R.id.iv_face);
            name = itemView.findViewById(R.id.tv_face_name);
        }
    }
}
