/*
 * Callbacks for a paged online-member screen: a loaded page or a failure, each carrying its page
 * index, plus attachView.
 */
package com.dratavan.haha.avroom.view;

import com.dratavan.xchat_android_core.room.bean.OnlineChatMember;
import com.dratavan.xchat_android_library.base.IMvpBaseView;

import java.util.List;

public interface OnlineMemberView extends IMvpBaseView {

    void onMembersLoaded(List<OnlineChatMember> list, int pageIndex);

    void attachView();

    void onLoadFailed(String message, int pageIndex);
}
