/*
 * Base chat screen that hosts the message fragment built by the subclass. It adds toolbar buttons
 * from an optional customization passed in the intent and shows server-wide gift notices as
 * dialogs. A static observer, registered with the NIM broadcast service in onCreate and removed in
 * onDestroy, unwraps each broadcast's body and passes it to onReceivedNimBroadcastMessage. That
 * method parses gift notices into a shared queue, and showNextBroadcastDialog shows them one
 * dialog at a time, each dismissal removing its notice and opening the next. Notices are accepted
 * only while the activity is resumed, and no further dialog opens once it is finishing or
 * destroyed.
 */
package com.dratavan.haha.ui.im.avtivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.orhanobut.logger.Logger;
import com.dratavan.haha.R;
import com.dratavan.haha.base.BaseActivity;
import com.dratavan.haha.ui.login.AddUserInfoActivity;
import com.dratavan.haha.ui.widget.gift.BaseGiftDialog;
import com.dratavan.haha.ui.widget.gift.DefaultGiftDialog;
import com.dratavan.haha.ui.widget.gift.LevelThreeGiftDialog;
import com.dratavan.haha.ui.widget.gift.LevelTwoGiftDialog;
import com.dratavan.xchat_android_core.bean.BaseProtocol;
import com.dratavan.xchat_android_core.noble.AllServiceGiftProtocol;
import com.dratavan.xchat_android_library.utils.UIUtils;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

/**
 * 聊天基类Activity
 * <p/>
 */
public abstract class BaseMessageActivity extends BaseActivity {

    protected String account; // 聊天对象账号, 或者以下是群id/讨论组id
    private MessageFragment messageFragment;
    /**
     * True between onResume and onPause; gift notices arriving while false are dropped, not
     * queued.
     */
    private boolean resumed = false;

    /**
     * Pending gift notices, created on the first accepted notice; new notices are pushed at the
     * head, so the head is the newest.
     */
    private volatile LinkedList<AllServiceGiftProtocol.DataBean> giftQueue;
    private Dialog broadcastDialog;

    protected abstract int getLayoutResId();

    protected abstract void initViews();

    /**
     * ***********************定制化设置*****************************
     */

    private SessionCustomization customization; // 定制action

    private final BroadcastObserver broadcastObserver = new BroadcastObserver(this);


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        // initViews runs before initFromIntent adds toolbar buttons and before the subclass's
        // fragment is created.
        initViews();
        initFromIntent();
        // 创建聊天Fragment
        messageFragment = (MessageFragment) switchContent(createMessageFragment());
        NIMClient.getService(MsgServiceObserve.class).observeBroadcastMessage(broadcastObserver, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onDestroy() {
        if (broadcastDialog != null && broadcastDialog.isShowing()) {
            // The dismiss listener is cleared first so dismissing here does not go on to show the
            // next queued notice.
            broadcastDialog.setOnDismissListener(null);
            broadcastDialog.dismiss();
            broadcastDialog = null;
        }
        // Unregisters the same observer instance that onCreate registered.
        NIMClient.getService(MsgServiceObserve.class).observeBroadcastMessage(broadcastObserver, false);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // 将back按钮的事件分发给fragment，避免在fragment中无法处理back事件
        if (messageFragment == null || !messageFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (messageFragment != null) {
            messageFragment.onActivityResult(requestCode, resultCode, data);
        }

        if (customization != null) {
            customization.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    private void initFromIntent() {
        account = getIntent().getStringExtra("account");

        // 定制化信息
        customization = (SessionCustomization) getIntent().getSerializableExtra("customization");
        if (customization != null) {
            addCustomButtons(this, customization.buttons);
        }
    }

    private void addCustomButtons(UI UI, List<SessionCustomization.OptionsButton> buttons) {
        // No buttons or no toolbar means nothing is added.
        if (buttons == null || buttons.size() == 0) {
            return;
        }

        Toolbar toolBar = getToolBar();

        if (toolBar == null) {
            return;
        }

        LinearLayout rightLayout = (LinearLayout) LayoutInflater.from(UI).inflate(R.layout.nim_action_bar_custom_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Each button becomes an image view with 10dp side padding; a click hands this activity,
        // the view and the chat account to the button's own handler.
        for (final SessionCustomization.OptionsButton button : buttons) {
            ImageView imageView = new ImageView(UI);
            imageView.setImageResource(button.iconId);
            imageView.setBackgroundResource(R.drawable.nim_nim_action_bar_button_selector);
            imageView.setPadding(ScreenUtil.dip2px(10), 0, ScreenUtil.dip2px(10), 0);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    button.onClick(BaseMessageActivity.this, v, account);
                }
            });
            rightLayout.addView(imageView, layoutParams);
        }
        // All buttons sit in one row attached at the right of the toolbar, vertically centred.
        Toolbar.LayoutParams toolbarParams = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        toolBar.addView(rightLayout, toolbarParams);
    }

    protected abstract MessageFragment createMessageFragment();

    @Override
    protected boolean isValid() {
        return !isFinishing() && !isDestroyed();
    }

    /**
     * 此重写只处理礼物消息通知
     */
    @Override
    protected void onReceivedNimBroadcastMessage(String nimBroadcastMessage) {
        // 全局广播的消息对象
        BaseProtocol baseProtocol = null;
        try {
            // Malformed JSON is swallowed and the message ignored.
            baseProtocol = JSON.parseObject(nimBroadcastMessage, BaseProtocol.class);
        } catch (Exception e) {

        }
        if (baseProtocol == null) return;
        // 类型，固定格式
        int first = baseProtocol.getFirst();
        // Only notices whose first field is 3 are handled; anything else is ignored.
        if (3 == first) {
            // 礼物消息
            // 可见退流程
            if (!resumed) return;
            // 再次检查是否有礼物对象，没有就创建
            if (giftQueue == null) {
                giftQueue = new LinkedList<>();
            }
            // 注册须实名的显示流程


            if (UIUtils.isTopActivity(getApplicationContext(), AddUserInfoActivity.class.getName())) {
                return;
            }

            int second = baseProtocol.getSecond();
            // The data field is turned back into a string with String.valueOf and parsed as gift
            // data; a notice without a gift url is dropped.
            AllServiceGiftProtocol.DataBean victoryContent = JSON.parseObject(String.valueOf(baseProtocol.getData()), AllServiceGiftProtocol.DataBean.class);
            if (victoryContent == null || victoryContent.getGiftUrl() == null) return;
            giftQueue.push(victoryContent);

            // Only second value 32 can open a dialog here; other notices stay queued until a
            // dismissal shows them.
            if (second == 32) {

                // While a dialog is showing, the just-pushed notice makes peekFirst non-null, so
                // the method returns and the notice waits for that dialog's dismissal.
                if (broadcastDialog != null && broadcastDialog.isShowing()) {
                    AllServiceGiftProtocol.DataBean giftDataBean = giftQueue.peekFirst();
                    if (giftDataBean != null) return;
                    if (isValid()) {
                        broadcastDialog.dismiss();
                    }
                } else {
                    showNextBroadcastDialog();
                }
            }
        }
    }

    private void showNextBroadcastDialog() {
        if (giftQueue.size() == 0) return;
        // Shows the head, the most recently pushed notice; e.g. A arrives and is shown, B arrives,
        // the queue is [B, A], and dismissing A removes it and shows B.
        AllServiceGiftProtocol.DataBean shownBean = giftQueue.peekFirst();
        broadcastDialog = createBroadcastDialog(BaseMessageActivity.this, shownBean);
        broadcastDialog.setOnDismissListener(dialogInterface -> {
            // The displayed notice is removed on every dismissal before the next notice is checked.
            giftQueue.remove(shownBean);

            AllServiceGiftProtocol.DataBean giftDataBean = giftQueue.peekFirst();
            if (giftDataBean != null) {
                if (isValid()) {
                    showNextBroadcastDialog();
                } else {
                    // If the activity is going away, the remaining notices are discarded instead
                    // of shown.
                    giftQueue.clear();
                }
            }
        });
        broadcastDialog.show();
    }

    private BaseGiftDialog createBroadcastDialog(Context context, AllServiceGiftProtocol.DataBean giftDataBean) {
        // Level 3 and level 2 get their own dialogs, any other level the default.
        int levelNum = giftDataBean.getLevelNum();
        BaseGiftDialog dialog;
        switch (levelNum) {
            case 3:
                dialog = new LevelThreeGiftDialog(context, giftDataBean);
                break;
            case 2:
                dialog = new LevelTwoGiftDialog(context, giftDataBean);
                break;
            default:
                dialog = new DefaultGiftDialog(context, giftDataBean);
                break;
        }
        return dialog;
    }

    /**
     * Static, so it holds no implicit reference to the activity while the broadcast service keeps
     * it registered.
     */
    public static class BroadcastObserver implements Observer<BroadcastMessage> {

        // 弱引用，避免持有Activity的强引用
        private WeakReference<BaseMessageActivity> mReference;

        public BroadcastObserver(BaseMessageActivity baseMessageActivity) {
            mReference = new WeakReference<>(baseMessageActivity);
        }

        @Override
        public void onEvent(BroadcastMessage broadcastMessage) {
            // Drops null messages, empty content, a collected or no longer valid activity,
            // unparsable JSON and a missing or empty body field; only the body string is passed
            // on.
            if (broadcastMessage == null) return;

            String nimBroadcastMessage = broadcastMessage.getContent();
            Logger.i("全局广播:" + nimBroadcastMessage);
            if (TextUtils.isEmpty(nimBroadcastMessage)) return;
            final BaseMessageActivity baseMessageActivity = mReference.get();
            if (baseMessageActivity == null) return;
            if (!baseMessageActivity.isValid()) return;
            JSONObject jsonObject = null;
            try {
                jsonObject = JSON.parseObject(nimBroadcastMessage);
            } catch (Exception e) {

            }
            if (jsonObject == null) return;
            if (!jsonObject.containsKey("body")) return;
            String body = jsonObject.getString("body");
            // 判空
            if (TextUtils.isEmpty(body)) return;
            baseMessageActivity.onReceivedNimBroadcastMessage(body);
        }
    }
}
