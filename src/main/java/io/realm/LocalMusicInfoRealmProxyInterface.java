/*
 * Declares a realmGet$/realmSet$ pair for each of LocalMusicInfo's 19 stored fields, with the
 * types matched per pair; managed objects route these through the Realm row.
 */
package io.realm;

/**
 * Field access of LocalMusicInfo that its Realm proxy overrides.
 */
public interface LocalMusicInfoRealmProxyInterface {
    /**
     * localId is a long, while songId and albumId are Strings.
     */
    public long realmGet$localId();
    public void realmSet$localId(long value);
    public String realmGet$songId();
    public void realmSet$songId(String value);
    public String realmGet$songName();
    public void realmSet$songName(String value);
    public String realmGet$albumId();
    public void realmSet$albumId(String value);
    public String realmGet$albumIndex();
    public void realmSet$albumIndex(String value);
    public String realmGet$albumName();
    public void realmSet$albumName(String value);
    /**
     * Artist ids and names are each held as one String named as JSON, so lists need parsing before
     * use and serialising before a set.
     */
    public String realmGet$artistIdsJson();
    public void realmSet$artistIdsJson(String value);
    public String realmGet$artistIndex();
    public void realmSet$artistIndex(String value);
    public String realmGet$artistNamesJson();
    public void realmSet$artistNamesJson(String value);
    /**
     * remoteUri and localUri are separate Strings, so a song can carry both.
     */
    public String realmGet$remoteUri();
    public void realmSet$remoteUri(String value);
    public String realmGet$localUri();
    public void realmSet$localUri(String value);
    public String realmGet$quality();
    public void realmSet$quality(String value);
    /**
     * year is a String, not a number.
     */
    public String realmGet$year();
    public void realmSet$year(String value);
    /**
     * duration and fileSize are long, as is localId; there are no int fields.
     */
    public long realmGet$duration();
    public void realmSet$duration(long value);
    public boolean realmGet$deleted();
    public void realmSet$deleted(boolean value);
    public boolean realmGet$isInPlayerList();
    public void realmSet$isInPlayerList(boolean value);
    public long realmGet$fileSize();
    public void realmSet$fileSize(long value);
    public String realmGet$lyricUrl();
    public void realmSet$lyricUrl(String value);
    public String realmGet$songAlbumCover();
    public void realmSet$songAlbumCover(String value);
}
