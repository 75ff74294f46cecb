/*
 * Checks that a GiftAttachment serialized with toJson(false) and sent through ImHub comes back in
 * the receiver's history as a GiftAttachment with the same second type and gift fields. It also
 * checks that CustomAttachParser returns null for an envelope whose first value is unknown or
 * missing.
 */
package com.dratavan.haha.ui.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachParser;
import com.dratavan.xchat_android_core.im.custom.bean.GiftAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import org.junit.BeforeClass;
import com.dratavan.haha.AppRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.im.ImHub;

/** A gift sent in a private chat comes back as a GiftAttachment through the parser the app registers. */
@RunWith(RobolectricTestRunner.class)
public class CustomAttachParserTest {

    /** The Application's start-up (init data) asks the backend stand-in, not the release host. */
    @BeforeClass
    public static void backend() throws Exception {
        AppRun.startBackend();
    }

    @Test
    public void giftAttachmentRoundTrips() {
        GiftReceiveInfo info = new GiftReceiveInfo();
        info.setUid(2001);
        info.setTargetUid(2002);
        info.setGiftId(7);
        info.setGiftNum(3);
        // First 3 with second 31 is the gift envelope; of the two, only second is checked after
        // the round trip.
        GiftAttachment sent = new GiftAttachment(3, 31);
        sent.setGiftReceiveInfo(info);

        ImHub.registerAccount("2001", "t");
        ImHub.registerAccount("2002", "t");
        ImHub.sendCustom("2001", "2002", sent.toJson(false));

        // Read from 2002's side, with 2001 as the peer.
        List<IMMessage> history = ImHub.history("2002", "2001");
        assertTrue(history.get(0).getAttachment() instanceof GiftAttachment);
        GiftAttachment got = (GiftAttachment) history.get(0).getAttachment();
        assertEquals(31, got.getSecond());
        assertEquals(7, got.getGiftReceiveInfo().getGiftId());
        assertEquals(3, got.getGiftReceiveInfo().getGiftNum());
        // getUid comes back as the string "2001", matching the sender.
        assertEquals("2001", got.getUid());
    }

    @Test
    public void unknownOrBrokenEnvelopeGivesNull() {
        CustomAttachParser parser = new CustomAttachParser();
        // An unrecognized first value (999) and a missing first both give null rather than an
        // exception.
        assertNull(parser.parse("{\"first\":999,\"second\":1}"));
        assertNull(parser.parse("{\"second\":1}"));
    }
}
