/*
 * Chat screen for a one-to-one IM session, built on BaseMessageActivity with a P2P
 * MessageFragment. It adds a toolbar button whose action menu offers reporting and adding or
 * removing the partner from the blacklist. A toolbar tip is shown while the partner is
 * blacklisted. Observers for user info, contacts, custom notifications and online state are
 * registered in onCreate and removed in onDestroy; they refresh the title, the blacklist tip and
 * the subtitle when a change concerns the current account. Custom notifications only show toasts
 * while the screen is between onResume and onStop.
 */
package com.dratavan.haha.ui.im.avtivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.AndroidBug5497Workaround;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObserver;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nim.uikit.api.wrapper.NimToolBarOptions;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.dratavan.haha.R;
import com.dratavan.haha.common.widget.ActionMenuItem;
import com.dratavan.haha.common.widget.dialog.ConfirmDialog;
import com.dratavan.haha.ui.im.event.AddBlackListEvent;
import com.dratavan.xchat_android_core.gift.GiftModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_library.utils.ListUtils;
import com.dratavan.xchat_android_library.utils.SingleToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class NimP2PMessageActivity extends BaseMessageActivity {
    // 启动聊天界面
    public static void start(Context context, String account) {
        Intent intent = new Intent();
        intent.putExtra("account", account);
        intent.putExtra("customization", NimUIKitImpl.commonP2PSessionCustomization);
        intent.setClass(context, NimP2PMessageActivity.class);
        // If this screen is already in the task, the screens above it are closed, and with
        // SINGLE_TOP that instance receives the new intent instead of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    private ImageView blackListButton;
    private UserInfoObserver userInfoObserver;
    /**
     * True from onResume until onStop; handleCustomNotification ignores notifications while it is
     * false.
     */
    private boolean resumed2 = false;

    /**
     * 通讯录监听
     */
    ContactChangedObserver contactObserver = new ContactChangedObserver() {

        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
            // Any friend change refreshes the title, even when the changed accounts do not include
            // this chat's partner.
            setTitle(UserInfoHelper.getUserTitleName(account, SessionTypeEnum.P2P));
        }

        @Override
        public void onDeletedFriends(List<String> accounts) {
            setTitle(UserInfoHelper.getUserTitleName(account, SessionTypeEnum.P2P));
        }

        @Override
        public void onAddUserToBlackList(List<String> account) {
            // Blacklist changes reported by the SDK show or hide the toolbar tip without reopening
            // the chat.
            updateBlackListTip();
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> account) {
            updateBlackListTip();
        }
    };

    /**
     * 命令消息接收观察者
     */
    Observer<CustomNotification> customNotificationObserver = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification message) {
            // Only notifications addressed to this P2P session reach handleCustomNotification.
            if (!account.equals(message.getSessionId()) || message.getSessionType() != SessionTypeEnum.P2P) {
                return;
            }
            handleCustomNotification(message);
        }
    };

    /**
     * 在线状态观察者
     */
    OnlineStateChangeObserver onlineStateObserver = new OnlineStateChangeObserver() {
        @Override
        public void onlineStateChange(Set<String> accounts) {
            if (accounts.contains(account)) {
                // 这里的 account 一定是当前聊天对象的 account
                refreshSubTitle();
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showNextBroadcastDialog();

        // 初始化标题和在线状态
        initTitle();
        // The subtitle starts from the current online state; later changes arrive through
        // onlineStateObserver once it is registered.
        refreshSubTitle();
        // 注册用户信息、命令消息及通讯录监听
        registerObservers(true);
        // 注册在线状态监听
        registerOnlineStateObserver(true);
        AndroidBug5497Workaround.assistActivity(this);
        // Loads the gift list for the gift action's panel, as the room screen does.
        GiftModel.get().getGiftInfosByType();

    }

    private void showNextBroadcastDialog() {
        // For this one account the method returns before the button is looked up, so its
        // visibility and click handler stay as the layout sets them.
        if (account.equals(String.valueOf("90000009"))) {
            return;
        }

        blackListButton = findView(R.id.iv_add_black_list);
        blackListButton.setVisibility(View.VISIBLE);
        blackListButton.setOnClickListener(v -> {
            // The blacklist is read at tap time. The menu label and the confirm text both reflect
            // the state at that moment; a blacklist not loaded yet counts as empty.
            List<String> blackList2 = BlackListManager.getInstance().getBlackList2();
            final List<String> blackList = blackList2 == null ? new ArrayList<String>() : blackList2;
            // 配置选项
            ActionMenuItem one = new ActionMenuItem("举报", () -> SingleToastUtil.showToast("举报成功"));
            ActionMenuItem two = new ActionMenuItem((blackList.contains(this.account) ? "移除黑名单" : "加入黑名单"), new ActionMenuItem.ActionCallback() {
                @Override
                public void onClick() {
                    getDialogManager().showConfirmDialog(blackList.contains(account) ? "移除黑名单,你将正常收到对方的信息" : "加入黑名单,你将不再收到对方的信息", true, new ConfirmDialog.ConfirmListener() {

                        @Override
                        public void onOk() {
                            if ("90000009".equals(account)) {
                                SingleToastUtil.showToast("不能拉黑小秘书哦!");
                                return;
                            }
                            if (blackList.contains(account)) {
                                BlackListManager.getInstance().removeFromBlackList2(account).subscribe((aBoolean, throwable) -> toast(throwable == null ? "移除成功" : "移除失败"));
                            } else {
                                // The AddBlackListEvent is posted once the add call finishes,
                                // whether it succeeded or failed; the remove path posts none.
                                BlackListManager.getInstance().addToBlackList2(account).subscribe((aBoolean, throwable) -> {
                                    toast(throwable == null ? "已经成功将对方加入黑名单" : "加入黑名单失败");
                                    EventBus.getDefault().post(new AddBlackListEvent());
                                });
                            }

                        }
                    });
                }
            });
            List<ActionMenuItem> itemList = new ArrayList<>();
            itemList.add(one);
            itemList.add(two);

            final ConfirmDialog dialog = getDialogManager();
            // The menu opens only when getDialogManager returns a dialog.
            if (dialog != null) {
                dialog.showActionMenu(itemList, "取消");
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the registrations made in onCreate, using the same observer objects.
        registerObservers(false);
        registerOnlineStateObserver(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed2 = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        resumed2 = false;
    }

    private void initTitle() {

        UserModel.get().getCacheUserInfoByUid(Long.valueOf(account));

        TextView textView = ((TextView) getToolBar().findViewById(R.id.tv_toolbar_title));
        String title = UserInfoHelper.getUserTitleName(account, SessionTypeEnum.P2P);
        textView.setText(new SpannableStringBuilder(title));
        textView.setVisibility(View.VISIBLE);
        Log.e("requestBuddyInfo", "requestBuddyInfo: " + title);
        // The name goes into the toolbar's own title TextView, so the default activity title is
        // cleared here.
        setTitle("");
        updateBlackListTip();
    }

    private void updateBlackListTip() {
        // The tip is hidden first and shown only when the blacklist is non-empty and contains the
        // partner, so a null or empty list leaves it hidden.
        TextView blackListTip = ((TextView) getToolBar().findViewById(R.id.tv_add_black_tip));
        blackListTip.setVisibility(View.GONE);
        List<String> blackList = BlackListManager.getInstance().getBlackList2();
        if (!ListUtils.isListEmpty(blackList)) {
            blackListTip.setVisibility(blackList.contains(account) ? View.VISIBLE : View.GONE);
        }
    }

    private void registerObservers(boolean register) {
        if (register) {
            registerUserInfoObserver();
        } else {
            unregisterUserInfoObserver();
        }


        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, register);
        NimUIKit.getContactChangedObservable().registerObserver(contactObserver, register);
    }

    private void registerOnlineStateObserver(boolean register) {
        // Without online-state support, neither this subscription nor the subtitle is used.
        if (!NimUIKitImpl.enableOnlineState()) {
            return;
        }
        NimUIKitImpl.getOnlineStateChangeObservable().registerOnlineStateChangeListeners(onlineStateObserver, register);
    }

    private void refreshSubTitle() {
        if (!NimUIKitImpl.enableOnlineState()) {
            return;
        }
        // The subtitle text comes from the UIKit online-state provider for the partner's account.
        setSubTitle(NimUIKitImpl.getOnlineStateContentProvider().getDetailDisplay(account));
    }

    /**
     * 注册用户信息变更监听器
     */
    private void registerUserInfoObserver() {
        // The observer is created once and reused, so unregisterUserInfoObserver removes the same
        // instance that was registered.
        if (userInfoObserver == null) {
            userInfoObserver = new UserInfoObserver() {
                @Override
                public void onUserInfoChanged(List<String> accounts) {
                    // A change to the partner's info rebuilds the title and the blacklist tip.
                    if (accounts.contains(account)) {
                        initTitle();
                    }
                }
            };
        }
        NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, true);
    }

    private void unregisterUserInfoObserver() {
        if (userInfoObserver != null) {
            NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, false);
        }
    }

    /**
     * 处理命令消息
     */
    protected void handleCustomNotification(CustomNotification message) {
        if (!resumed2) {
            return;
        }
        String content = message.getContent();
        try {
            JSONObject json = JSON.parseObject(content);
            // fastjson's getIntValue yields 0 for a missing id, which falls to the default branch;
            // content that fails to parse is caught and shows nothing.
            int id = json.getIntValue("id");
            switch (id) {
                // Id 1 shows a long typing-indicator toast; every other id echoes the raw content.
                case 1:
                    Toast.makeText(this, "对方正在输入...", Toast.LENGTH_LONG).show();
                    break;
                default:
                    Toast.makeText(this, "command: " + content, Toast.LENGTH_SHORT).show();
                    break;
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected MessageFragment createMessageFragment() {
        Bundle extras = getIntent().getExtras();
        // The launch extras, including account and customization from start, go to the fragment
        // with the session type added.
        extras.putSerializable("type", SessionTypeEnum.P2P);

        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(extras);
        fragment.setContainerId(R.id.message_fragment_container);

        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_p2p_message;
    }

    @Override
    protected void initViews() {
        setToolBar(R.id.toolbar, new NimToolBarOptions());
    }

}
