/*
 * Drives the user's album screen and profile edits against a local backend with a freshly
 * registered, logged-in account. setUp registers and logs in through the app's own models using an
 * SMS code read from the server, then gives the account a nick and an avatar. The album test
 * clicks through the grid, the pick menu and the activity result, and checks the server's photo
 * list over HTTP. The edit test goes through UserModel only. tearDown empties UserModel's two
 * caches by reflection, and the await and waitFor helpers pump the main looper until RxJava
 * results arrive.
 */
package com.dratavan.haha.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;

import com.dratavan.haha.AppRun;
import com.dratavan.haha.R;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.code.CodeModel;
import com.dratavan.xchat_android_core.user.UserModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import android.util.LongSparseArray;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import standin.backend.BackendServer;

/**
 * Add a photo from the gallery on the album screen (upload, then /photo/upload), and delete it.
 * A nick and sign edit (user/v2/update) shows the new values.
 */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest {

    private AppRun app;
    private BackendServer server;
    /**
     * Uid of the account registered in setUp; the album screen's userId extra and the server query
     * both use it.
     */
    private long uid;

    @BeforeClass
    public static void backend() throws Exception {
        // Runs once before any test in the class; each test then builds its own AppRun in setUp
        // and stops it in tearDown.
        AppRun.startBackend();
    }

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        // The server is taken from this AppRun, so SMS codes and the base URL come from the
        // backend this test talks to.
        server = app.server;
        String phone = "13800000021";
        // getSmsCode on the next line is asked with the same type 1, so register receives the code
        // this call had sent.
        await(CodeModel.get().sendCode(phone, 1));
        // Only login's result is asserted; a failed register shows up as a failed login.
        await(AuthModel.get().register(phone, server.getSmsCode(phone, 1), "secret123"));
        await(AuthModel.get().login(phone, "secret123")).assertComplete();
        // Read after login; every later request and assertion is keyed on this uid.
        uid = AuthModel.get().getCurrentUid();
        UserInfo info = new UserInfo();
        info.setUid(uid);
        info.setNick("Album owner");
        // The avatar points at the backend's own /files/ path, the same path an uploaded photo URL
        // is checked for.
        info.setAvatar(server.getBaseUrl() + "/files/avatar.png");
        // The profile is written before each test; the edit test then overwrites the nick and adds
        // a sign.
        await(UserModel.get().requestUpdateUserInfo(info)).assertComplete();
    }

    @After
    public void tearDown() throws Exception {
        app.stop();
        // The next test's backend gives out the same uids: the model forgets this run's users.
        for (String name : new String[]{"mInfoCache", "mUserInfoMap"}) {
            Field f = UserModel.class.getDeclaredField(name);
            f.setAccessible(true);
            // The new instance is chosen by the field's declared type: a Map field gets a
            // ConcurrentHashMap, anything else a LongSparseArray. A renamed field makes
            // getDeclaredField throw, and tearDown fails.
            f.set(UserModel.get(), f.getType() == Map.class ? new ConcurrentHashMap<>() : new LongSparseArray<>());
        }
    }

    /**
     * Subscribes, then waits until the Single has emitted a value or an error. After the 10 s
     * limit it returns the observer anyway, so the caller's assert call is what reports the
     * timeout.
     */
    private static <T> TestObserver<T> await(Single<T> single) throws InterruptedException {
        TestObserver<T> observer = single.test();
        waitFor(() -> observer.valueCount() > 0 || observer.errorCount() > 0);
        return observer;
    }

    /**
     * Polls the condition every 5 ms, running all queued main-looper tasks between checks, for at
     * most 10 s. It never throws on timeout; the final idle runs tasks posted by the last step,
     * even once the condition holds.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonArray photosOnServer() throws Exception {
        // The Scanner's \A delimiter makes next() return the whole response body as one token.
        try (InputStream in = new URL(server.getBaseUrl() + "/user/get?uid=" + uid).openStream();
             Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            // Gson returns null when data has no privatePhoto member; photoCount treats that null
            // as zero photos.
            return JsonParser.parseString(s.next()).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("privatePhoto");
        }
    }

    private static int photoCount(JsonArray photos) {
        return photos == null ? 0 : photos.size();
    }

    @Test
    public void addAPhotoFromTheGalleryThenDeleteIt() throws Exception {
        // The screen reads whose album to show from the userId extra.
        Activity activity = Robolectric.buildActivity(UserModifyPhotosActivity.class,
                new Intent().putExtra("userId", uid)).setup().get();
        GridView grid = activity.findViewById(R.id.gridView);

        // Before the upload the grid has only position 0; clicking its image opens the choice
        // menu.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_user_photo).performClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // Menu item 1 is the one that starts a pick for result; the next line checks that it is
        // ACTION_PICK.
        shadowOf(menu).clickOnItem(1);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File picture = new File(activity.getCacheDir(), "gallery.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 64×64 JPEG (quality 90) is written, so the upload has a decodable file to
            // send.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Hands the file Uri back as if the gallery had returned it, which starts the upload and
        // the /photo/upload call.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // A count of 2 means one photo cell was added next to the cell at position 0.
        waitFor(() -> grid.getAdapter().getCount() == 2);

        JsonArray photos = photosOnServer();
        // One photo on the server against two grid cells: the grid holds one cell more than the
        // photo list.
        assertEquals(1, photoCount(photos));
        assertTrue(photos.get(0).getAsJsonObject().get("photoUrl").getAsString().contains("/files/"));
        assertEquals(2, grid.getAdapter().getCount());

        // Position 1 is the uploaded photo; its delete icon removes it, and the grid goes back to
        // one cell.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.iv_photo_delete).performClick();
        waitFor(() -> grid.getAdapter().getCount() == 1);
        assertEquals(0, photoCount(photosOnServer()));
    }

    @Test
    public void editNickAndSignShowsTheNewValues() throws Exception {
        UserInfo edit = new UserInfo();
        edit.setUid(uid);
        edit.setNick("Renamed");
        edit.setSignture("Hello there");

        // values().get(0) throws if the update emitted nothing, for example after an error or
        // timeout.
        UserInfo saved = await(UserModel.get().requestUpdateUserInfo(edit)).values().get(0);

        assertEquals("Renamed", saved.getNick());
        assertEquals("Hello there", saved.getSignture());
        // The cached UserInfo is checked too, so the update must also replace the model's cached
        // copy.
        assertEquals("Renamed", UserModel.get().getCacheUserInfoByUid(uid).getNick());
        // A separate getUserInfo call must return the new sign as well, not only the update's own
        // reply.
        UserInfo fetched = await(UserModel.get().getUserInfo(uid, true)).values().get(0);
        assertEquals("Hello there", fetched.getSignture());
    }
}
