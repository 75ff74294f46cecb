/*
 * Shows the treasure box rules as a single image loaded from the rule URL that BoxModel returns.
 * The window takes the dialog width, and the root view's height comes from the "height" extra, so
 * the panel can match the screen that launched it. The close button finishes the activity, and so
 * does room event 2. Both Rx subscriptions are bound to the activity lifecycle.
 */
package com.dratavan.haha.avroom.treasurebox;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.dratavan.haha.R;
import com.dratavan.haha.binding.AbstractClickBarBinding;
import com.dratavan.haha.base.BaseBindingActivity;
import com.dratavan.haha.ui.imageloader.ImageLoader;
import com.dratavan.haha.utils.net.ErrorConsumer;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.room.box.BoxModel;
import com.dratavan.xchat_android_library.annatation.ActLayoutRes;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

@ActLayoutRes(R.layout.activity_box_help)
public class BoxHelpActivity extends BaseBindingActivity<AbstractClickBarBinding> {
    /**
     * TreasureBoxActivity passes its own root height here, so the help panel opens at the same
     * height as the box panel.
     */
    public static void start(Context context, int height) {
        Intent intent = new Intent(context, BoxHelpActivity.class);
        intent.putExtra("height", height);
        context.startActivity(intent);
    }

    @Override
    @SuppressLint("CheckResult")
    protected void init() {
        getWindow().setLayout(ScreenUtil.getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewGroup.LayoutParams layoutParams = mBinding.getRoot().getLayoutParams();
        // Without the extra, the height falls back to WRAP_CONTENT.
        layoutParams.height = getIntent().getIntExtra("height", ViewGroup.LayoutParams.WRAP_CONTENT);
        mBinding.getRoot().setLayoutParams(layoutParams);
        mBinding.setClickHandler(this);
        // Request errors go to ErrorConsumer(true); on success the rule image is loaded into
        // contentImage.
        BoxModel.get().getRule()
                .compose(bindToLifecycle())
                .doOnError(new ErrorConsumer(true))
                .subscribe(info -> {
                    ImageLoader.loadImage(this, info.getRuleUrl(), mBinding.contentImage);
                });

        //收到房间事件 2 时关闭界面
        IMNetEaseManager.get().getChatRoomEventObservable()
                .compose(bindToLifecycle())
                .filter((Predicate<RoomEvent>) roomEvent -> roomEvent.getEvent() == 2)
                .subscribe((Consumer<RoomEvent>) roomEvent -> finish());
    }

    @Override
    public void onClick(View view) {
        // Only the close button is handled; clicks on other views are ignored.
        if (view.getId() == R.id.ib_close) {
            finish();
        }
    }

    @Override
    public boolean blackStatusBar() {
        return false;
    }
}
