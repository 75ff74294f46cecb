/*
 * Lists the current room's blacklisted members and lets a manager clear one. onCreate fetches up
 * to 500 NORMAL-type chat-room members through HomePartyUserListPresenter.fetchMembers, keeps only
 * those flagged isInBlackList, and gives them to the adapter. A row tap opens a confirm dialog
 * that leads to removeFromBlackList. That method asks the IM SDK to unmark the account and, on
 * success, drops the row locally without fetching again. The load and every removal are held in
 * one CompositeDisposable, which onDestroy disposes.
 */
package com.dratavan.haha.avroom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dratavan.haha.R;
import com.dratavan.haha.avroom.adapter.RoomBlackAdapter;
import com.dratavan.haha.avroom.presenter.HomePartyUserListPresenter;
import com.dratavan.haha.base.BaseActivity;
import com.dratavan.haha.common.widget.dialog.ConfirmDialog;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/** The current room's blacklist; a manager takes someone off it with the row's button. */
public class RoomBlackListActivity extends BaseActivity implements RoomBlackAdapter.OnMemberClickListener {
    /** The member variable of list_item_room_black's binding. */
    private static final int MEMBER_VARIABLE = 44;

    private RoomBlackAdapter adapter;
    /**
     * Collects the initial load and each removal request so that all of them can be cut off
     * together in onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static void start(Context context) {
        context.startActivity(new Intent(context, RoomBlackListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_member_list);
        initTitleBar(getString(R.string.room_black_list_title));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RoomBlackAdapter(R.layout.list_item_room_black, MEMBER_VARIABLE);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        // Time 0 asks for members up to now. With no current room, fetchMembers fails at once and
        // its error reaches the toast below.
        disposables.add(HomePartyUserListPresenter.fetchMembers(MemberQueryType.NORMAL, 0, 500)
                .subscribe((members, throwable) -> {
                    if (throwable != null) {
                        toast(throwable.getMessage());
                        return;
                    }
                    List<ChatRoomMember> blacklist = new ArrayList<>();
                    // Filtering happens on the client, so only blacklisted members within the 500
                    // returned can appear; for example, 3 flagged among 40 fetched gives 3 rows.
                    for (ChatRoomMember member : members) {
                        if (member.isInBlackList()) blacklist.add(member);
                    }
                    adapter.setNewData(blacklist);
                }));
    }

    @Override
    public void onMemberClick(final ChatRoomMember member) {
        getDialogManager().showOkCancelDialog(getString(R.string.room_remove_black_ask, member.getNick()), true,
                new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onOk() {
                        removeFromBlackList(member);
                    }
                });
    }

    private void removeFromBlackList(final ChatRoomMember member) {
        // The room may have been left while the dialog was open; then no request is made and the
        // row stays.
        if (AvRoomDataManager.get().mCurrentRoomInfo == null) {
            return;
        }
        // The room id is sent as a string, and the false flag takes the account off the list.
        disposables.add(IMNetEaseManager.get().markBlackListBySdk(String.valueOf(AvRoomDataManager.get().mCurrentRoomInfo.getRoomId()),
                member.getAccount(), false)
                .subscribe((account, throwable) -> {
                    if (throwable != null) {
                        toast(throwable.getMessage());
                        return;
                    }
                    // Removes the same member object the dialog captured, then redraws the rows;
                    // the list is not reloaded from the server.
                    adapter.getData().remove(member);
                    adapter.notifyDataSetChanged();
                    toast(R.string.room_black_removed);
                }));
    }

    @Override
    protected void onDestroy() {
        // Disposing before super keeps late results from toasting or touching the adapter of a
        // destroyed screen.
        disposables.dispose();
        super.onDestroy();
    }
}
