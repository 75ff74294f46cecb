package com.dratavan.xchat_android_core.user.bean;

import io.realm.RealmObject;
import io.realm.UserPhotoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A photo in a user's album.
 * Accessors go through realmGet$/realmSet$, so a Realm proxy of this class reads and writes its row.
 */
public class UserPhoto extends RealmObject implements UserPhotoRealmProxyInterface, java.io.Serializable {

    private long pid;
    private String photoUrl;

    public UserPhoto() {
        // A proxy binds to its row before anything else runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getPid() {
        return realmGet$pid();
    }

    public void setPid(long pid) {
        realmSet$pid(pid);
    }

    public String getPhotoUrl() {
        return realmGet$photoUrl();
    }

    public void setPhotoUrl(String photoUrl) {
        realmSet$photoUrl(photoUrl);
    }

    @Override
    public long realmGet$pid() {
        return pid;
    }

    @Override
    public void realmSet$pid(long value) {
        this.pid = value;
    }

    @Override
    public String realmGet$photoUrl() {
        return photoUrl;
    }

    @Override
    public void realmSet$photoUrl(String value) {
        this.photoUrl = value;
    }
}
