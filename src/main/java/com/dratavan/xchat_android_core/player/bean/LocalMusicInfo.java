/*
 * Describes one song on the device as a Realm object with nineteen private fields. For each field
 * it has public getters and setters plus a realmGet$/realmSet$ pair. Each public accessor only
 * forwards to its pair, and on this class each pair just reads or writes the field, so an instance
 * built with new keeps its values in memory. A Realm proxy of the class overrides the pairs
 * instead. Code must therefore go through the accessors rather than the fields for a stored row to
 * be read or written.
 */
package com.dratavan.xchat_android_core.player.bean;

import io.realm.LocalMusicInfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * A song on the device, as the music player lists it.
 * Accessors go through realmGet$/realmSet$, so a Realm proxy of this class reads and writes its row.
 */
public class LocalMusicInfo extends RealmObject implements LocalMusicInfoRealmProxyInterface {

    /**
     * No annotation here marks localId as a primary key or index. It is a plain long that stays 0
     * on a new instance until set.
     */
    private long localId;
    private String songId;
    private String songName;
    private String albumId;
    private String albumIndex;
    private String albumName;
    /**
     * artistIdsJson and artistNamesJson are kept as plain strings. Nothing in this class parses or
     * checks them, so any text, including null, is stored as given.
     */
    private String artistIdsJson;
    private String artistIndex;
    private String artistNamesJson;
    private String remoteUri;
    private String localUri;
    private String quality;
    private String year;
    /**
     * duration and fileSize are longs that stay 0 on a new instance until set. This class fixes no
     * unit for either.
     */
    private long duration;
    /**
     * deleted and isInPlayerList are stored flags that start as false. Only their setters change
     * them here.
     */
    private boolean deleted;
    private boolean isInPlayerList;
    private long fileSize;
    private String lyricUrl;
    private String songAlbumCover;

    /**
     * Runs for both a plain instance and a Realm proxy subclass. The plain instance skips the
     * injection because it is not a RealmObjectProxy.
     */
    public LocalMusicInfo() {
        // A proxy binds to its row before anything else runs.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Every public getter and setter below has this same shape: it forwards to the realm accessor
     * of its field, so a proxy's overrides take effect without any caller changing.
     */
    public long getLocalId() {
        return realmGet$localId();
    }

    public void setLocalId(long localId) {
        realmSet$localId(localId);
    }

    public String getSongId() {
        return realmGet$songId();
    }

    public void setSongId(String songId) {
        realmSet$songId(songId);
    }

    public String getSongName() {
        return realmGet$songName();
    }

    public void setSongName(String songName) {
        realmSet$songName(songName);
    }

    public String getAlbumId() {
        return realmGet$albumId();
    }

    public void setAlbumId(String albumId) {
        realmSet$albumId(albumId);
    }

    public String getAlbumIndex() {
        return realmGet$albumIndex();
    }

    public void setAlbumIndex(String albumIndex) {
        realmSet$albumIndex(albumIndex);
    }

    public String getAlbumName() {
        return realmGet$albumName();
    }

    public void setAlbumName(String albumName) {
        realmSet$albumName(albumName);
    }

    public String getArtistIdsJson() {
        return realmGet$artistIdsJson();
    }

    public void setArtistIdsJson(String artistIdsJson) {
        realmSet$artistIdsJson(artistIdsJson);
    }

    public String getArtistIndex() {
        return realmGet$artistIndex();
    }

    public void setArtistIndex(String artistIndex) {
        realmSet$artistIndex(artistIndex);
    }

    public String getArtistNamesJson() {
        return realmGet$artistNamesJson();
    }

    public void setArtistNamesJson(String artistNamesJson) {
        realmSet$artistNamesJson(artistNamesJson);
    }

    public String getRemoteUri() {
        return realmGet$remoteUri();
    }

    public void setRemoteUri(String remoteUri) {
        realmSet$remoteUri(remoteUri);
    }

    public String getLocalUri() {
        return realmGet$localUri();
    }

    public void setLocalUri(String localUri) {
        realmSet$localUri(localUri);
    }

    public String getQuality() {
        return realmGet$quality();
    }

    public void setQuality(String quality) {
        realmSet$quality(quality);
    }

    public String getYear() {
        return realmGet$year();
    }

    public void setYear(String year) {
        realmSet$year(year);
    }

    public long getDuration() {
        return realmGet$duration();
    }

    public void setDuration(long duration) {
        realmSet$duration(duration);
    }

    public boolean isDeleted() {
        return realmGet$deleted();
    }

    public void setDeleted(boolean deleted) {
        realmSet$deleted(deleted);
    }

    /**
     * The getter keeps the field's is-prefix while the setter drops it as setInPlayerList. Both
     * still go through realmGet$isInPlayerList and realmSet$isInPlayerList.
     */
    public boolean isInPlayerList() {
        return realmGet$isInPlayerList();
    }

    public void setInPlayerList(boolean InPlayerList) {
        realmSet$isInPlayerList(InPlayerList);
    }

    public long getFileSize() {
        return realmGet$fileSize();
    }

    public void setFileSize(long fileSize) {
        realmSet$fileSize(fileSize);
    }

    public String getLyricUrl() {
        return realmGet$lyricUrl();
    }

    public void setLyricUrl(String lyricUrl) {
        realmSet$lyricUrl(lyricUrl);
    }

    public String getSongAlbumCover() {
        return realmGet$songAlbumCover();
    }

    public void setSongAlbumCover(String songAlbumCover) {
        realmSet$songAlbumCover(songAlbumCover);
    }

    /**
     * Each realmGet$/realmSet$ pair from here implements LocalMusicInfoRealmProxyInterface on the
     * plain object. Each pair touches only its own field with no checks, so null strings and any
     * numbers pass straight through.
     */
    @Override
    public long realmGet$localId() {
        return localId;
    }

    @Override
    public void realmSet$localId(long value) {
        this.localId = value;
    }

    @Override
    public String realmGet$songId() {
        return songId;
    }

    @Override
    public void realmSet$songId(String value) {
        this.songId = value;
    }

    @Override
    public String realmGet$songName() {
        return songName;
    }

    @Override
    public void realmSet$songName(String value) {
        this.songName = value;
    }

    @Override
    public String realmGet$albumId() {
        return albumId;
    }

    @Override
    public void realmSet$albumId(String value) {
        this.albumId = value;
    }

    @Override
    public String realmGet$albumIndex() {
        return albumIndex;
    }

    @Override
    public void realmSet$albumIndex(String value) {
        this.albumIndex = value;
    }

    @Override
    public String realmGet$albumName() {
        return albumName;
    }

    @Override
    public void realmSet$albumName(String value) {
        this.albumName = value;
    }

    @Override
    public String realmGet$artistIdsJson() {
        return artistIdsJson;
    }

    @Override
    public void realmSet$artistIdsJson(String value) {
        this.artistIdsJson = value;
    }

    @Override
    public String realmGet$artistIndex() {
        return artistIndex;
    }

    @Override
    public void realmSet$artistIndex(String value) {
        this.artistIndex = value;
    }

    @Override
    public String realmGet$artistNamesJson() {
        return artistNamesJson;
    }

    @Override
    public void realmSet$artistNamesJson(String value) {
        this.artistNamesJson = value;
    }

    @Override
    public String realmGet$remoteUri() {
        return remoteUri;
    }

    @Override
    public void realmSet$remoteUri(String value) {
        this.remoteUri = value;
    }

    @Override
    public String realmGet$localUri() {
        return localUri;
    }

    @Override
    public void realmSet$localUri(String value) {
        this.localUri = value;
    }

    @Override
    public String realmGet$quality() {
        return quality;
    }

    @Override
    public void realmSet$quality(String value) {
        this.quality = value;
    }

    @Override
    public String realmGet$year() {
        return year;
    }

    @Override
    public void realmSet$year(String value) {
        this.year = value;
    }

    @Override
    public long realmGet$duration() {
        return duration;
    }

    @Override
    public void realmSet$duration(long value) {
        this.duration = value;
    }

    /**
     * This pair is named after the field deleted, while the public getter is isDeleted. The realm
     * names follow the fields, not the public accessors.
     */
    @Override
    public boolean realmGet$deleted() {
        return deleted;
    }

    @Override
    public void realmSet$deleted(boolean value) {
        this.deleted = value;
    }

    /**
     * Here the field itself is called isInPlayerList, so its pair is realmGet$isInPlayerList
     * rather than realmGet$inPlayerList.
     */
    @Override
    public boolean realmGet$isInPlayerList() {
        return isInPlayerList;
    }

    @Override
    public void realmSet$isInPlayerList(boolean value) {
        this.isInPlayerList = value;
    }

    @Override
    public long realmGet$fileSize() {
        return fileSize;
    }

    @Override
    public void realmSet$fileSize(long value) {
        this.fileSize = value;
    }

    @Override
    public String realmGet$lyricUrl() {
        return lyricUrl;
    }

    @Override
    public void realmSet$lyricUrl(String value) {
        this.lyricUrl = value;
    }

    @Override
    public String realmGet$songAlbumCover() {
        return songAlbumCover;
    }

    /**
     * This is the last pair. A new field needs a public accessor pair and a realm pair like these,
     * plus matching methods in LocalMusicInfoRealmProxyInterface, since every realm method here is
     * an override.
     */
    @Override
    public void realmSet$songAlbumCover(String value) {
        this.songAlbumCover = value;
    }
}
