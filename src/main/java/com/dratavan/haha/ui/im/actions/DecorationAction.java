/*
 * Chat-input action with a decoration icon and label; when tapped, it opens the decoration store
 * for the chat account, converted to a numeric uid.
 */
package com.dratavan.haha.ui.im.actions;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.dratavan.haha.R;
import com.dratavan.haha.decoration.view.DecorationStoreActivity;
import com.dratavan.xchat_android_library.utils.JavaUtil;

public class DecorationAction extends BaseAction {

    public DecorationAction() {
        super(R.drawable.icon_decoration_action, R.string.decoration_action);
    }

    @Override
    public void onClick() {
       long targetUid= JavaUtil.str2long(getAccount());

        DecorationStoreActivity.start(getActivity(), targetUid);
    }
}
