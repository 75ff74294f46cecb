/*
 * Holds one head wear as a Realm model object. Each of its 20 fields has a realmGet$/realmSet$
 * pair, and every public accessor calls only that pair. A Realm proxy overrides the pairs to serve
 * reads and writes from the row, while a plain object uses its own fields.
 */
package com.dratavan.xchat_android_core.decoration.headwear.bean;

import io.realm.HeadWearInfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * A head wear (avatar frame) a user owns or can buy.
 * Accessors go through realmGet$/realmSet$, so a Realm proxy of this class reads and writes its row.
 */
public class HeadWearInfo extends RealmObject implements HeadWearInfoRealmProxyInterface, java.io.Serializable {

    /**
     * headwearId is an int here, while HeadwearModel sends it as a long to buy and as a String to
     * give and use, so callers convert it.
     */
    private int headwearId;
    /**
     * name and headwearName are separate fields with separate accessors; neither falls back to the
     * other.
     */
    private String name;
    private String headwearName;
    private String pic;
    private String effect;
    /**
     * Unlike CarInfo, all three prices here are int.
     */
    private int price;
    private int renewPrice;
    private int seq;
    private int days;
    private int expireDays;
    private int status;
    private int comeFrom;
    /**
     * enable and used are booleans, so their getters are isEnable and isUsed, while the Realm
     * pairs keep the field names.
     */
    private boolean enable;
    private boolean used;
    /**
     * createTime and updateTime are longs stored as given; nothing here converts them.
     */
    private long createTime;
    private long updateTime;
    private int labelType;
    private String limitDesc;
    private int originalPrice;
    private String redirectLink;

    /**
     * Realm builds proxies through this public no-argument constructor; a plain new HeadWearInfo()
     * skips the branch and keeps its values in the fields.
     */
    public HeadWearInfo() {
        // A proxy binds to its row before anything else runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through realmGet$headwearId, so a managed object returns its row value rather than the
     * field.
     */
    public int getHeadwearId() {
        return realmGet$headwearId();
    }

    /**
     * On a managed object this writes the row, which Realm allows only inside a write transaction;
     * otherwise Realm throws IllegalStateException.
     */
    public void setHeadwearId(int headwearId) {
        realmSet$headwearId(headwearId);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getHeadwearName() {
        return realmGet$headwearName();
    }

    public void setHeadwearName(String headwearName) {
        realmSet$headwearName(headwearName);
    }

    public String getPic() {
        return realmGet$pic();
    }

    public void setPic(String pic) {
        realmSet$pic(pic);
    }

    public String getEffect() {
        return realmGet$effect();
    }

    public void setEffect(String effect) {
        realmSet$effect(effect);
    }

    public int getPrice() {
        return realmGet$price();
    }

    public void setPrice(int price) {
        realmSet$price(price);
    }

    public int getRenewPrice() {
        return realmGet$renewPrice();
    }

    public void setRenewPrice(int renewPrice) {
        realmSet$renewPrice(renewPrice);
    }

    /**
     * seq is returned as stored; this class does not sort by it.
     */
    public int getSeq() {
        return realmGet$seq();
    }

    public void setSeq(int seq) {
        realmSet$seq(seq);
    }

    public int getDays() {
        return realmGet$days();
    }

    public void setDays(int days) {
        realmSet$days(days);
    }

    public int getExpireDays() {
        return realmGet$expireDays();
    }

    public void setExpireDays(int expireDays) {
        realmSet$expireDays(expireDays);
    }

    public int getStatus() {
        return realmGet$status();
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    public int getComeFrom() {
        return realmGet$comeFrom();
    }

    public void setComeFrom(int comeFrom) {
        realmSet$comeFrom(comeFrom);
    }

    /**
     * isEnable and isUsed call realmGet$enable and realmGet$used, names Realm takes from the
     * fields, not from the getters.
     */
    public boolean isEnable() {
        return realmGet$enable();
    }

    public void setEnable(boolean enable) {
        realmSet$enable(enable);
    }

    public boolean isUsed() {
        return realmGet$used();
    }

    /**
     * Only this object's used flag changes; other HeadWearInfo objects keep theirs.
     */
    public void setUsed(boolean used) {
        realmSet$used(used);
    }

    public long getCreateTime() {
        return realmGet$createTime();
    }

    public void setCreateTime(long createTime) {
        realmSet$createTime(createTime);
    }

    public long getUpdateTime() {
        return realmGet$updateTime();
    }

    public void setUpdateTime(long updateTime) {
        realmSet$updateTime(updateTime);
    }

    public int getLabelType() {
        return realmGet$labelType();
    }

    public void setLabelType(int labelType) {
        realmSet$labelType(labelType);
    }

    public String getLimitDesc() {
        return realmGet$limitDesc();
    }

    public void setLimitDesc(String limitDesc) {
        realmSet$limitDesc(limitDesc);
    }

    public int getOriginalPrice() {
        return realmGet$originalPrice();
    }

    public void setOriginalPrice(int originalPrice) {
        realmSet$originalPrice(originalPrice);
    }

    public String getRedirectLink() {
        return realmGet$redirectLink();
    }

    public void setRedirectLink(String redirectLink) {
        realmSet$redirectLink(redirectLink);
    }

    /**
     * These 20 pairs implement HeadWearInfoRealmProxyInterface for a plain object by touching only
     * the field, and the generated proxy overrides each pair. A new field therefore needs its pair
     * here, plus public accessors that call only that pair.
     */
    @Override
    public int realmGet$headwearId() {
        return headwearId;
    }

    @Override
    public void realmSet$headwearId(int value) {
        this.headwearId = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public String realmGet$headwearName() {
        return headwearName;
    }

    @Override
    public void realmSet$headwearName(String value) {
        this.headwearName = value;
    }

    @Override
    public String realmGet$pic() {
        return pic;
    }

    @Override
    public void realmSet$pic(String value) {
        this.pic = value;
    }

    @Override
    public String realmGet$effect() {
        return effect;
    }

    @Override
    public void realmSet$effect(String value) {
        this.effect = value;
    }

    @Override
    public int realmGet$price() {
        return price;
    }

    @Override
    public void realmSet$price(int value) {
        this.price = value;
    }

    @Override
    public int realmGet$renewPrice() {
        return renewPrice;
    }

    @Override
    public void realmSet$renewPrice(int value) {
        this.renewPrice = value;
    }

    @Override
    public int realmGet$seq() {
        return seq;
    }

    @Override
    public void realmSet$seq(int value) {
        this.seq = value;
    }

    @Override
    public int realmGet$days() {
        return days;
    }

    @Override
    public void realmSet$days(int value) {
        this.days = value;
    }

    @Override
    public int realmGet$expireDays() {
        return expireDays;
    }

    @Override
    public void realmSet$expireDays(int value) {
        this.expireDays = value;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(int value) {
        this.status = value;
    }

    @Override
    public int realmGet$comeFrom() {
        return comeFrom;
    }

    @Override
    public void realmSet$comeFrom(int value) {
        this.comeFrom = value;
    }

    /**
     * On a plain object this returns false until setEnable runs, the Java default for a boolean
     * field.
     */
    @Override
    public boolean realmGet$enable() {
        return enable;
    }

    @Override
    public void realmSet$enable(boolean value) {
        this.enable = value;
    }

    @Override
    public boolean realmGet$used() {
        return used;
    }

    @Override
    public void realmSet$used(boolean value) {
        this.used = value;
    }

    /**
     * On a plain object this returns 0 until a time is set.
     */
    @Override
    public long realmGet$createTime() {
        return createTime;
    }

    @Override
    public void realmSet$createTime(long value) {
        this.createTime = value;
    }

    @Override
    public long realmGet$updateTime() {
        return updateTime;
    }

    @Override
    public void realmSet$updateTime(long value) {
        this.updateTime = value;
    }

    @Override
    public int realmGet$labelType() {
        return labelType;
    }

    @Override
    public void realmSet$labelType(int value) {
        this.labelType = value;
    }

    @Override
    public String realmGet$limitDesc() {
        return limitDesc;
    }

    @Override
    public void realmSet$limitDesc(String value) {
        this.limitDesc = value;
    }

    @Override
    public int realmGet$originalPrice() {
        return originalPrice;
    }

    @Override
    public void realmSet$originalPrice(int value) {
        this.originalPrice = value;
    }

    @Override
    public String realmGet$redirectLink() {
        return redirectLink;
    }

    /**
     * Each pair has the same type as its field, so changing a field's type means changing its
     * pair, its getter and its setter together.
     */
    @Override
    public void realmSet$redirectLink(String value) {
        this.redirectLink = value;
    }
}
