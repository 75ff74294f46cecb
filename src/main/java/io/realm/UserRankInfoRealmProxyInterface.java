/*
 * Declares a realmGet$/realmSet$ pair for each of UserRankInfo's 11 stored fields, with one type
 * per pair; managed objects route them through the Realm row.
 */
package io.realm;

/**
 * Field access of UserRankInfo that its Realm proxy overrides.
 */
public interface UserRankInfoRealmProxyInterface {
    /**
     * uid and erbanNo are int here but long in UserInfo, so copying them from UserInfo narrows
     * them.
     */
    public int realmGet$uid();
    public void realmSet$uid(int value);
    public int realmGet$erbanNo();
    public void realmSet$erbanNo(int value);
    public String realmGet$nick();
    public void realmSet$nick(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public int realmGet$gender();
    public void realmSet$gender(int value);
    public int realmGet$experSeq();
    public void realmSet$experSeq(int value);
    public String realmGet$experUrl();
    public void realmSet$experUrl(String value);
    public int realmGet$charmSeq();
    public void realmSet$charmSeq(int value);
    public int realmGet$goldAmount();
    public void realmSet$goldAmount(int value);
    public int realmGet$ranking();
    public void realmSet$ranking(int value);
    /**
     * rankingType is a String, while ranking is an int.
     */
    public String realmGet$rankingType();
    public void realmSet$rankingType(String value);
}
