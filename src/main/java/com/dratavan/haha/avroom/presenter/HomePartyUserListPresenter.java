package com.dratavan.haha.avroom.presenter;

import com.dratavan.haha.avroom.view.OnlineMemberView;
import com.dratavan.haha.base.BaseMvpPresenter;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.OnlineChatMember;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.netease.nimlib.sdk.NIMChatRoomSDK;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Single;

/**
 * The room's online list from its IM chat room: page 1 is the owner, the managers and the other
 * fixed members on line, then the newest guests; each later page is the guests who entered before
 * the last one shown. Member events (joins, mic moves, manager changes) update the list shown.
 */
public class HomePartyUserListPresenter extends BaseMvpPresenter<OnlineMemberView> {
    private static final int PAGE_SIZE = 50;

    /** Members of the current room's chat room of the given kind that entered before time (0 = now). */
    public static Single<List<ChatRoomMember>> fetchMembers(MemberQueryType type, long time, int limit) {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return Single.error(new Throwable("不在房间内"));
        }
        String roomId = String.valueOf(roomInfo.getRoomId());
        return Single.create(emitter -> NIMChatRoomSDK.getChatRoomService().fetchRoomMembers(roomId, type, time, limit)
                .setCallback(new RequestCallback<List<ChatRoomMember>>() {
                    @Override
                    public void onSuccess(List<ChatRoomMember> param) {
                        emitter.onSuccess(param == null ? new ArrayList<>() : param);
                    }

                    @Override
                    public void onFailed(int code) {
                        emitter.onError(new Throwable("获取成员失败(" + code + ")"));
                    }

                    @Override
                    public void onException(Throwable exception) {
                        emitter.onError(exception);
                    }
                }));
    }

    /**
     * page 1 (enterTime 0) loads the list afresh; a later page appends the guests who entered
     * before enterTime to shown, or hands back an empty list when there are no more.
     */
    public void requestOnlineMembers(final int page, long enterTime, List<OnlineChatMember> shown) {
        Single<List<OnlineChatMember>> load;
        if (page == 1) {
            load = Single.zip(fetchMembers(MemberQueryType.ONLINE_NORMAL, 0, 2 * PAGE_SIZE), fetchMembers(MemberQueryType.GUEST, 0, PAGE_SIZE),
                    (fixed, guests) -> {
                        List<OnlineChatMember> rows = new ArrayList<>();
                        for (MemberType type : new MemberType[]{MemberType.CREATOR, MemberType.ADMIN}) {
                            for (ChatRoomMember member : fixed) {
                                if (member.getMemberType() == type) rows.add(toRow(member));
                            }
                        }
                        for (ChatRoomMember member : fixed) {
                            if (member.getMemberType() != MemberType.CREATOR && member.getMemberType() != MemberType.ADMIN) {
                                rows.add(toRow(member));
                            }
                        }
                        for (ChatRoomMember member : guests) rows.add(toRow(member));
                        return rows;
                    });
        } else {
            final List<OnlineChatMember> before = shown == null ? new ArrayList<>() : new ArrayList<>(shown);
            load = fetchMembers(MemberQueryType.GUEST, enterTime, PAGE_SIZE).map(guests -> {
                if (guests.isEmpty()) {
                    return Collections.<OnlineChatMember>emptyList();
                }
                for (ChatRoomMember member : guests) before.add(toRow(member));
                return before;
            });
        }
        load.subscribe((rows, throwable) -> {
            if (getMvpView() == null) {
                return;
            }
            if (throwable != null) {
                getMvpView().onLoadFailed(throwable.getMessage(), page);
            } else {
                getMvpView().onMembersLoaded(rows, page);
            }
        });
    }

    /** account entered the room: it is put at the top of the guests shown. */
    public void updateMember(final String account, List<OnlineChatMember> members, final int page) {
        final List<OnlineChatMember> rows = members == null ? new ArrayList<>() : new ArrayList<>(members);
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null || indexOf(rows, account) >= 0) {
            return;
        }
        NIMChatRoomSDK.getChatRoomService().fetchRoomMembersByIds(String.valueOf(roomInfo.getRoomId()), Collections.singletonList(account))
                .setCallback(new RequestCallback<List<ChatRoomMember>>() {
                    @Override
                    public void onSuccess(List<ChatRoomMember> param) {
                        if (param == null || param.isEmpty() || getMvpView() == null || indexOf(rows, account) >= 0) {
                            return;
                        }
                        int at = 0;
                        while (at < rows.size() && rows.get(at).chatRoomMember != null
                                && rows.get(at).chatRoomMember.getMemberType() != MemberType.GUEST) {
                            at++;
                        }
                        rows.add(at, toRow(param.get(0)));
                        showList(rows, page);
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
    }

    /** account went up (upMic) or down a mic: its row is drawn again with its mic mark. */
    public void changeMember(String account, boolean upMic, List<OnlineChatMember> members, int page) {
        if (members != null && indexOf(members, account) >= 0) {
            showList(new ArrayList<>(members), page);
        }
    }

    /** account was made a manager, or stopped being one (removed): its role mark follows. */
    public void updateMicState(String account, List<OnlineChatMember> members, boolean removed, int page) {
        int index = members == null ? -1 : indexOf(members, account);
        if (index < 0) {
            return;
        }
        OnlineChatMember row = members.get(index);
        row.isAdmin = !removed;
        row.chatRoomMember.setMemberType(removed ? MemberType.GUEST : MemberType.ADMIN);
        showList(new ArrayList<>(members), page);
    }

    /** Shows the changed list without moving the view's paging on (the list belongs to page - 1). */
    private void showList(List<OnlineChatMember> rows, int page) {
        if (getMvpView() != null) {
            getMvpView().onMembersLoaded(rows, page - 1);
        }
    }

    private static int indexOf(List<OnlineChatMember> rows, String account) {
        for (int i = 0; i < rows.size(); i++) {
            ChatRoomMember member = rows.get(i).chatRoomMember;
            if (member != null && member.getAccount() != null && member.getAccount().equals(account)) {
                return i;
            }
        }
        return -1;
    }

    private static OnlineChatMember toRow(ChatRoomMember member) {
        OnlineChatMember row = new OnlineChatMember(member);
        row.isAdmin = member.getMemberType() == MemberType.ADMIN;
        row.isRoomOwer = member.getMemberType() == MemberType.CREATOR || AvRoomDataManager.get().isRoomOwner(member.getAccount());
        return row;
    }
}
