/*
 * Lists a realmGet$/realmSet$ pair for each of the 18 CarInfo fields Realm stores, with each
 * setter taking the type its getter returns; on a managed object these accessors read and write
 * the database row, not the Java fields.
 */
package io.realm;

/**
 * Field access of CarInfo that its Realm proxy overrides.
 */
public interface CarInfoRealmProxyInterface {
    /**
     * Names follow the field names exactly, so renaming a CarInfo field means renaming its pair
     * here too.
     */
    public int realmGet$carId();
    public void realmSet$carId(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$pic();
    public void realmSet$pic(String value);
    public String realmGet$effect();
    public void realmSet$effect(String value);
    public long realmGet$renewPrice();
    public void realmSet$renewPrice(long value);
    /**
     * price and renewPrice are long while originalPrice below is int, so mixing them widens the
     * int.
     */
    public long realmGet$price();
    public void realmSet$price(long value);
    public boolean realmGet$isGive();
    public void realmSet$isGive(boolean value);
    public int realmGet$using();
    public void realmSet$using(int value);
    public int realmGet$remainingDay();
    public void realmSet$remainingDay(int value);
    public int realmGet$days();
    public void realmSet$days(int value);
    public int realmGet$nobleId();
    public void realmSet$nobleId(int value);
    public int realmGet$expireDays();
    public void realmSet$expireDays(int value);
    public int realmGet$limitType();
    public void realmSet$limitType(int value);
    public int realmGet$labelType();
    public void realmSet$labelType(int value);
    public String realmGet$limitDesc();
    public void realmSet$limitDesc(String value);
    public int realmGet$originalPrice();
    public void realmSet$originalPrice(int value);
    public String realmGet$redirectLink();
    public void realmSet$redirectLink(String value);
    public int realmGet$status();
    public void realmSet$status(int value);
}
