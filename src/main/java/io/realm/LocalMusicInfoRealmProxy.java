/*
 * Maps the LocalMusicInfo model onto the Realm table class_LocalMusicInfo through a proxy subclass
 * whose getters and setters read and write one table row instead of Java fields. The class also
 * holds the static helpers the Realm runtime uses for this type. Schema work comes first:
 * createRealmObjectSchema declares the 19 columns, and validateTable checks an existing file
 * against them and returns their indices in a LocalMusicInfoColumnInfo that every accessor then
 * uses. Objects enter a Realm through JSON, copying or direct row writes, and leave it through
 * createDetachedCopy. A proxy may only be constructed while BaseRealm.objectContext holds its
 * Realm, row and column info.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dratavan.xchat_android_core.player.bean.LocalMusicInfo;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance wraps exactly one row. Its whole state lives in proxyState and columnInfo, both
 * filled by realm$injectObjectContext from the thread's object context. That is why every helper
 * below sets the context immediately before calling the constructor and clears it in a finally
 * block right after.
 */
public class LocalMusicInfoRealmProxy extends LocalMusicInfo
    implements RealmObjectProxy, LocalMusicInfoRealmProxyInterface {

    /**
     * Holds the position of every LocalMusicInfo column inside the table for one opened file, so
     * accessors can address cells by index rather than by field name on each read or write.
     */
    static final class LocalMusicInfoColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Index of the primary-key column. validateTable compares it with table.getPrimaryKey() to
         * confirm that the key still sits on localId and has not moved to another column.
         */
        public long localIdColumn;
        public long songIdColumn;
        public long songNameColumn;
        public long albumIdColumn;
        public long albumIndexColumn;
        public long albumNameColumn;
        /**
         * artistIdsJsonColumn and artistNamesJsonColumn address ordinary nullable STRING columns.
         * This class stores and returns their text exactly as given and never parses it.
         */
        public long artistIdsJsonColumn;
        public long artistIndexColumn;
        public long artistNamesJsonColumn;
        public long remoteUriColumn;
        public long localUriColumn;
        public long qualityColumn;
        public long yearColumn;
        /**
         * The indices from durationColumn through fileSizeColumn address the only required
         * columns: two INTEGER and two BOOLEAN. Every other index after localIdColumn points at a
         * nullable STRING column.
         */
        public long durationColumn;
        public long deletedColumn;
        public long isInPlayerListColumn;
        public long fileSizeColumn;
        public long lyricUrlColumn;
        public long songAlbumCoverColumn;

        /**
         * Resolves each of the 19 field names to its column index in table. Each result is stored
         * both in the matching field and in a name-keyed map. getValidColumnIndex is given the
         * file path and the class name alongside each field name.
         */
        LocalMusicInfoColumnInfo(String path, Table table) {
            // The initial capacity of 19 matches the number of entries put below, so the map is
            // sized for exactly this class's fields.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(19);
            indicesMap.put("localId", this.localIdColumn = getValidColumnIndex(path, table, "LocalMusicInfo", "localId"));
            indicesMap.put("songId", this.songIdColumn = getValidColumnIndex(path, table, "LocalMusicInfo", "songId"));
            indicesMap.put("songName", this.songNameColumn = getValidColumnIndex(path, table, "LocalMusicInfo", "songName"));
            indicesMap.put("albumId", this.albumIdColumn = getValidColumnIndex(path, table, "LocalMusicInfo", "albumId"));
            indicesMap.put("albumIndex", this.albumIndexColumn = getValidColumnIndex(path, table, "LocalMusicInfo", "albumIndex"));
            indicesMap.put("albumName", this.albumNameColumn = getValidColumnIndex(path, table, "LocalMusicInfo", "albumName"));
            indicesMap.put("artistIdsJson", this.artistIdsJsonColumn = getValidColumnIndex(path, table, "LocalMusicInfo", "artistIdsJson"));
            indicesMap.put("artistIndex", this.artistIndexColumn = getValidColumnIndex(path, table, "LocalMusicInfo", "artistIndex"));
            indicesMap.put("artistNamesJson", this.artistNamesJsonColumn = getValidColumnIndex(path, table, "LocalMusicInfo", "artistNamesJson"));
            indicesMap.put("remoteUri", this.remoteUriColumn = getValidColumnIndex(path, table, "LocalMusicInfo", "remoteUri"));
            indicesMap.put("localUri", this.localUriColumn = getValidColumnIndex(path, table, "LocalMusicInfo", "localUri"));
            indicesMap.put("quality", this.qualityColumn = getValidColumnIndex(path, table, "LocalMusicInfo", "quality"));
            indicesMap.put("year", this.yearColumn = getValidColumnIndex(path, table, "LocalMusicInfo", "year"));
            indicesMap.put("duration", this.durationColumn = getValidColumnIndex(path, table, "LocalMusicInfo", "duration"));
            indicesMap.put("deleted", this.deletedColumn = getValidColumnIndex(path, table, "LocalMusicInfo", "deleted"));
            indicesMap.put("isInPlayerList", this.isInPlayerListColumn = getValidColumnIndex(path, table, "LocalMusicInfo", "isInPlayerList"));
            indicesMap.put("fileSize", this.fileSizeColumn = getValidColumnIndex(path, table, "LocalMusicInfo", "fileSize"));
            indicesMap.put("lyricUrl", this.lyricUrlColumn = getValidColumnIndex(path, table, "LocalMusicInfo", "lyricUrl"));
            indicesMap.put("songAlbumCover", this.songAlbumCoverColumn = getValidColumnIndex(path, table, "LocalMusicInfo", "songAlbumCover"));

            // Handing the map to the base class only after the last put means it receives the
            // complete set of 19 name-to-index entries at once.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every index with those of another instance, so code already holding this
         * object sees the new positions without swapping the object out. other must be a
         * LocalMusicInfoColumnInfo; any other ColumnInfo subtype fails the cast with
         * ClassCastException before any field changes.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final LocalMusicInfoColumnInfo otherInfo = (LocalMusicInfoColumnInfo) other;
            this.localIdColumn = otherInfo.localIdColumn;
            this.songIdColumn = otherInfo.songIdColumn;
            this.songNameColumn = otherInfo.songNameColumn;
            this.albumIdColumn = otherInfo.albumIdColumn;
            this.albumIndexColumn = otherInfo.albumIndexColumn;
            this.albumNameColumn = otherInfo.albumNameColumn;
            this.artistIdsJsonColumn = otherInfo.artistIdsJsonColumn;
            this.artistIndexColumn = otherInfo.artistIndexColumn;
            this.artistNamesJsonColumn = otherInfo.artistNamesJsonColumn;
            this.remoteUriColumn = otherInfo.remoteUriColumn;
            this.localUriColumn = otherInfo.localUriColumn;
            this.qualityColumn = otherInfo.qualityColumn;
            this.yearColumn = otherInfo.yearColumn;
            this.durationColumn = otherInfo.durationColumn;
            this.deletedColumn = otherInfo.deletedColumn;
            this.isInPlayerListColumn = otherInfo.isInPlayerListColumn;
            this.fileSizeColumn = otherInfo.fileSizeColumn;
            this.lyricUrlColumn = otherInfo.lyricUrlColumn;
            this.songAlbumCoverColumn = otherInfo.songAlbumCoverColumn;

            // The name-keyed map is taken from other as well. This keeps lookups by name
            // consistent with the indices copied into the fields above.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the return type of the base clone, so callers get a LocalMusicInfoColumnInfo
         * without casting. The class declares Cloneable, which Object.clone requires.
         */
        @Override
        public final LocalMusicInfoColumnInfo clone() {
            return (LocalMusicInfoColumnInfo) super.clone();
        }

    }
    /**
     * Column indices for this proxy's table. They are set once in realm$injectObjectContext and
     * read by every getter and setter, so an accessor called before injection would fail on null.
     */
    private LocalMusicInfoColumnInfo columnInfo;
    /**
     * Realm, row and construction state for this instance. It stays null until
     * realm$injectObjectContext runs, which is why that method treats non-null as already
     * injected.
     */
    private ProxyState<LocalMusicInfo> proxyState;
    /**
     * Field names in the same order as the columns declared in createRealmObjectSchema. The list
     * is wrapped unmodifiable, so the single instance handed out by getFieldNames cannot be
     * altered by callers.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("localId");
        fieldNames.add("songId");
        fieldNames.add("songName");
        fieldNames.add("albumId");
        fieldNames.add("albumIndex");
        fieldNames.add("albumName");
        fieldNames.add("artistIdsJson");
        fieldNames.add("artistIndex");
        fieldNames.add("artistNamesJson");
        fieldNames.add("remoteUri");
        fieldNames.add("localUri");
        fieldNames.add("quality");
        fieldNames.add("year");
        fieldNames.add("duration");
        fieldNames.add("deleted");
        fieldNames.add("isInPlayerList");
        fieldNames.add("fileSize");
        fieldNames.add("lyricUrl");
        fieldNames.add("songAlbumCover");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Marks construction as finished. From here on, setters write straight to the row instead of
     * being treated as default-value assignments from field initializers. proxyState must already
     * be set by realm$injectObjectContext when this body runs, or this call throws
     * NullPointerException.
     */
    LocalMusicInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info and default-value flag out of the thread's object context
     * into this instance. A second call does nothing, so state injected once is never replaced by
     * whatever the context holds later.
     */
    @Override
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is only read here, never cleared. Clearing is the job of the code that
        // filled it, as copyOrUpdate and createOrUpdateUsingJsonObject do in their finally blocks.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with this class's column info. The helpers below
        // ensure that by passing realm.getSchema().getColumnInfo(LocalMusicInfo.class).
        this.columnInfo = (LocalMusicInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<LocalMusicInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides how every setter below behaves while construction is unfinished: if it
        // is false, values assigned during construction are dropped and the row keeps what it
        // already holds.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key directly from the row. checkIfValid runs first, so a read on an
     * unusable Realm instance fails before the row is touched.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$localId() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.localIdColumn);
    }

    /**
     * The primary key is fixed when the row is created. During construction any assigned value is
     * ignored, and after construction every call throws, even one that passes the current value.
     */
    @Override
    public void realmSet$localId(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed once an object is managed.
        proxyState.getRealm$realm().checkIfValid();
        // The only way to choose a key is at row creation, which is how copy, insert and
        // createOrUpdateUsingJsonObject pass localId in.
        throw new RealmException("Primary key field 'localId' cannot be changed after object was created.");
    }

    /**
     * Returns null when the nullable songId cell holds null. The cast adds nothing to getString's
     * String result.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$songId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.songIdColumn);
    }

    /**
     * Takes one of two paths. During construction, the value is written only if the context
     * accepts defaults; the Table call with a trailing true records it as a default value.
     * Otherwise it is dropped. After construction, the Realm is checked and the value is written
     * through the row, with null becoming setNull. For example, an initializer that assigns "x"
     * while copyOrUpdate builds a proxy with acceptDefaultValue false leaves the stored songId
     * unchanged.
     */
    @Override
    public void realmSet$songId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The table and row index are used here instead of the Row setters because these Table
            // overloads carry the default-value flag.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.songIdColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.songIdColumn, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // A null value becomes a null cell instead of going to setString. The schema declares
        // songId optional, so a null cell is allowed.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.songIdColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.songIdColumn, value);
    }

    /**
     * Same read pattern as songId. A null cell comes back as a Java null, not as an empty string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$songName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.songNameColumn);
    }

    /**
     * Writes songNameColumn using the same construction and managed paths as realmSet$songId. Both
     * paths accept null, because the column is declared optional.
     */
    @Override
    public void realmSet$songName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.songNameColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.songNameColumn, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.songNameColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.songNameColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$albumId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.albumIdColumn);
    }

    /**
     * albumId is an optional STRING. JSON import, copy and update all reach this setter, and each
     * passes null through unchanged when the source has none.
     */
    @Override
    public void realmSet$albumId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.albumIdColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.albumIdColumn, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.albumIdColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.albumIdColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$albumIndex() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.albumIndexColumn);
    }

    /**
     * albumIndex is stored as text, not as a number. Any string is accepted and none is parsed or
     * range-checked here.
     */
    @Override
    public void realmSet$albumIndex(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.albumIndexColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.albumIndexColumn, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.albumIndexColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.albumIndexColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$albumName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.albumNameColumn);
    }

    /**
     * albumName is an optional STRING. After construction a null value clears the cell through
     * setNull, and any other value replaces it.
     */
    @Override
    public void realmSet$albumName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.albumNameColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.albumNameColumn, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.albumNameColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.albumNameColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$artistIdsJson() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.artistIdsJsonColumn);
    }

    /**
     * artistIdsJson holds raw text. Whatever string arrives is written as it is, without checking
     * that it is valid JSON.
     */
    @Override
    public void realmSet$artistIdsJson(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.artistIdsJsonColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.artistIdsJsonColumn, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.artistIdsJsonColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.artistIdsJsonColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$artistIndex() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.artistIndexColumn);
    }

    /**
     * artistIndex is an optional STRING written to artistIndexColumn. Under construction it counts
     * as a default only when acceptDefaultValue is true.
     */
    @Override
    public void realmSet$artistIndex(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.artistIndexColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.artistIndexColumn, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.artistIndexColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.artistIndexColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$artistNamesJson() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.artistNamesJsonColumn);
    }

    /**
     * artistNamesJson is stored verbatim in a nullable STRING column, in the same way as
     * artistIdsJson.
     */
    @Override
    public void realmSet$artistNamesJson(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.artistNamesJsonColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.artistNamesJsonColumn, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.artistNamesJsonColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.artistNamesJsonColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$remoteUri() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.remoteUriColumn);
    }

    /**
     * remoteUri is an optional STRING. The value is not checked for URI syntax before it is
     * stored.
     */
    @Override
    public void realmSet$remoteUri(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.remoteUriColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.remoteUriColumn, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.remoteUriColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.remoteUriColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$localUri() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.localUriColumn);
    }

    /**
     * localUri is an optional STRING handled like remoteUri but written to its own column,
     * localUriColumn.
     */
    @Override
    public void realmSet$localUri(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.localUriColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.localUriColumn, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.localUriColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.localUriColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$quality() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.qualityColumn);
    }

    /**
     * quality is an optional STRING, so any text or null is accepted, and nothing here limits it
     * to a set of values.
     */
    @Override
    public void realmSet$quality(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.qualityColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.qualityColumn, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.qualityColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.qualityColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$year() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.yearColumn);
    }

    /**
     * year is kept as text in a nullable STRING column rather than as an integer, so a missing
     * year is stored as null, not 0.
     */
    @Override
    public void realmSet$year(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.yearColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.yearColumn, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.yearColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.yearColumn, value);
    }

    /**
     * Reads the required INTEGER duration column. Because the column cannot hold null, a long is
     * always returned.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$duration() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.durationColumn);
    }

    /**
     * A primitive long cannot be null, so this setter has no null branch. Under construction the
     * value is still written only as an accepted default; after construction it goes straight to
     * the row.
     */
    @Override
    public void realmSet$duration(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.durationColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.durationColumn, value);
    }

    /**
     * Reads the required BOOLEAN deleted column. The getter only returns the stored flag; it does
     * not remove the row or hide it from queries.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$deleted() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.deletedColumn);
    }

    /**
     * Stores the boolean directly. The column is required, so false is written as false and never
     * as null.
     */
    @Override
    public void realmSet$deleted(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.deletedColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.deletedColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isInPlayerList() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isInPlayerListColumn);
    }

    /**
     * Writes the isInPlayerList flag in the same way as deleted, into its own required BOOLEAN
     * column.
     */
    @Override
    public void realmSet$isInPlayerList(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isInPlayerListColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isInPlayerListColumn, value);
    }

    /**
     * Reads fileSize as a long from a required INTEGER column. The value is returned exactly as
     * stored, with no unit conversion.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$fileSize() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.fileSizeColumn);
    }

    /**
     * Primitive setter for fileSize. Any long, including negative ones, is stored unchanged.
     */
    @Override
    public void realmSet$fileSize(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.fileSizeColumn, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.fileSizeColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$lyricUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lyricUrlColumn);
    }

    /**
     * lyricUrl is an optional STRING written to lyricUrlColumn, with the same null handling as the
     * other string setters.
     */
    @Override
    public void realmSet$lyricUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lyricUrlColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.lyricUrlColumn, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lyricUrlColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lyricUrlColumn, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$songAlbumCover() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.songAlbumCoverColumn);
    }

    /**
     * songAlbumCover is the last optional STRING column and is handled exactly like lyricUrl.
     */
    @Override
    public void realmSet$songAlbumCover(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.songAlbumCoverColumn, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.songAlbumCoverColumn, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.songAlbumCoverColumn);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.songAlbumCoverColumn, value);
    }

    /**
     * Declares the LocalMusicInfo class in realmSchema when it is absent and returns the new
     * entry. When the class already exists, the existing entry is returned without comparing its
     * fields to the list below; that comparison is validateTable's job.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("LocalMusicInfo")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("LocalMusicInfo");
            // arguments: name, type, primary key, indexed, required
            realmObjectSchema.add("localId", RealmFieldType.INTEGER, true, true, true);
            // Every STRING field is declared optional, with required set to false. This matches
            // the null branches in the setters and the nullable checks in validateTable.
            realmObjectSchema.add("songId", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("songName", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("albumId", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("albumIndex", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("albumName", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("artistIdsJson", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("artistIndex", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("artistNamesJson", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("remoteUri", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("localUri", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("quality", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("year", RealmFieldType.STRING, false, false, false);
            // The four primitive fields are declared required because their Java types cannot hold
            // null. validateTable rejects these columns if an existing file has them nullable.
            realmObjectSchema.add("duration", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("deleted", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.add("isInPlayerList", RealmFieldType.BOOLEAN, false, false, true);
            realmObjectSchema.add("fileSize", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("lyricUrl", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("songAlbumCover", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        return realmSchema.get("LocalMusicInfo");
    }

    /**
     * Checks an existing table against this class and returns its column indices. Any mismatch
     * throws RealmMigrationNeededException with the file path, except a null stored in the primary
     * key, which throws IllegalStateException. allowExtraColumns relaxes only the column-count
     * test; every expected field is still checked by name.
     */
    public static LocalMusicInfoColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.hasTable("class_LocalMusicInfo")) {
            Table table = sharedRealm.getTable("class_LocalMusicInfo");
            // For example, 19 columns pass. 18 columns throw at once. 20 columns throw unless
            // allowExtraColumns is true, in which case the count is logged at debug level and
            // checking continues.
            final long columnCount = table.getColumnCount();
            if (columnCount != 19) {
                if (columnCount < 19) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 19 but was " + columnCount);
                }
                if (allowExtraColumns) {
                    RealmLog.debug("Field count is more than expected - expected 19 but was %1$d", columnCount);
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 19 but was " + columnCount);
                }
            }
            // Builds a name-to-type map of all columns, including any extra ones. The existence
            // and type checks below use this map.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Built before the field checks because the primary-key and nullability tests below
            // address columns through its indices.
            final LocalMusicInfoColumnInfo columnInfo = new LocalMusicInfoColumnInfo(sharedRealm.getPath(), table);

            // Check primary key
            if (!table.hasPrimaryKey()) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'localId' in existing Realm file. @PrimaryKey was added.");
            }
            // The table's primary key must be the localId column itself. If it sits on another
            // column, the message names that column through getColumnName.
            if (table.getPrimaryKey() != columnInfo.localIdColumn) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field localId");
            }

            if (!columnTypes.containsKey("localId")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'localId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("localId") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'localId' in existing Realm file.");
            }
            // A nullable localId column is tolerated only when no row holds null in it;
            // findFirstNull returns -1 when none is found. A stored null cannot be resolved by a
            // schema change alone, hence the different exception type.
            if (table.isColumnNullable(columnInfo.localIdColumn) && table.findFirstNull(columnInfo.localIdColumn) != -1L) {
                throw new IllegalStateException("Cannot migrate an object with null value in field 'localId'. Either maintain the same type for primary key field 'localId', or remove the object with null value before migration.");
            }
            // The key column must also carry a search index, which matches the indexed flag set in
            // createRealmObjectSchema.
            if (!table.hasSearchIndex(table.getColumnIndex("localId"))) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'localId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            }

            // From here on, each field gets the same three tests in order: the column exists, it
            // has the expected type, and it has the expected nullability.
            if (!columnTypes.containsKey("songId")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'songId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("songId") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'songId' in existing Realm file.");
            }
            // String fields must be nullable. A required string column in the file would not match
            // the optional Java field, so it calls for a migration.
            if (!table.isColumnNullable(columnInfo.songIdColumn)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'songId' is required. Either set @Required to field 'songId' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("songName")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'songName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("songName") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'songName' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.songNameColumn)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'songName' is required. Either set @Required to field 'songName' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("albumId")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'albumId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("albumId") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'albumId' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.albumIdColumn)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'albumId' is required. Either set @Required to field 'albumId' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("albumIndex")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'albumIndex' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("albumIndex") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'albumIndex' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.albumIndexColumn)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'albumIndex' is required. Either set @Required to field 'albumIndex' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("albumName")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'albumName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("albumName") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'albumName' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.albumNameColumn)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'albumName' is required. Either set @Required to field 'albumName' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("artistIdsJson")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'artistIdsJson' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("artistIdsJson") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'artistIdsJson' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.artistIdsJsonColumn)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'artistIdsJson' is required. Either set @Required to field 'artistIdsJson' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("artistIndex")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'artistIndex' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("artistIndex") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'artistIndex' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.artistIndexColumn)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'artistIndex' is required. Either set @Required to field 'artistIndex' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("artistNamesJson")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'artistNamesJson' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("artistNamesJson") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'artistNamesJson' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.artistNamesJsonColumn)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'artistNamesJson' is required. Either set @Required to field 'artistNamesJson' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("remoteUri")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'remoteUri' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("remoteUri") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'remoteUri' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.remoteUriColumn)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'remoteUri' is required. Either set @Required to field 'remoteUri' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("localUri")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'localUri' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("localUri") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'localUri' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.localUriColumn)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'localUri' is required. Either set @Required to field 'localUri' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("quality")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'quality' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("quality") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'quality' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.qualityColumn)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'quality' is required. Either set @Required to field 'quality' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("year")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'year' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("year") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'year' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.yearColumn)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'year' is required. Either set @Required to field 'year' or migrate using RealmObjectSchema.setNullable().");
            }

            // duration, deleted, isInPlayerList and fileSize take the reverse nullability test
            // from the string fields above.
            if (!columnTypes.containsKey("duration")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'duration' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("duration") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'duration' in existing Realm file.");
            }
            // A nullable column here would let the file hold nulls that a long or a boolean cannot
            // represent, so it is rejected.
            if (table.isColumnNullable(columnInfo.durationColumn)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'duration' does support null values in the existing Realm file. Use corresponding boxed type for field 'duration' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("deleted")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'deleted' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("deleted") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'deleted' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.deletedColumn)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'deleted' does support null values in the existing Realm file. Use corresponding boxed type for field 'deleted' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("isInPlayerList")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isInPlayerList' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("isInPlayerList") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isInPlayerList' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.isInPlayerListColumn)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isInPlayerList' does support null values in the existing Realm file. Use corresponding boxed type for field 'isInPlayerList' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("fileSize")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'fileSize' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("fileSize") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'fileSize' in existing Realm file.");
            }
            if (table.isColumnNullable(columnInfo.fileSizeColumn)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'fileSize' does support null values in the existing Realm file. Use corresponding boxed type for field 'fileSize' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("lyricUrl")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'lyricUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("lyricUrl") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'lyricUrl' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.lyricUrlColumn)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'lyricUrl' is required. Either set @Required to field 'lyricUrl' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("songAlbumCover")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'songAlbumCover' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("songAlbumCover") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'songAlbumCover' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.songAlbumCoverColumn)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'songAlbumCover' is required. Either set @Required to field 'songAlbumCover' or migrate using RealmObjectSchema.setNullable().");
            }
            // Reached only when every check above has passed. The same instance whose indices were
            // used for those checks is returned.
            return columnInfo;
        } else {
            // A file with no class_LocalMusicInfo table at all needs a migration that creates it.
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'LocalMusicInfo' class is missing from the schema for this Realm.");
        }
    }

    /**
     * The internal table name is the class name with the class_ prefix. It is the same string
     * validateTable looks up.
     */
    @SuppressWarnings("cast")
    public static String getTableName() {
        return "class_LocalMusicInfo";
    }

    /**
     * Returns the shared unmodifiable list built in the static initializer, the same instance on
     * every call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Turns a JSONObject into a managed LocalMusicInfo. With update true and a row already holding
     * that localId, the row is wrapped and overwritten; otherwise a new row is created, which
     * requires a localId key. Fields missing from the JSON leave the row untouched. Fields present
     * but null become null for strings and throw IllegalArgumentException for the four primitive
     * fields.
     */
    @SuppressWarnings("cast")
    public static LocalMusicInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when the object is created.
        final List<String> excludeFields = Collections.emptyList();
        LocalMusicInfo obj = null;
        if (update) {
            Table table = realm.getTable(LocalMusicInfo.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = -1L;
            // org.json's isNull is true both for a missing key and for a JSON null. Either case
            // leaves rowIndex at -1 and falls through to the create path, where a missing key then
            // throws.
            if (!json.isNull("localId")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("localId"));
            }
            if (rowIndex != -1L) {
                // The context holds the row and column info only long enough for the proxy
                // constructor to pick them up. The finally clears it even if construction throws,
                // so a stale row cannot reach the next proxy built on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // false stops field initializers that run in the constructor from overwriting
                    // the existing row's values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(LocalMusicInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.LocalMusicInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no existing row matched the key.
        if (obj == null) {
            if (json.has("localId")) {
                if (json.isNull("localId")) {
                    // A JSON null key is passed to createObjectInternal as a null primary-key
                    // value.
                    obj = (io.realm.LocalMusicInfoRealmProxy) realm.createObjectInternal(LocalMusicInfo.class, null, true, excludeFields);
                } else {
                    // true lets default values assigned during construction be written into the
                    // newly created row.
                    obj = (io.realm.LocalMusicInfoRealmProxy) realm.createObjectInternal(LocalMusicInfo.class, json.getLong("localId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'localId'.");
            }
        }
        // Every field follows the same pattern. It is acted on only when its key is present, so a
        // partial JSON object changes only the listed fields.
        if (json.has("songId")) {
            if (json.isNull("songId")) {
                ((LocalMusicInfoRealmProxyInterface) obj).realmSet$songId(null);
            } else {
                ((LocalMusicInfoRealmProxyInterface) obj).realmSet$songId((String) json.getString("songId"));
            }
        }
        if (json.has("songName")) {
            if (json.isNull("songName")) {
                ((LocalMusicInfoRealmProxyInterface) obj).realmSet$songName(null);
            } else {
                ((LocalMusicInfoRealmProxyInterface) obj).realmSet$songName((String) json.getString("songName"));
            }
        }
        if (json.has("albumId")) {
            if (json.isNull("albumId")) {
                ((LocalMusicInfoRealmProxyInterface) obj).realmSet$albumId(null);
            } else {
                ((LocalMusicInfoRealmProxyInterface) obj).realmSet$albumId((String) json.getString("albumId"));
            }
        }
        if (json.has("albumIndex")) {
            if (json.isNull("albumIndex")) {
                ((LocalMusicInfoRealmProxyInterface) obj).realmSet$albumIndex(null);
            } else {
                ((LocalMusicInfoRealmProxyInterface) obj).realmSet$albumIndex((String) json.getString("albumIndex"));
            }
        }
        if (json.has("albumName")) {
            if (json.isNull("albumName")) {
                ((LocalMusicInfoRealmProxyInterface) obj).realmSet$albumName(null);
            } else {
                ((LocalMusicInfoRealmProxyInterface) obj).realmSet$albumName((String) json.getString("albumName"));
            }
        }
        if (json.has("artistIdsJson")) {
            if (json.isNull("artistIdsJson")) {
                ((LocalMusicInfoRealmProxyInterface) obj).realmSet$artistIdsJson(null);
            } else {
                ((LocalMusicInfoRealmProxyInterface) obj).realmSet$artistIdsJson((String) json.getString("artistIdsJson"));
            }
        }
        if (json.has("artistIndex")) {
            if (json.isNull("artistIndex")) {
                ((LocalMusicInfoRealmProxyInterface) obj).realmSet$artistIndex(null);
            } else {
                ((LocalMusicInfoRealmProxyInterface) obj).realmSet$artistIndex((String) json.getString("artistIndex"));
            }
        }
        if (json.has("artistNamesJson")) {
            if (json.isNull("artistNamesJson")) {
                ((LocalMusicInfoRealmProxyInterface) obj).realmSet$artistNamesJson(null);
            } else {
                ((LocalMusicInfoRealmProxyInterface) obj).realmSet$artistNamesJson((String) json.getString("artistNamesJson"));
            }
        }
        if (json.has("remoteUri")) {
            if (json.isNull("remoteUri")) {
                ((LocalMusicInfoRealmProxyInterface) obj).realmSet$remoteUri(null);
            } else {
                ((LocalMusicInfoRealmProxyInterface) obj).realmSet$remoteUri((String) json.getString("remoteUri"));
            }
        }
        if (json.has("localUri")) {
            if (json.isNull("localUri")) {
                ((LocalMusicInfoRealmProxyInterface) obj).realmSet$localUri(null);
            } else {
                ((LocalMusicInfoRealmProxyInterface) obj).realmSet$localUri((String) json.getString("localUri"));
            }
        }
        if (json.has("quality")) {
            if (json.isNull("quality")) {
                ((LocalMusicInfoRealmProxyInterface) obj).realmSet$quality(null);
            } else {
                ((LocalMusicInfoRealmProxyInterface) obj).realmSet$quality((String) json.getString("quality"));
            }
        }
        if (json.has("year")) {
            if (json.isNull("year")) {
                ((LocalMusicInfoRealmProxyInterface) obj).realmSet$year(null);
            } else {
                ((LocalMusicInfoRealmProxyInterface) obj).realmSet$year((String) json.getString("year"));
            }
        }
        // The primitive fields reject JSON null with IllegalArgumentException. Fields handled
        // earlier in this method have already been written to the row by then.
        if (json.has("duration")) {
            if (json.isNull("duration")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'duration' to null.");
            } else {
                ((LocalMusicInfoRealmProxyInterface) obj).realmSet$duration((long) json.getLong("duration"));
            }
        }
        if (json.has("deleted")) {
            if (json.isNull("deleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'deleted' to null.");
            } else {
                ((LocalMusicInfoRealmProxyInterface) obj).realmSet$deleted((boolean) json.getBoolean("deleted"));
            }
        }
        if (json.has("isInPlayerList")) {
            if (json.isNull("isInPlayerList")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isInPlayerList' to null.");
            } else {
                ((LocalMusicInfoRealmProxyInterface) obj).realmSet$isInPlayerList((boolean) json.getBoolean("isInPlayerList"));
            }
        }
        if (json.has("fileSize")) {
            if (json.isNull("fileSize")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'fileSize' to null.");
            } else {
                ((LocalMusicInfoRealmProxyInterface) obj).realmSet$fileSize((long) json.getLong("fileSize"));
            }
        }
        if (json.has("lyricUrl")) {
            if (json.isNull("lyricUrl")) {
                ((LocalMusicInfoRealmProxyInterface) obj).realmSet$lyricUrl(null);
            } else {
                ((LocalMusicInfoRealmProxyInterface) obj).realmSet$lyricUrl((String) json.getString("lyricUrl"));
            }
        }
        if (json.has("songAlbumCover")) {
            if (json.isNull("songAlbumCover")) {
                ((LocalMusicInfoRealmProxyInterface) obj).realmSet$songAlbumCover(null);
            } else {
                ((LocalMusicInfoRealmProxyInterface) obj).realmSet$songAlbumCover((String) json.getString("songAlbumCover"));
            }
        }
        // Returns either the wrapped existing row or the newly created object.
        return obj;
    }

    /**
     * Reads one JSON object from reader into an unmanaged LocalMusicInfo, then copies it into
     * realm. No row exists until the whole object has parsed. Unknown names are skipped; localId
     * must appear and must not be null. Unlike the JSONObject path, no lookup of an existing row
     * by key is done here.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static LocalMusicInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // This is an unmanaged instance, so the setters in the loop only fill Java fields.
        LocalMusicInfo obj = new LocalMusicInfo();
        boolean foundPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("localId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader has moved past
                    // that value if a caller catches the exception.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'localId' to null.");
                } else {
                    ((LocalMusicInfoRealmProxyInterface) obj).realmSet$localId((long) reader.nextLong());
                }
                // Set only after a non-null key has been read, since the null branch above has
                // already thrown.
                foundPrimaryKey = true;
            } else if (name.equals("songId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalMusicInfoRealmProxyInterface) obj).realmSet$songId(null);
                } else {
                    ((LocalMusicInfoRealmProxyInterface) obj).realmSet$songId((String) reader.nextString());
                }
            } else if (name.equals("songName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalMusicInfoRealmProxyInterface) obj).realmSet$songName(null);
                } else {
                    ((LocalMusicInfoRealmProxyInterface) obj).realmSet$songName((String) reader.nextString());
                }
            } else if (name.equals("albumId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalMusicInfoRealmProxyInterface) obj).realmSet$albumId(null);
                } else {
                    ((LocalMusicInfoRealmProxyInterface) obj).realmSet$albumId((String) reader.nextString());
                }
            } else if (name.equals("albumIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalMusicInfoRealmProxyInterface) obj).realmSet$albumIndex(null);
                } else {
                    ((LocalMusicInfoRealmProxyInterface) obj).realmSet$albumIndex((String) reader.nextString());
                }
            } else if (name.equals("albumName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalMusicInfoRealmProxyInterface) obj).realmSet$albumName(null);
                } else {
                    ((LocalMusicInfoRealmProxyInterface) obj).realmSet$albumName((String) reader.nextString());
                }
            } else if (name.equals("artistIdsJson")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalMusicInfoRealmProxyInterface) obj).realmSet$artistIdsJson(null);
                } else {
                    ((LocalMusicInfoRealmProxyInterface) obj).realmSet$artistIdsJson((String) reader.nextString());
                }
            } else if (name.equals("artistIndex")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalMusicInfoRealmProxyInterface) obj).realmSet$artistIndex(null);
                } else {
                    ((LocalMusicInfoRealmProxyInterface) obj).realmSet$artistIndex((String) reader.nextString());
                }
            } else if (name.equals("artistNamesJson")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalMusicInfoRealmProxyInterface) obj).realmSet$artistNamesJson(null);
                } else {
                    ((LocalMusicInfoRealmProxyInterface) obj).realmSet$artistNamesJson((String) reader.nextString());
                }
            } else if (name.equals("remoteUri")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalMusicInfoRealmProxyInterface) obj).realmSet$remoteUri(null);
                } else {
                    ((LocalMusicInfoRealmProxyInterface) obj).realmSet$remoteUri((String) reader.nextString());
                }
            } else if (name.equals("localUri")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalMusicInfoRealmProxyInterface) obj).realmSet$localUri(null);
                } else {
                    ((LocalMusicInfoRealmProxyInterface) obj).realmSet$localUri((String) reader.nextString());
                }
            } else if (name.equals("quality")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalMusicInfoRealmProxyInterface) obj).realmSet$quality(null);
                } else {
                    ((LocalMusicInfoRealmProxyInterface) obj).realmSet$quality((String) reader.nextString());
                }
            } else if (name.equals("year")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalMusicInfoRealmProxyInterface) obj).realmSet$year(null);
                } else {
                    ((LocalMusicInfoRealmProxyInterface) obj).realmSet$year((String) reader.nextString());
                }
            } else if (name.equals("duration")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'duration' to null.");
                } else {
                    ((LocalMusicInfoRealmProxyInterface) obj).realmSet$duration((long) reader.nextLong());
                }
            } else if (name.equals("deleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'deleted' to null.");
                } else {
                    ((LocalMusicInfoRealmProxyInterface) obj).realmSet$deleted((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isInPlayerList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isInPlayerList' to null.");
                } else {
                    ((LocalMusicInfoRealmProxyInterface) obj).realmSet$isInPlayerList((boolean) reader.nextBoolean());
                }
            } else if (name.equals("fileSize")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'fileSize' to null.");
                } else {
                    ((LocalMusicInfoRealmProxyInterface) obj).realmSet$fileSize((long) reader.nextLong());
                }
            } else if (name.equals("lyricUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalMusicInfoRealmProxyInterface) obj).realmSet$lyricUrl(null);
                } else {
                    ((LocalMusicInfoRealmProxyInterface) obj).realmSet$lyricUrl((String) reader.nextString());
                }
            } else if (name.equals("songAlbumCover")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((LocalMusicInfoRealmProxyInterface) obj).realmSet$songAlbumCover(null);
                } else {
                    ((LocalMusicInfoRealmProxyInterface) obj).realmSet$songAlbumCover((String) reader.nextString());
                }
            } else {
                // Names outside the schema are skipped together with their values, including
                // nested objects and arrays.
                reader.skipValue();
            }
        }
        // Closes the object opened by beginObject, leaving the reader positioned after it.
        reader.endObject();
        // Checked after the loop because localId may appear at any position within the object.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'localId'.");
        }
        // The fully populated unmanaged object is copied into realm, and the managed result is
        // returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed equivalent of object. A managed object from the same file comes back
     * unchanged, one managed on another thread is rejected, and a cached one is reused. With
     * update true, an existing row with the same localId is overwritten through update; otherwise
     * copy creates a new row.
     */
    public static LocalMusicInfo copyOrUpdate(Realm realm, LocalMusicInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // This runs before the path test, so an object from the same file but another
                // thread is still rejected.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to proxies already made in this operation, so a source passed
        // twice yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LocalMusicInfo) cachedRealmObject;
        }

        LocalMusicInfo realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(LocalMusicInfo.class);
            long pkColumnIndex = table.getPrimaryKey();
            // Looks up the source's localId. A result of -1 means there is no such row, which
            // turns the update into a plain copy.
            long rowIndex = table.findFirstLong(pkColumnIndex, ((LocalMusicInfoRealmProxyInterface) object).realmGet$localId());
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    // false stops the proxy constructor from writing default values over the row
                    // that is about to be updated.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(LocalMusicInfo.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.LocalMusicInfoRealmProxy();
                    // The proxy is cached before update runs, so any later reference to the same
                    // source in this operation resolves to it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // For example, with update true and localId 7: if a row with key 7 exists, update writes
        // the source's values into it; if it does not, copy creates a row keyed 7.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a new row keyed by newObject's localId and copies every other field through the
     * proxy setters. A cached entry for newObject returns that proxy instead.
     */
    public static LocalMusicInfo copy(Realm realm, LocalMusicInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LocalMusicInfo) cachedRealmObject;
        }
        // The key is set at creation because realmSet$localId throws once an object is managed.
        // false skips default values, since every other field is overwritten next.
        LocalMusicInfo realmObject = realm.createObjectInternal(LocalMusicInfo.class, ((LocalMusicInfoRealmProxyInterface) newObject).realmGet$localId(), false, Collections.<String>emptyList());
        // The mapping is cached before the field copies, so it is in place for the rest of the
        // operation.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((LocalMusicInfoRealmProxyInterface) realmObject).realmSet$songId(((LocalMusicInfoRealmProxyInterface) newObject).realmGet$songId());
        ((LocalMusicInfoRealmProxyInterface) realmObject).realmSet$songName(((LocalMusicInfoRealmProxyInterface) newObject).realmGet$songName());
        ((LocalMusicInfoRealmProxyInterface) realmObject).realmSet$albumId(((LocalMusicInfoRealmProxyInterface) newObject).realmGet$albumId());
        ((LocalMusicInfoRealmProxyInterface) realmObject).realmSet$albumIndex(((LocalMusicInfoRealmProxyInterface) newObject).realmGet$albumIndex());
        ((LocalMusicInfoRealmProxyInterface) realmObject).realmSet$albumName(((LocalMusicInfoRealmProxyInterface) newObject).realmGet$albumName());
        ((LocalMusicInfoRealmProxyInterface) realmObject).realmSet$artistIdsJson(((LocalMusicInfoRealmProxyInterface) newObject).realmGet$artistIdsJson());
        ((LocalMusicInfoRealmProxyInterface) realmObject).realmSet$artistIndex(((LocalMusicInfoRealmProxyInterface) newObject).realmGet$artistIndex());
        ((LocalMusicInfoRealmProxyInterface) realmObject).realmSet$artistNamesJson(((LocalMusicInfoRealmProxyInterface) newObject).realmGet$artistNamesJson());
        ((LocalMusicInfoRealmProxyInterface) realmObject).realmSet$remoteUri(((LocalMusicInfoRealmProxyInterface) newObject).realmGet$remoteUri());
        ((LocalMusicInfoRealmProxyInterface) realmObject).realmSet$localUri(((LocalMusicInfoRealmProxyInterface) newObject).realmGet$localUri());
        ((LocalMusicInfoRealmProxyInterface) realmObject).realmSet$quality(((LocalMusicInfoRealmProxyInterface) newObject).realmGet$quality());
        ((LocalMusicInfoRealmProxyInterface) realmObject).realmSet$year(((LocalMusicInfoRealmProxyInterface) newObject).realmGet$year());
        ((LocalMusicInfoRealmProxyInterface) realmObject).realmSet$duration(((LocalMusicInfoRealmProxyInterface) newObject).realmGet$duration());
        ((LocalMusicInfoRealmProxyInterface) realmObject).realmSet$deleted(((LocalMusicInfoRealmProxyInterface) newObject).realmGet$deleted());
        ((LocalMusicInfoRealmProxyInterface) realmObject).realmSet$isInPlayerList(((LocalMusicInfoRealmProxyInterface) newObject).realmGet$isInPlayerList());
        ((LocalMusicInfoRealmProxyInterface) realmObject).realmSet$fileSize(((LocalMusicInfoRealmProxyInterface) newObject).realmGet$fileSize());
        ((LocalMusicInfoRealmProxyInterface) realmObject).realmSet$lyricUrl(((LocalMusicInfoRealmProxyInterface) newObject).realmGet$lyricUrl());
        ((LocalMusicInfoRealmProxyInterface) realmObject).realmSet$songAlbumCover(((LocalMusicInfoRealmProxyInterface) newObject).realmGet$songAlbumCover());
        // After the copies, the new row holds the source's values for all 19 fields.
        return realmObject;
    }

    /**
     * Writes object into a new row with direct table calls, without creating a proxy, and returns
     * the row index. A managed object from the same file returns its own row index with no write.
     * An existing row with the same localId raises the duplicate-key exception instead of being
     * changed.
     */
    public static long insert(Realm realm, LocalMusicInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getIndex();
                }
            }
        }
        Table table = realm.getTable(LocalMusicInfo.class);
        // This native table pointer is reused for every cell write below.
        long tableNativePtr = table.getNativePtr();
        final LocalMusicInfoColumnInfo columnInfo = (LocalMusicInfoColumnInfo) realm.getSchema().getColumnInfo(LocalMusicInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        Object primaryKeyValue = ((LocalMusicInfoRealmProxyInterface) object).realmGet$localId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((LocalMusicInfoRealmProxyInterface) object).realmGet$localId());
        }
        // A result of -1 means the key is free, so a new row carrying it is added.
        if (rowIndex == -1L) {
            rowIndex = table.addEmptyRowWithPrimaryKey((Long) ((LocalMusicInfoRealmProxyInterface) object).realmGet$localId(), false);
        } else {
            // A key already in the table is reported through the duplicate-primary-key exception,
            // and no cells are written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the object's row before its cells are written, keyed by the source object.
        cache.put(object, Long.valueOf(rowIndex));
        String realmGet$songId = ((LocalMusicInfoRealmProxyInterface) object).realmGet$songId();
        // Null strings are skipped, so nothing is written to those cells of the newly added row.
        if (realmGet$songId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.songIdColumn, rowIndex, realmGet$songId, false);
        }
        String realmGet$songName = ((LocalMusicInfoRealmProxyInterface) object).realmGet$songName();
        if (realmGet$songName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.songNameColumn, rowIndex, realmGet$songName, false);
        }
        String realmGet$albumId = ((LocalMusicInfoRealmProxyInterface) object).realmGet$albumId();
        if (realmGet$albumId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.albumIdColumn, rowIndex, realmGet$albumId, false);
        }
        String realmGet$albumIndex = ((LocalMusicInfoRealmProxyInterface) object).realmGet$albumIndex();
        if (realmGet$albumIndex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.albumIndexColumn, rowIndex, realmGet$albumIndex, false);
        }
        String realmGet$albumName = ((LocalMusicInfoRealmProxyInterface) object).realmGet$albumName();
        if (realmGet$albumName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.albumNameColumn, rowIndex, realmGet$albumName, false);
        }
        String realmGet$artistIdsJson = ((LocalMusicInfoRealmProxyInterface) object).realmGet$artistIdsJson();
        if (realmGet$artistIdsJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.artistIdsJsonColumn, rowIndex, realmGet$artistIdsJson, false);
        }
        String realmGet$artistIndex = ((LocalMusicInfoRealmProxyInterface) object).realmGet$artistIndex();
        if (realmGet$artistIndex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.artistIndexColumn, rowIndex, realmGet$artistIndex, false);
        }
        String realmGet$artistNamesJson = ((LocalMusicInfoRealmProxyInterface) object).realmGet$artistNamesJson();
        if (realmGet$artistNamesJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.artistNamesJsonColumn, rowIndex, realmGet$artistNamesJson, false);
        }
        String realmGet$remoteUri = ((LocalMusicInfoRealmProxyInterface) object).realmGet$remoteUri();
        if (realmGet$remoteUri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remoteUriColumn, rowIndex, realmGet$remoteUri, false);
        }
        String realmGet$localUri = ((LocalMusicInfoRealmProxyInterface) object).realmGet$localUri();
        if (realmGet$localUri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localUriColumn, rowIndex, realmGet$localUri, false);
        }
        String realmGet$quality = ((LocalMusicInfoRealmProxyInterface) object).realmGet$quality();
        if (realmGet$quality != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qualityColumn, rowIndex, realmGet$quality, false);
        }
        String realmGet$year = ((LocalMusicInfoRealmProxyInterface) object).realmGet$year();
        if (realmGet$year != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.yearColumn, rowIndex, realmGet$year, false);
        }
        // The four primitive fields are written unconditionally since they cannot be null. The
        // trailing false marks these as ordinary writes, not defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.durationColumn, rowIndex, ((LocalMusicInfoRealmProxyInterface) object).realmGet$duration(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.deletedColumn, rowIndex, ((LocalMusicInfoRealmProxyInterface) object).realmGet$deleted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isInPlayerListColumn, rowIndex, ((LocalMusicInfoRealmProxyInterface) object).realmGet$isInPlayerList(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fileSizeColumn, rowIndex, ((LocalMusicInfoRealmProxyInterface) object).realmGet$fileSize(), false);
        String realmGet$lyricUrl = ((LocalMusicInfoRealmProxyInterface) object).realmGet$lyricUrl();
        if (realmGet$lyricUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lyricUrlColumn, rowIndex, realmGet$lyricUrl, false);
        }
        String realmGet$songAlbumCover = ((LocalMusicInfoRealmProxyInterface) object).realmGet$songAlbumCover();
        if (realmGet$songAlbumCover != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.songAlbumCoverColumn, rowIndex, realmGet$songAlbumCover, false);
        }
        // The returned index is the row just added, since any existing key was rejected above.
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer, column info and key column are fetched
     * once, then each object not yet in cache is written as in the single-object insert. A managed
     * object from the same file only records its existing row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(LocalMusicInfo.class);
        long tableNativePtr = table.getNativePtr();
        final LocalMusicInfoColumnInfo columnInfo = (LocalMusicInfoColumnInfo) realm.getSchema().getColumnInfo(LocalMusicInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        LocalMusicInfo object = null;
        while (objects.hasNext()) {
            object = (LocalMusicInfo) objects.next();
            // Objects already in cache are skipped, so an element that repeats in the iterator is
            // inserted only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                        final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                        if (otherRealm.getPath().equals(realm.getPath())) {
                            cache.put(object, Long.valueOf(proxy.realmGet$proxyState().getRow$realm().getIndex()));
                            // A managed object from the same file needs no write; its row index in
                            // cache is enough.
                            continue;
                        }
                    }
                }
                long rowIndex = -1L;
                Object primaryKeyValue = ((LocalMusicInfoRealmProxyInterface) object).realmGet$localId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((LocalMusicInfoRealmProxyInterface) object).realmGet$localId());
                }
                if (rowIndex == -1L) {
                    rowIndex = table.addEmptyRowWithPrimaryKey((Long) ((LocalMusicInfoRealmProxyInterface) object).realmGet$localId(), false);
                } else {
                    // A key already in the table stops the batch with an exception. Rows written
                    // for earlier elements are not removed here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, Long.valueOf(rowIndex));
                String realmGet$songId = ((LocalMusicInfoRealmProxyInterface) object).realmGet$songId();
                if (realmGet$songId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.songIdColumn, rowIndex, realmGet$songId, false);
                }
                String realmGet$songName = ((LocalMusicInfoRealmProxyInterface) object).realmGet$songName();
                if (realmGet$songName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.songNameColumn, rowIndex, realmGet$songName, false);
                }
                String realmGet$albumId = ((LocalMusicInfoRealmProxyInterface) object).realmGet$albumId();
                if (realmGet$albumId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.albumIdColumn, rowIndex, realmGet$albumId, false);
                }
                String realmGet$albumIndex = ((LocalMusicInfoRealmProxyInterface) object).realmGet$albumIndex();
                if (realmGet$albumIndex != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.albumIndexColumn, rowIndex, realmGet$albumIndex, false);
                }
                String realmGet$albumName = ((LocalMusicInfoRealmProxyInterface) object).realmGet$albumName();
                if (realmGet$albumName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.albumNameColumn, rowIndex, realmGet$albumName, false);
                }
                String realmGet$artistIdsJson = ((LocalMusicInfoRealmProxyInterface) object).realmGet$artistIdsJson();
                if (realmGet$artistIdsJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.artistIdsJsonColumn, rowIndex, realmGet$artistIdsJson, false);
                }
                String realmGet$artistIndex = ((LocalMusicInfoRealmProxyInterface) object).realmGet$artistIndex();
                if (realmGet$artistIndex != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.artistIndexColumn, rowIndex, realmGet$artistIndex, false);
                }
                String realmGet$artistNamesJson = ((LocalMusicInfoRealmProxyInterface) object).realmGet$artistNamesJson();
                if (realmGet$artistNamesJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.artistNamesJsonColumn, rowIndex, realmGet$artistNamesJson, false);
                }
                String realmGet$remoteUri = ((LocalMusicInfoRealmProxyInterface) object).realmGet$remoteUri();
                if (realmGet$remoteUri != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remoteUriColumn, rowIndex, realmGet$remoteUri, false);
                }
                String realmGet$localUri = ((LocalMusicInfoRealmProxyInterface) object).realmGet$localUri();
                if (realmGet$localUri != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.localUriColumn, rowIndex, realmGet$localUri, false);
                }
                String realmGet$quality = ((LocalMusicInfoRealmProxyInterface) object).realmGet$quality();
                if (realmGet$quality != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.qualityColumn, rowIndex, realmGet$quality, false);
                }
                String realmGet$year = ((LocalMusicInfoRealmProxyInterface) object).realmGet$year();
                if (realmGet$year != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.yearColumn, rowIndex, realmGet$year, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.durationColumn, rowIndex, ((LocalMusicInfoRealmProxyInterface) object).realmGet$duration(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.deletedColumn, rowIndex, ((LocalMusicInfoRealmProxyInterface) object).realmGet$deleted(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isInPlayerListColumn, rowIndex, ((LocalMusicInfoRealmProxyInterface) object).realmGet$isInPlayerList(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.fileSizeColumn, rowIndex, ((LocalMusicInfoRealmProxyInterface) object).realmGet$fileSize(), false);
                String realmGet$lyricUrl = ((LocalMusicInfoRealmProxyInterface) object).realmGet$lyricUrl();
                if (realmGet$lyricUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lyricUrlColumn, rowIndex, realmGet$lyricUrl, false);
                }
                String realmGet$songAlbumCover = ((LocalMusicInfoRealmProxyInterface) object).realmGet$songAlbumCover();
                if (realmGet$songAlbumCover != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.songAlbumCoverColumn, rowIndex, realmGet$songAlbumCover, false);
                }
            }
        }
    }

    /**
     * Works like insert, but a row with the same localId is reused rather than rejected, and every
     * column is written so the row ends up matching object. For example, if the row keyed 3 has
     * songName "A" and an object with localId 3 and songName null arrives, that cell becomes null;
     * insert would have thrown for the duplicate key.
     */
    public static long insertOrUpdate(Realm realm, LocalMusicInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getIndex();
                }
            }
        }
        Table table = realm.getTable(LocalMusicInfo.class);
        long tableNativePtr = table.getNativePtr();
        final LocalMusicInfoColumnInfo columnInfo = (LocalMusicInfoColumnInfo) realm.getSchema().getColumnInfo(LocalMusicInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = -1L;
        Object primaryKeyValue = ((LocalMusicInfoRealmProxyInterface) object).realmGet$localId();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((LocalMusicInfoRealmProxyInterface) object).realmGet$localId());
        }
        // Only a missing key adds a row. When a row is found, its index is kept and the row is
        // overwritten.
        if (rowIndex == -1L) {
            rowIndex = table.addEmptyRowWithPrimaryKey((Long) ((LocalMusicInfoRealmProxyInterface) object).realmGet$localId(), false);
        }
        cache.put(object, Long.valueOf(rowIndex));
        String realmGet$songId = ((LocalMusicInfoRealmProxyInterface) object).realmGet$songId();
        if (realmGet$songId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.songIdColumn, rowIndex, realmGet$songId, false);
        } else {
            // Writing null explicitly clears any old value in a reused row. insert can skip this
            // step because its rows are always new.
            Table.nativeSetNull(tableNativePtr, columnInfo.songIdColumn, rowIndex, false);
        }
        String realmGet$songName = ((LocalMusicInfoRealmProxyInterface) object).realmGet$songName();
        if (realmGet$songName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.songNameColumn, rowIndex, realmGet$songName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.songNameColumn, rowIndex, false);
        }
        String realmGet$albumId = ((LocalMusicInfoRealmProxyInterface) object).realmGet$albumId();
        if (realmGet$albumId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.albumIdColumn, rowIndex, realmGet$albumId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.albumIdColumn, rowIndex, false);
        }
        String realmGet$albumIndex = ((LocalMusicInfoRealmProxyInterface) object).realmGet$albumIndex();
        if (realmGet$albumIndex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.albumIndexColumn, rowIndex, realmGet$albumIndex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.albumIndexColumn, rowIndex, false);
        }
        String realmGet$albumName = ((LocalMusicInfoRealmProxyInterface) object).realmGet$albumName();
        if (realmGet$albumName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.albumNameColumn, rowIndex, realmGet$albumName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.albumNameColumn, rowIndex, false);
        }
        String realmGet$artistIdsJson = ((LocalMusicInfoRealmProxyInterface) object).realmGet$artistIdsJson();
        if (realmGet$artistIdsJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.artistIdsJsonColumn, rowIndex, realmGet$artistIdsJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.artistIdsJsonColumn, rowIndex, false);
        }
        String realmGet$artistIndex = ((LocalMusicInfoRealmProxyInterface) object).realmGet$artistIndex();
        if (realmGet$artistIndex != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.artistIndexColumn, rowIndex, realmGet$artistIndex, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.artistIndexColumn, rowIndex, false);
        }
        String realmGet$artistNamesJson = ((LocalMusicInfoRealmProxyInterface) object).realmGet$artistNamesJson();
        if (realmGet$artistNamesJson != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.artistNamesJsonColumn, rowIndex, realmGet$artistNamesJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.artistNamesJsonColumn, rowIndex, false);
        }
        String realmGet$remoteUri = ((LocalMusicInfoRealmProxyInterface) object).realmGet$remoteUri();
        if (realmGet$remoteUri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remoteUriColumn, rowIndex, realmGet$remoteUri, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remoteUriColumn, rowIndex, false);
        }
        String realmGet$localUri = ((LocalMusicInfoRealmProxyInterface) object).realmGet$localUri();
        if (realmGet$localUri != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.localUriColumn, rowIndex, realmGet$localUri, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.localUriColumn, rowIndex, false);
        }
        String realmGet$quality = ((LocalMusicInfoRealmProxyInterface) object).realmGet$quality();
        if (realmGet$quality != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qualityColumn, rowIndex, realmGet$quality, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.qualityColumn, rowIndex, false);
        }
        String realmGet$year = ((LocalMusicInfoRealmProxyInterface) object).realmGet$year();
        if (realmGet$year != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.yearColumn, rowIndex, realmGet$year, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.yearColumn, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.durationColumn, rowIndex, ((LocalMusicInfoRealmProxyInterface) object).realmGet$duration(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.deletedColumn, rowIndex, ((LocalMusicInfoRealmProxyInterface) object).realmGet$deleted(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isInPlayerListColumn, rowIndex, ((LocalMusicInfoRealmProxyInterface) object).realmGet$isInPlayerList(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.fileSizeColumn, rowIndex, ((LocalMusicInfoRealmProxyInterface) object).realmGet$fileSize(), false);
        String realmGet$lyricUrl = ((LocalMusicInfoRealmProxyInterface) object).realmGet$lyricUrl();
        if (realmGet$lyricUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lyricUrlColumn, rowIndex, realmGet$lyricUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lyricUrlColumn, rowIndex, false);
        }
        String realmGet$songAlbumCover = ((LocalMusicInfoRealmProxyInterface) object).realmGet$songAlbumCover();
        if (realmGet$songAlbumCover != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.songAlbumCoverColumn, rowIndex, realmGet$songAlbumCover, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.songAlbumCoverColumn, rowIndex, false);
        }
        // The returned index is either the reused row or the one just added.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same once-per-call setup as the batch insert. Each
     * element not yet in cache either reuses the row holding its key or gets a new one, and then
     * every column is overwritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(LocalMusicInfo.class);
        long tableNativePtr = table.getNativePtr();
        final LocalMusicInfoColumnInfo columnInfo = (LocalMusicInfoColumnInfo) realm.getSchema().getColumnInfo(LocalMusicInfo.class);
        long pkColumnIndex = table.getPrimaryKey();
        LocalMusicInfo object = null;
        while (objects.hasNext()) {
            object = (LocalMusicInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                        final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                        if (otherRealm.getPath().equals(realm.getPath())) {
                            cache.put(object, Long.valueOf(proxy.realmGet$proxyState().getRow$realm().getIndex()));
                            continue;
                        }
                    }
                }
                long rowIndex = -1L;
                Object primaryKeyValue = ((LocalMusicInfoRealmProxyInterface) object).realmGet$localId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((LocalMusicInfoRealmProxyInterface) object).realmGet$localId());
                }
                // No duplicate check is made here. A found row is simply taken over by this
                // element.
                if (rowIndex == -1L) {
                    rowIndex = table.addEmptyRowWithPrimaryKey((Long) ((LocalMusicInfoRealmProxyInterface) object).realmGet$localId(), false);
                }
                // The row is recorded before the writes, so a later repeat of this element in the
                // iterator is skipped.
                cache.put(object, Long.valueOf(rowIndex));
                String realmGet$songId = ((LocalMusicInfoRealmProxyInterface) object).realmGet$songId();
                if (realmGet$songId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.songIdColumn, rowIndex, realmGet$songId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.songIdColumn, rowIndex, false);
                }
                String realmGet$songName = ((LocalMusicInfoRealmProxyInterface) object).realmGet$songName();
                if (realmGet$songName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.songNameColumn, rowIndex, realmGet$songName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.songNameColumn, rowIndex, false);
                }
                String realmGet$albumId = ((LocalMusicInfoRealmProxyInterface) object).realmGet$albumId();
                if (realmGet$albumId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.albumIdColumn, rowIndex, realmGet$albumId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.albumIdColumn, rowIndex, false);
                }
                String realmGet$albumIndex = ((LocalMusicInfoRealmProxyInterface) object).realmGet$albumIndex();
                if (realmGet$albumIndex != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.albumIndexColumn, rowIndex, realmGet$albumIndex, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.albumIndexColumn, rowIndex, false);
                }
                String realmGet$albumName = ((LocalMusicInfoRealmProxyInterface) object).realmGet$albumName();
                if (realmGet$albumName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.albumNameColumn, rowIndex, realmGet$albumName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.albumNameColumn, rowIndex, false);
                }
                String realmGet$artistIdsJson = ((LocalMusicInfoRealmProxyInterface) object).realmGet$artistIdsJson();
                if (realmGet$artistIdsJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.artistIdsJsonColumn, rowIndex, realmGet$artistIdsJson, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.artistIdsJsonColumn, rowIndex, false);
                }
                String realmGet$artistIndex = ((LocalMusicInfoRealmProxyInterface) object).realmGet$artistIndex();
                if (realmGet$artistIndex != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.artistIndexColumn, rowIndex, realmGet$artistIndex, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.artistIndexColumn, rowIndex, false);
                }
                String realmGet$artistNamesJson = ((LocalMusicInfoRealmProxyInterface) object).realmGet$artistNamesJson();
                if (realmGet$artistNamesJson != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.artistNamesJsonColumn, rowIndex, realmGet$artistNamesJson, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.artistNamesJsonColumn, rowIndex, false);
                }
                String realmGet$remoteUri = ((LocalMusicInfoRealmProxyInterface) object).realmGet$remoteUri();
                if (realmGet$remoteUri != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remoteUriColumn, rowIndex, realmGet$remoteUri, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.remoteUriColumn, rowIndex, false);
                }
                String realmGet$localUri = ((LocalMusicInfoRealmProxyInterface) object).realmGet$localUri();
                if (realmGet$localUri != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.localUriColumn, rowIndex, realmGet$localUri, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.localUriColumn, rowIndex, false);
                }
                String realmGet$quality = ((LocalMusicInfoRealmProxyInterface) object).realmGet$quality();
                if (realmGet$quality != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.qualityColumn, rowIndex, realmGet$quality, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.qualityColumn, rowIndex, false);
                }
                String realmGet$year = ((LocalMusicInfoRealmProxyInterface) object).realmGet$year();
                if (realmGet$year != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.yearColumn, rowIndex, realmGet$year, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.yearColumn, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.durationColumn, rowIndex, ((LocalMusicInfoRealmProxyInterface) object).realmGet$duration(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.deletedColumn, rowIndex, ((LocalMusicInfoRealmProxyInterface) object).realmGet$deleted(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isInPlayerListColumn, rowIndex, ((LocalMusicInfoRealmProxyInterface) object).realmGet$isInPlayerList(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.fileSizeColumn, rowIndex, ((LocalMusicInfoRealmProxyInterface) object).realmGet$fileSize(), false);
                String realmGet$lyricUrl = ((LocalMusicInfoRealmProxyInterface) object).realmGet$lyricUrl();
                if (realmGet$lyricUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lyricUrlColumn, rowIndex, realmGet$lyricUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lyricUrlColumn, rowIndex, false);
                }
                String realmGet$songAlbumCover = ((LocalMusicInfoRealmProxyInterface) object).realmGet$songAlbumCover();
                if (realmGet$songAlbumCover != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.songAlbumCoverColumn, rowIndex, realmGet$songAlbumCover, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.songAlbumCoverColumn, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged LocalMusicInfo holding the managed object's current values. cache maps
     * each managed object to its copy and to the smallest depth at which that copy was reached.
     */
    public static LocalMusicInfo createDetachedCopy(LocalMusicInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // For example, with maxDepth 0, a call at depth 0 copies the object and a call at depth 1
        // returns null. A null realmObject also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LocalMusicInfo unmanagedObject;
        // If the object was first reached at depth 2 and is reached again at depth 3, the existing
        // copy is returned as is. If it is reached again at depth 1, the same instance is filled
        // again and its depth is lowered to 1.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (LocalMusicInfo)cachedObject.object;
            } else {
                unmanagedObject = (LocalMusicInfo) cachedObject.object;
                // Lowering minDepth records that the object is now reached with more depth budget
                // left. The fields below are then written again onto the same instance.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // The new copy is cached before its fields are set, so any repeat visit during this
            // traversal finds it.
            unmanagedObject = new LocalMusicInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((LocalMusicInfoRealmProxyInterface) unmanagedObject).realmSet$localId(((LocalMusicInfoRealmProxyInterface) realmObject).realmGet$localId());
        ((LocalMusicInfoRealmProxyInterface) unmanagedObject).realmSet$songId(((LocalMusicInfoRealmProxyInterface) realmObject).realmGet$songId());
        ((LocalMusicInfoRealmProxyInterface) unmanagedObject).realmSet$songName(((LocalMusicInfoRealmProxyInterface) realmObject).realmGet$songName());
        ((LocalMusicInfoRealmProxyInterface) unmanagedObject).realmSet$albumId(((LocalMusicInfoRealmProxyInterface) realmObject).realmGet$albumId());
        ((LocalMusicInfoRealmProxyInterface) unmanagedObject).realmSet$albumIndex(((LocalMusicInfoRealmProxyInterface) realmObject).realmGet$albumIndex());
        ((LocalMusicInfoRealmProxyInterface) unmanagedObject).realmSet$albumName(((LocalMusicInfoRealmProxyInterface) realmObject).realmGet$albumName());
        ((LocalMusicInfoRealmProxyInterface) unmanagedObject).realmSet$artistIdsJson(((LocalMusicInfoRealmProxyInterface) realmObject).realmGet$artistIdsJson());
        ((LocalMusicInfoRealmProxyInterface) unmanagedObject).realmSet$artistIndex(((LocalMusicInfoRealmProxyInterface) realmObject).realmGet$artistIndex());
        ((LocalMusicInfoRealmProxyInterface) unmanagedObject).realmSet$artistNamesJson(((LocalMusicInfoRealmProxyInterface) realmObject).realmGet$artistNamesJson());
        ((LocalMusicInfoRealmProxyInterface) unmanagedObject).realmSet$remoteUri(((LocalMusicInfoRealmProxyInterface) realmObject).realmGet$remoteUri());
        ((LocalMusicInfoRealmProxyInterface) unmanagedObject).realmSet$localUri(((LocalMusicInfoRealmProxyInterface) realmObject).realmGet$localUri());
        ((LocalMusicInfoRealmProxyInterface) unmanagedObject).realmSet$quality(((LocalMusicInfoRealmProxyInterface) realmObject).realmGet$quality());
        ((LocalMusicInfoRealmProxyInterface) unmanagedObject).realmSet$year(((LocalMusicInfoRealmProxyInterface) realmObject).realmGet$year());
        ((LocalMusicInfoRealmProxyInterface) unmanagedObject).realmSet$duration(((LocalMusicInfoRealmProxyInterface) realmObject).realmGet$duration());
        ((LocalMusicInfoRealmProxyInterface) unmanagedObject).realmSet$deleted(((LocalMusicInfoRealmProxyInterface) realmObject).realmGet$deleted());
        ((LocalMusicInfoRealmProxyInterface) unmanagedObject).realmSet$isInPlayerList(((LocalMusicInfoRealmProxyInterface) realmObject).realmGet$isInPlayerList());
        ((LocalMusicInfoRealmProxyInterface) unmanagedObject).realmSet$fileSize(((LocalMusicInfoRealmProxyInterface) realmObject).realmGet$fileSize());
        ((LocalMusicInfoRealmProxyInterface) unmanagedObject).realmSet$lyricUrl(((LocalMusicInfoRealmProxyInterface) realmObject).realmGet$lyricUrl());
        ((LocalMusicInfoRealmProxyInterface) unmanagedObject).realmSet$songAlbumCover(((LocalMusicInfoRealmProxyInterface) realmObject).realmGet$songAlbumCover());
        // The object has no link fields, so maxDepth only affects whether this top-level copy is
        // made at all.
        return unmanagedObject;
    }

    /**
     * Copies every field except localId from newObject onto the managed realmObject through its
     * setters, then returns realmObject. localId is left out because its setter throws on a
     * managed object and the row already carries that key.
     */
    static LocalMusicInfo update(Realm realm, LocalMusicInfo realmObject, LocalMusicInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((LocalMusicInfoRealmProxyInterface) realmObject).realmSet$songId(((LocalMusicInfoRealmProxyInterface) newObject).realmGet$songId());
        ((LocalMusicInfoRealmProxyInterface) realmObject).realmSet$songName(((LocalMusicInfoRealmProxyInterface) newObject).realmGet$songName());
        ((LocalMusicInfoRealmProxyInterface) realmObject).realmSet$albumId(((LocalMusicInfoRealmProxyInterface) newObject).realmGet$albumId());
        ((LocalMusicInfoRealmProxyInterface) realmObject).realmSet$albumIndex(((LocalMusicInfoRealmProxyInterface) newObject).realmGet$albumIndex());
        ((LocalMusicInfoRealmProxyInterface) realmObject).realmSet$albumName(((LocalMusicInfoRealmProxyInterface) newObject).realmGet$albumName());
        ((LocalMusicInfoRealmProxyInterface) realmObject).realmSet$artistIdsJson(((LocalMusicInfoRealmProxyInterface) newObject).realmGet$artistIdsJson());
        ((LocalMusicInfoRealmProxyInterface) realmObject).realmSet$artistIndex(((LocalMusicInfoRealmProxyInterface) newObject).realmGet$artistIndex());
        ((LocalMusicInfoRealmProxyInterface) realmObject).realmSet$artistNamesJson(((LocalMusicInfoRealmProxyInterface) newObject).realmGet$artistNamesJson());
        ((LocalMusicInfoRealmProxyInterface) realmObject).realmSet$remoteUri(((LocalMusicInfoRealmProxyInterface) newObject).realmGet$remoteUri());
        ((LocalMusicInfoRealmProxyInterface) realmObject).realmSet$localUri(((LocalMusicInfoRealmProxyInterface) newObject).realmGet$localUri());
        ((LocalMusicInfoRealmProxyInterface) realmObject).realmSet$quality(((LocalMusicInfoRealmProxyInterface) newObject).realmGet$quality());
        ((LocalMusicInfoRealmProxyInterface) realmObject).realmSet$year(((LocalMusicInfoRealmProxyInterface) newObject).realmGet$year());
        ((LocalMusicInfoRealmProxyInterface) realmObject).realmSet$duration(((LocalMusicInfoRealmProxyInterface) newObject).realmGet$duration());
        ((LocalMusicInfoRealmProxyInterface) realmObject).realmSet$deleted(((LocalMusicInfoRealmProxyInterface) newObject).realmGet$deleted());
        ((LocalMusicInfoRealmProxyInterface) realmObject).realmSet$isInPlayerList(((LocalMusicInfoRealmProxyInterface) newObject).realmGet$isInPlayerList());
        ((LocalMusicInfoRealmProxyInterface) realmObject).realmSet$fileSize(((LocalMusicInfoRealmProxyInterface) newObject).realmGet$fileSize());
        ((LocalMusicInfoRealmProxyInterface) realmObject).realmSet$lyricUrl(((LocalMusicInfoRealmProxyInterface) newObject).realmGet$lyricUrl());
        ((LocalMusicInfoRealmProxyInterface) realmObject).realmSet$songAlbumCover(((LocalMusicInfoRealmProxyInterface) newObject).realmGet$songAlbumCover());
        // The same managed instance that was passed in is returned, now holding newObject's
        // values.
        return realmObject;
    }

    /**
     * Produces output such as LocalMusicInfo = [{localId:5},{songId:null},...] with one braced
     * entry per field, separated by commas. Null strings print as the text null.
     */
    @Override
    @SuppressWarnings("cast")
    public String toString() {
        // Checked first because every getter below would fail on a deleted row or a closed Realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("LocalMusicInfo = [");
        stringBuilder.append("{localId:");
        stringBuilder.append(realmGet$localId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songId:");
        // Each nullable getter is called twice, once for the null test and once for the value, so
        // each read repeats the validity check.
        stringBuilder.append(realmGet$songId() != null ? realmGet$songId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songName:");
        stringBuilder.append(realmGet$songName() != null ? realmGet$songName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{albumId:");
        stringBuilder.append(realmGet$albumId() != null ? realmGet$albumId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{albumIndex:");
        stringBuilder.append(realmGet$albumIndex() != null ? realmGet$albumIndex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{albumName:");
        stringBuilder.append(realmGet$albumName() != null ? realmGet$albumName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{artistIdsJson:");
        stringBuilder.append(realmGet$artistIdsJson() != null ? realmGet$artistIdsJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{artistIndex:");
        stringBuilder.append(realmGet$artistIndex() != null ? realmGet$artistIndex() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{artistNamesJson:");
        stringBuilder.append(realmGet$artistNamesJson() != null ? realmGet$artistNamesJson() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{remoteUri:");
        stringBuilder.append(realmGet$remoteUri() != null ? realmGet$remoteUri() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{localUri:");
        stringBuilder.append(realmGet$localUri() != null ? realmGet$localUri() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{quality:");
        stringBuilder.append(realmGet$quality() != null ? realmGet$quality() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{year:");
        stringBuilder.append(realmGet$year() != null ? realmGet$year() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{duration:");
        // Primitive values are appended directly because they cannot be null.
        stringBuilder.append(realmGet$duration());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deleted:");
        stringBuilder.append(realmGet$deleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isInPlayerList:");
        stringBuilder.append(realmGet$isInPlayerList());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileSize:");
        stringBuilder.append(realmGet$fileSize());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lyricUrl:");
        stringBuilder.append(realmGet$lyricUrl() != null ? realmGet$lyricUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{songAlbumCover:");
        stringBuilder.append(realmGet$songAlbumCover() != null ? realmGet$songAlbumCover() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this instance's state so static helpers can tell which Realm and row another proxy
     * belongs to, as copyOrUpdate and insert do.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Derived only from row identity, that is the file path, table name and row index, not from
     * field values. Two proxies for the same row therefore hash alike, consistent with equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // With path hash p, table-name hash t and row index 5, the result is 31*(31*(31*17 + p) +
        // t) + 5, computed in int arithmetic that may wrap.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR-ing its two halves. For index 5 the high half
        // is 0, so the result is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they address the same row of the same table in the same file;
     * field values are not compared. The exact-class test means an unmanaged LocalMusicInfo is
     * never equal to a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LocalMusicInfoRealmProxy aLocalMusicInfo = (LocalMusicInfoRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aLocalMusicInfo.proxyState.getRealm$realm().getPath();
        // This comparison tolerates null: two null paths count as equal, and a null path never
        // equals a non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLocalMusicInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after path and table name have matched.
        if (proxyState.getRow$realm().getIndex() != aLocalMusicInfo.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
