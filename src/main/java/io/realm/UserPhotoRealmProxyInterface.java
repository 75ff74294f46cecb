package io.realm;

/**
 * Field access of UserPhoto that its Realm proxy overrides.
 */
public interface UserPhotoRealmProxyInterface {
    public long realmGet$pid();
    public void realmSet$pid(long value);
    public String realmGet$photoUrl();
    public void realmSet$photoUrl(String value);
}
