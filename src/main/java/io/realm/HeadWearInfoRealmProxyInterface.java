/*
 * Holds a realmGet$/realmSet$ pair for each of HeadWearInfo's 20 stored fields, with matching
 * getter and setter types; on a managed object the accessors go to the Realm row.
 */
package io.realm;

/**
 * Field access of HeadWearInfo that its Realm proxy overrides.
 */
public interface HeadWearInfoRealmProxyInterface {
    public int realmGet$headwearId();
    public void realmSet$headwearId(int value);
    /**
     * name and headwearName are two separate String fields, each stored on its own.
     */
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$headwearName();
    public void realmSet$headwearName(String value);
    public String realmGet$pic();
    public void realmSet$pic(String value);
    public String realmGet$effect();
    public void realmSet$effect(String value);
    /**
     * price and renewPrice are int here, whereas CarInfo holds them as long, so shared price code
     * has to handle both widths.
     */
    public int realmGet$price();
    public void realmSet$price(int value);
    public int realmGet$renewPrice();
    public void realmSet$renewPrice(int value);
    public int realmGet$seq();
    public void realmSet$seq(int value);
    public int realmGet$days();
    public void realmSet$days(int value);
    public int realmGet$expireDays();
    public void realmSet$expireDays(int value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public int realmGet$comeFrom();
    public void realmSet$comeFrom(int value);
    /**
     * enable and used are stored as two independent booleans.
     */
    public boolean realmGet$enable();
    public void realmSet$enable(boolean value);
    public boolean realmGet$used();
    public void realmSet$used(boolean value);
    public long realmGet$createTime();
    public void realmSet$createTime(long value);
    public long realmGet$updateTime();
    public void realmSet$updateTime(long value);
    public int realmGet$labelType();
    public void realmSet$labelType(int value);
    public String realmGet$limitDesc();
    public void realmSet$limitDesc(String value);
    /**
     * originalPrice is int like price, so the two compare without widening.
     */
    public int realmGet$originalPrice();
    public void realmSet$originalPrice(int value);
    public String realmGet$redirectLink();
    public void realmSet$redirectLink(String value);
}
