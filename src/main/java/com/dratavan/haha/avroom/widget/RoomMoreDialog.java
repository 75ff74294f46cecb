/*
 * A bottom sheet of room actions: the local gift effect toggle, the public screen, room settings
 * and the admin list. bindViews adjusts the labels to the current state, hides options by role,
 * and subscribes to chat room events so that codes 11 and 12 close the sheet. That subscription is
 * disposed on dismiss. Clicks reach onClick through the data-binding click handler and then open
 * an activity, call ScreenListener, or flip state in AvRoomDataManager.
 */
package com.dratavan.haha.avroom.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dratavan.haha.R;
import com.dratavan.haha.avroom.activity.RoomManagerListActivity;
import com.dratavan.haha.avroom.activity.RoomSettingActivity;
import com.dratavan.haha.binding.RoomMoreDialogBinding;
import com.dratavan.haha.ui.widget.marqueeview.NavigationBarUtil;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_library.rxbus.RxBus;
import com.dratavan.xchat_android_library.utils.SingleToastUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * <p> 底部更多
 * <p>
 */

public class RoomMoreDialog extends BottomSheetDialog implements View.OnClickListener {

    private RoomMoreDialogBinding binding;

    private Disposable chatRoomSubscription;

    /**
     * Handles the screen option; if it is unset, that option neither acts nor closes the sheet.
     */
    private ScreenListener screenListener;

    public void setScreenListener(ScreenListener screenListener) {
        this.screenListener = screenListener;
    }

    public RoomMoreDialog(@NonNull Context context) {
        super(context, R.style.ErbanBottomSheetDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_room_more);

        setCanceledOnTouchOutside(true);

        bindViews();

        // design_bottom_sheet is the container id of the design library's BottomSheetDialog. The
        // peek height is the gift dialog height plus the navigation bar height when a navigation
        // bar exists.
        FrameLayout bottomSheet = findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setSkipCollapsed(false);
            behavior.setPeekHeight((int) getContext().getResources().getDimension(R.dimen.dialog_gift_height) +
                    (NavigationBarUtil.hasNavigationBar(getContext()) ? NavigationBarUtil.getNavigationBarHeight(getContext()) : 0));
        }

        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics md = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(md);

        // The window fills the screen with no dimming behind it.
        WindowManager.LayoutParams getWindow = getWindow().getAttributes();
        getWindow.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow.height = ViewGroup.LayoutParams.MATCH_PARENT;

        getWindow().setAttributes(getWindow);

        getWindow().setDimAmount(0f);

        onInitDone();
    }

    // 初始化View
    private void bindViews() {
        // Binds to the layout root and sets this dialog as the click handler, so every option's
        // click reaches onClick.
        binding = (RoomMoreDialogBinding) DataBindingUtil.bind(findViewById(R.id.ll_dialog));
        binding.setClickHandler(this);

        // The labels default to the "turn off" wording and are switched here when the effect is
        // off or the screen is closed.
        if (!AvRoomDataManager.get().mIsNeedGiftEffect) {
            binding.firstOption.setText("开启我的特效");
            Drawable image = getContext().getResources().getDrawable(R.drawable.room_ic_open_gift_effect);
            binding.firstOption.setCompoundDrawablesWithIntrinsicBounds(null, image, null, null);
        }

        if (AvRoomDataManager.get().mCurrentRoomInfo.isCloseScreen()) {
            binding.secondOption.setText("开启公屏");
            Drawable image = getContext().getResources().getDrawable(R.drawable.room_ic_open_screen);
            binding.secondOption.setCompoundDrawablesWithIntrinsicBounds(null, image, null, null);
        }

        // 房主、管理员才能看到公屏、管理、设置
        if (AvRoomDataManager.get().isRoomAdmin() || AvRoomDataManager.get().isRoomOwner()) {

            if (!AvRoomDataManager.get().isRoomOwner()) {
                binding.thirdOption.setVisibility(View.INVISIBLE);
            }

        } else {

            binding.secondOption.setVisibility(View.GONE);
            binding.thirdOption.setVisibility(View.GONE);
            binding.fourthOption.setVisibility(View.GONE);
        }

        // Disposes the subscription created below, which onCreate sets up through bindViews.
        setOnDismissListener(dialog -> {
            if (chatRoomSubscription != null) {
                chatRoomSubscription.dispose();
            }
        });

        chatRoomSubscription = IMNetEaseManager.get().getChatRoomEventObservable()
                .subscribe((Consumer<RoomEvent>) roomEvent -> {

                    if (roomEvent == null) {
                        return;
                    }

                    // Codes 11 and 12 close the sheet; every other code is ignored.
                    switch (roomEvent.getEvent()) {
                        case 11:
                        case 12:
                            dismiss();
                            break;
                    }
                });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // A tap on the root container closes the sheet.
            case R.id.ll_dialog:
                dismiss();
                break;
            // Settings and admin open an activity without closing the sheet.
            case R.id.tv_setting:
                RoomSettingActivity.start(getContext(), AvRoomDataManager.get().mCurrentRoomInfo);
                break;
            case R.id.tv_screen:
                if (screenListener != null) {
                    screenListener.onScreenSelected();
                    dismiss();
                }
                break;
            case R.id.tv_effect:
                // Marks the flag as changed by the user, then flips it. The new boolean is posted
                // on RxBus so other listeners can follow, and the sheet closes.
                AvRoomDataManager.get().haveSelfChange = true;
                AvRoomDataManager.get().mIsNeedGiftEffect = !AvRoomDataManager.get().mIsNeedGiftEffect;
                SingleToastUtil.showToast(AvRoomDataManager.get().mIsNeedGiftEffect ? "礼物特效已开启" : "礼物特效已关闭");
                RxBus.get().post(AvRoomDataManager.get().mIsNeedGiftEffect);
                dismiss();
                break;

            case R.id.tv_admin:
                RoomManagerListActivity.start(getContext());
                break;
        }
    }

    // 初始化页面
    private void onInitDone() {

    }


    public interface ScreenListener {

        void onScreenSelected();

    }
}
