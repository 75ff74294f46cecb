/*
 * Lays out the room's seats in a four-column RecyclerView and stacks one 80dp ImageView over each
 * seat, where face animations are played and cleared. After the first layout, the overlay views
 * are built from each child's window position. The same pass fills AvRoomDataManager.mMicPointMap
 * with the corner of a square around each seat. Chat room events and EventBus face events are
 * received only while the view is attached; they pass through handleRoomEvent and onReceiveFace
 * into showFaces. showFaces finds each sender's seat and loads the animation into either the
 * primary or the secondary overlay set. Speaking events start the WaveView inside the matching
 * seat item.
 */
package com.dratavan.haha.avroom.widget;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dratavan.haha.R;
import com.dratavan.haha.avroom.adapter.MicroSeatAdapter;
import com.dratavan.haha.ui.face.anim.FaceAnimationHelper;
import com.dratavan.haha.ui.widget.magicindicator.buildins.UIUtil;
import com.dratavan.xchat_android_core.im.custom.bean.FaceAttachment;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.room.event.ReceiveFaceEvent;
import com.dratavan.xchat_android_core.room.face.FaceReceiveInfo;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MicroView extends RelativeLayout {

    private RecyclerView recyclerView;
    private MicroSeatAdapter adapter;

    /*
        麦位对应的表情视图
     */
    private SparseArray<ImageView> primaryFaceViews, secondaryFaceViews;

    private Context context;

    /**
     * initView sets all four sizes to 80dp. The mic sizes define the square whose corner goes into
     * mMicPointMap; the face sizes size the overlay ImageViews.
     */
    private int micWidthPx , micHeightPx, // 麦位的宽高
                faceWidthPx, faceHeightPx;// 表情动画的宽高

    /**
     * Held between attach and detach, then disposed and nulled on detach so that a later attach
     * creates a fresh subscription.
     */
    private Disposable chatRoomSubscription;

    public MicroView(Context context) {
        this(context, null);
    }

    public MicroView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MicroView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers onReceiveFace and must stay paired with the unregister in
        // onDetachedFromWindow, because EventBus throws when an already registered subscriber
        // registers again.
        EventBus.getDefault().register(this);

        chatRoomSubscription = IMNetEaseManager.get().getChatRoomEventObservable()
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object roomEvent) throws Exception {
                        handleRoomEvent((RoomEvent) roomEvent);
                    }
                });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        if (chatRoomSubscription != null) {
            chatRoomSubscription.dispose();
            chatRoomSubscription = null;
        }
    }

    /**
     * 处理房间事件
     *
     * @param roomEvent
     */
    private void handleRoomEvent(RoomEvent roomEvent) {
        // A null event and an event with code 0 are both ignored.
        if (roomEvent == null || roomEvent.getEvent() == 0) {
            return;
        }
        // Code 48 clears the sender's primary face; 45, 46 and 47 show faces with different flag
        // sets; 13 starts the speaking waves; other codes are ignored. The face branches cast the
        // message attachment to FaceAttachment, so those codes must carry one.
        switch (roomEvent.getEvent()) {
            case 48:
                clearFaceOnMic((FaceAttachment) roomEvent.getChatRoomMessage().getAttachment());
                break;
            case 45:
                showFaceAttachment((FaceAttachment) roomEvent.getChatRoomMessage().getAttachment(), true, false, false);
                break;
            case 46:
                showFaceAttachment((FaceAttachment) roomEvent.getChatRoomMessage().getAttachment(), false, true, true);
                break;
            case 47:
                showFaceAttachment((FaceAttachment) roomEvent.getChatRoomMessage().getAttachment(), true, true, false);
                break;
            case 13:
                startWaves(roomEvent.getMicPositionList());
                break;
            default:
                break;
        }
    }


    private void clearFaceOnMic(FaceAttachment attachment) {
        // Only the primary overlay is cleared; the secondary overlay used by onReceiveFace is left
        // as it is. A seat missing from the map yields null, and the method returns.
        int position = AvRoomDataManager.get().getMicPosition(attachment.getUid());
        if (position < -1) {
            return;
        }
        ImageView faceView = primaryFaceViews.get(position);
        if (faceView == null) {
            return;
        }

        faceView.setImageDrawable(null);

        faceView.clearAnimation();
    }

    /**
     * Always uses the primary overlay and passes its three flags on as the last three arguments of
     * showFaces. A missing or empty receiver list does nothing.
     */
    private void showFaceAttachment(FaceAttachment attachment, boolean primary, boolean sendToMic, boolean sendAll) {
        List<FaceReceiveInfo> receiveInfoList = attachment.getFaceReceiveInfos();
        if (receiveInfoList == null || receiveInfoList.size() <= 0) {
            return;
        }

        showFaces(receiveInfoList, true, primary, sendToMic, sendAll);
    }

    /**
     * 创建麦位与表情对应的集合
     *
     */
    public SparseArray<ImageView> createMicFaceViews() {

        // For each visible child, measures the seat area in window coordinates, using micro_layout
        // if present and otherwise the whole item. It then adds a face ImageView centred on that
        // area to this layout and records a corner point. Each call adds new ImageViews, so
        // calling it twice, as initView and onReceiveFace do, leaves two overlay sets stacked in
        // the layout.
        SparseArray<ImageView> faceViews = new SparseArray<>(9);
        SparseArray<Point> pointMap = new SparseArray<>();

        View child;
        int[] position;
        int micLeft, micTop;
        int micIndex, micCenterX, micCenterY;

        int count = recyclerView.getChildCount();
        Log.d("GiftAnimation", "setMicCenterPoint: count of children: " + count);
        Log.d("GiftAnimation", "setMicCenterPoint: item count of children: " + adapter.getItemCount());
        for (int i = 0; i < count; i++) {


            child = recyclerView.getChildAt(i);
            position = new int[2];
            int[] namePosition = new int[2];

            View micro = child.findViewById(R.id.micro_layout);
            View name = child.findViewById(R.id.nick);

            View microLayout = micro == null ? child : micro;

            microLayout.getLocationInWindow(position);
            name.getLocationInWindow(namePosition);

            micLeft = position[0];
            micTop = position[1];
            // Example: at density 2 the 80dp square is 160px, so a seat centred at (300, 500)
            // records the corner (220, 420).
            micCenterX = micLeft + microLayout.getWidth() / 2;
            micCenterY = micTop + microLayout.getHeight() / 2;

            // 以麦位中心划一个正方形来
            int micLeftTopX = micCenterX - micWidthPx / 2, micLeftTopY = micCenterY - micHeightPx / 2;

            // Child 0 becomes key -1, so seat positions are one lower than child indexes;
            // startWaves undoes this with +1.
            micIndex = i - 1;

            if (faceViews.get(micIndex) == null) {
                LayoutParams layoutParams = new LayoutParams(faceWidthPx, faceHeightPx);
                int[] micPos = new int[2];
                microLayout.getLocationInWindow(micPos);
                int[] root = new int[2];
                getLocationInWindow(root);

                // The margins are relative to this layout, so MicroView's own window offset is
                // subtracted. Example: a seat at window x 100 and 200px wide, with MicroView at x
                // 0 and a 160px face, gives leftMargin 100 + 100 - 80 = 120.
                layoutParams.leftMargin = (micPos[0] - root[0] + microLayout.getWidth() / 2 - faceWidthPx / 2);
                layoutParams.topMargin = (micPos[1] - root[1] + microLayout.getHeight() / 2 - faceHeightPx / 2);

                ImageView faceView = new ImageView(context);

                faceView.setLayoutParams(layoutParams);
                faceViews.put(micIndex, faceView);
                addView(faceView);
            }

            pointMap.put(micIndex, new Point(micLeftTopX, micLeftTopY));
        }

        // Publishes the window-coordinate corners through the shared manager. onReceiveFace
        // rebuilds when this map lacks nine entries.
        AvRoomDataManager.get().mMicPointMap = pointMap;

        return faceViews;
    }

    public MicroSeatAdapter getAdapter() {
        return adapter;
    }

    private void initView(Context context) {
        this.context = context;

        inflate(this.context, R.layout.layout_micro_view, this);

        recyclerView = findViewById(R.id.recycler_view);

        GridLayoutManager layoutManager = new GridLayoutManager(this.context, 4);

        layoutManager.setOrientation(GridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);

        // Runs once, because the listener removes itself on the first global layout. It posts the
        // overlay build 1000 ms later, so faces that arrive earlier find the empty maps from
        // initView and are skipped.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                recyclerView.postDelayed(() -> {
                    primaryFaceViews = createMicFaceViews();

                    secondaryFaceViews = createMicFaceViews();

                }, 1000);

                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        adapter = new MicroSeatAdapter(this.context);
        recyclerView.setAdapter(adapter);

        micWidthPx = UIUtil.dip2px(context, 80);
        micHeightPx = UIUtil.dip2px(this.context, 80);

        faceWidthPx = UIUtil.dip2px(this.context, 80);
        faceHeightPx = UIUtil.dip2px(this.context, 80);

        secondaryFaceViews = new SparseArray<>(9);
        primaryFaceViews = new SparseArray<>(9);

    }

    /**
     * 开始麦位说话特效
     *
     * @param positionList 麦位位置列表
     */
    public void startWaves(List<Integer> positionList) {
        int count = recyclerView.getChildCount();
        for (int i = 0; i < positionList.size(); i++) {
            // Seat position p is child p + 1, matching createMicFaceViews; for example, position 2
            // is child 3. Positions whose child is past the visible count are skipped.
            int position = positionList.get(i) + 1;
            if (position < count) {
                WaveView waveView = recyclerView.getChildAt(position).findViewById(R.id.waveview);
                if (waveView != null) {
                    waveView.startAnimation();
                }
            }
        }
    }

    /**
     * 接收用户发表情的消息
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveFace(ReceiveFaceEvent event) {

        List<FaceReceiveInfo> receiveInfoList = event.getFaceReceiveInfos();
        // Rebuilds both overlay sets whenever the published point map is missing or lacks nine
        // entries, and does this before the receiver list is checked.
        if (AvRoomDataManager.get().mMicPointMap == null || AvRoomDataManager.get().mMicPointMap.size() != 9) {
            secondaryFaceViews = createMicFaceViews();
            primaryFaceViews = createMicFaceViews();
        }
        if (receiveInfoList == null || receiveInfoList.size() <= 0) {
            return;
        }

        // Faces from EventBus always play on the secondary overlay.
        showFaces(receiveInfoList, false, true, true, true);

    }

    /**
     * The first flag picks the primary overlay over the secondary one. The other flags go to
     * FaceAnimationHelper along with the overlay's current size. Senders without an overlay are
     * skipped.
     */
    private void showFaces(List<FaceReceiveInfo> receiveInfoList, boolean north, boolean sendToMic, boolean sendAll, boolean isOnce) {
        ImageView faceView;

        for (FaceReceiveInfo receiveInfo : receiveInfoList) {
            int position = AvRoomDataManager.get().getMicPosition(receiveInfo.getUid());
            if (position < -1) {
                continue;
            }

            // 主显示区域还是副显示区域
            if (north) {
                faceView = primaryFaceViews.get(position);
            } else {
                faceView = secondaryFaceViews.get(position);
            }
            if (faceView == null) {
                continue;
            }

            // Copied into a local for the lambda, because faceView is reassigned on each
            // iteration.
            ImageView targetView = faceView;
            FaceAnimationHelper.loadFaceAnimation(receiveInfo, context, faceView.getWidth(),
                    faceView.getHeight(), sendToMic, sendAll, isOnce)
                    .subscribe((drawable, throwable) -> {
                        // A null drawable, which is also what arrives when loading fails, leaves
                        // the current face untouched.
                        if (drawable == null) {
                            return;
                        }

                        Drawable oldAnim = targetView.getDrawable();

                        // A previous animation is stopped before it is replaced, so it does not
                        // keep cycling.
                        if (oldAnim != null && oldAnim instanceof AnimationDrawable) {
                            ((AnimationDrawable) oldAnim).stop();
                            targetView.clearAnimation();
                        }

                        targetView.setImageDrawable(drawable);
                        targetView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        // Plays once and stays on its last frame.
                        drawable.setOneShot(true);
                        drawable.start();
                    });
        }
    }

    public void clearFaces() {
        View child;
        RecyclerView.ViewHolder holder;
        // Resets every visible seat item, then clears only the secondary overlay.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            child = recyclerView.getChildAt(i);

            holder = recyclerView.getChildViewHolder(child);
            if (holder instanceof MicroSeatAdapter.MicSeatViewHolder) {
                ((MicroSeatAdapter.MicSeatViewHolder) holder).reset();
            }
        }
        // Walks keys from -1 up to size - 2; with nine seats that is -1 through 7.
        for (int i = -1; i < secondaryFaceViews.size() - 1; i++) {
            ImageView faceView = secondaryFaceViews.get(i);
            if (faceView != null) {
                faceView.setImageDrawable(null);
                faceView.clearAnimation();
            }
        }
    }

    /**
     * 清除指定麦位的表情
     *
     * @param position 麦位位置
     */
    public void clearMicFaceAt(int position) {
        // Clears only the primary overlay; unknown positions are ignored.
        ImageView faceView = primaryFaceViews.get(position);
        if (faceView == null) {
            return;
        }

        faceView.setImageDrawable(null);
        faceView.clearAnimation();
    }
}
