package com.dratavan.haha;

import android.app.Activity;
import android.os.Bundle;

import com.dratavan.xchat_android_core.linked.LinkedModel;
import com.dratavan.xchat_android_core.linked.bean.LinkedInfo;

/**
 * Opened by a room link, haha://room?uid=ROOM_UID: hands the room uid to LinkedModel and brings
 * up the home shell, which enters that room once the user is logged in with a nick and an avatar.
 */
public class RoomLinkActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinkedInfo linkedInfo = new LinkedInfo();
        linkedInfo.setRoomUid(getIntent().getData().getQueryParameter("uid"));
        LinkedModel.get().setHaHaLinkedInfo(linkedInfo);
        MainActivity.start(this);
        finish();
    }
}
