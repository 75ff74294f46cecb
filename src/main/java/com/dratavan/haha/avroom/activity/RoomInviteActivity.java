/*
 * Builds the invite candidates from two chat-room queries run together: online fixed members and
 * guests, at most 100 of each. Single.zip joins them and keeps, fixed members first, only the
 * accounts that AvRoomDataManager does not report on a mic. The seat index goes from start through
 * the intent into micPosition. When a row is tapped, it goes back to the caller with the chosen
 * account. The title shows how many candidates are listed.
 */
package com.dratavan.haha.avroom.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dratavan.haha.R;
import com.dratavan.haha.avroom.adapter.RoomInviteAdapter;
import com.dratavan.haha.avroom.presenter.HomePartyUserListPresenter;
import com.dratavan.haha.base.BaseActivity;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

/**
 * Picks a member of the room who is on no mic to put on the seat micPosition: the pick goes back
 * to the caller (request 200) as result 100 with "account" and "position".
 */
public class RoomInviteActivity extends BaseActivity implements RoomInviteAdapter.OnMemberClickListener,
        RoomInviteAdapter.OnCountChangeListener {
    public static final int REQUEST_CODE = 200;
    public static final int RESULT_INVITE = 100;

    private RoomInviteAdapter adapter;
    private int micPosition;
    /**
     * The zipped load; onDestroy disposes it so its callback never reaches a destroyed screen.
     */
    private Disposable loading;

    public static void start(Activity activity, int micPosition) {
        Intent intent = new Intent(activity, RoomInviteActivity.class);
        intent.putExtra("position", micPosition);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_member_list);
        initTitleBar(getString(R.string.room_invite_title));
        // Without the extra, the seat sent back with the result would be Integer.MIN_VALUE.
        micPosition = getIntent().getIntExtra("position", Integer.MIN_VALUE);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RoomInviteAdapter(this, this);
        adapter.setCountChangeListener(this);
        recyclerView.setAdapter(adapter);
        // zip emits only once both queries succeed. If either one fails, the whole load fails and
        // only the toast runs.
        loading = Single.zip(HomePartyUserListPresenter.fetchMembers(MemberQueryType.ONLINE_NORMAL, 0, 100),
                HomePartyUserListPresenter.fetchMembers(MemberQueryType.GUEST, 0, 100), (fixed, guests) -> {
                    List<ChatRoomMember> members = new ArrayList<>();
                    for (List<ChatRoomMember> part : new List[]{fixed, guests}) {
                        for (ChatRoomMember member : part) {
                            // On-mic status is read once, when the list is built; for example, 3
                            // fixed members with one seated plus 2 guests give 4 rows and a title
                            // ending in (4).
                            if (!AvRoomDataManager.get().isOnMic(member.getAccount())) members.add(member);
                        }
                    }
                    return members;
                }).subscribe((members, throwable) -> {
                    if (throwable != null) {
                        toast(throwable.getMessage());
                        return;
                    }
                    adapter.addMembers(members);
                    // The count is taken after adding, so the title matches the rows the adapter
                    // now holds.
                    onCountChanged(adapter.getItemCount());
                });
    }

    @Override
    public void onClick(ChatRoomMember member) {
        Intent data = new Intent();
        data.putExtra("account", member.getAccount());
        data.putExtra("position", micPosition);
        // The result code is the custom 100, not RESULT_OK, so the caller must check for
        // RESULT_INVITE on REQUEST_CODE 200 to read the account and position.
        setResult(RESULT_INVITE, data);
        finish();
    }

    @Override
    public void onCountChanged(int count) {
        if (mTitleBar != null) {
            mTitleBar.setTitle(getString(R.string.room_invite_title) + "(" + count + ")");
        }
    }

    @Override
    protected void onDestroy() {
        loading.dispose();
        adapter.release();
        super.onDestroy();
    }
}
