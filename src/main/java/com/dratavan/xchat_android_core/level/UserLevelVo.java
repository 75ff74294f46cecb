/*
 * Stores a user's two level tracks as a Realm model: exper and charm, each with an amount, a url,
 * a level name, a group and a sequence. Every public getter and setter forwards to the matching
 * realmGet$ or realmSet$ method. In this class those methods just read or write the plain field,
 * so an unmanaged instance acts as a plain bean, while a proxy subclass that overrides them reads
 * and writes its row. A new field needs its own pair of realm methods, which the implemented proxy
 * interface also names, plus a getter and setter that call them.
 */
package com.dratavan.xchat_android_core.level;

import io.realm.RealmObject;
import io.realm.UserLevelVoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A user's wealth (exper) and charm levels.
 * Accessors go through realmGet$/realmSet$, so a Realm proxy of this class reads and writes its row.
 */
public class UserLevelVo extends RealmObject implements UserLevelVoRealmProxyInterface {

    /**
     * The getters never touch these fields directly; only the realm methods do, so a proxy that
     * overrides those methods sees every read and write.
     */
    private long experAmount;
    private String experUrl;
    private String experLevelName;
    private String experLevelGrp;
    private long charmAmount;
    private String charmUrl;
    private String charmLevelName;
    private String charmLevelGrp;
    /**
     * The two sequence ints default to 0 on a new instance, like the two amounts, while every
     * string field defaults to null.
     */
    private int experLevelSeq;
    private int charmLevelSeq;

    /**
     * Runs for plain and proxy instances alike; the instanceof check is false for an unmanaged
     * object, so only a proxy injects its context.
     */
    public UserLevelVo() {
        // A proxy binds to its row before anything else runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Returning realmGet$ rather than the field lets a proxy override supply the stored value; on
     * a plain instance it is simply the field.
     */
    public long getExperAmount() {
        return realmGet$experAmount();
    }

    /**
     * Writes go the same way: on a plain instance the value lands in the field, and on a proxy the
     * override decides where it goes.
     */
    public void setExperAmount(long experAmount) {
        realmSet$experAmount(experAmount);
    }

    public String getExperUrl() {
        return realmGet$experUrl();
    }

    public void setExperUrl(String experUrl) {
        realmSet$experUrl(experUrl);
    }

    public String getExperLevelName() {
        return realmGet$experLevelName();
    }

    public void setExperLevelName(String experLevelName) {
        realmSet$experLevelName(experLevelName);
    }

    public String getExperLevelGrp() {
        return realmGet$experLevelGrp();
    }

    public void setExperLevelGrp(String experLevelGrp) {
        realmSet$experLevelGrp(experLevelGrp);
    }

    /**
     * The charm accessors mirror the exper ones one for one, each forwarding to the realm method
     * of the same field name.
     */
    public long getCharmAmount() {
        return realmGet$charmAmount();
    }

    public void setCharmAmount(long charmAmount) {
        realmSet$charmAmount(charmAmount);
    }

    public String getCharmUrl() {
        return realmGet$charmUrl();
    }

    public void setCharmUrl(String charmUrl) {
        realmSet$charmUrl(charmUrl);
    }

    public String getCharmLevelName() {
        return realmGet$charmLevelName();
    }

    public void setCharmLevelName(String charmLevelName) {
        realmSet$charmLevelName(charmLevelName);
    }

    public String getCharmLevelGrp() {
        return realmGet$charmLevelGrp();
    }

    public void setCharmLevelGrp(String charmLevelGrp) {
        realmSet$charmLevelGrp(charmLevelGrp);
    }

    /**
     * Sequence accessors forward like the rest, so a proxy returns the stored int and a plain
     * instance returns 0 until it is set.
     */
    public int getExperLevelSeq() {
        return realmGet$experLevelSeq();
    }

    public void setExperLevelSeq(int experLevelSeq) {
        realmSet$experLevelSeq(experLevelSeq);
    }

    public int getCharmLevelSeq() {
        return realmGet$charmLevelSeq();
    }

    public void setCharmLevelSeq(int charmLevelSeq) {
        realmSet$charmLevelSeq(charmLevelSeq);
    }

    /**
     * From here down, each realm method reads or writes exactly one field of the same name and
     * does nothing else. The proxy interface requires these methods, and the getters and setters
     * above depend on them.
     */
    @Override
    public long realmGet$experAmount() {
        return experAmount;
    }

    @Override
    public void realmSet$experAmount(long value) {
        this.experAmount = value;
    }

    @Override
    public String realmGet$experUrl() {
        return experUrl;
    }

    @Override
    public void realmSet$experUrl(String value) {
        this.experUrl = value;
    }

    @Override
    public String realmGet$experLevelName() {
        return experLevelName;
    }

    @Override
    public void realmSet$experLevelName(String value) {
        this.experLevelName = value;
    }

    @Override
    public String realmGet$experLevelGrp() {
        return experLevelGrp;
    }

    @Override
    public void realmSet$experLevelGrp(String value) {
        this.experLevelGrp = value;
    }

    @Override
    public long realmGet$charmAmount() {
        return charmAmount;
    }

    @Override
    public void realmSet$charmAmount(long value) {
        this.charmAmount = value;
    }

    @Override
    public String realmGet$charmUrl() {
        return charmUrl;
    }

    @Override
    public void realmSet$charmUrl(String value) {
        this.charmUrl = value;
    }

    @Override
    public String realmGet$charmLevelName() {
        return charmLevelName;
    }

    @Override
    public void realmSet$charmLevelName(String value) {
        this.charmLevelName = value;
    }

    @Override
    public String realmGet$charmLevelGrp() {
        return charmLevelGrp;
    }

    @Override
    public void realmSet$charmLevelGrp(String value) {
        this.charmLevelGrp = value;
    }

    @Override
    public int realmGet$experLevelSeq() {
        return experLevelSeq;
    }

    @Override
    public void realmSet$experLevelSeq(int value) {
        this.experLevelSeq = value;
    }

    @Override
    public int realmGet$charmLevelSeq() {
        return charmLevelSeq;
    }

    @Override
    public void realmSet$charmLevelSeq(int value) {
        this.charmLevelSeq = value;
    }
}
