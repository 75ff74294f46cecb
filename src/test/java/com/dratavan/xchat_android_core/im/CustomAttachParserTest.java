/*
 * Round-trips custom IM attachments through toJson and CustomAttachParser.parse, checking that the
 * first and second numbers pick the attachment class and that payload fields survive the trip.
 * packData builds raw messages with null data to probe how parse maps a given first and second
 * pair, including pairs it rejects with null.
 */
package com.dratavan.xchat_android_core.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dratavan.xchat_android_core.bean.attachmsg.RoomQueueMsgAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.CustomAttachParser;
import com.dratavan.xchat_android_core.im.custom.bean.FaceAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.RoomInfoAttachment;
import com.dratavan.xchat_android_core.room.face.FaceReceiveInfo;

import org.junit.BeforeClass;
import com.dratavan.haha.AppRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** Custom attachments go on the wire as {first, second, data} and come back as their kind. */
@RunWith(RobolectricTestRunner.class)
public class CustomAttachParserTest {

    /** The Application's start-up (init data) asks the backend stand-in, not the release host. */
    @BeforeClass
    public static void backend() throws Exception {
        AppRun.startBackend();
    }
    private final CustomAttachParser parser = new CustomAttachParser();

    @Test
    public void micQueueNoticeComesBackWithItsSeatAndNicks() {
        RoomQueueMsgAttachment sent = new RoomQueueMsgAttachment(8, 82);
        sent.uid = "777";
        sent.micPosition = 3;
        sent.handleNick = "房主";
        sent.targetNick = "小明";

        // toJson(true) gives the wire form that parse reads; the cast relies on the pair 8 and 82
        // mapping to RoomQueueMsgAttachment.
        RoomQueueMsgAttachment got = (RoomQueueMsgAttachment) parser.parse(sent.toJson(true));

        assertEquals(8, got.getFirst());
        assertEquals(82, got.getSecond());
        assertEquals("777", got.uid);
        assertEquals(3, got.micPosition);
        assertEquals("小明", got.targetNick);
        // 18 keeps only 181 and 182; any other second gives no attachment.
        assertTrue(parser.parse(CustomAttachParser.packData(18, 182, null)) instanceof RoomQueueMsgAttachment);
        assertNull(parser.parse(CustomAttachParser.packData(18, 183, null)));
    }

    @Test
    public void facesAndRoomInfoKeepTheirData() {
        FaceReceiveInfo face = new FaceReceiveInfo();
        face.setUid(5);
        face.setFaceId(40);
        face.setResultIndexes(Arrays.asList(2, 7));
        FaceAttachment faces = new FaceAttachment(9, 91);
        faces.setUid(5);
        faces.setFaceReceiveInfos(Collections.singletonList(face));

        FaceAttachment got = (FaceAttachment) parser.parse(faces.toJson(true));
        // The face's result indexes come back as a list of integers after the JSON round trip.
        assertEquals(Arrays.asList(2, 7), got.getFaceReceiveInfos().get(0).getResultIndexes());
        // Any second under 20 other than 201 is read as an audio-quality change (202).
        RoomInfoAttachment info = (RoomInfoAttachment) parser.parse(CustomAttachParser.packData(20, 205, null));
        assertEquals(202, info.getSecond());
        // Text that is not JSON yields null rather than an exception.
        assertNull(parser.parse("not json"));
    }
}
