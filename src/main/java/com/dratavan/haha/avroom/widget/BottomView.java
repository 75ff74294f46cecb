/*
 * Bottom control bar of the room screen. It inflates its button layout into itself and sends each
 * button click to a single BottomBarListener, chosen by view id. It also lets the owner switch the
 * mic button's enabled state and icon, swap the remote-mute icon, and show or hide the face and
 * mic groups together. The mic button starts disabled and shows the closed-mic icon, so the owner
 * must call setMicBtnEnable(true) before mic clicks reach the listener.
 */
package com.dratavan.haha.avroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dratavan.haha.R;
import com.dratavan.haha.avroom.BottomBarListener;

public class BottomView extends RelativeLayout implements View.OnClickListener {

    private ImageView micButton;
    private LinearLayout sendMsgButton;
    private ImageView faceButton, giftButton, moreButton, remoteMicButton;
    private LinearLayout faceLayout, micLayout;
    /**
     * Receiver of all button clicks. It stays null until setBottomViewListener is called, and the
     * null checks in onClick drop any clicks made before then.
     */
    private BottomBarListener listener;

    public BottomView(Context context) {
        super(context);
        initViews();
    }

    public BottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 初始化View
     */
    private void initViews() {
        // Inflating with this view as the parent attaches the layout's children directly, so the
        // findViewById calls below search this view's own subtree.
        inflate(getContext(), R.layout.layout_bottom_view, this);
        micButton = findViewById(R.id.icon_room_open_mic);
        sendMsgButton = findViewById(R.id.icon_room_send_msg);
        faceButton = findViewById(R.id.icon_room_face);
        giftButton = findViewById(R.id.icon_room_send_gift);
        moreButton = findViewById(R.id.icon_more);
        remoteMicButton = findViewById(R.id.icon_room_open_remote_mic);
        faceLayout = findViewById(R.id.room_face_layout);
        micLayout = findViewById(R.id.room_mic_layout);

        micButton.setOnClickListener(this);
        sendMsgButton.setOnClickListener(this);
        faceButton.setOnClickListener(this);
        giftButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        remoteMicButton.setOnClickListener(this);

        // This runs after the listener setup above, so the click listener just attached to the mic
        // button is removed again and the button starts out unclickable.
        setMicBtnEnable(false);
        setMicBtnOpen(false);

    }

    /**
     * set View listener
     *
     * @param listener listener for the bottom bar buttons
     */
    public void setBottomViewListener(BottomBarListener listener) {
        this.listener = listener;

    }

    /**
     * 设置麦克风按钮是否可点击
     *
     * @param enable   is enable
     */
    public void setMicBtnEnable(boolean enable) {
        // Enabling sets clickable and reattaches this view as the click handler. Disabling clears
        // both, so mic clicks stop reaching onClick until it is enabled again.
        if (enable) {
            this.micButton.setClickable(true);
            micButton.setOnClickListener(this);
        } else {
            this.micButton.setClickable(false);
            micButton.setOnClickListener(null);
        }
    }

    /**
     * 设置麦克风是不是开启状态
     *
     * @param isOn 是不是开启状态
     */
    public void setMicBtnOpen(boolean isOn) {
        if (isOn) {
            micButton.setImageResource(R.drawable.icon_room_open_mic);
        } else {
            micButton.setImageResource(R.drawable.icon_room_close_mic);
        }

    }

    /**
     * 远程静音
     */
    public void setRemoteMuteOpen(boolean open) {
        // The drawable chosen is the opposite-named one: true shows the mute-close icon and false
        // shows the mute-open icon.
        if (open) {
            remoteMicButton.setImageResource(R.drawable.icon_remote_mute_close);
        } else {
            remoteMicButton.setImageResource(R.drawable.icon_remote_mute_open);
        }
    }

    public void showBottomLayouts() {
        faceLayout.setVisibility(VISIBLE);
        micLayout.setVisibility(VISIBLE);
    }

    public void hideBottomLayouts() {
        // GONE, unlike INVISIBLE, also frees the space the two groups took up in the bar.
        faceLayout.setVisibility(GONE);
        micLayout.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. The remote-mic button maps to onSpeakerBtnClick.
        // Ids not listed here, or a null listener, produce no callback.
        switch (v.getId()) {
            case R.id.icon_room_face:
                if (listener != null) {
                    listener.onFaceBtnClick();
                }
                break;
            case R.id.icon_room_open_mic:
                if (listener != null) {
                    listener.onMicBtnClick();
                }
                break;
            case R.id.icon_room_open_remote_mic:
                if (listener != null) {
                    listener.onSpeakerBtnClick();
                }
                break;
            case R.id.icon_room_send_gift:
                if (listener != null) {
                    listener.onGiftBtnClick();
                }
                break;
            case R.id.icon_room_send_msg:
                if (listener != null) {
                    listener.onMsgBtnClick();
                }
                break;
            case R.id.icon_more:
                if (listener != null) {
                    listener.onMoreBtnClick();
                }
                break;
            default:
                break;
        }
    }

}
