/*
 * Lists the members online in a chat room and keeps the list in step with room events. On attach
 * it subscribes to IMNetEaseManager's chat room event stream, and on detach release disposes that
 * subscription. Each event either removes matching members from the adapter's data and refreshes
 * the list, or is forwarded to the OnlineUserListener along with the current data list, leaving
 * the update to the listener. Each row binds the member through data binding, fills in user info
 * from the cache or a remote fetch, and loads the level and charm icons.
 */
package com.dratavan.haha.avroom.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.impl.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.dratavan.haha.R;
import com.dratavan.haha.binding.OnlineMemberBindingBase;
import com.dratavan.haha.ui.image.ImageLoader;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.manager.IMNetEaseManager;
import com.dratavan.xchat_android_core.manager.RoomEvent;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_core.room.bean.OnlineChatMember;
import com.dratavan.xchat_android_library.utils.ListUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

public class OnlineUserAdapter extends BaseQuickAdapter<OnlineChatMember, BaseViewHolder> {

    /**
     * When true, event 6 is forwarded as a member-left notification instead of removing the member
     * locally.
     */
    private boolean kickMode;
    private Disposable chatRoomEventDisposable;
    private OnlineUserListener listener;

    public interface OnlineUserListener {
        void onMicStateChanged(String account, boolean isMute, List<OnlineChatMember> datas);

        void onMemberUpdated(String account, List<OnlineChatMember> datas);

        void onMemberChanged(String account, boolean enter, List<OnlineChatMember> datas);

        void onKickedOut();
    }

    public OnlineUserAdapter(boolean kickMode) {
        super(R.layout.list_item_online_user);
        this.kickMode = kickMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineChatMember item) {
        bindOnlineUser(helper, item);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        //监听房间信息的变化
        subscribeRoomEvents();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        release();
    }

    protected void bindOnlineUser(BaseViewHolder helper, OnlineChatMember item) {
        // The binding is fetched before the null check, so rows with no item or member keep their
        // previous content.
        OnlineMemberBindingBase binding = DataBindingUtil.bind(helper.itemView);
        if (item == null || item.chatRoomMember == null) {
            return;
        }
        // The up-mic badge shows only when the member's account is on a mic.
        helper.setVisible(R.id.tv_up_mic, AvRoomDataManager.get().isOnMic(item.chatRoomMember.getAccount()));
        binding.setChatMember(item);
        ImageView level = helper.getView(R.id.iv_level);
        ImageView charmLevel = helper.getView(R.id.iv_charm_level);

        final NimUserInfo userInfo = NimUserInfoCache.getInstance().getUserInfo(item.chatRoomMember.getAccount());
        final String boundAccount = item.chatRoomMember.getAccount();
        // The tag records which account the row currently shows, so the async callback below can
        // tell whether the view has since been recycled for another member.
        helper.itemView.setTag(R.id.iv_level, boundAccount);
        if (userInfo == null) {
            NimUserInfoCache.getInstance().getUserInfoFromRemote(item.chatRoomMember.getAccount(), new RequestCallbackWrapper<NimUserInfo>() {
                @Override
                public void onResult(int code, NimUserInfo result, Throwable exception) {
                    onUserInfoLoaded(code, result, exception);
                }

                public void onUserInfoLoaded(int code, NimUserInfo result, Throwable exception) {
                    // The remote result is applied only if the row still shows the same account.
                    // If the row was rebound from A to B before A's info arrived, A's result is
                    // dropped.
                    if (result != null && Objects.equals(boundAccount, helper.itemView.getTag(R.id.iv_level))) {
                        binding.setUserInfo(result);
                    }
                }
            });
        } else {
            binding.setUserInfo(userInfo);
        }

        String expUrl = NobleUtil.getLevel("experUrl", item.chatRoomMember);
        String charmUrl = NobleUtil.getLevel("charmUrl", item.chatRoomMember);
        ImageLoader.loadImage(mContext, expUrl, level);
        ImageLoader.loadImage(mContext, charmUrl, charmLevel);
    }

    private void subscribeRoomEvents() {
        // Disposing first keeps a repeated attach from leaving an earlier subscription alive and
        // delivering every event twice.
        release();
        chatRoomEventDisposable = IMNetEaseManager.get().getChatRoomEventObservable()
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object roomEvent) throws Exception {
                        handleRoomEvent((RoomEvent) roomEvent);
                    }

                    public void handleRoomEvent(RoomEvent roomEvent) throws Exception {
                        if (roomEvent == null) {
                            return;
                        }

                        int event = roomEvent.getEvent();

                        //监听房间信息变化来判断人员变动
                        if (roomEvent.getEvent() == 8
                                || roomEvent.getEvent() == 6
                                || event == 35
                                || roomEvent.getEvent() == 2) {

                            // Events 8 and 2 end here with onKickedOut when a listener is set and
                            // the current user is not the owner; otherwise they fall through to
                            // the removal below, like 6 and 35.
                            if (roomEvent.getEvent() == 8 || roomEvent.getEvent() == 2) {
                                if (listener != null && !AvRoomDataManager.get().isOwner(AuthModel.get().getCurrentUid())) {
                                    listener.onKickedOut();
                                    return;
                                }
                            }

                            if (ListUtils.isListEmpty(mData)) {
                                return;
                            }

                            // In kick mode, event 6 goes to the listener as a leave (enter false)
                            // and the list is left untouched.
                            if (kickMode && roomEvent.getEvent() == 6) {
                                dispatchMemberEvent(roomEvent.getAccount(), false);
                                return;
                            }

                            // Removing through the iterator drops every entry whose account
                            // matches the event's, duplicates included, without a
                            // ConcurrentModificationException; entries with no member are kept.
                            ListIterator<OnlineChatMember> iterator = mData.listIterator();
                            while (iterator.hasNext()) {
                                OnlineChatMember member = iterator.next();
                                if (member.chatRoomMember != null)
                                    if (Objects.equals(member.chatRoomMember.getAccount(), roomEvent.getAccount())) {
                                        iterator.remove();
                                    }
                            }

                            // A full refresh is used because the removed positions aren't tracked.
                            notifyDataSetChanged();
                        } else if (roomEvent.getEvent() == 9) {
                            // Event 9 is forwarded as an entry (enter true), 34 as a member update
                            // and 11 or 12 as a mic change; none of them edits mData here.
                            dispatchMemberEvent(roomEvent.getAccount(), true);
                        } else if (event == 34) {
                            dispatchUpdateEvent(roomEvent);
                        } else if (event == 11 || event == 12) {
                            dispatchMicEvent(roomEvent);
                        }
                    }
                });
    }

    private void dispatchUpdateEvent(RoomEvent roomEvent) {
        if (listener != null) {
            listener.onMemberUpdated(roomEvent.getAccount(), mData);
        }
    }

    private void dispatchMicEvent(RoomEvent roomEvent) {
        if (listener != null) {
            // The mute flag is true for event 12 and false for event 11.
            listener.onMicStateChanged(roomEvent.getAccount(), roomEvent.getEvent() == 12, mData);
        }
    }

    private void dispatchMemberEvent(String account, boolean enter) {
        if (listener != null) {
            listener.onMemberChanged(account, enter, mData);
        }
    }

    /**
     * Disposes and clears the field, so a second call does nothing and a later subscribe starts
     * clean.
     */
    public void release() {
        if (chatRoomEventDisposable != null) {
            chatRoomEventDisposable.dispose();
            chatRoomEventDisposable = null;
        }
    }

    public void setListener(OnlineUserListener listener) {
        this.listener = listener;
    }
}
