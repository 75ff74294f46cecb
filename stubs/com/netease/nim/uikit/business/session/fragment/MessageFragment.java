// Stand-in for the IM UI kit (not served): written from the app's call sites, kept small.
package com.netease.nim.uikit.business.session.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat of one session: its history, new messages as they come, a text input with a send
 * button, and the customization's action buttons. Arguments: "account", "type", "customization".
 */
public class MessageFragment extends TFragment implements MessageListPanelHelper.LocalMessageObserver {
    /**
     * This stub loads one page of history, at most 100 messages, when the view is created and
     * never loads older ones, whereas the kit's message list loads earlier pages as the user pulls
     * down.
     */
    private static final int HISTORY_LIMIT = 100;

    private String account;
    private SessionTypeEnum sessionType;
    private final List<BaseAction> actions = new ArrayList<>();
    private ScrollView scrollView;
    private LinearLayout messageList;
    private EditText input;

    private final Observer<List<IMMessage>> incomingObserver = messages -> {
        boolean any = false;
        for (IMMessage m : messages) {
            if (isThisSession(m)) {
                addMessage(m);
                any = true;
            }
        }
        if (any && isResumed()) {
            NIMClient.getService(MsgService.class).clearUnreadCount(account, sessionType);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        account = args.getString("account");
        sessionType = args.containsKey("type") ? (SessionTypeEnum) args.getSerializable("type") : SessionTypeEnum.P2P;
        SessionCustomization customization = (SessionCustomization) args.getSerializable("customization");
        Context context = inflater.getContext();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        scrollView = new ScrollView(context);
        messageList = new LinearLayout(context);
        messageList.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(messageList);
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        actions.clear();
        if (customization != null && customization.actions != null) {
            for (final BaseAction action : customization.actions) {
                action.setContainer(this);
                actions.add(action);
                ImageView button = new ImageView(context);
                button.setImageResource(action.getIconResId());
                if (action.getTitleId() != 0) {
                    button.setContentDescription(context.getString(action.getTitleId()));
                }
                button.setOnClickListener(v -> action.onClick());
                inputBar.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        input = new EditText(context);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            /** Typing in a private chat tells the peer (command id 1). */
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0 && sessionType == SessionTypeEnum.P2P) {
                    CustomNotification typing = new CustomNotification();
                    typing.setSessionId(account);
                    typing.setSessionType(sessionType);
                    typing.setContent("{\"id\":1}");
                    NIMClient.getService(MsgService.class).sendCustomNotification(typing);
                }
            }
        });
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (text.trim().isEmpty()) {
                return;
            }
            sendMessage(MessageBuilder.createTextMessage(account, sessionType, text));
            input.setText("");
        });
        inputBar.addView(send);
        root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingObserver, true);
        MessageListPanelHelper.getInstance().registerObserver(this, true);
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(MessageBuilder.createEmptyMessage(account, sessionType, 0), QueryDirectionEnum.QUERY_OLD, HISTORY_LIMIT, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        if (result == null || messageList == null) {
                            return;
                        }
                        List<IMMessage> history = new ArrayList<>(result);
                        // Messages that arrived meanwhile are already shown at the end.
                        messageList.removeAllViews();
                        for (IMMessage m : history) {
                            addMessage(m);
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).setChattingAccount(account, sessionType);
    }

    @Override
    public void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingObserver, false);
        MessageListPanelHelper.getInstance().registerObserver(this, false);
        messageList = null;
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every action here gets every activity result, so each must check the request code
        // itself; the kit instead encodes the action's index in the request code and passes a
        // result only to that action.
        for (BaseAction action : actions) {
            action.onActivityResult(requestCode, resultCode, data);
        }
    }

    public String getAccount() {
        return account;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    /** Shows the message at once and sends it; a failed send is marked on its row. */
    public boolean sendMessage(IMMessage message) {
        final TextView status = addMessage(message);
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                if (code != ResponseCode.RES_SUCCESS && status != null) {
                    status.setText("!");
                    status.setVisibility(View.VISIBLE);
                }
            }
        });
        return true;
    }

    @Override
    public void onClearMessages(String clearedAccount) {
        if (messageList != null && clearedAccount != null && clearedAccount.equals(account)) {
            messageList.removeAllViews();
        }
    }

    private boolean isThisSession(IMMessage m) {
        return account != null && account.equals(m.getSessionId()) && m.getSessionType() == sessionType;
    }

    /** Adds a row for the message; returns its status view. */
    private TextView addMessage(final IMMessage m) {
        if (messageList == null) {
            return null;
        }
        Context context = messageList.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setGravity(m.getDirect() == MsgDirectionEnum.Out ? Gravity.END : Gravity.START);
        TextView name = new TextView(context);
        name.setText(UserInfoHelper.getUserName(m.getFromAccount()));
        // Clicks on the sender's name text reach the session listener's avatar callbacks here,
        // whereas the kit shows an avatar image beside each message and reports clicks on that.
        name.setOnClickListener(v -> {
            SessionEventListener l = NimUIKitImpl.getSessionListener();
            if (l != null) {
                l.onAvatarClicked(getActivity(), m);
            }
        });
        name.setOnLongClickListener(v -> {
            SessionEventListener l = NimUIKitImpl.getSessionListener();
            if (l != null) {
                l.onAvatarLongClicked(getActivity(), m);
            }
            return true;
        });
        row.addView(name);
        row.addView(contentView(context, row, m));
        TextView status = new TextView(context);
        status.setVisibility(View.GONE);
        row.addView(status);
        messageList.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
        return status;
    }

    private View contentView(Context context, ViewGroup parent, IMMessage m) {
        Class<? extends MsgViewHolderBase> holder = NimUIKitImpl.getViewHolder(m.getAttachment());
        if (holder != null) {
            try {
                return holder.newInstance().getView(context, parent, m);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("view holder " + holder.getName() + " needs a public no-argument constructor", e);
            }
        }
        TextView text = new TextView(context);
        switch (m.getMsgType()) {
            case image:
                text.setText("[图片]");
                break;
            case audio:
                text.setText("[语音]");
                break;
            default:
                text.setText(m.getContent() == null ? "" : m.getContent());
                break;
        }
        return text;
    }
}
