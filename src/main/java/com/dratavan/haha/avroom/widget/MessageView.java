/*
 * Shows a chat room's message history as a scrolling list with a tappable "new messages" tip at
 * the bottom. When attached, the view copies the room's stored messages from AvRoomDataManager,
 * jumps to the last one, and subscribes to the room's message stream; each arriving message goes
 * through addMessage and then scrollToBottom. A scroll listener keeps the shared autoScroll flag
 * up to date, and that flag decides whether a new message scrolls the list or only shows the tip.
 * The inner adapter renders each message by its type into spannable text built with SpanBuilder,
 * or into a row of face images. Tapping a row posts events on RxBus.
 */
package com.dratavan.haha.avroom.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.dratavan.haha.R;
import com.dratavan.haha.common.widget.UrlImageSpan;
import com.dratavan.haha.event.RoomTopicClickEvent;
import com.dratavan.haha.ui.imageloader.ImageLoader;
import com.dratavan.haha.ui.widget.ListDividerDecoration;
import com.dratavan.haha.ui.widget.magicindicator.buildins.UIUtil;
import com.dratavan.haha.ui.widget.marqueeview.NavigationBarUtil;
import com.dratavan.haha.utils.NickFormatter;
import com.dratavan.xchat_android_core.bean.attachmsg.RoomQueueMsgAttachment;
import com.dratavan.xchat_android_core.gift.GiftModel;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.FaceAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.GiftAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MagicAllMicAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MagicAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MultiGiftAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.RoomBoxPrizeAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.RoomTipAttachment;
import com.dratavan.xchat_android_core.magic.MagicModel;
import com.dratavan.xchat_android_core.magic.bean.MagicInfo;
import com.dratavan.xchat_android_core.magic.bean.MagicReceivedInfo;
import com.dratavan.xchat_android_core.magic.bean.MultiMagicReceivedInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.noble.NobleUtil;
import com.dratavan.xchat_android_core.room.bean.ShowUserInfoDialog;
import com.dratavan.xchat_android_core.room.face.DynamicFaceModel;
import com.dratavan.xchat_android_core.room.face.FaceInfo;
import com.dratavan.xchat_android_core.room.face.FaceReceiveInfo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_library.rxbus.RxBus;
import com.dratavan.xchat_android_library.utils.ListUtils;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.LinkedList;
import java.util.List;

/**
 * A FrameLayout holding two views: a full-size RecyclerView with an 80dp right margin, and a small
 * tip TextView overlaid at the bottom centre. All three constructors end in initViews, so the
 * adapter, layout manager and tip exist before onAttachedToWindow uses them.
 */
public class MessageView extends FrameLayout {

    private RecyclerView recyclerView;
    private TextView tipView;
    /**
     * This is the same list object the adapter renders, because setItems stores the reference
     * without copying it. Adding to or removing from this list is therefore what changes the rows,
     * and each change must be followed by the matching adapter notify call. Being a LinkedList,
     * remove(0) in trimMessages does not shift an array.
     */
    private List<ChatRoomMessage> messages = new LinkedList<>();
    private MessageAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Means the user is treated as being at the bottom of the list. It starts true, turns false as
     * soon as a drag begins, and is recomputed whenever scrolling settles. scrollToBottom reads it
     * to choose between scrolling and showing the tip.
     */
    private volatile boolean autoScroll = true;
    /**
     * Holds the message-stream subscription. It is assigned on every attach and disposed on every
     * detach, so each attach/detach pair opens and closes exactly one subscription.
     */
    private Disposable disposable;
    private Context context;
    /**
     * Colours are resolved once in initViews and reused for every row. highlightColor marks
     * nicknames and labels, and dimColor marks connecting words.
     */
    private int whiteColor, highlightColor, dimColor;
    /**
     * Pixel sizes converted from dp in initViews. The level badge is 25dp wide, the icons are 13dp
     * high, the new-user icon is 13dp square, and gift and magic images are giftSize, which is
     * 28dp square.
     */
    private int levelWidth, iconHeight, newIconWidth, newIconHeight, giftSize;

    public MessageView(Context context) {
        this(context, null);
    }

    public MessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here. The whole child view tree is built synchronously,
     * so the view is complete as soon as construction returns.
     */
    public MessageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Loads the messages the room has already stored so the list shows history on attach. The
        // loading happens before subscribing, so stored messages come before any live ones.
        // messages is cleared first, so reattaching replaces the old rows with the stored ones
        // instead of adding duplicates.
        List<ChatRoomMessage> chatRoomMessages = AvRoomDataManager.get().getChatRoomMessages();
        messages.clear();
        if (!ListUtils.isListEmpty(chatRoomMessages)) {
            messages.addAll(chatRoomMessages);
        }
        adapter.notifyDataSetChanged();
        // Jumps to the newest row without animation, so the history opens at its end rather than
        // at its oldest message.
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        // Every message the room's processor emits from this point on is appended through
        // onMessage until the subscription is disposed on detach.
        disposable = AvRoomDataManager.get().getChatRoomMsgProcessor().subscribe(new Consumer<ChatRoomMessage>() {
            @Override
            public void accept(ChatRoomMessage chatRoomMessage) throws Exception {
                onMessage(chatRoomMessage);
            }
        });
    }

    public void release() {
    }

    /**
     * adapter.getItems() is the messages list itself, so this empties the view's own list too. The
     * rows are then refreshed all at once. Messages already stored in AvRoomDataManager are
     * untouched, so a later attach shows them again.
     */
    public void clearMessages() {
        if (adapter != null) {
            adapter.getItems().clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends the subscription so a detached view stops receiving messages. The next attach
        // reloads the stored history and subscribes again.
        disposable.dispose();
        super.onDetachedFromWindow();
    }

    private void initViews(Context context) {
        this.context = context;
        whiteColor = context.getResources().getColor(R.color.white);
        highlightColor = context.getResources().getColor(R.color.color_ffb901);
        dimColor = context.getResources().getColor(R.color.white_alpha_50);
        levelWidth = NavigationBarUtil.dip2px(context, 25);
        iconHeight = NavigationBarUtil.dip2px(context, 13);
        newIconWidth = NavigationBarUtil.dip2px(context, 13);
        newIconHeight = NavigationBarUtil.dip2px(context, 13);
        giftSize = NavigationBarUtil.dip2px(context, 28);
        // A vertical, non-reversed layout: index 0 is the oldest row at the top, and the newest
        // row is at getItemCount() - 1.
        layoutManager = new LinearLayoutManager(context, LinearLayout.VERTICAL, false);
        FrameLayout.LayoutParams rvLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        rvLp.rightMargin = NavigationBarUtil.dip2px(context, 80);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(rvLp);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        recyclerView.setHorizontalScrollBarEnabled(false);
        addView(recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new ListDividerDecoration(context, layoutManager.getOrientation(), 3, R.color.transparent));
        adapter = new MessageAdapter(getContext());
        // Hands the adapter the messages reference. Adapter and view share one list from here on.
        adapter.setItems(messages);
        recyclerView.setAdapter(adapter);
        tipView = new TextView(context);
        // The tip is 100dp by 30dp, anchored to the bottom centre. It starts GONE and is shown
        // only by scrollToBottom when autoScroll is false.
        FrameLayout.LayoutParams tipLp = new FrameLayout.LayoutParams(
                NavigationBarUtil.dip2px(context, 100), NavigationBarUtil.dip2px(context, 30));
        tipLp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        tipLp.bottomMargin = NavigationBarUtil.dip2px(context, 0);
        tipView.setBackgroundResource(R.drawable.bg_messge_view_bottom_tip);
        tipView.setGravity(Gravity.CENTER);
        tipView.setText(context.getString(R.string.message_view_bottom_tip));
        tipView.setTextColor(BasicConfig.INSTANCE.getAppContext().getResources().getColor(R.color.pink_fa7197));
        tipView.setLayoutParams(tipLp);
        tipView.setVisibility(GONE);
        // Tapping the tip hides it and jumps straight to the newest row. autoScroll is not changed
        // here; the scroll listener recomputes it when a later scroll settles.
        tipView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tipView.setVisibility(GONE);
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }
        });
        addView(tipView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any touch drag is taken as the user reading older messages, so automatic
                // scrolling stops right away, before the final position is known.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    com.orhanobut.logger.Logger.d("MessageView", "onScrollStateChanged: SCROLL_STATE_DRAGGING");
                    autoScroll = false;
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    com.orhanobut.logger.Logger.d("MessageView", "onScrollStateChanged: SCROLL_STATE_IDLE");
                    // When scrolling stops, the flag is decided by whether the last row is fully
                    // visible. findLastCompletelyVisibleItemPosition returns NO_POSITION (-1) when
                    // no row is fully shown.
                    int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    if (lastCompletelyVisibleItemPosition == RecyclerView.NO_POSITION) {
                        com.orhanobut.logger.Logger.d("MessageView", "lastCompletelyVisibleItemPosition : RecyclerView.NO_POSITION");
                        // This true is final only when the list is empty. Then getItemCount() - 1
                        // is also -1, so the check below matches as well. With five rows and none
                        // fully visible, -1 differs from 4, and the else branch sets autoScroll
                        // back to false.
                        autoScroll = true;
                    }

                    // The newest row is fully visible, so the user is at the bottom.
                    // Auto-scrolling resumes, the tip goes away, and old rows are trimmed.
                    // Trimming happens only here, so rows are never removed from the top while the
                    // user is reading further up.
                    if (lastCompletelyVisibleItemPosition == adapter.getItemCount() - 1) {
                        com.orhanobut.logger.Logger.d("MessageView", "lastCompletelyVisibleItemPosition : 最后可见 ");
                        autoScroll = true;
                        tipView.setVisibility(GONE);
                        trimMessages();
                    } else {
                        com.orhanobut.logger.Logger.d("MessageView", "lastCompletelyVisibleItemPosition : 最后一个没看见");
                        autoScroll = false;
                    }
                }
            }
        });
    }

    /**
     * Entry point for the subscription. Every streamed message takes the same path as a direct
     * addMessage call.
     */
    public void onMessage(ChatRoomMessage message) {
        addMessage(message);
    }

    /**
     * A null message is ignored. Otherwise it is appended at the end. notifyItemInserted receives
     * the new last index: once the list holds 10 items, index 9 is reported. Then scrollToBottom
     * decides whether to follow it.
     */
    public void addMessage(ChatRoomMessage message) {
        if (message == null) {
            return;
        }
        messages.add(message);
        adapter.notifyItemInserted(adapter.getItemCount() - 1);
        scrollToBottom();
    }

    /**
     * Caps the list at 2000 messages by dropping the oldest. With 2005 messages, five head
     * removals each report position 0. The list can grow past 2000 while the user is scrolled up,
     * because this runs only when scrolling settles at the bottom.
     */
    private void trimMessages() {
        while (messages.size() > 2000) {
            messages.remove(0);
            adapter.notifyItemRemoved(0);
        }
    }

    private void scrollToBottom() {
        // When the user is away from the bottom, the new message only reveals the tip. The
        // exception is a list above 3000 rows: it is scrolled to the end anyway. For example, with
        // autoScroll false and 3001 rows, the tip is shown and the list animates to index 3000.
        if (!autoScroll) {
            tipView.setVisibility(VISIBLE);
            if (adapter.getItemCount() > 3000) {
                recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
            }
            return;
        }
        // At the bottom, each new message is followed by an animated scroll to the newest row.
        recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * Renders messages from the shared list and handles taps on their text. The adapter is its own
     * click listener: each bound content view gets this listener plus a tag holding its message,
     * which onClick reads back. lastTargetId is written only by onClick.
     */
    private class MessageAdapter extends RecyclerView.Adapter implements View.OnClickListener {
        private List<ChatRoomMessage> items;
        private String lastTargetId;
        private Context context;

        MessageAdapter(Context context) {
            this.context = context;
        }

        /**
         * Stores the caller's list by reference. Changes the caller makes are visible here, and
         * the caller must notify the adapter after making them.
         */
        public void setItems(List<ChatRoomMessage> items) {
            this.items = items;
        }

        public List<ChatRoomMessage> getItems() {
            return items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            bindHolder((MessageViewHolder) holder, position);
        }

        /**
         * Every row is inflated from the same layout. viewType is not used, so a single holder
         * shape must serve text, gift, magic and face messages.
         */
        public MessageViewHolder createHolder(ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_chatrrom_msg, parent, false);
            return new MessageViewHolder(root);
        }

        public void bindHolder(MessageViewHolder holder, final int position) {
            // Looks up the message at the adapter position in the shared list. After trimMessages,
            // positions shift down by the number of rows removed.
            bindMessage(holder, items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Resets every part of the recycled holder before filling it: the face container is hidden
         * and emptied, the message container and content view are shown, the text is white and
         * empty, the click listener and tag are set, and the gift views are hidden. This way no
         * state from a previous message leaks into this one. A type that matches no branch below
         * leaves an empty line.
         */
        protected void bindMessage(MessageViewHolder holder, ChatRoomMessage message) {
            if (message == null) {
                return;
            }
            TextView contentView = holder.contentView;
            LinearLayout faceContainer = holder.faceContainer;
            ImageView giftIcon = holder.giftIcon;
            TextView giftNumber = holder.giftNumber;
            LinearLayout msgContainer = holder.container;

            faceContainer.setVisibility(View.GONE);
            msgContainer.setVisibility(View.VISIBLE);
            faceContainer.removeAllViews();
            // a recycled holder may have hidden the content view for a mic message
            contentView.setVisibility(View.VISIBLE);
            contentView.setTextColor(context.getResources().getColor(R.color.white));
            contentView.setText(null);
            contentView.setOnClickListener(this);
            contentView.setTag(message);
            giftIcon.setVisibility(GONE);
            giftNumber.setVisibility(GONE);

            // Tip messages are told apart by their text. Branches are checked in order and the
            // first match wins; the first and fourth compare the whole content, the other two only
            // look for a substring.
            if (message.getMsgType() == MsgTypeEnum.tip) {
                contentView.setTextColor(whiteColor);
                // This exact text gets the same gift-effect notice that custom type 20/201 shows.
                if ("礼物特效".equals(message.getContent())) {
                    showGiftEffectTip(contentView);
                } else if (message.getContent().contains("聊天公屏")) {
                    showSystemTip(contentView, message.getContent());
                } else if (message.getContent().contains("[房间介绍]")) {
                    contentView.setTextColor(ContextCompat.getColor(context,R.color.color_FFE96E));
                    contentView.setText(message.getContent());
                } else if ("可点击房间话题查看本房间玩法".equals(message.getContent())) {
                    contentView.setTextColor(ContextCompat.getColor(context,R.color.color_FF9AAB));
                    contentView.setText(message.getContent());
                } else {
                    contentView.setText(message.getContent());
                }
            } else if (message.getMsgType() == MsgTypeEnum.text) {
                showTextMessage(message, contentView);
            } else if (message.getMsgType() == MsgTypeEnum.notification) {
                showMemberEnter(message, contentView);
            } else if (message.getMsgType() == MsgTypeEnum.custom) {
                // first picks the message family and second the subtype. Each branch casts to the
                // attachment class that goes with its code, so an attachment whose class does not
                // match its numbers throws ClassCastException. first 2 is a room tip, 3 a single
                // gift, 12 a multi-target gift and 9 faces.
                CustomAttachment chatRoomCustomMsg = (CustomAttachment) message.getAttachment();
                int first = chatRoomCustomMsg.getFirst();
                int second = chatRoomCustomMsg.getSecond();
                if (chatRoomCustomMsg.getFirst() == 2) {
                    showRoomTip(contentView, (RoomTipAttachment) chatRoomCustomMsg);
                } else if (chatRoomCustomMsg.getFirst() == 3) {
                    showGift(contentView, giftIcon, giftNumber, (GiftAttachment) chatRoomCustomMsg, message);
                } else if (chatRoomCustomMsg.getFirst() == 12) {
                    showMultiGift(contentView, giftIcon, giftNumber, (MultiGiftAttachment) chatRoomCustomMsg, message);
                } else if (chatRoomCustomMsg.getFirst() == 9) {
                    showFaces(faceContainer, msgContainer, (FaceAttachment) chatRoomCustomMsg);
                } else if (first == 16) {//魔法表情
                    if (second == 161) {
                        showMagic(contentView, (MagicAttachment) chatRoomCustomMsg, message);
                    } else if (second == 162) {
                        showAllMicMagic(contentView, (MagicAllMicAttachment) chatRoomCustomMsg, message);
                    }
                } else if (first == 8) {
                    if (second == 81) {
                        contentView.setVisibility(GONE);
                    } else {
                        RoomQueueMsgAttachment qAttachment = (RoomQueueMsgAttachment) chatRoomCustomMsg;
                        if (TextUtils.isEmpty(qAttachment.handleNick)) {
                            contentView.setVisibility(GONE);
                        } else {
                            showOnMicTip(contentView, qAttachment);
                        }
                    }
                } else if (first == 18) {
                    // Family 18 covers removal from the room (181) and the blacklist (182). Other
                    // subtypes leave the line empty.
                    if (second == 181) {
                        showLeaveRoomTip(contentView, (RoomQueueMsgAttachment) chatRoomCustomMsg);
                    } else if (second == 182) {
                        showBlacklistTip(contentView, (RoomQueueMsgAttachment) chatRoomCustomMsg);
                    }
                } else if (first == 20) {
                    // For 202, showHighAudioTip may still leave the line empty when the room's
                    // audio quality is not 2.
                    if (second == 202) {
                        showHighAudioTip(contentView);
                    } else if (second == 201) {
                        showGiftEffectTip(contentView);
                    }
                } else if (first == 25) {
                    // Family 25 reuses the text view for three subtypes. Each handler reads the
                    // sender from the message extension.
                    if (second == 252) {
                        showTableResult(message, contentView);
                    } else if (second == 253) {
                        showGiveUpTable(message, contentView);
                    } else if (second == 254) {
                        showPreviousGameTip(message, contentView);
                    }
                } else if (first == 26) {
                    // Family 26 shows a box prize whatever its subtype is.
                    showBoxPrize(message, contentView);
                }
            }
        }

        private void showSystemTip(TextView contentView, String content) {
            // Splits the content after its third character: the first three are highlighted and
            // the rest dimmed. For "abcdefg", "abc" is highlighted and "defg" dimmed.
            contentView.setText(new SpanBuilder(contentView)
                    .appendSpan(content.substring(0, 3),
                            new ForegroundColorSpan(highlightColor))
                    .appendSpan(content.substring(3),
                            new ForegroundColorSpan(dimColor))
                    .build());
        }

        private void showPreviousGameTip(ChatRoomMessage message, TextView contentView) {
            ChatRoomMessageExtension extension = message.getChatRoomMessageExtension();
            // Without a message extension the fixed fallback name is shown instead of a sender
            // nickname. A ForegroundColorSpan of -1 is the ARGB int 0xFFFFFFFF, which is opaque
            // white; it is used the same way throughout.
            contentView.setText(new SpanBuilder(contentView)
                    .appendSpan(extension == null ? "我" : NickFormatter.format(extension.getSenderNick()),
                            new ForegroundColorSpan(-1))
                    .appendSpan(" 之前在本房间由于不明原因退出桌球游戏，此次桌球展示为上局数据",
                            new ForegroundColorSpan(whiteColor))
                    .build());
        }

        private void showBoxPrize(ChatRoomMessage message, TextView contentView) {
            RoomBoxPrizeAttachment attachment = (RoomBoxPrizeAttachment) message.getAttachment();
            // The prize name is added with appendText and no span, so it keeps the view's white
            // text colour set in bindMessage.
            SpanBuilder builder = new SpanBuilder(contentView)
                    .appendSpan("厉害了",
                            new ForegroundColorSpan(dimColor))
                    .appendSpan(attachment.getNick() + " ",
                            new ForegroundColorSpan(highlightColor))
                    .appendSpan("开宝箱获得了 ",
                            new ForegroundColorSpan(dimColor))
                    .appendText(attachment.getPrizeName());
            // A count suffix appears only for more than one prize. With prizeNum 3 it reads " x3
            // "; with 1 or less nothing is added.
            if (attachment.getPrizeNum() > 1) {
                builder.appendSpan(" x" + attachment.getPrizeNum() + " ",
                        new ForegroundColorSpan(whiteColor));
            }

            contentView.setText(builder.build());
        }

        private void showGiveUpTable(ChatRoomMessage message, TextView contentView) {
            ChatRoomMessageExtension extension = message.getChatRoomMessageExtension();
            // Same sender rule as showPreviousGameTip: the extension's nickname, or the fixed
            // fallback when the extension is missing.
            contentView.setText(new SpanBuilder(contentView)
                    .appendSpan(extension == null ? "我" : NickFormatter.format(extension.getSenderNick()),
                            new ForegroundColorSpan(-1))
                    .appendSpan(" 放弃本局桌球展示",
                            new ForegroundColorSpan(whiteColor))
                    .build());
        }

        private void showTableResult(ChatRoomMessage message, TextView contentView) {
            try {
                ChatRoomMessageExtension extension = message.getChatRoomMessageExtension();
                FaceAttachment faceAttachment = (FaceAttachment) message.getAttachment();
                // Only the first received face is read. Each result index is turned into a 1-based
                // number counted from the face's resultIndexStart.
                FaceReceiveInfo face = faceAttachment.getFaceReceiveInfos().get(0);
                FaceInfo faceInfo = DynamicFaceModel.get().findFaceInfoById(face.getFaceId());
                String result = "";
                for (Integer index : face.getResultIndexes()) {
                    // For example, with resultIndexStart 10 and indexes [12, 15], this gives 3 and
                    // 6, and result becomes "3,6," before its last character is cut.
                    int realResult = index + 1 - faceInfo.getResultIndexStart();
                    result += realResult + ",";
                }
                // Removes the trailing comma. With no result indexes the string is empty,
                // substring(0, -1) throws, and the catch leaves the line empty, as it does for any
                // other failure in this block.
                result = result.substring(0, result.length() - 1);
                contentView.setText(new SpanBuilder(contentView)
                        .appendSpan(extension == null ? "我" : NickFormatter.format(extension.getSenderNick()),
                                new ForegroundColorSpan(-1))
                        .appendSpan("：桌球" + result,
                                new ForegroundColorSpan(whiteColor))
                        .build());
            } catch (Exception e) {

            }
        }

        private void showHighAudioTip(TextView contentView) {
            // Text is set only when a current room exists and its audio quality is exactly 2.
            // Otherwise the line stays empty from the reset in bindMessage.
            if (AvRoomDataManager.get().mCurrentRoomInfo != null && AvRoomDataManager.get().mCurrentRoomInfo.getAudioQuality() == 2) {
                contentView.setText(new SpanBuilder(contentView)
                        .appendSpan("消息：", new ForegroundColorSpan(highlightColor))
                        .appendSpan(" 管理员开启高音质模式 ", new ForegroundColorSpan(-1))
                        .build());
            }
        }

        private void showGiftEffectTip(TextView contentView) {
            // The room "more" icon sits inline between the two text parts. Its 44 by 44 size is in
            // raw pixels, not dp.
            contentView.setText(new SpanBuilder(contentView)
                    .appendSpan("消息：", new ForegroundColorSpan(highlightColor))
                    .appendSpan(" 管理员已关闭房间内礼物特效，点击下面更多图标“",
                            new ForegroundColorSpan(dimColor))
                    .appendDrawable(context.getResources().getDrawable(R.drawable.ic_room_more),
                            44, 44)
                    .appendSpan("”可开启",
                            new ForegroundColorSpan(dimColor))
                    .build());
        }

        private void showMultiGift(TextView contentView, ImageView giftIcon, TextView giftNumber, MultiGiftAttachment giftAttachment, ChatRoomMessage message) {
            giftIcon.setVisibility(View.VISIBLE);
            giftNumber.setVisibility(View.VISIBLE);
            // The gift is looked up by id in the local GiftModel first. When it is not found
            // there, or has no image URL, the gift object carried in the message is used instead.
            // If both are missing, no text is set.
            GiftInfo giftInfo = GiftModel.get().findGiftInfoById(giftAttachment.getMultiGiftReceiveInfo().getGiftId());
            if (giftInfo == null || TextUtils.isEmpty(giftInfo.getGiftUrl())) {
                giftInfo = giftAttachment.getMultiGiftReceiveInfo().getGift();
            }
            if (giftInfo != null) {
                String senderNick = giftAttachment.getMultiGiftReceiveInfo().getNick();
                // Nicknames longer than six characters are cut to six followed by "...". For
                // example, "abcdefgh" becomes "abcdef...". Null or shorter names pass through
                // unchanged; appendSpan then skips a null or empty name.
                if (!TextUtils.isEmpty(senderNick) && senderNick.length() > 6) {
                    senderNick = senderNick.substring(0, 6) + "...";
                }
                contentView.setText(new SpanBuilder(contentView)
                        .appendSpan(senderNick, new ForegroundColorSpan(-1))
                        .appendSpan(" 全麦打赏 ", new ForegroundColorSpan(context.getResources().getColor(R.color.pink_ff5353)))
                        .appendUrlImage(giftInfo == null ? "" : giftInfo.getGiftUrl(), giftSize, giftSize)
                        .appendSpan(" X " + giftAttachment.getMultiGiftReceiveInfo().getGiftNum(), new ForegroundColorSpan(-1))
                        .build());
            }
        }

        /**
         * Same gift lookup and fallback as showMultiGift, with a sender and a receiver instead of
         * a single sender. The text order is sender, a pink verb, receiver, the gift image, then "
         * X " and the count.
         */
        private void showGift(TextView contentView, ImageView giftIcon, TextView giftNumber, GiftAttachment giftAttachment, ChatRoomMessage message) {
            giftIcon.setVisibility(View.VISIBLE);
            giftNumber.setVisibility(View.VISIBLE);
            GiftReceiveInfo giftReceiveInfo = giftAttachment.getGiftReceiveInfo();
            GiftInfo giftInfo = GiftModel.get().findGiftInfoById(giftReceiveInfo.getGiftId());
            if (giftInfo == null || TextUtils.isEmpty(giftInfo.getGiftUrl())) {
                giftInfo = giftReceiveInfo.getGift();
            }
            if (giftInfo != null) {
                String senderNick = giftReceiveInfo.getNick();
                String receiverNick = giftReceiveInfo.getTargetNick();
                if (!TextUtils.isEmpty(senderNick) && senderNick.length() > 6) {
                    senderNick = senderNick.substring(0, 6) + "...";
                }
                // The receiver nickname is truncated by the same six-character rule as the
                // sender's. For example, "receiverA" becomes "receiv...".
                if (!TextUtils.isEmpty(receiverNick) && receiverNick.length() > 6) {
                    receiverNick = receiverNick.substring(0, 6) + "...";
                }
                contentView.setText(new SpanBuilder(contentView)
                        .appendSpan(senderNick, new ForegroundColorSpan(-1))
                        .appendSpan(" 打赏 ", new ForegroundColorSpan(context.getResources().getColor(R.color.pink_ff5353)))
                        .appendSpan(receiverNick + " ", new ForegroundColorSpan(-1))
                        .appendUrlImage(giftInfo == null ? "" : giftInfo.getGiftUrl(), giftSize, giftSize)
                        .appendSpan(" X " + giftReceiveInfo.getGiftNum(), new ForegroundColorSpan(-1))
                        .build());
            }
        }

        /**
         * 展示全麦魔法表情
         */
        private void showAllMicMagic(TextView contentView, MagicAllMicAttachment chatRoomCustomMsg, ChatRoomMessage message) {
            // A missing received-magic payload returns early, leaving the line empty from the
            // reset.
            MultiMagicReceivedInfo multiMagicReceivedInfo = chatRoomCustomMsg.getMultiMagicReceivedInfo();
            if (multiMagicReceivedInfo == null) return;
            MagicInfo magicInfo = MagicModel.get().getMagicInfo(multiMagicReceivedInfo.getMagicId());
            String nickStr = NickFormatter.format(multiMagicReceivedInfo.getNick());
            boolean needShowExplode = multiMagicReceivedInfo.isNeedShowExplode();
            NobleUtil.getResource("badge", message, message.getFromAccount());
            NobleUtil.getLevel("experUrl", message, message.getFromAccount());

            // The magic icon is added only when MagicModel knows the magic and it has an icon URL;
            // otherwise the empty URL makes appendUrlImage skip it. The extra-effect suffix is
            // likewise skipped when needShowExplode is false, because appendSpan ignores the empty
            // string.
            contentView.setText(new SpanBuilder(contentView)
                    .appendSpan(nickStr, new ForegroundColorSpan(-1))
                    .appendSpan(" 全麦施魔法 ",
                            new ForegroundColorSpan(context.getResources().getColor(R.color.pink_fa7197)))
                    .appendUrlImage(magicInfo == null ? "" : TextUtils.isEmpty(magicInfo
                            .getIcon()) ? "" : magicInfo.getIcon(), giftSize, giftSize)
                    .appendSpan(needShowExplode ? " 并触发暴击 " : "",
                            new ForegroundColorSpan(-1))
                    .build());
        }

        /**
         * 展示魔法表情
         */
        private void showMagic(TextView contentView, MagicAttachment chatRoomCustomMsg, ChatRoomMessage message) {
            // A missing payload leaves the line empty. Otherwise this builds sender, connective,
            // target, verb, icon and optional suffix, with the same icon and suffix rules as
            // showAllMicMagic.
            MagicReceivedInfo magicReceivedInfo = chatRoomCustomMsg.getMagicReceivedInfo();
            if (magicReceivedInfo == null) return;
            MagicInfo magicInfo = MagicModel.get().getMagicInfo(magicReceivedInfo.getMagicId());
            boolean needShowExplode = magicReceivedInfo.isNeedShowExplodeEffect();
            String nickStr = NickFormatter.format(magicReceivedInfo.getNick());
            String targetNickStr = NickFormatter.format(magicReceivedInfo.getTargetNick());
            NobleUtil.getResource("badge", message, message.getFromAccount());
            NobleUtil.getResource("badge", message, String.valueOf(magicReceivedInfo.getTargetUid()));
            NobleUtil.getLevel("experUrl", message, message.getFromAccount());
            NobleUtil.getLevel("experUrl", message, String.valueOf(magicReceivedInfo.getTargetUid()));

            contentView.setText(new SpanBuilder(contentView)
                    .appendSpan(nickStr, new ForegroundColorSpan(-1))
                    .appendSpan(" 给 ",
                            new ForegroundColorSpan(context.getResources().getColor(R.color.pink_fa7197)))
                    .appendSpan(targetNickStr, new ForegroundColorSpan(-1))
                    .appendSpan(" 施魔法 ",
                            new ForegroundColorSpan(context.getResources().getColor(R.color.pink_fa7197)))
                    .appendUrlImage(magicInfo == null ? "" : TextUtils.isEmpty(magicInfo
                            .getIcon()) ? "" : magicInfo.getIcon(), giftSize, giftSize)
                    .appendSpan(needShowExplode ? " 并触发暴击 " : "",
                            new ForegroundColorSpan(-1))
                    .build());
        }

        private void showMemberEnter(ChatRoomMessage message, TextView contentView) {
            ChatRoomNotificationAttachment notification = (ChatRoomNotificationAttachment) message.getAttachment();
            String targetNick = "";
            // Takes only the first target nickname. With a null or empty list, targetNick stays ""
            // and its span is skipped.
            List<String> targetNicks = notification.getTargetNicks();
            if (targetNicks != null && targetNicks.size() > 0) {
                targetNick = NickFormatter.format(notification.getTargetNicks().get(0));
            }
            // Only member-in notifications are rendered. Every other notification type leaves the
            // line empty.
            if (notification.getType() != NotificationType.ChatRoomMemberIn) {
                return;
            }
            String carName = "";
            NobleUtil.getLevel("experUrl", message);
            carName = NobleUtil.getCarName("carName", message);
            if (TextUtils.isEmpty(carName)) {
                carName = "";
            } else {
                // A non-empty car name is wrapped in double quotes. The connecting words before it
                // are appended only when a car name exists, so an entry without a car reads as
                // just the nickname plus the entry phrase.
                carName = "\"" + carName + "\"";
            }
            contentView.setText(new SpanBuilder(contentView)
                    .appendSpan(targetNick,
                            new ForegroundColorSpan(highlightColor))
                    .appendText(TextUtils.isEmpty(carName) ? "" : " 驾着 ")
                    .appendSpan(carName, new ForegroundColorSpan(dimColor))
                    .appendSpan(" 进入了房间", new ForegroundColorSpan(dimColor))
                    .build());
        }

        private void showRoomTip(TextView contentView, RoomTipAttachment roomTipMsg) {
            String type = "";
            // An empty nickname is replaced with a single space on the attachment itself. The
            // change stays on the message, so later binds of the same row see the space.
            if (StringUtil.isEmpty(roomTipMsg.getNick())) {
                roomTipMsg.setNick(" ");
            }
            // Subtype 21 and 22 pick the suffix. Any other subtype shows only the nickname,
            // because the empty type string is skipped.
            if (roomTipMsg.getSecond() == 21) {
                type = " 分享了房间";
            } else if (roomTipMsg.getSecond() == 22) {
                type = " 关注了房主";
            }
            contentView.setText(new SpanBuilder(contentView)
                    .appendSpan(NickFormatter.format(roomTipMsg.getNick()),
                            new ForegroundColorSpan(highlightColor))
                    .appendSpan(type, new ForegroundColorSpan(dimColor))
                    .build());
        }

        private void showOnMicTip(TextView contentView, RoomQueueMsgAttachment attachment) {
            // Reached for family 8 with any subtype other than 81, once handleNick is known to be
            // non-empty. Both names are highlighted and the connecting words are dimmed.
            String handleNick = NickFormatter.format(attachment.handleNick);
            String targetNick = NickFormatter.format(attachment.targetNick);
            contentView.setText(new SpanBuilder(contentView)
                    .appendSpan(targetNick, new ForegroundColorSpan(highlightColor))
                    .appendSpan(" 被 ", new ForegroundColorSpan(dimColor))
                    .appendSpan(handleNick, new ForegroundColorSpan(highlightColor))
                    .appendSpan(" 请下麦 ", new ForegroundColorSpan(dimColor))
                    .build());
        }

        private void showLeaveRoomTip(TextView contentView, RoomQueueMsgAttachment attachment) {
            // Family 18/181. It has the same four-part layout as showOnMicTip, with only the
            // trailing phrase changed.
            String handleNick = NickFormatter.format(attachment.handleNick);
            String targetNick = NickFormatter.format(attachment.targetNick);
            contentView.setText(new SpanBuilder(contentView)
                    .appendSpan(targetNick, new ForegroundColorSpan(highlightColor))
                    .appendSpan(" 被 ", new ForegroundColorSpan(dimColor))
                    .appendSpan(handleNick, new ForegroundColorSpan(highlightColor))
                    .appendSpan(" 请出房间 ", new ForegroundColorSpan(dimColor))
                    .build());
        }

        private void showBlacklistTip(TextView contentView, RoomQueueMsgAttachment attachment) {
            // Family 18/182. It uses the same layout again with a different trailing phrase.
            String handleNick = NickFormatter.format(attachment.handleNick);
            String targetNick = NickFormatter.format(attachment.targetNick);
            contentView.setText(new SpanBuilder(contentView)
                    .appendSpan(targetNick, new ForegroundColorSpan(highlightColor))
                    .appendSpan(" 被 ", new ForegroundColorSpan(dimColor))
                    .appendSpan(handleNick, new ForegroundColorSpan(highlightColor))
                    .appendSpan(" 关进小黑屋 ", new ForegroundColorSpan(dimColor))
                    .build());
        }

        /**
         * Shows faces instead of text: the text container is hidden and the face container
         * rebuilt. A received face gets a row only if it has at least one result and its FaceInfo
         * is known locally. A single result lays the name beside its image; several results put
         * the name above a horizontal row of images.
         */
        private void showFaces(LinearLayout faceContainer, LinearLayout msgContainer, FaceAttachment faceAttachment) {
            faceContainer.removeAllViews();
            faceContainer.setVisibility(View.VISIBLE);
            msgContainer.setVisibility(View.GONE);
            List<FaceReceiveInfo> faces = faceAttachment.getFaceReceiveInfos();
            for (int i = 0; i < faces.size(); i++) {
                FaceReceiveInfo faceInfo = faces.get(i);
                FaceInfo f = DynamicFaceModel.get().findFaceInfoById(faceInfo.getFaceId());
                if (faceInfo.getResultIndexes().size() > 0 && f != null) {
                    LinearLayout faceItemContainer = new LinearLayout(context);
                    faceItemContainer.setOrientation(faceInfo.getResultIndexes().size() == 1 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER_VERTICAL;
                    faceItemContainer.setLayoutParams(params);
                    faceContainer.addView(faceItemContainer);
                    //显示昵称//
                    TextView nameTextView = new TextView(context);
                    nameTextView.setTextColor(context.getResources().getColor(R.color.white));
                    StringUtil.isEmpty(faceInfo.getNick());
                    int margin = NavigationBarUtil.dip2px(context, 5);
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(faceInfo.getNick()).append(": ");
                    SpannableStringBuilder style = new SpannableStringBuilder(stringBuilder.toString());
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.common_color_11_transparent_54));
                    if (faceInfo != null && faceInfo.getNick() != null) {
                        // Colours only the nickname, not the ": " after it. For the nick "Ann" the
                        // span covers 0 to 3.
                        style.setSpan(foregroundColorSpan, 0, faceInfo.getNick().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    nameTextView.setTextSize(12);
                    nameTextView.setText(style);
                    LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    nameParams.gravity = Gravity.CENTER_VERTICAL;
                    nameTextView.setLayoutParams(nameParams);
                    faceItemContainer.addView(nameTextView);
                    //显示图片//
                    List<Integer> resultIndexes = faceInfo.getResultIndexes();
                    LinearLayout imageContainer = new LinearLayout(context);
                    imageContainer.setOrientation(LinearLayout.HORIZONTAL);
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).gravity = Gravity.CENTER_VERTICAL;
                    // Reuses the wrap-content, centre-vertical params already given to
                    // faceItemContainer. params is reassigned inside the loop only after this
                    // line, so both containers keep that earlier object.
                    imageContainer.setLayoutParams(params);
                    for (Integer index : resultIndexes) {
                        ImageView imageView = new ImageView(context);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        // Each result image defaults to 30dp square, centred vertically. The
                        // params are rebuilt for every image, so the margins set in one pass do
                        // not carry over to the next.
                        params = new LinearLayout.LayoutParams(UIUtil.dip2px(context, 30), UIUtil.dip2px(context, 30));
                        params.gravity = Gravity.CENTER_VERTICAL;
                        // Face id 17 with more than one result uses smaller 22dp images with
                        // margins and centre-crop. Face id 23 aligns its image to the start with
                        // top and bottom margins. Any other face uses the 30dp default.
                        if (f.getId() == 17 && resultIndexes.size() > 1) {
                            params = new LinearLayout.LayoutParams(UIUtil.dip2px(context, 22), UIUtil.dip2px(context, 22));
                            params.setMargins(0, margin, margin, margin);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        } else if (f.getId() == 23) {
                            imageView.setScaleType(ImageView.ScaleType.FIT_START);
                            params.setMargins(0, margin, 0, margin);
                        }
                        imageView.setLayoutParams(params);
                        // Each result index picks its own image path from the FaceInfo.
                        ImageLoader.loadImage(context, f.getFacePath(index), imageView);
                        imageContainer.addView(imageView);
                    }
                    faceItemContainer.addView(imageContainer);
                }
            }
        }

        private void showTextMessage(ChatRoomMessage message, TextView mTextView) {
            // Builds the line in this order: official badge, new-user icon, level image, sender
            // nickname (dimmed), then "：" and the content (white). Parts that are missing are
            // dropped by SpanBuilder: a null drawable or an empty level URL adds nothing.
            ChatRoomMessageExtension extension = message.getChatRoomMessageExtension();
            NobleUtil.getResource("badge", message);
            String levelUrl = NobleUtil.getLevel("experUrl", message);

            boolean isNewUser = NobleUtil.getIsNewUser(UserInfo.IS_NEW_USER, message);
            boolean isOfficial = NobleUtil.getIsOfficial(UserInfo.IS_OFFICIAL, message);
            boolean isDefUser = NobleUtil.getIsDefUser(UserInfo.IS_DEF_USER, message);
            // A default user gets the same official badge. The non-short-circuit | is harmless
            // here because both values are already computed.
            isOfficial = isOfficial | isDefUser;
            mTextView.setText(new SpanBuilder(mTextView)
                    .appendDrawable(isOfficial ?
                                    BasicConfig.INSTANCE.getAppContext().getResources().getDrawable(R.mipmap.ic_user_info_official)
                                    : null,
                            NavigationBarUtil.dip2px(MessageView.this.context, 23), iconHeight)
                    .appendDrawable(isNewUser ?
                                    context.getResources().getDrawable(R.mipmap.ic_ui_new_number)
                                    : null,
                            newIconWidth, newIconHeight)
                    .appendUrlImage(levelUrl, levelWidth, iconHeight)
                    .appendSpan(extension == null ? "我" : NickFormatter.format(extension.getSenderNick()),
                            new ForegroundColorSpan(dimColor))
                    .appendSpan("：" + message.getContent(),
                            new ForegroundColorSpan(whiteColor))
                    .build());
        }

        @Override
        public void onClick(View v) {
            // Reads back the message that bindMessage stored as the tag.
            ChatRoomMessage message = (ChatRoomMessage) v.getTag();
            lastTargetId = null;
            // A tap on a tip message never opens a user dialog. Only the exact room-topic text
            // posts a RoomTopicClickEvent; any other tip just returns.
            if (message.getMsgType() == MsgTypeEnum.tip) {
                String content = message.getContent();
                if (!TextUtils.isEmpty(content) && content.equals("可点击房间话题查看本房间玩法"))
                    RxBus.get().post(new RoomTopicClickEvent());
                return;
            } else if (message.getMsgType() == MsgTypeEnum.text) {
                lastTargetId = message.getFromAccount();
            } else if (message.getMsgType() == MsgTypeEnum.notification) {
                lastTargetId = message.getFromAccount();
            } else if (message.getMsgType() == MsgTypeEnum.custom) {
                // Only gift (3), multi-gift (12) and room-tip (2) attachments name a user.
                // Concatenating with "" turns the numeric uid into the String id. Other custom
                // families leave lastTargetId null.
                CustomAttachment chatRoomCustomMsg = (CustomAttachment) message.getAttachment();
                if (chatRoomCustomMsg.getFirst() == 3) {
                    lastTargetId = "" + ((GiftAttachment) chatRoomCustomMsg).getGiftReceiveInfo().getUid();
                } else if (chatRoomCustomMsg.getFirst() == 12) {
                    lastTargetId = "" + ((MultiGiftAttachment) chatRoomCustomMsg).getMultiGiftReceiveInfo().getUid();
                } else if (chatRoomCustomMsg.getFirst() == 2) {
                    lastTargetId = "" + ((RoomTipAttachment) chatRoomCustomMsg).getUid();
                }
            }
            // An empty or null id means the tapped message has no user to show, so nothing is
            // posted.
            if (TextUtils.isEmpty(lastTargetId)) return;
            RxBus.get().post(new ShowUserInfoDialog(lastTargetId, -2));
        }

        /**
         * Caches the child views of list_item_chatrrom_msg by id once per holder, so that binding
         * does not search the view tree again.
         */
        class MessageViewHolder extends RecyclerView.ViewHolder {
            private LinearLayout container;
            private TextView contentView;
            private ImageView giftIcon;
            private TextView giftNumber;
            private LinearLayout faceContainer;

            public MessageViewHolder(View itemView) {
                super(itemView);
                container = itemView.findViewById(R.id.msg_container);
                contentView = itemView.findViewById(R.id.tv_content);
                giftIcon = itemView.findViewById(R.id.iv_gift);
                giftNumber = itemView.findViewById(R.id.tv_gift_number);
                faceContainer = itemView.findViewById(R.id.face_container);
            }
        }
    }

    /**
     * Builds one SpannableStringBuilder from parts, in call order. Every append method ignores
     * empty or null input, so callers pass "" or null to omit a part. Images take up a
     * one-character "-" that the image span draws over. Each span is INCLUSIVE_EXCLUSIVE and text
     * is only ever added at the end, so a later part is never absorbed into the span before it.
     */
    public static class SpanBuilder {
        private TextView textView;
        private SpannableStringBuilder text = new SpannableStringBuilder();

        public SpanBuilder(TextView tv) {
            textView = tv;
        }

        public SpanBuilder appendText(CharSequence charSequence) {
            if (TextUtils.isEmpty(charSequence)) return this;
            text.append(charSequence);
            return this;
        }

        /**
         * An empty URL adds nothing. Otherwise a transparent ColorDrawable and the target TextView
         * are given to UrlImageSpan along with the URL and the size in pixels.
         */
        public SpanBuilder appendUrlImage(String url, int width, int height) {
            if (TextUtils.isEmpty(url)) return this;
            int start = text.length();
            // placeholder character that the image span draws over
            text.append("-");
            UrlImageSpan imageSpan = new UrlImageSpan(
                    new ColorDrawable(0), textView, url,
                    width, height);
            text.setSpan(imageSpan, start, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return this;
        }

        /**
         * A null drawable adds nothing, which is how showTextMessage drops its badge and icon. The
         * bounds are set on the drawable passed in, so the size applies to that drawable object
         * itself.
         */
        public SpanBuilder appendDrawable(Drawable drawable, int width, int height) {
            if (drawable == null) return this;
            drawable.setBounds(0, 0, width, height);
            int start = text.length();
            text.append("-");
            UrlImageSpan imageSpan = new UrlImageSpan(drawable);
            text.setSpan(imageSpan, start, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return this;
        }

        /**
         * Applies the span object to exactly the newly appended range. Appending "cd" after "ab"
         * spans 2 to 4. The same span object must not be passed twice, because setting it again
         * moves it instead of copying it.
         */
        public SpanBuilder appendSpan(CharSequence charSequence, Object what) {
            if (TextUtils.isEmpty(charSequence)) return this;
            int start = text.length();
            text.append(charSequence);
            text.setSpan(what, start, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return this;
        }

        /**
         * Returns the live builder, not a copy, so any further append would also change text
         * already handed to a TextView.
         */
        public SpannableStringBuilder build() {
            return text;
        }
    }
}
