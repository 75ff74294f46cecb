/*
 * Holds one car as a Realm model object. Every public getter and setter goes through the
 * realmGet$/realmSet$ pair of its field. On a plain object those pairs touch the Java field, while
 * a Realm-generated proxy overrides them to use the database row, so the same accessors work on
 * both.
 */
package com.dratavan.xchat_android_core.decoration.car.bean;

import io.realm.CarInfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * A car (entry effect) a user owns or can buy.
 * Accessors go through realmGet$/realmSet$, so a Realm proxy of this class reads and writes its row.
 */
public class CarInfo extends RealmObject implements CarInfoRealmProxyInterface, java.io.Serializable {

    /**
     * Realm maps each of these fields to a column; on a managed proxy the values live in the row,
     * not in these fields.
     */
    private int carId;
    private String name;
    private String pic;
    private String effect;
    /**
     * renewPrice and price are long, but originalPrice is int, so comparing them widens
     * originalPrice.
     */
    private long renewPrice;
    private long price;
    private boolean isGive;
    /**
     * using is an int flag that only isUsing reads as a boolean.
     */
    private int using;
    private int remainingDay;
    private int days;
    private int nobleId;
    private int expireDays;
    private int limitType;
    private int labelType;
    private String limitDesc;
    private int originalPrice;
    private String redirectLink;
    private int status;

    /**
     * Realm needs this public no-argument constructor to create proxies; a plain new CarInfo()
     * skips the branch below and keeps its values in the fields.
     */
    public CarInfo() {
        // A proxy binds to its row before anything else runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Goes through realmGet$carId rather than the field, so a managed object returns its row
     * value.
     */
    public int getCarId() {
        return realmGet$carId();
    }

    /**
     * On a managed object this writes the row, which Realm allows only inside a write transaction;
     * outside one it throws IllegalStateException.
     */
    public void setCarId(int carId) {
        realmSet$carId(carId);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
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

    public long getRenewPrice() {
        return realmGet$renewPrice();
    }

    public void setRenewPrice(long renewPrice) {
        realmSet$renewPrice(renewPrice);
    }

    public long getPrice() {
        return realmGet$price();
    }

    public void setPrice(long price) {
        realmSet$price(price);
    }

    public boolean isGive() {
        return realmGet$isGive();
    }

    /**
     * The boolean field is named isGive, so the setter is setGive and the Realm pair is
     * realmGet$isGive/realmSet$isGive; the parameter name Give has no effect.
     */
    public void setGive(boolean Give) {
        realmSet$isGive(Give);
    }

    /**
     * Returns the raw int; use isUsing for the driven check.
     */
    public int getUsing() {
        return realmGet$using();
    }

    /** using 1 marks the car being driven. */
    public boolean isUsing() {
        return realmGet$using() == 1;
    }

    /**
     * Stores the value as given with no range check; only 1 makes isUsing true.
     */
    public void setUsing(int using) {
        realmSet$using(using);
    }

    public int getRemainingDay() {
        return realmGet$remainingDay();
    }

    public void setRemainingDay(int remainingDay) {
        realmSet$remainingDay(remainingDay);
    }

    public int getDays() {
        return realmGet$days();
    }

    public void setDays(int days) {
        realmSet$days(days);
    }

    public int getNobleId() {
        return realmGet$nobleId();
    }

    public void setNobleId(int nobleId) {
        realmSet$nobleId(nobleId);
    }

    public int getExpireDays() {
        return realmGet$expireDays();
    }

    public void setExpireDays(int expireDays) {
        realmSet$expireDays(expireDays);
    }

    public int getLimitType() {
        return realmGet$limitType();
    }

    public void setLimitType(int limitType) {
        realmSet$limitType(limitType);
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

    public int getStatus() {
        return realmGet$status();
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    /**
     * These pairs implement CarInfoRealmProxyInterface for a plain object by reading and writing
     * the field, and the generated proxy overrides every pair. A new field therefore needs its
     * pair here, plus public accessors that call only that pair.
     */
    @Override
    public int realmGet$carId() {
        return carId;
    }

    @Override
    public void realmSet$carId(int value) {
        this.carId = value;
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
    public long realmGet$renewPrice() {
        return renewPrice;
    }

    @Override
    public void realmSet$renewPrice(long value) {
        this.renewPrice = value;
    }

    @Override
    public long realmGet$price() {
        return price;
    }

    @Override
    public void realmSet$price(long value) {
        this.price = value;
    }

    /**
     * Named after the field isGive, not the property give, because Realm derives the pair names
     * from the field.
     */
    @Override
    public boolean realmGet$isGive() {
        return isGive;
    }

    @Override
    public void realmSet$isGive(boolean value) {
        this.isGive = value;
    }

    @Override
    public int realmGet$using() {
        return using;
    }

    @Override
    public void realmSet$using(int value) {
        this.using = value;
    }

    @Override
    public int realmGet$remainingDay() {
        return remainingDay;
    }

    @Override
    public void realmSet$remainingDay(int value) {
        this.remainingDay = value;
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
    public int realmGet$nobleId() {
        return nobleId;
    }

    @Override
    public void realmSet$nobleId(int value) {
        this.nobleId = value;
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
    public int realmGet$limitType() {
        return limitType;
    }

    @Override
    public void realmSet$limitType(int value) {
        this.limitType = value;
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

    @Override
    public void realmSet$redirectLink(String value) {
        this.redirectLink = value;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    /**
     * This is the last pair: each of the 18 fields has one, with the same type as the field.
     */
    @Override
    public void realmSet$status(int value) {
        this.status = value;
    }
}
