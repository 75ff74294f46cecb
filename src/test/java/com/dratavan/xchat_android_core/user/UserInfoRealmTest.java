/*
 * Stores UserInfo objects in the default Realm and reads them back by uid. It checks that scalar
 * fields, the nested level, car and headwear objects and the private photo list survive the round
 * trip, and that a second save with the same uid overwrites the first. Each test gets the default
 * Realm instance before it runs and closes it after. save wraps copyToRealmOrUpdate in a
 * transaction, as Realm requires for writes, and find returns the first match of a uid query.
 */
package com.dratavan.xchat_android_core.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.bean.UserPhoto;

import org.junit.BeforeClass;
import com.dratavan.haha.AppRun;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;

@RunWith(RobolectricTestRunner.class)
public class UserInfoRealmTest {

    /** The Application's start-up (init data) asks the backend stand-in, not the release host. */
    @BeforeClass
    public static void backend() throws Exception {
        AppRun.startBackend();
    }

    /**
     * Opened before and closed after each test, so every query runs on a live instance.
     */
    private Realm realm;

    @Before
    public void open() {
        realm = Realm.getDefaultInstance();
    }

    @After
    public void close() {
        realm.close();
    }

    /**
     * Builds an unmanaged photo; it is stored only when its owner is copied in.
     */
    private static UserPhoto photo(long pid, String url) {
        UserPhoto photo = new UserPhoto();
        photo.setPid(pid);
        photo.setPhotoUrl(url);
        return photo;
    }

    private void save(UserInfo userInfo) {
        realm.beginTransaction();
        // copyToRealmOrUpdate needs a primary key on UserInfo and updates the row whose key
        // matches instead of adding a second one.
        realm.copyToRealmOrUpdate(userInfo);
        realm.commitTransaction();
    }

    private UserInfo find(long uid) {
        // findFirst gives null when no stored user has the uid, so a save that did not happen
        // shows up as a NullPointerException in the assertions.
        return realm.where(UserInfo.class).equalTo("uid", uid).findFirst();
    }

    @Test
    public void storedUserComesBackWithItsValuesAndNestedObjects() {
        UserInfo userInfo = new UserInfo();
        userInfo.setUid(1001);
        userInfo.setNick("Mia");
        userInfo.setGender(2);
        userInfo.setHasPrettyErbanNo(true);
        userInfo.setBindPhone(true);
        UserLevelVo level = new UserLevelVo();
        level.setExperLevelSeq(12);
        level.setCharmUrl("charm12.png");
        userInfo.setUserLevelVo(level);
        CarInfo car = new CarInfo();
        car.setCarId(7);
        car.setName("Roadster");
        car.setStatus(3);
        userInfo.setCarInfo(car);
        HeadWearInfo headWear = new HeadWearInfo();
        headWear.setHeadwearId(3);
        headWear.setPic("crown.png");
        userInfo.setUserHeadwear(headWear);
        RealmList<UserPhoto> photos = new RealmList<UserPhoto>();
        photos.add(photo(11, "a.jpg"));
        photos.add(photo(12, "b.jpg"));
        userInfo.setPrivatePhoto(photos);

        save(userInfo);
        UserInfo stored = find(1001);

        // The result is a managed object read back from the database, not the unmanaged instance
        // that was passed to save.
        assertTrue(RealmObject.isManaged(stored));
        assertEquals(1001, stored.getUid());
        assertEquals("Mia", stored.getNick());
        assertEquals(2, stored.getGender());
        assertTrue(stored.isHasPrettyErbanNo());
        assertTrue(stored.isBindPhone());
        assertEquals(12, stored.getUserLevelVo().getExperLevelSeq());
        assertEquals("charm12.png", stored.getUserLevelVo().getCharmUrl());
        assertEquals(7, stored.getCarInfo().getCarId());
        assertEquals("Roadster", stored.getCarInfo().getName());
        assertEquals(3, stored.getCarInfo().getStatus());
        assertEquals("crown.png", stored.getUserHeadwear().getPic());
        assertEquals(2, stored.getPrivatePhoto().size());
        assertEquals(11, stored.getPrivatePhoto().get(0).getPid());
        assertEquals("b.jpg", stored.getPrivatePhoto().get(1).getPhotoUrl());
        // Noble users were never set on the saved object, so the stored field stays null.
        assertEquals(null, stored.getNobleUsers());
    }

    @Test
    public void savingTheSameUidAgainReplacesTheStoredUser() {
        UserInfo first = new UserInfo();
        first.setUid(2002);
        first.setNick("before");
        RealmList<UserPhoto> oldPhotos = new RealmList<UserPhoto>();
        oldPhotos.add(photo(21, "old.jpg"));
        first.setPrivatePhoto(oldPhotos);
        save(first);

        UserInfo second = new UserInfo();
        second.setUid(2002);
        second.setNick("after");
        RealmList<UserPhoto> newPhotos = new RealmList<UserPhoto>();
        newPhotos.add(photo(22, "new.jpg"));
        second.setPrivatePhoto(newPhotos);
        save(second);

        UserInfo stored = find(2002);
        // The photo list is replaced, not merged: after the update only photo 22 remains and photo
        // 21 is gone.
        assertEquals("after", stored.getNick());
        assertEquals(1, stored.getPrivatePhoto().size());
        assertEquals(22, stored.getPrivatePhoto().get(0).getPid());
    }
}
