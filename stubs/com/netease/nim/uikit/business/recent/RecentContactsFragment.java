// Stand-in for the IM UI kit (not served): written from the app's call sites, kept small.
package com.netease.nim.uikit.business.recent;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.ui.drop.DropManager;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The recent conversations, newest first: name, digest of the last message and unread count.
 * A tap goes to the callback; a long press on the unread count clears it through DropManager.
 */
public class RecentContactsFragment extends TFragment {
    private RecentContactsCallback callback;
    private LinearLayout listView;
    private final List<RecentContact> items = new ArrayList<>();
    private boolean loaded;

    private final Observer<List<RecentContact>> changedObserver = recents -> {
        for (RecentContact r : recents) {
            removeItem(r.getContactId());
            items.add(r);
        }
        // This stub sorts by time alone. The IM UI kit's list also keeps contacts marked
        // sticky-on-top ahead of the rest.
        Collections.sort(items, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        refresh();
    };

    private final Observer<RecentContact> deletedObserver = r -> {
        removeItem(r.getContactId());
        refresh();
    };

    private final UserInfoObserver userInfoObserver = accounts -> refresh();

    public void setCallback(RecentContactsCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(inflater.getContext());
        listView = new LinearLayout(inflater.getContext());
        listView.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(listView);
        return scrollView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(changedObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContactDeleted(deletedObserver, true);
        NimUIKitImpl.getUserInfoObservable().registerObserver(userInfoObserver, true);
        requestMessages(true);
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(changedObserver, false);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContactDeleted(deletedObserver, false);
        NimUIKitImpl.getUserInfoObservable().registerObserver(userInfoObserver, false);
        listView = null;
        super.onDestroyView();
    }

    /** Loads the list again from the client. */
    public void requestMessages(boolean delay) {
        // This stub ignores the delay flag and queries at once. The IM UI kit waits briefly before
        // the query when the flag is set.
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> result, Throwable exception) {
                if (result == null) {
                    return;
                }
                items.clear();
                items.addAll(result);
                refresh();
                if (!loaded) {
                    loaded = true;
                    if (callback != null) {
                        callback.onRecentContactsLoaded();
                    }
                }
            }
        });
    }

    private void removeItem(String contactId) {
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).getContactId().equals(contactId)) {
                items.remove(i);
            }
        }
    }

    private void refresh() {
        int unread = 0;
        for (RecentContact r : items) {
            unread += r.getUnreadCount();
        }
        if (listView != null) {
            listView.removeAllViews();
            for (RecentContact r : items) {
                listView.addView(row(listView.getContext(), r));
            }
        }
        if (callback != null) {
            callback.onUnreadCountChange(unread);
        }
    }

    private View row(Context context, final RecentContact recent) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(context);
        name.setText(UserInfoHelper.getUserName(recent.getContactId()));
        TextView digest = new TextView(context);
        digest.setText(digest(recent));
        texts.addView(name);
        texts.addView(digest);
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        if (recent.getUnreadCount() > 0) {
            TextView unread = new TextView(context);
            unread.setText(String.valueOf(recent.getUnreadCount()));
            unread.setOnLongClickListener(v -> {
                DropManager.getInstance().drop(recent, true);
                return true;
            });
            row.addView(unread);
        }
        row.setOnClickListener(v -> {
            if (callback != null) {
                callback.onItemClick(recent);
            }
        });
        return row;
    }

    private String digest(RecentContact recent) {
        String text;
        switch (recent.getMsgType()) {
            case text:
                text = recent.getContent();
                break;
            case image:
                text = "[图片]";
                break;
            case audio:
                text = "[语音]";
                break;
            case tip:
                text = callback == null ? recent.getContent() : callback.getDigestOfTipMsg(recent);
                break;
            default:
                text = callback == null ? null : callback.getDigestOfAttachment(recent, recent.getAttachment());
                break;
        }
        return text == null ? "" : text;
    }
}
