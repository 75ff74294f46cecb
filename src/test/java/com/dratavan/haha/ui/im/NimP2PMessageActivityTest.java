/*
 * Opens NimP2PMessageActivity as account 4001 chatting with 4002, types a message and clicks the
 * first Button, then checks that the text reached 4002's history. It then checks that a reply from
 * 4002 shows as the last row of the message list. Views are located by type with a depth-first
 * search, so the test depends on the first EditText and the first Button in the layout being the
 * input and the send button.
 */
package com.dratavan.haha.ui.im;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.view.View;
import android.view.ViewGroup;

import com.dratavan.haha.AppRun;
import com.dratavan.haha.ui.im.avtivity.NimP2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.im.ImHub;

/** A private chat sends a typed text to the peer and shows the peer's reply. */
@RunWith(RobolectricTestRunner.class)
public class NimP2PMessageActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.startBackend();
    }

    @Test
    public void sendAndReceiveText() throws Exception {
        AppRun app = new AppRun();
        ImHub.registerAccount("4001", "t");
        ImHub.registerAccount("4002", "t");
        NIMClient.syncRequest(NIMClient.getService(AuthService.class).login(new LoginInfo("4001", "t")));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NimP2PMessageActivity.class);
        intent.putExtra("account", "4002");
        NimP2PMessageActivity activity = Robolectric.buildActivity(NimP2PMessageActivity.class, intent).setup().get();
        // Idling the main looper after setup and after each send lets posted UI work and message
        // delivery finish before the checks.
        ShadowLooper.idleMainLooper();

        EditText input = find(activity.getWindow().getDecorView(), EditText.class);
        input.setText("hello");
        find(activity.getWindow().getDecorView(), Button.class).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("hello", ImHub.history("4002", "4001").get(0).getContent());

        ImHub.sendText("4002", "4001", "hi back");
        ShadowLooper.idleMainLooper();
        LinearLayout list = (LinearLayout) find(activity.getWindow().getDecorView(), ScrollView.class).getChildAt(0);
        // Each message row is a LinearLayout whose second child holds the text; the newest row is
        // the last child.
        LinearLayout last = (LinearLayout) list.getChildAt(list.getChildCount() - 1);
        assertEquals("hi back", ((TextView) last.getChildAt(1)).getText().toString());
        app.stop();
    }

    /**
     * Depth-first search in child order that returns the first view of the type, the root
     * included, or null if there is none.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
