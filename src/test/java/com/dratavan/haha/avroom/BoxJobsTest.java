/*
 * Tests a room's treasure box screen: viewing keys, opening one, ten or on auto, buying keys with
 * gold, and the pool, records and rules screens. Each test builds a GiftRoom and stops it
 * afterward. openBox gives the user gold and keys, enters the room, taps its box icon and keeps
 * the box screen in box. The helpers click on that screen, read its key count, and count prizes
 * from the server's draw record.
 */
package com.dratavan.haha.avroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dratavan.haha.AppRun;
import com.dratavan.haha.R;
import com.dratavan.haha.avroom.treasurebox.BoxHelpActivity;
import com.dratavan.haha.avroom.treasurebox.BoxPrizeActivity;
import com.dratavan.haha.avroom.treasurebox.BoxPrizeRecordActivity;
import com.dratavan.haha.avroom.treasurebox.TreasureBoxActivity;
import com.dratavan.haha.service.OpenBoxService;
import com.dratavan.xchat_android_core.im.custom.bean.RoomBoxPrizeAttachment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The treasure box of a room. */
@RunWith(RobolectricTestRunner.class)
public class BoxJobsTest {
    private GiftRoom room;
    /**
     * Set by openBox; every helper that reads box needs openBox to have run first.
     */
    private TreasureBoxActivity box;

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.startBackend();
    }

    @Before
    public void setUp() throws Exception {
        room = new GiftRoom(false);
    }

    @After
    public void tearDown() {
        room.stop();
    }

    @Test
    public void theRoomsBoxIconOpensTheBoxWithMyKeys() throws Exception {
        openBox(4, 0);
        assertEquals("4", keysShown());
    }

    @Test
    public void openingTenSpendsTenKeysAndTellsTheRoom() throws Exception {
        openBox(10, 0);
        // The radio button picks the opening mode before the open button is pressed.
        open(R.id.rb_open_ten);
        GiftRoom.waitUntil(() -> "0".equals(keysShown()));

        // Ten keys spent gives ten prizes in the draw record.
        assertEquals(10, drawn());
        assertNotNull(room.message(RoomBoxPrizeAttachment.class));
    }

    @Test
    public void autoOpenRunsUntilTheKeysRunOut() throws Exception {
        openBox(2, 0);
        open(R.id.rb_auto);
        // The box screen only records the service start. The test builds the service from that
        // intent and runs its command itself.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(OpenBoxService.class, started).create().startCommand(0, 1);
        // Both conditions are needed: the service clears isRunning when it stops, and the key
        // count updates separately.
        GiftRoom.waitUntil(() -> !OpenBoxService.isRunning && "0".equals(keysShown()));

        assertEquals("0", keysShown());
        assertEquals(2, drawn());
    }

    @Test
    public void keysAreBoughtWithGoldUntilItRunsShort() throws Exception {
        // 120 gold: five keys cost 100 (20 each, as openBox credits), leaving 20. A second five
        // would need 100, so an alert appears and the keys stay at 5.
        openBox(0, 120);
        buy("5");
        GiftRoom.waitUntil(() -> "5".equals(keysShown()));
        buy("5");
        GiftRoom.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        assertEquals("5", keysShown());
        assertEquals(20, room.server.getGold(room.me), 0.001);
    }

    @Test
    public void missingKeysAreBoughtThenTheBoxesOpen() throws Exception {
        // 3×20+200 = 260 is credited; buykey spends 60 on the three keys, leaving 200. Opening ten
        // asks for 7 more, which cost 140, leaving 60.
        openBox(3, 200);
        open(R.id.rb_open_ten);
        Dialog offer = dialog();
        assertTrue(((TextView) offer.findViewById(R.id.tv_content)).getText().toString().contains("7把"));
        offer.findViewById(R.id.stv_buy).performClick();
        GiftRoom.waitUntil(() -> drawn() == 10);

        assertEquals(60, room.server.getGold(room.me), 0.001);
    }

    @Test
    public void prizePoolMyRecordsAndTheRules() throws Exception {
        openBox(1, 0);
        open(R.id.rb_open_once);
        GiftRoom.waitUntil(() -> drawn() == 1);

        RecyclerView pool = list(next(R.id.stv_jackpot, BoxPrizeActivity.class));
        // The adapter count says the pool loaded. The child count below also needs a layout pass,
        // and the height check shows the last row is actually visible.
        GiftRoom.waitUntil(() -> pool.getAdapter().getItemCount() == 4);
        assertEquals(4, pool.getAdapter().getItemCount());
        GiftRoom.waitUntil(() -> pool.getChildCount() == 4);
        assertEquals(4, pool.getChildCount());
        assertTrue(pool.getChildAt(3).isShown() && pool.getChildAt(3).getHeight() > 0);
        RecyclerView records = list(next(R.id.stv_record, BoxPrizeRecordActivity.class));
        // The adapter can still be null before the record screen has set it.
        GiftRoom.waitUntil(() -> records.getAdapter() != null && records.getAdapter().getItemCount() == 1);
        assertEquals(1, records.getAdapter().getItemCount());
        ImageView rule = next(R.id.stv_help, BoxHelpActivity.class).findViewById(R.id.iv_content);
        // The rules picture loads asynchronously.
        GiftRoom.waitUntil(() -> rule.getDrawable() != null);
        assertNotNull(rule.getDrawable());
    }

    private void openBox(int keys, double gold) throws Exception {
        // keys×20 covers exactly the buykey call that follows, so the gold argument is what is
        // left afterward.
        room.server.creditGold(room.me, keys * 20 + gold);
        room.call("box/buykey?uid=" + room.me + "&keyNum=" + keys);
        Activity roomScreen = room.enter();
        View icon = roomScreen.findViewById(R.id.iv_treasure_box);
        // The icon shows only after the room has loaded.
        GiftRoom.waitUntil(() -> icon.getVisibility() == View.VISIBLE);
        icon.performClick();
        Intent intent = shadowOf(roomScreen).getNextStartedActivity();
        box = room.open(TreasureBoxActivity.class, intent);
        // The key count is empty until the box screen has fetched it.
        GiftRoom.waitUntil(() -> !keysShown().isEmpty());
    }

    private void open(int type) {
        ((RadioButton) box.findViewById(type)).setChecked(true);
        box.findViewById(R.id.iv_open).performClick();
    }

    private void buy(String count) {
        box.findViewById(R.id.stv_buy).performClick();
        Dialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.edt_num)).setText(count);
        dialog.findViewById(R.id.stv_buy).performClick();
    }

    private static Dialog dialog() {
        GiftRoom.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private <T extends Activity> T next(int button, Class<T> type) {
        box.findViewById(button).performClick();
        Intent intent = shadowOf(box).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return room.open(type, intent);
    }

    private String keysShown() {
        return ((TextView) box.findViewById(R.id.tv_residue_count)).getText().toString();
    }

    private int drawn() {
        int n = 0;
        // Only the first page of 50 records is counted.
        for (com.google.gson.JsonElement p : room.call("box/drawrecord?uid=" + room.me + "&page=1&pageSize=50").getAsJsonArray("data")) {
            n += p.getAsJsonObject().get("prizeNum").getAsInt();
        }
        return n;
    }

    private static RecyclerView list(Activity activity) {
        return find(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first search over the children, checking the view itself last, so a RecyclerView
     * nested inside another is returned before the outer one.
     */
    private static RecyclerView find(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof RecyclerView ? (RecyclerView) view : null;
    }
}
