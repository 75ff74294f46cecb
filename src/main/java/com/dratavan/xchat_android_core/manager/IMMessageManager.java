/*
 * Relays the IM SDK's private-message callbacks onto the EventBus. Each change of recent
 * conversations is posted as the list the SDK hands over, and each received lottery message
 * becomes a LotteryInfo. The single instance registers both observers when it is built and again
 * on every LoginEvent. queryUnreadMsg asks the SDK for the total unread count at the moment it is
 * called.
 */
package com.dratavan.xchat_android_core.manager;

import com.dratavan.xchat_android_core.activity.bean.LotteryInfo;
import com.dratavan.xchat_android_core.auth.event.LoginEvent;
import com.dratavan.xchat_android_core.im.custom.bean.LotteryAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The user's private messages: the unread count over all conversations; changed conversations are
 * posted (List of RecentContact) for the unread badge, and a lottery message as a LotteryInfo.
 */
public class IMMessageManager {
    /**
     * Built eagerly, so the observers and the EventBus registration exist as soon as the class is
     * loaded.
     */
    private static final IMMessageManager INSTANCE = new IMMessageManager();

    private final Observer<List<RecentContact>> recentObserver = recents -> EventBus.getDefault().post(recents);

    private final Observer<List<IMMessage>> receiveObserver = messages -> {
        // Posts one LotteryInfo per lottery message, so a batch holding two posts two events; the
        // event carries none of the message's data.
        for (IMMessage message : messages) {
            if (message.getAttachment() instanceof LotteryAttachment) {
                EventBus.getDefault().post(new LotteryInfo());
            }
        }
    };

    private IMMessageManager() {
        observe();
        EventBus.getDefault().register(this);
    }

    public static IMMessageManager get() {
        return INSTANCE;
    }

    /** Each IM login listens again (registering twice keeps one observer). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        observe();
    }

    private void observe() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiveObserver, true);
    }

    public int queryUnreadMsg() {
        return NIMClient.getService(MsgService.class).getTotalUnreadCount();
    }
}
