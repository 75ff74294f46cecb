/*
 * Holds one user's entry in a ranking as a Realm object, using the same accessor pattern as
 * UserInfo. Each public getter and setter calls its realmGet$/realmSet$ pair, which reads or
 * writes the private field on a plain instance and is overridden by a managed proxy to reach the
 * stored row. Instances appear in UserInfo's userRankList. Here uid and erbanNo are ints, unlike
 * the longs in UserInfo, so copying from a UserInfo needs a cast, and that cast drops any bits
 * beyond the int range.
 */
package com.dratavan.xchat_android_core.user.bean;

import io.realm.RealmObject;
import io.realm.UserRankInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A user's place in a ranking.
 * Accessors go through realmGet$/realmSet$, so a Realm proxy of this class reads and writes its row.
 */
public class UserRankInfo extends RealmObject implements UserRankInfoRealmProxyInterface {

    /**
     * An int, so a long uid above Integer.MAX_VALUE does not fit without losing bits.
     */
    private int uid;
    private int erbanNo;
    private String nick;
    private String avatar;
    private int gender;
    private int experSeq;
    /**
     * experUrl sits beside experSeq; this class does not derive one from the other.
     */
    private String experUrl;
    private int charmSeq;
    private int goldAmount;
    /**
     * ranking and rankingType are stored as given; nothing here checks their values or pairs them.
     */
    private int ranking;
    private String rankingType;

    /**
     * On a plain instance every field starts at 0 or null.
     */
    public UserRankInfo() {
        // A proxy binds to its row before anything else runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through realmGet$uid so that a managed proxy answers from its row.
     */
    public int getUid() {
        return realmGet$uid();
    }

    /**
     * On a managed object this needs an open Realm write transaction.
     */
    public void setUid(int uid) {
        realmSet$uid(uid);
    }

    public int getErbanNo() {
        return realmGet$erbanNo();
    }

    public void setErbanNo(int erbanNo) {
        realmSet$erbanNo(erbanNo);
    }

    public String getNick() {
        return realmGet$nick();
    }

    public void setNick(String nick) {
        realmSet$nick(nick);
    }

    public String getAvatar() {
        return realmGet$avatar();
    }

    public void setAvatar(String avatar) {
        realmSet$avatar(avatar);
    }

    public int getGender() {
        return realmGet$gender();
    }

    public void setGender(int gender) {
        realmSet$gender(gender);
    }

    public int getExperSeq() {
        return realmGet$experSeq();
    }

    public void setExperSeq(int experSeq) {
        realmSet$experSeq(experSeq);
    }

    public String getExperUrl() {
        return realmGet$experUrl();
    }

    public void setExperUrl(String experUrl) {
        realmSet$experUrl(experUrl);
    }

    public int getCharmSeq() {
        return realmGet$charmSeq();
    }

    public void setCharmSeq(int charmSeq) {
        realmSet$charmSeq(charmSeq);
    }

    /**
     * goldAmount is an int, so it cannot hold values beyond Integer.MAX_VALUE.
     */
    public int getGoldAmount() {
        return realmGet$goldAmount();
    }

    public void setGoldAmount(int goldAmount) {
        realmSet$goldAmount(goldAmount);
    }

    /**
     * Returns the stored place unchanged; it is 0 on a fresh plain instance.
     */
    public int getRanking() {
        return realmGet$ranking();
    }

    public void setRanking(int ranking) {
        realmSet$ranking(ranking);
    }

    public String getRankingType() {
        return realmGet$rankingType();
    }

    public void setRankingType(String rankingType) {
        realmSet$rankingType(rankingType);
    }

    /**
     * These are plain-field implementations; a managed proxy overrides these pairs.
     */
    @Override
    public int realmGet$uid() {
        return uid;
    }

    @Override
    public void realmSet$uid(int value) {
        this.uid = value;
    }

    @Override
    public int realmGet$erbanNo() {
        return erbanNo;
    }

    @Override
    public void realmSet$erbanNo(int value) {
        this.erbanNo = value;
    }

    @Override
    public String realmGet$nick() {
        return nick;
    }

    @Override
    public void realmSet$nick(String value) {
        this.nick = value;
    }

    @Override
    public String realmGet$avatar() {
        return avatar;
    }

    @Override
    public void realmSet$avatar(String value) {
        this.avatar = value;
    }

    @Override
    public int realmGet$gender() {
        return gender;
    }

    @Override
    public void realmSet$gender(int value) {
        this.gender = value;
    }

    @Override
    public int realmGet$experSeq() {
        return experSeq;
    }

    @Override
    public void realmSet$experSeq(int value) {
        this.experSeq = value;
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
    public int realmGet$charmSeq() {
        return charmSeq;
    }

    @Override
    public void realmSet$charmSeq(int value) {
        this.charmSeq = value;
    }

    @Override
    public int realmGet$goldAmount() {
        return goldAmount;
    }

    @Override
    public void realmSet$goldAmount(int value) {
        this.goldAmount = value;
    }

    @Override
    public int realmGet$ranking() {
        return ranking;
    }

    @Override
    public void realmSet$ranking(int value) {
        this.ranking = value;
    }

    @Override
    public String realmGet$rankingType() {
        return rankingType;
    }

    /**
     * Each of the eleven fields has one realmGet$/realmSet$ pair here.
     */
    @Override
    public void realmSet$rankingType(String value) {
        this.rankingType = value;
    }
}
