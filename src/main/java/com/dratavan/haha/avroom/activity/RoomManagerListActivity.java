/*
 * Shows the current room's managers and lets the owner take a manager's rank away. onCreate loads
 * up to 500 NORMAL-type chat-room members, keeps those of member type ADMIN, and hands them to the
 * adapter. Tapping a row leads through a confirm dialog to removeManager. That method calls
 * markManagerListBySdk with false through a CallBack. On success, the row leaves the adapter's
 * list and the view redraws; on failure, the error text is toasted.
 */
package com.dratavan.haha.avroom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dratavan.haha.R;
import com.dratavan.haha.avroom.adapter.RoomMemberAdapter;
import com.dratavan.haha.avroom.presenter.HomePartyUserListPresenter;
import com.dratavan.haha.base.BaseActivity;
import com.dratavan.haha.common.widget.dialog.ConfirmDialog;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_library.net.rxnet.callback.CallBack;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/** The current room's managers; the owner takes a manager's rank away with the row's button. */
public class RoomManagerListActivity extends BaseActivity implements RoomMemberAdapter.OnItemClickListener {
    private RoomMemberAdapter adapter;
    /**
     * Only the initial load is held here and disposed in onDestroy; the removal reports through a
     * callback, not a subscription.
     */
    private Disposable loading;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RoomManagerListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_member_list);
        initTitleBar(getString(R.string.room_manager_list_title));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RoomMemberAdapter(this);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
        // Time 0 means members up to now. Outside a room the Single fails at once and the toast
        // shows that error.
        loading = HomePartyUserListPresenter.fetchMembers(MemberQueryType.NORMAL, 0, 500)
                .subscribe((members, throwable) -> {
                    if (throwable != null) {
                        toast(throwable.getMessage());
                        return;
                    }
                    List<ChatRoomMember> managers = new ArrayList<>();
                    for (ChatRoomMember member : members) {
                        // Members of every other type, the creator included, are left out; for
                        // example, 2 ADMIN members among 30 fetched gives 2 rows.
                        if (member.getMemberType() == MemberType.ADMIN) managers.add(member);
                    }
                    // The filtered list replaces whatever was shown, and notifyDataSetChanged then
                    // redraws every row.
                    adapter.setMembers(managers);
                    adapter.notifyDataSetChanged();
                });
    }

    @Override
    public void onItemClick(final ChatRoomMember member) {
        getDialogManager().showOkCancelDialog(getString(R.string.room_remove_manager_ask, member.getNick()), true,
                new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onOk() {
                        removeManager(member);
                    }
                });
    }

    private void removeManager(final ChatRoomMember member) {
        // If the room was left while the dialog was open, nothing is sent and the row stays.
        if (AvRoomDataManager.get().mCurrentRoomInfo == null) {
            return;
        }
        IMNetEaseManager.get().markManagerListBySdk(String.valueOf(AvRoomDataManager.get().mCurrentRoomInfo.getRoomId()),
                member.getAccount(), false, new CallBack<ChatRoomMember>() {
                    @Override
                    public void onSuccess(ChatRoomMember data) {
                        // Removes the same object the dialog captured, so the tapped row is the
                        // one that goes; no new fetch follows.
                        adapter.getMembers().remove(member);
                        adapter.notifyDataSetChanged();
                        toast(R.string.room_manager_removed);
                    }

                    @Override
                    public void onFail(int code, String error) {
                        // The SDK's error text is shown as it is; the code is not used.
                        toast(error);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a pending load from filling the adapter after the screen is gone.
        loading.dispose();
        super.onDestroy();
    }
}
