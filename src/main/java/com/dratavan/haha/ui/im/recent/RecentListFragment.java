/*
 * Hosts the NIM UIKit recent-contacts list as a child fragment and customizes it through a
 * RecentContactsCallback. Taps open team or one-to-one chats, and custom or audio attachments get
 * short digest texts chosen by the attachment's getFirst() value. The child is created in
 * onFindViews and the callback is attached in initiate, so onFindViews must run first. Updates to
 * the current UserInfo, received over EventBus between onCreate and onDestroy, make the child
 * request its messages again.
 */
package com.dratavan.haha.ui.im.recent;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.recent.RecentContactsCallback;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.dratavan.haha.R;
import com.dratavan.haha.base.BaseFragment;
import com.dratavan.haha.ui.im.avtivity.NimP2PMessageActivity;
import com.dratavan.xchat_android_core.im.custom.bean.CarAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MonsterAwardAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.NoticeAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.RedPacketAttachment;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecentListFragment extends BaseFragment {
    private RecentContactsFragment recentContactsFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_recent_list;

    }

    @Override
    public void onFindViews() {
        recentContactsFragment = new RecentContactsFragment();
        // commitAllowingStateLoss lets the replace go through even after the state has been saved,
        // at the cost of that change being lost on restore.
        getChildFragmentManager().beginTransaction().replace(R.id.recent_container, recentContactsFragment).commitAllowingStateLoss();

    }

    @Override
    public void onSetListener() {

    }

    @Override
    public void initiate() {
        // The loaded and unread-count callbacks are left empty, so neither is reported anywhere
        // from here.
        recentContactsFragment.setCallback(new RecentContactsCallback() {
            @Override
            public void onRecentContactsLoaded() {

            }

            @Override
            public void onUnreadCountChange(int unreadCount) {

            }

            @Override
            public void onItemClick(RecentContact recent) {
                //点击最近联系人跳转
                if (recent.getSessionType() == SessionTypeEnum.Team) {
                    // Team sessions use the UIKit's own team screen, while P2P sessions open the
                    // app's NimP2PMessageActivity; any other session type is ignored.
                    NimUIKit.startTeamSession(getActivity(), recent.getContactId());
                } else if (recent.getSessionType() == SessionTypeEnum.P2P) {
                    NimP2PMessageActivity.start(mContext, recent.getContactId());
                }
            }

            @Override
            public String getDigestOfAttachment(RecentContact recent, MsgAttachment attachment) {
                // The digest starts as null, and that null is returned for attachments no branch
                // matches, including any getFirst() value not listed below.
                String extension = null;
                if (attachment instanceof CustomAttachment) {
                    CustomAttachment customAttachment = (CustomAttachment) attachment;
                    // The branches that read a field cast the attachment to the subclass paired
                    // with that value: NoticeAttachment for 10, RedPacketAttachment for 11,
                    // CarAttachment for 15 and MonsterAwardAttachment for 19.
                    if (customAttachment.getFirst() == 6) {
                        extension = "您关注的TA上线啦，快去围观吧~~~";
                    } else if (customAttachment.getFirst() == 3) {
                        extension = "[礼物]";
                    } else if (customAttachment.getFirst() == 10) {
                        extension = ((NoticeAttachment) attachment).getTitle();
                    } else if (customAttachment.getFirst() == 11) {
                        // The red-packet digest wraps the packet's name in fixed text.
                        extension = "您收到一个"
                                + ((RedPacketAttachment) attachment).getRedPacketInfo().getPacketName()
                                + "红包哦!";
                    } else if (customAttachment.getFirst() == 13) {
                        extension = "恭喜您，获得抽奖机会";
                    } else if (customAttachment.getFirst() == 15) {
                        extension = ((CarAttachment) attachment).msg;
                    } else if (customAttachment.getFirst() == 19) {
                        extension = ((MonsterAwardAttachment) attachment).title;
                    } else if (customAttachment.getFirst() == 24) {
                        extension = "升级消息";
                    }
                } else if (attachment instanceof AudioAttachment) {
                    // Audio messages get a fixed tag.
                    extension = "[语音]";
                }
                return extension;
            }

            @Override
            public String getDigestOfTipMsg(RecentContact recent) {
                // Returning null supplies no custom digest for tip messages.
                return null;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCurrentUserInfoUpdate(UserInfo userInfo) {
        // Each update of the current user's info makes the child fragment request its messages
        // again.
        recentContactsFragment.requestMessages(true);
    }
}
