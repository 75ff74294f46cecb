/*
 * Checks that PasswordDialogFragment, shown in a host activity that implements its input listener,
 * hands the typed password to the host only once six digits are in the box. The host stores the
 * last password it is given, so null means the callback has not fired yet.
 */
package com.dratavan.haha.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.app.FragmentActivity;
import android.widget.EditText;

import com.dratavan.haha.ui.widget.password.PasswordDialogFragment;

import org.junit.BeforeClass;
import com.dratavan.haha.AppRun;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PasswordDialogFragmentTest {

    /** The Application's start-up (init data) asks the backend stand-in, not the release host. */
    @BeforeClass
    public static void backend() throws Exception {
        AppRun.startBackend();
    }

    public static class HostActivity extends FragmentActivity implements PasswordDialogFragment.OnPasswordInputListener {
        String password;

        @Override
        public void onPasswordInput(String password) {
            this.password = password;
        }
    }

    @Test
    public void sixthDigitHandsThePasswordToTheHost() {
        HostActivity host = Robolectric.setupActivity(HostActivity.class);
        PasswordDialogFragment fragment = PasswordDialogFragment.newInstance(0L);
        fragment.show(host.getSupportFragmentManager(), "PassWordFragment");
        // show() only queues the fragment transaction; running it now makes getDialog() non-null
        // for the view lookup below.
        host.getSupportFragmentManager().executePendingTransactions();
        EditText input = fragment.getDialog().findViewById(android.R.id.edit);

        input.setText("12345");
        // Five digits must not yet reach the host.
        assertNull(host.password);
        input.append("6");
        // Idling the main looper runs any callback the fragment posted after the sixth digit,
        // before the host field is read.
        ShadowLooper.idleMainLooper();

        assertEquals("123456", host.password);
    }
}
