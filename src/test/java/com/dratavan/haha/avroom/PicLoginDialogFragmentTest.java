/*
 * Shows a locked room's password dialog in a bare FragmentActivity, giving it the DES+Base64 form
 * of "1234" as the room password. The test then types a wrong and a right password. A wrong entry
 * must show the fail message without confirming, and the right one must call onConfirm once while
 * the dialog stays shown.
 */
package com.dratavan.haha.avroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.dratavan.haha.R;
import com.dratavan.haha.avroom.fragment.PicLoginDialogFragment;
import com.dratavan.xchat_android_library.utils.codec.DESUtils;

import org.junit.BeforeClass;
import com.dratavan.haha.AppRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A locked room's password dialog lets in only the password whose DES+Base64 form is the room's. */
@RunWith(RobolectricTestRunner.class)
public class PicLoginDialogFragmentTest {

    /** The Application's start-up (init data) asks the backend stand-in, not the release host. */
    @BeforeClass
    public static void backend() throws Exception {
        AppRun.startBackend();
    }
    @Test
    public void onlyTheRoomPasswordConfirms() throws Exception {
        // A plain FragmentActivity is enough to host the dialog through its support fragment
        // manager.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PicLoginDialogFragment dialog = PicLoginDialogFragment.newInstance("输入密码", "确定", "取消",
                DESUtils.DESAndBase64Encrypt("1234"), true);
        // A one-element array lets the anonymous listener count confirmations, because a captured
        // local cannot be reassigned.
        final int[] confirmed = {0};
        dialog.setListener(new PicLoginDialogFragment.LoginResultListener() {
            @Override public void onConfirm() { confirmed[0]++; }
            @Override public void onCancel() { }
        });
        dialog.show(activity.getSupportFragmentManager(), "pwd");
        // Idling the main looper runs the pending fragment transaction, so getView() is not null.
        ShadowLooper.idleMainLooper();
        View root = dialog.getView();
        EditText input = root.findViewById(R.id.pic_login_input);

        // "4321" encrypts to a different string from the stored one, so it must be rejected.
        input.setText("4321");
        root.findViewById(R.id.btn_confirm).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.pic_login_fail_msg).getVisibility());
        assertEquals(0, confirmed[0]);

        input.setText("1234");
        root.findViewById(R.id.btn_confirm).performClick();
        // The confirm count reaches 1 only after the right password, so the wrong tap above added
        // nothing.
        assertEquals(1, confirmed[0]);
        assertTrue(dialog.isDialogShowing());
    }
}
