/*
 * Wraps one FansInfo as a multi-list item for the list_item_fans layout. The observable fields are
 * filled once in the constructor, so later changes to the FansInfo do not reach the view. The
 * click handlers open the profile, send a praise request, or ask a SelectFriendActivity host to
 * confirm the choice.
 */
package com.dratavan.haha.ui.relation.fans;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.text.TextUtils;

import com.dratavan.haha.R;
import com.dratavan.haha.base.multilist.lib.BaseItem;
import com.dratavan.haha.decoration.view.SelectFriendActivity;
import com.dratavan.haha.ui.user.UserInfoActivity;
import com.dratavan.haha.utils.NickFormatter;
import com.dratavan.xchat_android_core.praise.PraiseModel;
import com.dratavan.xchat_android_core.user.bean.FansInfo;

/**
 * 粉丝列表项
 */
public class FansItem extends BaseItem<FansInfo> {

    public final ObservableBoolean isSend = new ObservableBoolean();
    public final ObservableField<String> avatar = new ObservableField<>();
    public final ObservableField<String> nick = new ObservableField<>();
    public final ObservableInt gender = new ObservableInt();
    public final ObservableField<String> experienceUrl = new ObservableField<>();
    public final ObservableField<String> charmUrl = new ObservableField<>();
    public final ObservableField<String> desc = new ObservableField<>();
    public final ObservableField<String> uid = new ObservableField<>();

    /**
     * fansInfo and its userLevelVo must be non-null. An empty description falls back to the
     * empty_desc string, and the uid is stored as the String that the fansUid binding adapter
     * takes.
     */
    public FansItem(Context context, FansInfo fansInfo, boolean isSend) {
        super(context, fansInfo);
        this.isSend.set(isSend);
        avatar.set(fansInfo.getAvatar());
        nick.set(fansInfo.getNick());
        gender.set(fansInfo.getGender());
        experienceUrl.set(fansInfo.userLevelVo.experUrl);
        charmUrl.set(fansInfo.userLevelVo.charmUrl);
        desc.set(TextUtils.isEmpty(fansInfo.getUserDesc()) ? context.getResources().getString(R.string.empty_desc) : fansInfo.getUserDesc());
        uid.set(String.valueOf(fansInfo.getUid()));
    }

    /**
     * The praise result is not read here; the progress dialog is dismissed in
     * FansListFragment.onPraise when a PraiseEvent arrives.
     */
    public void onPraiseClick() {
        getDialogManager().showProgressDialog(context);
        PraiseModel.get().praise(data.getUid(), true).subscribe();
    }

    public void onItemClick() {
        // Rows in send mode do not open the user profile.
        if (isSend.get()) {
            return;
        }

        UserInfoActivity.start(context, data.getUid());
    }

    public void onSelectClick() {
        // Acts only when the item's context is a SelectFriendActivity, passing it the uid as a
        // string and the formatted nickname.
        if (context instanceof SelectFriendActivity) {
            ((SelectFriendActivity) context).showConfirmDialog(String.valueOf(data.getUid()), NickFormatter.format(data.getNick()));
        }
    }

    @Override
    public int getType() {
        return R.layout.list_item_fans;
    }
}
