/*
 * Four String fields, each with a realmGet$ and realmSet$ pair; memberCount is a String too, so
 * count arithmetic needs parsing first.
 */
package io.realm;

/**
 * Field access of FamilyInfoInUserInfo that its Realm proxy overrides.
 */
public interface FamilyInfoInUserInfoRealmProxyInterface {
    public String realmGet$familyId();
    public void realmSet$familyId(String value);
    public String realmGet$familyName();
    public void realmSet$familyName(String value);
    public String realmGet$familyIcon();
    public void realmSet$familyIcon(String value);
    public String realmGet$memberCount();
    public void realmSet$memberCount(String value);
}
