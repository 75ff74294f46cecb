/*
 * Lists chat-room members and keeps the list in step with room events while the adapter is
 * attached to a RecyclerView. On attach it subscribes to IMNetEaseManager's chat-room event
 * stream. Some event codes remove every entry for the event's account, and one looks the account
 * up in AvRoomDataManager and appends it if it is not already listed. Both paths redraw the whole
 * list and report the new size to the OnCountChangeListener. Rows show an avatar, a nickname and a
 * gender icon that may arrive from a remote lookup, and a row click passes its member to
 * OnMemberClickListener.
 */
package com.dratavan.haha.avroom.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.impl.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.dratavan.haha.R;
import com.dratavan.haha.ui.imageloader.ImageLoader;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_library.utils.ListUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

/*
 **Description : 房间人员信息
 */
public class RoomInviteAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts null. The first addMembers call stores the caller's list itself, and later event
     * handling adds to and removes from that same list object.
     */
    private List<ChatRoomMember> members;
    private OnMemberClickListener clickListener;
    private OnCountChangeListener countChangeListener;
    /**
     * Holds the room-event subscription between attach and detach, and is null when not
     * subscribed.
     */
    private Disposable disposable;

    public RoomInviteAdapter(Context context, OnMemberClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.clickListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Disposing any earlier subscription first keeps a second attach from leaving two live
        // subscriptions that would each apply every event.
        release();
        disposable = IMNetEaseManager.get().getChatRoomEventObservable()
                .subscribe(new Consumer<RoomEvent>() {
                    @Override
                    public void accept(RoomEvent roomEvent) throws Exception {
                        handleRoomEvent(roomEvent);
                    }

                    private void handleRoomEvent(RoomEvent roomEvent) throws Exception {
                        if (roomEvent == null) {
                            return;
                        }

                        int event = roomEvent.getEvent();
                        // these events drop the member from the invite list, event 34 adds one
                        if (roomEvent.getEvent() == 8 ||
                                roomEvent.getEvent() == 6 ||
                                event == 35 || roomEvent.getEvent() == 2) {
                            // With no list there is nothing to remove, and the count listener is
                            // not called.
                            if (ListUtils.isListEmpty(members)) {
                                return;
                            }

                            // Removing through the iterator avoids ConcurrentModificationException
                            // during the loop. It drops every entry with the account, so
                            // duplicates all go, and it skips null entries.
                            ListIterator<ChatRoomMember> iter = members.listIterator();
                            while (iter.hasNext()) {
                                ChatRoomMember chatRoomMember = iter.next();
                                if (chatRoomMember != null && Objects.equals(chatRoomMember.getAccount(), roomEvent.getAccount())) {
                                    iter.remove();
                                }
                            }
                            // A full refresh, rather than an item removal, also redraws the
                            // separator line, whose visibility depends on which row is last.
                            notifyDataSetChanged();

                            if (countChangeListener != null) {
                                countChangeListener.onCountChanged(getItemCount());
                            }
                        } else if (event == 34) {
                            addMemberFromEvent(roomEvent);
                        }

                    }
                });
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Disposing here stops events from changing members once the list is off the RecyclerView.
        release();
    }

    /**
     * Clears the field after disposing, so a second call does nothing.
     */
    public void release() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    private void addMemberFromEvent(RoomEvent roomEvent) {
        // The account must already be known to AvRoomDataManager; an unknown account adds nothing
        // and does not fire the count listener.
        ChatRoomMember newMember = AvRoomDataManager.get().getChatRoomMember(roomEvent.getAccount());
        if (newMember == null) {
            return;
        }

        // An account already listed is ignored, so a repeated event neither duplicates a row nor
        // fires the count listener.
        if (!ListUtils.isListEmpty(members)) {
            for (ChatRoomMember roomMember : members) {
                if (Objects.equals(roomMember.getAccount(), newMember.getAccount())) {
                    return;
                }
            }
        }

        // A fresh mutable list, since addMembers keeps it as the backing list when members is
        // empty.
        List<ChatRoomMember> list = new ArrayList<>(1);
        list.add(newMember);
        addMembers(list);

        if (countChangeListener != null) {
            countChangeListener.onCountChanged(getItemCount());
        }
    }

    public void addMembers(List<ChatRoomMember> members) {
        // An empty or null backing list is replaced by the given list rather than copied.
        // Otherwise the given members are appended in order.
        if (ListUtils.isListEmpty(this.members)) {
            this.members = members;
            notifyDataSetChanged();
        } else {
            this.members.addAll(members);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the backing list itself, so changes made through it show on the next redraw.
     */
    public List<ChatRoomMember> getMembers() {
        return members;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createMemberViewHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindMemberView((MemberViewHolder) viewHolder, position);
    }

    @Override
    public int getItemCount() {
        return members != null ? members.size() : 0;
    }

    public MemberViewHolder createMemberViewHolder(ViewGroup viewGroup, int viewType) {
        return new MemberViewHolder(inflater.inflate(R.layout.room_invite_list_item_layout, viewGroup, false));
    }

    public void bindMemberView(MemberViewHolder viewHolder, int position) {
        // A null entry leaves the row as it was last bound.
        ChatRoomMember roomMember = members.get(position);
        if (roomMember == null) {
            return;
        }

        NimUserInfo userInfo = NimUserInfoCache.getInstance().getUserInfo(roomMember.getAccount());
        ImageView genderView = viewHolder.genderView;
        // The tag records which account this row shows. The async callback below uses it to tell
        // whether the row was rebound before the reply came.
        genderView.setTag(R.id.sex, roomMember.getAccount());
        // On a cache miss the gender icon is hidden and set only when the remote lookup returns
        // for the member still bound to this row. A null result leaves the icon hidden.
        if (userInfo == null){
            genderView.setVisibility(View.GONE);
            NimUserInfoCache.getInstance().getUserInfoFromRemote(roomMember.getAccount(), new RequestCallbackWrapper() {
                @Override
                public void onResult(int i, Object o, Throwable throwable) {
                    NimUserInfo uinfo = (NimUserInfo) o;
                    handleUserInfo(i, uinfo, throwable);
                }

                private void handleUserInfo(int i, NimUserInfo uinfo, Throwable throwable) {
                    // If the row moved from account A to account B before A's reply arrived, the
                    // tag now holds B and A's result is dropped.
                    if (!Objects.equals(genderView.getTag(R.id.sex), roomMember.getAccount())) {
                        return;
                    }
                    if (uinfo == null){

                    } else if (uinfo.getGenderEnum() == GenderEnum.MALE ){
                        genderView.setVisibility(View.VISIBLE);
                        genderView.setImageResource(R.drawable.icon_home_page_male);
                    } else if (uinfo.getGenderEnum() == GenderEnum.FEMALE){
                        genderView.setVisibility(View.VISIBLE);
                        genderView.setImageResource(R.drawable.icon_home_page_female);
                    } else {
                        genderView.setVisibility(View.GONE);
                    }
                }
            });
        } else if (userInfo.getGenderEnum() == GenderEnum.MALE) {
            // A cached entry sets the icon at once, using the same gender rules as the remote
            // path.
            viewHolder.genderView.setVisibility(View.VISIBLE);
            viewHolder.genderView.setImageResource(R.drawable.icon_home_page_male);
        } else if (userInfo.getGenderEnum() == GenderEnum.FEMALE) {
            viewHolder.genderView.setVisibility(View.VISIBLE);
            viewHolder.genderView.setImageResource(R.drawable.icon_home_page_female);
        } else {
            viewHolder.genderView.setVisibility(View.GONE);
        }



        // The separator shows under every row but the last. With three members, rows 0 and 1 show
        // it and row 2 hides it.
        viewHolder.lineView.setVisibility(position != getItemCount() - 1 ? View.VISIBLE : View.GONE);
        ImageLoader.load(context, roomMember.getAvatar(), viewHolder.avatarView);
        viewHolder.nameView.setText(roomMember.getNick());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // Passes the member captured at bind time, not one looked up by position at
                    // click time.
                    clickListener.onClick(roomMember);
                }
            }
        });
    }

    static class MemberViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarView;
        private ImageView genderView;
        private TextView nameView;
        View lineView;

        MemberViewHolder(View itemView) {
            super(itemView);

            avatarView = itemView.findViewById(R.id.iv_avatar);
            genderView = itemView.findViewById(R.id.sex);
            nameView = itemView.findViewById(R.id.tv_member_name);
            lineView = itemView.findViewById(R.id.view_line);
        }
    }

    public void setCountChangeListener(OnCountChangeListener countChangeListener) {
        this.countChangeListener = countChangeListener;
    }

    /**
     * Called with getItemCount after an event removes or adds a member.
     */
    public interface OnCountChangeListener{
        void onCountChanged(int count);
    }

    public interface OnMemberClickListener{
        void onClick(ChatRoomMember member);
    }
}
