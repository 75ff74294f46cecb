// Stand-in for the IM UI kit (not served): written from the app's call sites, kept small.
package com.netease.nim.uikit.impl;

import android.content.Context;

import com.netease.nim.uikit.api.model.contact.ContactChangedObservable;
import com.netease.nim.uikit.api.model.contact.ContactEventListener;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObservable;
import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.api.model.user.UserInfoObservable;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.model.BlackListChangedNotify;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The kit's state: listeners, customization, message view holders, and the observables fed by the SDK. */
public final class NimUIKitImpl {
    public static SessionCustomization commonP2PSessionCustomization;

    private static Context context;
    private static String account;
    private static SessionEventListener sessionListener;
    private static ContactEventListener contactEventListener;
    private static OnlineStateContentProvider onlineStateContentProvider;
    private static final OnlineStateChangeObservable onlineStateChangeObservable = new OnlineStateChangeObservable();
    private static final ContactChangedObservable contactChangedObservable = new ContactChangedObservable();
    private static final UserInfoObservable userInfoObservable = new UserInfoObservable();
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders = new HashMap<>();
    private static boolean observing;

    private static final Observer<List<NimUserInfo>> userInfoUpdate = users -> {
        List<String> accounts = new ArrayList<>();
        for (NimUserInfo u : users) {
            accounts.add(u.getAccount());
        }
        userInfoObservable.notifyUserInfoChanged(accounts);
    };

    private static final Observer<FriendChangedNotify> friendChanged = n -> {
        if (!n.getAddedOrUpdatedFriendAccounts().isEmpty()) {
            contactChangedObservable.notifyAddedOrUpdated(n.getAddedOrUpdatedFriendAccounts());
        }
        if (!n.getDeletedFriends().isEmpty()) {
            contactChangedObservable.notifyDelete(n.getDeletedFriends());
        }
    };

    private static final Observer<BlackListChangedNotify> blackListChanged = n -> {
        if (!n.getAddedAccounts().isEmpty()) {
            contactChangedObservable.notifyAddToBlackList(n.getAddedAccounts());
        }
        if (!n.getRemovedAccounts().isEmpty()) {
            contactChangedObservable.notifyRemoveFromBlackList(n.getRemovedAccounts());
        }
    };

    private NimUIKitImpl() {
    }

    /**
     * This stub's init only keeps the application context and subscribes the three SDK observers
     * once, whereas the kit's init also sets up its user and contact providers and its data
     * caches.
     */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
        if (!observing) {
            observing = true;
            NIMClient.getService(UserServiceObserve.class).observeUserInfoUpdate(userInfoUpdate, true);
            NIMClient.getService(FriendServiceObserve.class).observeFriendChangedNotify(friendChanged, true);
            NIMClient.getService(FriendServiceObserve.class).observeBlackListChangedNotify(blackListChanged, true);
        }
    }

    public static Context getContext() {
        return context;
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String a) {
        account = a;
    }

    public static SessionEventListener getSessionListener() {
        return sessionListener;
    }

    public static void setSessionListener(SessionEventListener listener) {
        sessionListener = listener;
    }

    public static ContactEventListener getContactEventListener() {
        return contactEventListener;
    }

    public static void setContactEventListener(ContactEventListener listener) {
        contactEventListener = listener;
    }

    /** Online state is shown only when the app supplies its text. */
    public static boolean enableOnlineState() {
        return onlineStateContentProvider != null;
    }

    public static OnlineStateContentProvider getOnlineStateContentProvider() {
        return onlineStateContentProvider;
    }

    public static void setOnlineStateContentProvider(OnlineStateContentProvider provider) {
        onlineStateContentProvider = provider;
    }

    public static OnlineStateChangeObservable getOnlineStateChangeObservable() {
        return onlineStateChangeObservable;
    }

    public static ContactChangedObservable getContactChangedObservable() {
        return contactChangedObservable;
    }

    public static UserInfoObservable getUserInfoObservable() {
        return userInfoObservable;
    }

    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        viewHolders.put(attach, viewHolder);
    }

    /** The view holder registered for this attachment's class or its nearest superclass, or null. */
    public static Class<? extends MsgViewHolderBase> getViewHolder(MsgAttachment attachment) {
        for (Class<?> c = attachment == null ? null : attachment.getClass(); c != null; c = c.getSuperclass()) {
            Class<? extends MsgViewHolderBase> holder = viewHolders.get(c);
            if (holder != null) {
                return holder;
            }
        }
        return null;
    }
}
