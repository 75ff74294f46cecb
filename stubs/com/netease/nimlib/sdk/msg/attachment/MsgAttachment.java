// Stand-in for the IM SDK (not served): written from the app's call sites; the work is done in process by standin.im.ImHub.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** A message's attachment; toJson gives the text sent on the wire, read back by the registered MsgAttachmentParser. */
public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
