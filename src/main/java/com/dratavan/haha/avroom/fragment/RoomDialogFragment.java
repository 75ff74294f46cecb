/*
 * Base for room fragments that must display a list of action dialog entries. onSelectionChanged is
 * an optional hook with an empty default body.
 */
package com.dratavan.haha.avroom.fragment;

import com.dratavan.haha.base.BaseFragment;
import com.dratavan.xchat_android_core.redPacket.bean.ActionDialogInfo;

import java.util.List;

public abstract class RoomDialogFragment extends BaseFragment {
    public abstract void showActions(List<ActionDialogInfo> actionDialogInfos);

    public void onSelectionChanged(int selection) {

    }
}
