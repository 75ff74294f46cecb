/*
 * Opens team chat sessions through the UI kit, either plainly or positioned at an anchor message,
 * and holds a shared popup-menu listener for clearing chat history. When a menu item tagged 2 is
 * clicked, the listener shows an OK/Cancel confirmation. Only on OK does it clear that session's
 * stored chat history and tell the message list panels to drop the messages for that session id.
 */
package com.dratavan.haha.ui.session;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.common.ui.popupmenu.NIMPopupMenu;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 群组讨论信息（群聊）
 * 
 */
public class TeamSessionHelper {

    private static NIMPopupMenu.MenuItemClickListener clearHistoryListener = new NIMPopupMenu.MenuItemClickListener() {
        @Override
        public void onItemClick(final PopupMenuItem item) {
            // Only tag 2 is handled; clicks on items with any other tag do nothing.
            switch (item.getTag()) {
            case 2:
                EasyAlertDialogHelper.OnDialogActionListener listener = new EasyAlertDialogHelper.OnDialogActionListener() {
                    @Override
                    public void doCancelAction() {
                    }

                    @Override
                    public void doOkAction() {
                        // Both calls take the session id and type from the clicked menu item, so
                        // the item must carry them for the right session to be cleared.
                        NIMClient.getService(MsgService.class).clearChattingHistory(item.getSessionId(), item.getSessionTypeEnum());
                        MessageListPanelHelper.getInstance().notifyClearMessages(item.getSessionId());
                    }
                };
                EasyAlertDialogHelper.createOkCancelDiolag(item.getContext(), null, "确定要清空吗？",
                        true, listener).show();
                break;
            }
        }
    };



    public static void startTeamSession(Context context, String tid) {
        // A null anchor opens the session without a target message.
        startTeamSession(context, tid, null);
    }

    public static void startTeamSession(Context context, String tid, IMMessage anchor) {
        NimUIKit.startTeamSession(context, tid,anchor);
    }
}
