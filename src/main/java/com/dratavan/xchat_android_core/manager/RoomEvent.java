package com.dratavan.xchat_android_core.manager;

import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.im.custom.bean.CarAttachment;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;
import com.dratavan.xchat_android_core.gift.bean.MultiGiftReceiveInfo;
import com.dratavan.xchat_android_core.magic.bean.MagicReceivedInfo;
import com.dratavan.xchat_android_core.magic.bean.MultiMagicReceivedInfo;
import com.dratavan.xchat_android_core.pay.bean.WalletInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;

/**
 * A room happening, posted on IMNetEaseManager.getChatRoomEventObservable().
 */
public class RoomEvent {
    public static final int NONE = 0;
    /** Entered the room's chat room. */
    public static final int ENTER_ROOM = 1;
    /** Kicked out of the chat room; getReason() tells why. */
    public static final int KICK_OUT_ROOM = 2;
    public static final int KICK_DOWN_MIC = 4;
    public static final int INVITE_UP_MIC = 5;
    /** A seat was left (getMicPosition()). */
    public static final int DOWN_MIC = 6;
    public static final int MIC_QUEUE_STATE_CHANGE = 7;
    /** A seat was taken (getMicPosition(), getAccount()). */
    public static final int UP_MIC = 9;
    public static final int ROOM_INFO_UPDATE = 10;
    public static final int ROOM_MANAGER_ADD = 11;
    public static final int ROOM_MANAGER_REMOVE = 12;
    /** Seats whose member is speaking (getMicPositionList()). */
    public static final int SPEAK_STATE_CHANGE = 13;
    public static final int RECEIVE_MSG = 15;
    public static final int ROOM_MEMBER_IN = 34;
    public static final int ROOM_MEMBER_EXIT = 35;
    /** The room's IM link is back after a drop; roomQueueInfo is the seat held before it. */
    public static final int ROOM_RECONNECT = 36;

    private int event = NONE;
    private int micPosition = Integer.MIN_VALUE;
    private int posState;
    private String account;
    private ChatRoomKickOutEvent reason;
    private ChatRoomMessage chatRoomMessage;
    private List<Integer> micPositionList;
    public RoomQueueInfo roomQueueInfo;
    public CarAttachment mRoomCarMsgAttachment;

    public int getEvent() {
        return event;
    }

    public RoomEvent setEvent(int event) {
        this.event = event;
        return this;
    }

    public int getMicPosition() {
        return micPosition;
    }

    public RoomEvent setMicPosition(int micPosition) {
        this.micPosition = micPosition;
        return this;
    }

    public int getPosState() {
        return posState;
    }

    public RoomEvent setPosState(int posState) {
        this.posState = posState;
        return this;
    }

    public String getAccount() {
        return account;
    }

    public RoomEvent setAccount(String account) {
        this.account = account;
        return this;
    }

    public ChatRoomKickOutEvent getReason() {
        return reason;
    }

    public RoomEvent setReason(ChatRoomKickOutEvent reason) {
        this.reason = reason;
        return this;
    }

    public ChatRoomMessage getChatRoomMessage() {
        return chatRoomMessage;
    }

    public RoomEvent setChatRoomMessage(ChatRoomMessage chatRoomMessage) {
        this.chatRoomMessage = chatRoomMessage;
        return this;
    }

    public List<Integer> getMicPositionList() {
        return micPositionList;
    }

    public RoomEvent setMicPositionList(List<Integer> micPositionList) {
        this.micPositionList = micPositionList;
        return this;
    }

    // ---- gifts, magic and the treasure box

    /** The sender's gold is not enough for what was sent. */
    public static final int RECHARGE = 16;
    /** Someone won box prizes (getChatRoomMessage() holds the RoomBoxPrizeAttachment). */
    public static final int BOX_PRIZE = 49;
    /** A gift to one member (getGiftReceiveInfo()). */
    public static final int RECEIVE_GIFT = 52;
    /** A member drove into the room (mRoomCarMsgAttachment). */
    public static final int ROOM_CAR_PLAY = 51;
    /** A gift to every member on the mics (getMultiGiftReceiveInfo()). */
    public static final int RECEIVE_MULTI_GIFT = 53;
    /** The current user's wallet changed (getWalletInfo()). */
    public static final int WALLET_UPDATE = 55;
    /** A magic cast on one member (getMagicReceivedInfo()). */
    public static final int RECEIVE_MAGIC = 57;
    /** A magic cast on every member on the mics (getMultiMagicReceivedInfo()). */
    public static final int RECEIVE_MULTI_MAGIC = 64;

    private GiftReceiveInfo giftReceiveInfo;
    private MultiGiftReceiveInfo multiGiftReceiveInfo;
    private MagicReceivedInfo magicReceivedInfo;
    private MultiMagicReceivedInfo multiMagicReceivedInfo;
    private WalletInfo walletInfo;

    public GiftReceiveInfo getGiftReceiveInfo() {
        return giftReceiveInfo;
    }

    public RoomEvent setGiftReceiveInfo(GiftReceiveInfo giftReceiveInfo) {
        this.giftReceiveInfo = giftReceiveInfo;
        return this;
    }

    public MultiGiftReceiveInfo getMultiGiftReceiveInfo() {
        return multiGiftReceiveInfo;
    }

    public RoomEvent setMultiGiftReceiveInfo(MultiGiftReceiveInfo multiGiftReceiveInfo) {
        this.multiGiftReceiveInfo = multiGiftReceiveInfo;
        return this;
    }

    public MagicReceivedInfo getMagicReceivedInfo() {
        return magicReceivedInfo;
    }

    public RoomEvent setMagicReceivedInfo(MagicReceivedInfo magicReceivedInfo) {
        this.magicReceivedInfo = magicReceivedInfo;
        return this;
    }

    public MultiMagicReceivedInfo getMultiMagicReceivedInfo() {
        return multiMagicReceivedInfo;
    }

    public RoomEvent setMultiMagicReceivedInfo(MultiMagicReceivedInfo multiMagicReceivedInfo) {
        this.multiMagicReceivedInfo = multiMagicReceivedInfo;
        return this;
    }

    public WalletInfo getWalletInfo() {
        return walletInfo;
    }

    public RoomEvent setWalletInfo(WalletInfo walletInfo) {
        this.walletInfo = walletInfo;
        return this;
    }
}
