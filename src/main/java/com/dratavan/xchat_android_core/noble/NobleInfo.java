/*
 * Models a noble rank's display data (badge, head wear, backgrounds, effects, expiry, hide flags,
 * name) as a Realm-persistable object. Every public getter and setter forwards to its
 * realmGet$/realmSet$ method; on a plain instance those read and write the private fields, while a
 * Realm proxy subclass overrides them to reach its database row. The constructor binds a proxy's
 * context before any accessor can run.
 */
package com.dratavan.xchat_android_core.noble;

import io.realm.NobleInfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * A noble rank and what it shows.
 * Accessors go through realmGet$/realmSet$, so a Realm proxy of this class reads and writes its row.
 */
public class NobleInfo extends RealmObject implements NobleInfoRealmProxyInterface {

    /**
     * Only unmanaged instances keep their values in these fields; a managed proxy keeps them in
     * its row, so reading a field directly on a proxy would not show the stored data.
     */
    private int level;
    private String badge;
    private String headWear;
    private String cardBg;
    private String zoneBg;
    private String openEffect;
    private String banner;
    private String bubble;
    private String halo;
    private String roomBg;
    /**
     * The only long column here; setExpire, realmSet$expire and this field keep the same width end
     * to end.
     */
    private long expire;
    private int enterHide;
    private int rankHide;
    private int goodNum;
    private int recomCount;
    private String name;

    /**
     * Realm builds proxies through this no-argument constructor, so it has to stay public and
     * argument-free; on a plain instance the instanceof test is false and nothing runs.
     */
    public NobleInfo() {
        // A proxy binds to its row before anything else runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Goes through realmGet$level rather than the field so that a proxy's override supplies the
     * value; every accessor below uses the same pattern.
     */
    public int getLevel() {
        return realmGet$level();
    }

    /**
     * Through realmSet$, a write on a managed proxy goes to its row, which Realm allows only
     * inside a write transaction; on an unmanaged instance it just sets the field.
     */
    public void setLevel(int level) {
        realmSet$level(level);
    }

    public String getBadge() {
        return realmGet$badge();
    }

    public void setBadge(String badge) {
        realmSet$badge(badge);
    }

    public String getHeadWear() {
        return realmGet$headWear();
    }

    public void setHeadWear(String headWear) {
        realmSet$headWear(headWear);
    }

    public String getCardBg() {
        return realmGet$cardBg();
    }

    public void setCardBg(String cardBg) {
        realmSet$cardBg(cardBg);
    }

    public String getZoneBg() {
        return realmGet$zoneBg();
    }

    public void setZoneBg(String zoneBg) {
        realmSet$zoneBg(zoneBg);
    }

    public String getOpenEffect() {
        return realmGet$openEffect();
    }

    public void setOpenEffect(String openEffect) {
        realmSet$openEffect(openEffect);
    }

    public String getBanner() {
        return realmGet$banner();
    }

    public void setBanner(String banner) {
        realmSet$banner(banner);
    }

    public String getBubble() {
        return realmGet$bubble();
    }

    public void setBubble(String bubble) {
        realmSet$bubble(bubble);
    }

    public String getHalo() {
        return realmGet$halo();
    }

    public void setHalo(String halo) {
        realmSet$halo(halo);
    }

    public String getRoomBg() {
        return realmGet$roomBg();
    }

    public void setRoomBg(String roomBg) {
        realmSet$roomBg(roomBg);
    }

    /**
     * Returns the value as stored; nothing here compares it with the current time, so deciding
     * whether the rank has run out is left to the caller.
     */
    public long getExpire() {
        return realmGet$expire();
    }

    public void setExpire(long expire) {
        realmSet$expire(expire);
    }

    public int getEnterHide() {
        return realmGet$enterHide();
    }

    public void setEnterHide(int enterHide) {
        realmSet$enterHide(enterHide);
    }

    public int getRankHide() {
        return realmGet$rankHide();
    }

    public void setRankHide(int rankHide) {
        realmSet$rankHide(rankHide);
    }

    public int getGoodNum() {
        return realmGet$goodNum();
    }

    public void setGoodNum(int goodNum) {
        realmSet$goodNum(goodNum);
    }

    public int getRecomCount() {
        return realmGet$recomCount();
    }

    public void setRecomCount(int recomCount) {
        realmSet$recomCount(recomCount);
    }

    /**
     * May be null or empty when the server sent no name; NobleUtil.setCompletedNobleInfo fills it
     * from the level in that case.
     */
    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * Default for an unmanaged object: the interface method returns the plain field, and a proxy
     * subclass overrides it to read its row instead.
     */
    @Override
    public int realmGet$level() {
        return level;
    }

    /**
     * Plain field write for unmanaged objects; on a proxy the override takes its place.
     */
    @Override
    public void realmSet$level(int value) {
        this.level = value;
    }

    @Override
    public String realmGet$badge() {
        return badge;
    }

    @Override
    public void realmSet$badge(String value) {
        this.badge = value;
    }

    @Override
    public String realmGet$headWear() {
        return headWear;
    }

    @Override
    public void realmSet$headWear(String value) {
        this.headWear = value;
    }

    @Override
    public String realmGet$cardBg() {
        return cardBg;
    }

    @Override
    public void realmSet$cardBg(String value) {
        this.cardBg = value;
    }

    @Override
    public String realmGet$zoneBg() {
        return zoneBg;
    }

    @Override
    public void realmSet$zoneBg(String value) {
        this.zoneBg = value;
    }

    @Override
    public String realmGet$openEffect() {
        return openEffect;
    }

    @Override
    public void realmSet$openEffect(String value) {
        this.openEffect = value;
    }

    @Override
    public String realmGet$banner() {
        return banner;
    }

    @Override
    public void realmSet$banner(String value) {
        this.banner = value;
    }

    @Override
    public String realmGet$bubble() {
        return bubble;
    }

    @Override
    public void realmSet$bubble(String value) {
        this.bubble = value;
    }

    @Override
    public String realmGet$halo() {
        return halo;
    }

    @Override
    public void realmSet$halo(String value) {
        this.halo = value;
    }

    @Override
    public String realmGet$roomBg() {
        return roomBg;
    }

    @Override
    public void realmSet$roomBg(String value) {
        this.roomBg = value;
    }

    @Override
    public long realmGet$expire() {
        return expire;
    }

    @Override
    public void realmSet$expire(long value) {
        this.expire = value;
    }

    @Override
    public int realmGet$enterHide() {
        return enterHide;
    }

    @Override
    public void realmSet$enterHide(int value) {
        this.enterHide = value;
    }

    @Override
    public int realmGet$rankHide() {
        return rankHide;
    }

    @Override
    public void realmSet$rankHide(int value) {
        this.rankHide = value;
    }

    @Override
    public int realmGet$goodNum() {
        return goodNum;
    }

    @Override
    public void realmSet$goodNum(int value) {
        this.goodNum = value;
    }

    @Override
    public int realmGet$recomCount() {
        return recomCount;
    }

    @Override
    public void realmSet$recomCount(int value) {
        this.recomCount = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    /**
     * Each realmGet$/realmSet$ here overrides a method the interface declares, so a new persisted
     * field needs a matching pair on both sides as well as public accessors.
     */
    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }
}
