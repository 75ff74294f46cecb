/*
 * Gives each of UserLevelVo's 10 stored fields a realmGet$/realmSet$ pair of one type; the fields
 * form two parallel sets, exper and charm, each with an amount, URL, level name, group and
 * sequence.
 */
package io.realm;

/**
 * Field access of UserLevelVo that its Realm proxy overrides.
 */
public interface UserLevelVoRealmProxyInterface {
    /**
     * The amounts are long, while the level sequences at the end are int.
     */
    public long realmGet$experAmount();
    public void realmSet$experAmount(long value);
    public String realmGet$experUrl();
    public void realmSet$experUrl(String value);
    public String realmGet$experLevelName();
    public void realmSet$experLevelName(String value);
    public String realmGet$experLevelGrp();
    public void realmSet$experLevelGrp(String value);
    public long realmGet$charmAmount();
    public void realmSet$charmAmount(long value);
    public String realmGet$charmUrl();
    public void realmSet$charmUrl(String value);
    public String realmGet$charmLevelName();
    public void realmSet$charmLevelName(String value);
    public String realmGet$charmLevelGrp();
    public void realmSet$charmLevelGrp(String value);
    public int realmGet$experLevelSeq();
    public void realmSet$experLevelSeq(int value);
    public int realmGet$charmLevelSeq();
    public void realmSet$charmLevelSeq(int value);
}
