/*
 * Turns the JSON body of a custom IM message into a typed attachment. parse reads the integer pair
 * "first" and "second", picks an attachment class from them, then hands the optional "data" object
 * to that attachment's fromJson. packData builds the same envelope in the other direction, so its
 * output can be fed back into parse. The parser keeps no state between calls. A pair it does not
 * match, or an exception before an attachment is chosen, yields null.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.dratavan.xchat_android_core.bean.attachmsg.RoomQueueMsgAttachment;
import com.dratavan.xchat_android_library.utils.log.MLog;

/**
 * 自定义消息体的解析类
 */
public class CustomAttachParser implements MsgAttachmentParser {

    private static final String TAG = "CustomAttachParser";

    @Override
    public MsgAttachment parse(String json) {
        // The raw payload is logged before any parsing, so messages that are later rejected still
        // show up in the log.
        MLog.info(TAG,json);
        CustomAttachment attachment = null;
        try {
            JSONObject object = JSON.parseObject(json);
            // getInteger returns a boxed Integer, so a missing key fails when unboxed into int;
            // the NullPointerException lands in the catch below and parse returns null.
            int first = object.getInteger("first");
            int second = object.getInteger("second");

            // The outer switch keys on first, and some groups also look at second; a value of
            // first not listed here leaves attachment null, and that null is returned.
            switch (first) {
                case 3:    //送礼物
                    attachment = new GiftAttachment(first, second);
                    break;
                case 12:   //送礼物
                    attachment = new MultiGiftAttachment(first,second);
                    break;
                case 11:  //红包
                    attachment = new RedPacketAttachment(first, second);
                    break;
                case 10:  //公告
                    attachment = new NoticeAttachment(first, second);
                    break;
                case 15:  //座驾
                    attachment = new CarAttachment(first, second);
                    break;
                case 13:  //中奖消息
                    attachment = new LotteryAttachment(first, second);
                    break;
                case 9:   //Face
                case 25:
                    attachment = new FaceAttachment(first, second);
                    break;
                case 14:   //Noble
                    attachment = new NobleAttachment(first, second);
                    break;
                case 6:  //开播提醒
                    attachment = new OpenRoomNotiAttachment(first, second);
                    break;
                case 23:  //系统消息
                    // Only second reaches this constructor, unlike the cases that pass both
                    // values.
                    attachment = new SysMsgAttachment(second);
                    break;
                case 16:  //魔法
                    // In this group and in the groups for 18, 19, 21 and 22, only the listed
                    // second values build an attachment; any other second leaves it null.
                    if (second == 162) {  //全麦魔法
                        attachment = new MagicAllMicAttachment();
                    } else if (second == 161) {  //魔法
                        attachment = new MagicAttachment();
                    }
                    break;
                case 18:
                    if (second == 181) {
                        // The pair is written as literals, equal to first and second at this
                        // point.
                        attachment = new RoomQueueMsgAttachment(18, 181);
                    } else if (second == 182) {
                        attachment = new RoomQueueMsgAttachment(18, 182);
                    }
                    break;
                case 26:
                    attachment = new RoomBoxPrizeAttachment(first, second);
                    break;
                case 22:// 应用内部分享消息
                    switch (second) {
                        case 221:// 应用内部分享房间消息
                            attachment = new InAppSharingRoomAttachment();
                            break;
                        case 222:// 应用内部分享家族消息
                            attachment = new InAppSharingFamilyAttachment();
                            break;
                        case 223:  // 应用内部分享组队消息
                            attachment = new InAppSharingTeamAttachment();
                            break;
                    }
                    break;
                case 24:// 等级变化消息
                    attachment = new LevelUpAttachment(24, second);
                    break;
                case 19://怪兽奖励消息
                    if (second == 191) {
                        attachment = new MonsterAwardAttachment();
                    }
                    break;
                case 17://怪兽打怪消息
                    // Unlike the other nested switches, every second other than 174 and 173 still
                    // builds an attachment: a MonsterStatusAttachment holding that second.
                    switch (second) {
                        case 174:
                            attachment = new MonsterAttackAttachment();
                            break;
                        case 173:
                            attachment = new MonsterHuntingResultAttachment();
                            break;
                        default:
                            attachment = new MonsterStatusAttachment(second);
                            break;
                    }
                    break;
                case 20:// 房间信息变化消息
                    // Only 201 is tested, so any other second, e.g. 205, becomes a
                    // RoomInfoAttachment(20, 202).
                    attachment = second == 201 ?
                            new RoomInfoAttachment(20, 201) : new RoomInfoAttachment(20, 202);
                    break;
                case 1:// 拍卖消息
                    attachment = new AuctionAttachment(first, second);
                    break;
                case 8:// 房间麦序管理
                    attachment = new RoomQueueMsgAttachment(first, second);
                    break;
                case 2:
                    attachment = new RoomTipAttachment(first, second);
                    break;
                case 21:// 应用内部拾取红包消息
                    switch (second) {
                        case 211: // 应用内部拾取红包
                            attachment = new LuckyMoneyAttachment();
                            break;
                        case 212:  //应用内部已经赠送红包
                            attachment = new LuckyMoneyTipsAttachment();
                            break;
                    }
                    break;
            }

            // data is read even when no class matched; an absent "data" key gives null, and that
            // null is what fromJson receives.
            JSONObject data = object.getJSONObject("data");
            if (attachment != null) {
                attachment.fromJson(data);
            }
        } catch (Exception e) {
            // If fromJson throws, the attachment created above is still returned, holding whatever
            // was set before the failure.
            e.printStackTrace();
        }
        return attachment;
    }

    /**
     * Builds the envelope parse expects; e.g. packData(2, 7, null) gives {"first":2,"second":7}
     * with no data key, which parse reads back with data null.
     */
    public static String packData(int first, int second, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put("first", first);
        object.put("second", second);
        if (data != null) {
            object.put("data", data);
        }

        return object.toJSONString();
    }
}
