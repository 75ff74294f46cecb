/*
 * Stores a user's family id, name, icon and member count as a Realm model. Getters and setters
 * never touch the fields directly: each calls the realmGet$ or realmSet$ method of the same name.
 * On an unmanaged instance those methods are plain field access. On a managed object the proxy
 * overrides them, so the same public calls reach storage.
 */
package com.dratavan.xchat_android_core.family.bean;

import io.realm.FamilyInfoInUserInfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * The family a user belongs to, as shown with the user.
 * Accessors go through realmGet$/realmSet$, so a Realm proxy of this class reads and writes its row.
 */
public class FamilyInfoInUserInfo extends RealmObject implements FamilyInfoInUserInfoRealmProxyInterface {

    private String familyId;
    private String familyName;
    private String familyIcon;
    /**
     * memberCount is kept as a String, so callers must parse it before doing arithmetic with it.
     */
    private String memberCount;

    public FamilyInfoInUserInfo() {
        // A proxy binds to its row before anything else runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reading the field itself would bypass the proxy override, so every accessor goes through the
     * realmGet$/realmSet$ pair instead.
     */
    public String getFamilyId() {
        return realmGet$familyId();
    }

    public void setFamilyId(String familyId) {
        realmSet$familyId(familyId);
    }

    public String getFamilyName() {
        return realmGet$familyName();
    }

    public void setFamilyName(String familyName) {
        realmSet$familyName(familyName);
    }

    public String getFamilyIcon() {
        return realmGet$familyIcon();
    }

    public void setFamilyIcon(String familyIcon) {
        realmSet$familyIcon(familyIcon);
    }

    public String getMemberCount() {
        return realmGet$memberCount();
    }

    public void setMemberCount(String memberCount) {
        realmSet$memberCount(memberCount);
    }

    /**
     * On an unmanaged instance these overrides are the storage. A managed proxy replaces them with
     * reads and writes of its row.
     */
    @Override
    public String realmGet$familyId() {
        return familyId;
    }

    @Override
    public void realmSet$familyId(String value) {
        this.familyId = value;
    }

    @Override
    public String realmGet$familyName() {
        return familyName;
    }

    @Override
    public void realmSet$familyName(String value) {
        this.familyName = value;
    }

    @Override
    public String realmGet$familyIcon() {
        return familyIcon;
    }

    @Override
    public void realmSet$familyIcon(String value) {
        this.familyIcon = value;
    }

    @Override
    public String realmGet$memberCount() {
        return memberCount;
    }

    @Override
    public void realmSet$memberCount(String value) {
        this.memberCount = value;
    }
}
