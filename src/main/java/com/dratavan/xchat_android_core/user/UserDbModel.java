/*
 * Keeps user profiles in the default Realm: get() builds one shared instance that opens the Realm
 * once, saveDetailUserInfo writes a profile inside a transaction, and queryDetailUserInfo finds
 * one by uid.
 */
package com.dratavan.xchat_android_core.user;

import com.dratavan.xchat_android_core.base.BaseModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

import io.realm.Realm;

/**
 * Users kept in the Realm database, by uid.
 */
public class UserDbModel extends BaseModel implements IUserDbModel {

    private static volatile UserDbModel instance;
    /**
     * Opened once, when the singleton is built; a Realm instance works only on the thread that
     * opened it.
     */
    private final Realm realm = Realm.getDefaultInstance();

    public static UserDbModel get() {
        if (instance == null) {
            synchronized (UserDbModel.class) {
                if (instance == null) {
                    instance = new UserDbModel();
                }
            }
        }
        return instance;
    }

    @Override
    public void saveDetailUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(userInfo);
        realm.commitTransaction();
    }

    @Override
    public UserInfo queryDetailUserInfo(long uid) {
        return realm.where(UserInfo.class).equalTo("uid", uid).findFirst();
    }
}
