/*
 * Gives each of NobleInfo's 16 stored fields a realmGet$/realmSet$ pair of one type; on managed
 * objects they go through the Realm row.
 */
package io.realm;

/**
 * Field access of NobleInfo that its Realm proxy overrides.
 */
public interface NobleInfoRealmProxyInterface {
    public int realmGet$level();
    public void realmSet$level(int value);
    /**
     * badge through roomBg are all String fields.
     */
    public String realmGet$badge();
    public void realmSet$badge(String value);
    public String realmGet$headWear();
    public void realmSet$headWear(String value);
    public String realmGet$cardBg();
    public void realmSet$cardBg(String value);
    public String realmGet$zoneBg();
    public void realmSet$zoneBg(String value);
    public String realmGet$openEffect();
    public void realmSet$openEffect(String value);
    public String realmGet$banner();
    public void realmSet$banner(String value);
    public String realmGet$bubble();
    public void realmSet$bubble(String value);
    public String realmGet$halo();
    public void realmSet$halo(String value);
    public String realmGet$roomBg();
    public void realmSet$roomBg(String value);
    /**
     * expire is the one long field; the other numbers are int.
     */
    public long realmGet$expire();
    public void realmSet$expire(long value);
    /**
     * enterHide and rankHide are ints rather than booleans, so they can hold more than two values.
     */
    public int realmGet$enterHide();
    public void realmSet$enterHide(int value);
    public int realmGet$rankHide();
    public void realmSet$rankHide(int value);
    public int realmGet$goodNum();
    public void realmSet$goodNum(int value);
    public int realmGet$recomCount();
    public void realmSet$recomCount(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
}
