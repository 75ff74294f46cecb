/*
 * Maps the UserRankInfo model onto the Realm table class_UserRankInfo, binding each proxy instance
 * to one table row whose eleven columns are read and written through indices held in
 * UserRankInfoColumnInfo. realm$injectObjectContext must fill proxyState and columnInfo from
 * BaseRealm.objectContext before any accessor, hashCode or equals runs, because all of them
 * dereference those fields. The static methods define and check the table schema, build managed
 * objects from JSON, move unmanaged objects into a Realm (copyOrUpdate, copy, insert,
 * insertOrUpdate) and back out (createDetachedCopy). The copy paths and the bulk insert paths
 * consult a caller-supplied identity map so that a source object already handled in the same
 * operation is not written twice. Every per-field sequence in the file keeps the FIELD_NAMES
 * order, with the int fields non-nullable and the String fields nullable.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dratavan.xchat_android_core.user.bean.UserRankInfo;

import io.realm.exceptions.RealmMigrationNeededException;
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

public class UserRankInfoRealmProxy extends UserRankInfo
    implements UserRankInfoRealmProxyInterface, io.realm.internal.RealmObjectProxy {

  /**
   * Column names in the same order used by the schema definition, the table checks and the column
   * index lookup; getFieldNames hands this list out directly, which is why it is wrapped read-only
   * below.
   */
  private static final List<String> FIELD_NAMES;
  static {
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("uid");
    fieldNames.add("erbanNo");
    fieldNames.add("nick");
    fieldNames.add("avatar");
    fieldNames.add("gender");
    fieldNames.add("experSeq");
    fieldNames.add("experUrl");
    fieldNames.add("charmSeq");
    fieldNames.add("goldAmount");
    fieldNames.add("ranking");
    fieldNames.add("rankingType");
    // Wrapping the list makes add or remove calls from any holder of getFieldNames() throw
    // UnsupportedOperationException instead of changing the shared static list.
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  /**
   * Column indices for the eleven fields, taken from the context in realm$injectObjectContext;
   * every accessor reads its index from here, so a null value makes every accessor throw.
   */
  private UserRankInfoColumnInfo columnInfo;
  /**
   * Holds the Realm, the bound Row and the construction flags for this proxy; it stays null until
   * realm$injectObjectContext runs, and hashCode, equals and every accessor dereference it.
   */
  private ProxyState<UserRankInfo> proxyState;

  /**
   * setConstructionFinished is called on proxyState, so this constructor needs
   * realm$injectObjectContext to have set the field before this line runs, or it throws
   * NullPointerException.
   */
  UserRankInfoRealmProxy() {
    // Until this call the setters take their under-construction branch; afterwards every setter
    // checks the Realm and writes through the Row instead.
    proxyState.setConstructionFinished();
  }

  @Override
  @SuppressWarnings("cast")
  public void realm$injectObjectContext() {
    // The guard makes the call idempotent: once proxyState exists, a second call keeps the first
    // context instead of rebinding to whatever BaseRealm.objectContext now holds.
    if (proxyState != null) {
      return;
    }
    // The context carries the Realm, Row, column info and flags for the object being created, and
    // all five values below are copied out of it here, so the proxy no longer depends on later
    // changes to the context.
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    // The cast assumes the context holds the column info for this class; a context prepared for
    // another model class would fail here with ClassCastException.
    columnInfo = (UserRankInfoColumnInfo) context.getColumnInfo();
    proxyState = new ProxyState<UserRankInfo>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // The accept-default flag decides whether setters called while the object is still under
    // construction store their value or silently drop it.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  public int realmGet$uid() {
    // checkIfValid runs before the row is touched, so a read on an unusable Realm fails with the
    // Realm's own exception rather than inside the row access.
    proxyState.getRealm$realm().checkIfValid();
    // Columns hold longs and the cast keeps only the low 32 bits, so a stored 4294967297 (2^32 +
    // 1) comes back as 1; only values written through the int setters round-trip exactly.
    return (int) proxyState.getRow$realm().getLong(columnInfo.uidIndex);
  }

  @Override
  public void realmSet$uid(int value) {
    // When proxyState.isUnderConstruction() is true and proxyState.getAcceptDefaultValue$realm() is false, the write is dropped silently with
    // no exception. The same pattern repeats in every setter.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // In the under-construction branch the write goes through the Table with the row's index and
      // a trailing true, not through the Row setter used after construction.
      row.getTable().setLong(columnInfo.uidIndex, row.getIndex(), (long) value, true);
    } else {
      // The validity check is only made in the normal branch; the under-construction branch writes
      // without it.
      proxyState.getRealm$realm().checkIfValid();
      // Widening int to long is lossless, so every int written here reads back unchanged through
      // realmGet$uid.
      proxyState.getRow$realm().setLong(columnInfo.uidIndex, (long) value);
    }
  }

  @Override
  public int realmGet$erbanNo() {
    proxyState.getRealm$realm().checkIfValid();
    // Same long-to-int narrowing as realmGet$uid: only values stored through the int setter are
    // sure to come back unchanged.
    return (int) proxyState.getRow$realm().getLong(columnInfo.erbanNoIndex);
  }

  @Override
  public void realmSet$erbanNo(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.erbanNoIndex, row.getIndex(), (long) value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.erbanNoIndex, (long) value);
    }
  }

  @Override
  public String realmGet$nick() {
    proxyState.getRealm$realm().checkIfValid();
    // A column holding null yields null here; the column is nullable, as validateTable insists for
    // every String field.
    return proxyState.getRow$realm().getString(columnInfo.nickIndex);
  }

  @Override
  public void realmSet$nick(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // Null is routed to setNull instead of setString, so the String write paths only ever
      // receive non-null values.
      if (value == null) {
        row.getTable().setNull(columnInfo.nickIndex, row.getIndex(), true);
        // Returning here skips setString, so a null write never falls through to the non-null
        // path.
        return;
      }
      row.getTable().setString(columnInfo.nickIndex, row.getIndex(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        // The managed path splits null from non-null the same way as the under-construction path
        // above.
        proxyState.getRow$realm().setNull(columnInfo.nickIndex);
        return;
      }
      proxyState.getRow$realm().setString(columnInfo.nickIndex, value);
    }
  }

  @Override
  public String realmGet$avatar() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.avatarIndex);
  }

  @Override
  public void realmSet$avatar(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        // Same null split as realmSet$nick; passing null is the only way to clear this column.
        row.getTable().setNull(columnInfo.avatarIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.avatarIndex, row.getIndex(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.avatarIndex);
        return;
      }
      proxyState.getRow$realm().setString(columnInfo.avatarIndex, value);
    }
  }

  @Override
  public int realmGet$gender() {
    proxyState.getRealm$realm().checkIfValid();
    // Narrowed from the stored long like the other int getters.
    return (int) proxyState.getRow$realm().getLong(columnInfo.genderIndex);
  }

  @Override
  public void realmSet$gender(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // Written only while constructing with defaults accepted; when that flag is false the value
      // is discarded without error.
      row.getTable().setLong(columnInfo.genderIndex, row.getIndex(), (long) value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.genderIndex, (long) value);
    }
  }

  @Override
  public int realmGet$experSeq() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.experSeqIndex);
  }

  @Override
  public void realmSet$experSeq(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // Same two-branch write as realmSet$uid, against the experSeq column.
      row.getTable().setLong(columnInfo.experSeqIndex, row.getIndex(), (long) value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.experSeqIndex, (long) value);
    }
  }

  @Override
  public String realmGet$experUrl() {
    proxyState.getRealm$realm().checkIfValid();
    // Returns null when the column holds null; toString prints such a value as the word null.
    return proxyState.getRow$realm().getString(columnInfo.experUrlIndex);
  }

  @Override
  public void realmSet$experUrl(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        // Null goes to setNull, matching the nullable column that validateTable requires for
        // experUrl.
        row.getTable().setNull(columnInfo.experUrlIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.experUrlIndex, row.getIndex(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.experUrlIndex);
        return;
      }
      proxyState.getRow$realm().setString(columnInfo.experUrlIndex, value);
    }
  }

  @Override
  public int realmGet$charmSeq() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.charmSeqIndex);
  }

  @Override
  public void realmSet$charmSeq(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      // Under construction, the value goes through the Table with the row index; the Row path
      // below is used once construction has finished.
      row.getTable().setLong(columnInfo.charmSeqIndex, row.getIndex(), (long) value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      proxyState.getRow$realm().setLong(columnInfo.charmSeqIndex, (long) value);
    }
  }

  @Override
  public int realmGet$goldAmount() {
    proxyState.getRealm$realm().checkIfValid();
    // The int return value comes from narrowing the stored long.
    return (int) proxyState.getRow$realm().getLong(columnInfo.goldAmountIndex);
  }

  @Override
  public void realmSet$goldAmount(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.goldAmountIndex, row.getIndex(), (long) value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      // After construction the write goes through the Row only after the Realm validity check.
      proxyState.getRow$realm().setLong(columnInfo.goldAmountIndex, (long) value);
    }
  }

  @Override
  public int realmGet$ranking() {
    proxyState.getRealm$realm().checkIfValid();
    // The int return value comes from narrowing the stored long, like every int getter in this
    // class.
    return (int) proxyState.getRow$realm().getLong(columnInfo.rankingIndex);
  }

  @Override
  public void realmSet$ranking(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.rankingIndex, row.getIndex(), (long) value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      // Widening to long before storing means the full int range, negatives included, is kept.
      proxyState.getRow$realm().setLong(columnInfo.rankingIndex, (long) value);
    }
  }

  @Override
  public String realmGet$rankingType() {
    proxyState.getRealm$realm().checkIfValid();
    // Returns null when the column holds null.
    return proxyState.getRow$realm().getString(columnInfo.rankingTypeIndex);
  }

  @Override
  public void realmSet$rankingType(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        // Null goes to setNull both here and in the managed branch, so every setter path can clear
        // the column.
        row.getTable().setNull(columnInfo.rankingTypeIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.rankingTypeIndex, row.getIndex(), value, true);
    } else {
      proxyState.getRealm$realm().checkIfValid();
      if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.rankingTypeIndex);
        return;
      }
      proxyState.getRow$realm().setString(columnInfo.rankingTypeIndex, value);
    }
  }

  /**
   * When a UserRankInfo class already exists it is returned untouched: its fields are neither
   * added nor compared here, and mismatches are left for validateTable to find.
   */
  public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
    if (!realmSchema.contains("UserRankInfo")) {
      RealmObjectSchema realmObjectSchema = realmSchema.create("UserRankInfo");
      // The first two flags are false for every field and no primary key is declared; the last
      // flag is true for each int field, matching validateTable's rule that int columns must be
      // non-nullable.
      realmObjectSchema.add("uid", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.add("erbanNo", RealmFieldType.INTEGER, false, false, true);
      // For String fields the last flag is false, matching validateTable's demand that these
      // columns accept null.
      realmObjectSchema.add("nick", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.add("avatar", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.add("gender", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.add("experSeq", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.add("experUrl", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.add("charmSeq", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.add("goldAmount", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.add("ranking", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.add("rankingType", RealmFieldType.STRING, false, false, false);
      // Fields are added in the FIELD_NAMES order, which the column count and column index checks
      // later depend on.
      return realmObjectSchema;
    }
    return realmSchema.get("UserRankInfo");
  }

  /**
   * Checks that an existing class_UserRankInfo table matches this model and returns the resolved
   * column indices; any mismatch throws RealmMigrationNeededException carrying the Realm file
   * path.
   */
  public static UserRankInfoColumnInfo validateTable(SharedRealm sharedRealm,
      boolean allowExtraColumns) {
    // Missing the whole table is checked first, so none of the column checks below ever runs
    // against an absent table.
    if (!sharedRealm.hasTable("class_UserRankInfo")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'UserRankInfo' class is missing from the schema for this Realm.");
    }
    Table table = sharedRealm.getTable("class_UserRankInfo");
    // Column count is checked before any per-field check, so a table with too few columns fails
    // with the count message rather than a missing-field message.
    final long columnCount = table.getColumnCount();
    if (columnCount != 11) {
      // Fewer than eleven columns always throws, whatever allowExtraColumns says: a table with 10
      // columns fails with "expected 11 but was 10".
      if (columnCount < 11) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(),
            "Field count is less than expected - expected 11 but was " + columnCount);
      }
      // More than eleven only passes when allowExtraColumns is true: with 12 columns and the flag
      // set, a debug line is logged and checking continues; with the flag false it throws.
      if (allowExtraColumns) {
        RealmLog.debug("Field count is more than expected - expected 11 but was %1$d", columnCount);
      } else {
        throw new RealmMigrationNeededException(sharedRealm.getPath(),
            "Field count is more than expected - expected 11 but was " + columnCount);
      }
    }
    // Name-to-type map over every column, extras included, so each field below is found by name
    // rather than by position.
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    for (long i = 0; i < columnCount; i++) {
        columnTypes.put(table.getColumnName(i), table.getColumnType(i));
    }

    // The column info is resolved before the per-field checks because the nullability tests below
    // need its indices; a column missing at this point is handled by the ColumnInfo constructor,
    // before the containsKey checks are reached.
    final UserRankInfoColumnInfo columnInfo = new UserRankInfoColumnInfo(sharedRealm.getPath(), table);

    // This model declares no primary key, so any primary key on the stored table counts as a
    // mismatch and is reported with the key column's name.
    if (table.hasPrimaryKey()) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(),
            "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
    }

    // Each field passes three checks in order: the column exists, its type matches, and its
    // nullability matches; the first failure stops validation.
    if (!columnTypes.containsKey("uid")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'uid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    // Stored INTEGER columns back the Java int fields; any other stored type rejects the file.
    if (columnTypes.get("uid") != RealmFieldType.INTEGER) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'uid' in existing Realm file.");
    }
    // A nullable column cannot back a primitive int, so int columns must be non-nullable; the same
    // rule is applied to every int field below.
    if (table.isColumnNullable(columnInfo.uidIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'uid' does support null values in the existing Realm file. Use corresponding boxed type for field 'uid' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("erbanNo")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'erbanNo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("erbanNo") != RealmFieldType.INTEGER) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'erbanNo' in existing Realm file.");
    }
    if (table.isColumnNullable(columnInfo.erbanNoIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'erbanNo' does support null values in the existing Realm file. Use corresponding boxed type for field 'erbanNo' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("nick")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'nick' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("nick") != RealmFieldType.STRING) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'nick' in existing Realm file.");
    }
    // The opposite rule for Strings: the column must be nullable, and a non-nullable nick column
    // is rejected with the "is required" message.
    if (!table.isColumnNullable(columnInfo.nickIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'nick' is required. Either set @Required to field 'nick' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("avatar")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'avatar' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("avatar") != RealmFieldType.STRING) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'avatar' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.avatarIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'avatar' is required. Either set @Required to field 'avatar' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("gender")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'gender' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("gender") != RealmFieldType.INTEGER) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'gender' in existing Realm file.");
    }
    if (table.isColumnNullable(columnInfo.genderIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'gender' does support null values in the existing Realm file. Use corresponding boxed type for field 'gender' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("experSeq")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'experSeq' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("experSeq") != RealmFieldType.INTEGER) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'experSeq' in existing Realm file.");
    }
    if (table.isColumnNullable(columnInfo.experSeqIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'experSeq' does support null values in the existing Realm file. Use corresponding boxed type for field 'experSeq' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("experUrl")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'experUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("experUrl") != RealmFieldType.STRING) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'experUrl' in existing Realm file.");
    }
    // Same nullable requirement as nick, applied to experUrl.
    if (!table.isColumnNullable(columnInfo.experUrlIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'experUrl' is required. Either set @Required to field 'experUrl' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("charmSeq")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'charmSeq' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("charmSeq") != RealmFieldType.INTEGER) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'charmSeq' in existing Realm file.");
    }
    if (table.isColumnNullable(columnInfo.charmSeqIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'charmSeq' does support null values in the existing Realm file. Use corresponding boxed type for field 'charmSeq' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("goldAmount")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'goldAmount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("goldAmount") != RealmFieldType.INTEGER) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'goldAmount' in existing Realm file.");
    }
    if (table.isColumnNullable(columnInfo.goldAmountIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'goldAmount' does support null values in the existing Realm file. Use corresponding boxed type for field 'goldAmount' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("ranking")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ranking' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("ranking") != RealmFieldType.INTEGER) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'ranking' in existing Realm file.");
    }
    // The last int field gets the same non-nullable check as uid.
    if (table.isColumnNullable(columnInfo.rankingIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ranking' does support null values in the existing Realm file. Use corresponding boxed type for field 'ranking' or migrate using RealmObjectSchema.setNullable().");
    }

    if (!columnTypes.containsKey("rankingType")) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'rankingType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("rankingType") != RealmFieldType.STRING) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'rankingType' in existing Realm file.");
    }
    // The final field, rankingType, gets the same nullable requirement as the other Strings.
    if (!table.isColumnNullable(columnInfo.rankingTypeIndex)) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'rankingType' is required. Either set @Required to field 'rankingType' or migrate using RealmObjectSchema.setNullable().");
    }

    // Reached only when all eleven fields pass every check; the returned indices are what the
    // proxies read through columnInfo.
    return columnInfo;
  }

  /**
   * Returns the shared read-only list itself, not a copy.
   */
  public static List<String> getFieldNames() {
    return FIELD_NAMES;
  }

  /**
   * Fields are applied in FIELD_NAMES order onto the object returned by realm.createObjectInternal. Keys missing from
   * json leave the field untouched. An explicit null on an int field throws
   * IllegalArgumentException after earlier fields have already been set; on a String field it
   * stores null.
   */
  @SuppressWarnings("cast")
  public static UserRankInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    UserRankInfo obj = null;

    List<String> excludeFields = Collections.<String> emptyList();
    // The object is created and attached to the Realm before any JSON value is read, so each
    // setter below writes straight into the stored row.
    obj = realm.createObjectInternal(UserRankInfo.class, true, excludeFields);
    // A key that is absent is skipped entirely, while a key present with JSON null is handled
    // separately from a real value.
    if (json.has("uid")) {
        if (json.isNull("uid")) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
        } else {
            ((UserRankInfoRealmProxyInterface) obj).realmSet$uid((int) json.getInt("uid"));
        }
    }
    if (json.has("erbanNo")) {
        if (json.isNull("erbanNo")) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'erbanNo' to null.");
        } else {
            ((UserRankInfoRealmProxyInterface) obj).realmSet$erbanNo((int) json.getInt("erbanNo"));
        }
    }
    // For String fields a JSON null is accepted and clears the column instead of throwing.
    if (json.has("nick")) {
        if (json.isNull("nick")) {
            ((UserRankInfoRealmProxyInterface) obj).realmSet$nick(null);
        } else {
            ((UserRankInfoRealmProxyInterface) obj).realmSet$nick((String) json.getString("nick"));
        }
    }
    if (json.has("avatar")) {
        if (json.isNull("avatar")) {
            ((UserRankInfoRealmProxyInterface) obj).realmSet$avatar(null);
        } else {
            ((UserRankInfoRealmProxyInterface) obj).realmSet$avatar((String) json.getString("avatar"));
        }
    }
    if (json.has("gender")) {
        if (json.isNull("gender")) {
            // The int fields share one rule: JSON null throws IllegalArgumentException, a number
            // is narrowed to int.
            throw new IllegalArgumentException("Trying to set non-nullable field 'gender' to null.");
        } else {
            ((UserRankInfoRealmProxyInterface) obj).realmSet$gender((int) json.getInt("gender"));
        }
    }
    if (json.has("experSeq")) {
        if (json.isNull("experSeq")) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'experSeq' to null.");
        } else {
            ((UserRankInfoRealmProxyInterface) obj).realmSet$experSeq((int) json.getInt("experSeq"));
        }
    }
    if (json.has("experUrl")) {
        if (json.isNull("experUrl")) {
            ((UserRankInfoRealmProxyInterface) obj).realmSet$experUrl(null);
        } else {
            ((UserRankInfoRealmProxyInterface) obj).realmSet$experUrl((String) json.getString("experUrl"));
        }
    }
    if (json.has("charmSeq")) {
        if (json.isNull("charmSeq")) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'charmSeq' to null.");
        } else {
            ((UserRankInfoRealmProxyInterface) obj).realmSet$charmSeq((int) json.getInt("charmSeq"));
        }
    }
    if (json.has("goldAmount")) {
        if (json.isNull("goldAmount")) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'goldAmount' to null.");
        } else {
            ((UserRankInfoRealmProxyInterface) obj).realmSet$goldAmount((int) json.getInt("goldAmount"));
        }
    }
    if (json.has("ranking")) {
        if (json.isNull("ranking")) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'ranking' to null.");
        } else {
            ((UserRankInfoRealmProxyInterface) obj).realmSet$ranking((int) json.getInt("ranking"));
        }
    }
    if (json.has("rankingType")) {
        // The last field follows the String rule: JSON null is stored, any other value is
        // converted to text.
        if (json.isNull("rankingType")) {
            ((UserRankInfoRealmProxyInterface) obj).realmSet$rankingType(null);
        } else {
            ((UserRankInfoRealmProxyInterface) obj).realmSet$rankingType((String) json.getString("rankingType"));
        }
    }
    // The returned object is the managed instance created at the start, not a detached copy.
    return obj;
  }

  /**
   * Reads one JSON object into an unmanaged UserRankInfo and passes it to realm.copyToRealm only after
   * endObject, so a null int field throws before realm.copyToRealm is reached.
   */
  @SuppressWarnings("cast")
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public static UserRankInfo createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // Values go into a plain unmanaged UserRankInfo first; nothing reaches the Realm until the
    // whole object has been read.
    UserRankInfo obj = new UserRankInfo();
    // beginObject requires the next token to open a JSON object, otherwise the reader throws.
    reader.beginObject();
    while (reader.hasNext()) {
        // Keys are handled in the order they appear in the stream, so for a repeated key the value
        // read last is the last one set.
        String name = reader.nextName();
        if (name.equals("uid")) {
            // peek tells a JSON null apart from a value before anything is consumed, so the null
            // branch and the value branch can read differently.
            if (reader.peek() == JsonToken.NULL) {
                // The null token is consumed before throwing, leaving the reader positioned just
                // past it.
                reader.skipValue();
                throw new IllegalArgumentException("Trying to set non-nullable field 'uid' to null.");
            } else {
                ((UserRankInfoRealmProxyInterface) obj).realmSet$uid((int) reader.nextInt());
            }
        } else if (name.equals("erbanNo")) {
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                throw new IllegalArgumentException("Trying to set non-nullable field 'erbanNo' to null.");
            } else {
                ((UserRankInfoRealmProxyInterface) obj).realmSet$erbanNo((int) reader.nextInt());
            }
        } else if (name.equals("nick")) {
            // A JSON null on a String field is consumed and stored as null rather than rejected.
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                ((UserRankInfoRealmProxyInterface) obj).realmSet$nick(null);
            } else {
                ((UserRankInfoRealmProxyInterface) obj).realmSet$nick((String) reader.nextString());
            }
        } else if (name.equals("avatar")) {
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                ((UserRankInfoRealmProxyInterface) obj).realmSet$avatar(null);
            } else {
                ((UserRankInfoRealmProxyInterface) obj).realmSet$avatar((String) reader.nextString());
            }
        } else if (name.equals("gender")) {
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                throw new IllegalArgumentException("Trying to set non-nullable field 'gender' to null.");
            } else {
                ((UserRankInfoRealmProxyInterface) obj).realmSet$gender((int) reader.nextInt());
            }
        } else if (name.equals("experSeq")) {
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                throw new IllegalArgumentException("Trying to set non-nullable field 'experSeq' to null.");
            } else {
                ((UserRankInfoRealmProxyInterface) obj).realmSet$experSeq((int) reader.nextInt());
            }
        } else if (name.equals("experUrl")) {
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                ((UserRankInfoRealmProxyInterface) obj).realmSet$experUrl(null);
            } else {
                ((UserRankInfoRealmProxyInterface) obj).realmSet$experUrl((String) reader.nextString());
            }
        } else if (name.equals("charmSeq")) {
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                throw new IllegalArgumentException("Trying to set non-nullable field 'charmSeq' to null.");
            } else {
                ((UserRankInfoRealmProxyInterface) obj).realmSet$charmSeq((int) reader.nextInt());
            }
        } else if (name.equals("goldAmount")) {
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                throw new IllegalArgumentException("Trying to set non-nullable field 'goldAmount' to null.");
            } else {
                ((UserRankInfoRealmProxyInterface) obj).realmSet$goldAmount((int) reader.nextInt());
            }
        } else if (name.equals("ranking")) {
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                throw new IllegalArgumentException("Trying to set non-nullable field 'ranking' to null.");
            } else {
                ((UserRankInfoRealmProxyInterface) obj).realmSet$ranking((int) reader.nextInt());
            }
        } else if (name.equals("rankingType")) {
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                ((UserRankInfoRealmProxyInterface) obj).realmSet$rankingType(null);
            } else {
                ((UserRankInfoRealmProxyInterface) obj).realmSet$rankingType((String) reader.nextString());
            }
        } else {
            // Unknown keys are skipped along with their whole value: for
            // {"uid":3,"extra":[1,2],"nick":null} the array is consumed, uid becomes 3, nick null,
            // and the other fields keep what the new UserRankInfo() holds.
            reader.skipValue();
        }
    }
    // endObject consumes the closing brace; copyToRealm below runs only after the entire object
    // has been read without error.
    reader.endObject();
    // The returned value is the managed copy produced by copyToRealm, not the unmanaged obj built
    // above.
    return realm.copyToRealm(obj);
  }

  /**
   * Returns the object itself when it already belongs to a Realm with the same path as realm.getPath(),
   * and returns an earlier copy when cache holds one. Only otherwise is copy called.
   */
  public static UserRankInfo copyOrUpdate(Realm realm, UserRankInfo object, boolean update,
      Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
    // This check runs before the path check, so an object whose Realm has a different threadId is
    // refused even when the paths match.
    if (object instanceof io.realm.internal.RealmObjectProxy
            && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
            " threads cannot be copied into this Realm instance.");
    }
    // An object already managed by a Realm with the same file path is returned as is, so nothing
    // is copied.
    if (object instanceof io.realm.internal.RealmObjectProxy
            && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return object;
    }
    final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    // A cache hit means this source was already copied earlier in the same operation, and that
    // managed object is reused.
    RealmModel realmObject = (io.realm.internal.RealmObjectProxy) cache.get(object);
    if (realmObject != null) {
        return (UserRankInfo) realmObject;
    } else {
        // Only a source that is neither in this Realm nor in the cache reaches copy; the update
        // flag is passed through unchanged.
        return copy(realm, object, update, cache);
    }
  }

  /**
   * Creates a new managed row for newObject and copies all eleven fields into it, unless the cache
   * already maps newObject to a managed object.
   */
  public static UserRankInfo copy(Realm realm, UserRankInfo newObject, boolean update,
      Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
    // Checked again here so that a direct call to copy also reuses an earlier copy of the same
    // source.
    RealmModel realmObject = (io.realm.internal.RealmObjectProxy) cache.get(newObject);
    if (realmObject != null) {
        return (UserRankInfo) realmObject;
    } else {
        // The new managed object is created before any field is read from the source, so an
        // exception while copying leaves a row with only some fields set.
        UserRankInfo managedObject = realm.createObjectInternal(UserRankInfo.class, false, Collections.<String>emptyList());
        // The mapping is recorded before the fields are copied, so any later lookup of newObject
        // in the same cache gets this managed object.
        cache.put(newObject, (io.realm.internal.RealmObjectProxy) managedObject);
        ((UserRankInfoRealmProxyInterface) managedObject).realmSet$uid(((UserRankInfoRealmProxyInterface) newObject).realmGet$uid());
        ((UserRankInfoRealmProxyInterface) managedObject).realmSet$erbanNo(((UserRankInfoRealmProxyInterface) newObject).realmGet$erbanNo());
        ((UserRankInfoRealmProxyInterface) managedObject).realmSet$nick(((UserRankInfoRealmProxyInterface) newObject).realmGet$nick());
        ((UserRankInfoRealmProxyInterface) managedObject).realmSet$avatar(((UserRankInfoRealmProxyInterface) newObject).realmGet$avatar());
        ((UserRankInfoRealmProxyInterface) managedObject).realmSet$gender(((UserRankInfoRealmProxyInterface) newObject).realmGet$gender());
        ((UserRankInfoRealmProxyInterface) managedObject).realmSet$experSeq(((UserRankInfoRealmProxyInterface) newObject).realmGet$experSeq());
        ((UserRankInfoRealmProxyInterface) managedObject).realmSet$experUrl(((UserRankInfoRealmProxyInterface) newObject).realmGet$experUrl());
        ((UserRankInfoRealmProxyInterface) managedObject).realmSet$charmSeq(((UserRankInfoRealmProxyInterface) newObject).realmGet$charmSeq());
        ((UserRankInfoRealmProxyInterface) managedObject).realmSet$goldAmount(((UserRankInfoRealmProxyInterface) newObject).realmGet$goldAmount());
        ((UserRankInfoRealmProxyInterface) managedObject).realmSet$ranking(((UserRankInfoRealmProxyInterface) newObject).realmGet$ranking());
        ((UserRankInfoRealmProxyInterface) managedObject).realmSet$rankingType(((UserRankInfoRealmProxyInterface) newObject).realmGet$rankingType());
        // The eleven fields were copied through the public accessors in FIELD_NAMES order, with
        // null Strings passed on as null.
        return managedObject;
    }
  }

  /**
   * Writes one object as a new row through the native table calls without creating a proxy, and
   * returns the row index.
   */
  public static long insert(Realm realm, UserRankInfo object,
      Map<RealmModel, Long> cache) {
    // An object already managed by a Realm with the same path is not written again; its existing
    // row index is returned.
    if (object instanceof io.realm.internal.RealmObjectProxy
            && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
    }
    // The table, its native pointer and the column info are looked up for each call; the iterator
    // overload below does this once for the whole batch.
    Table table = realm.getTable(UserRankInfo.class);
    long tableNativePtr = table.getNativePtr();
    UserRankInfoColumnInfo columnInfo = (UserRankInfoColumnInfo) realm.schema.getColumnInfo(UserRankInfo.class);
    // One empty row is appended and its index is both recorded in the cache and returned; this
    // overload does not consult the cache before adding.
    long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
    // The cache entry is made before any field is written, so if a getter throws partway the cache
    // still maps the object to a partly filled row.
    cache.put(object, rowIndex);
    // Int fields are always written, including 0, widened to long.
    Table.nativeSetLong(tableNativePtr, columnInfo.uidIndex, rowIndex, (long) ((UserRankInfoRealmProxyInterface)object).realmGet$uid(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.erbanNoIndex, rowIndex, (long) ((UserRankInfoRealmProxyInterface)object).realmGet$erbanNo(), false);
    String realmGet$nick = ((UserRankInfoRealmProxyInterface)object).realmGet$nick();
    // A null String writes nothing here, leaving whatever the fresh empty row holds in that
    // column; insertOrUpdate instead writes null explicitly.
    if (realmGet$nick != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nickIndex, rowIndex, realmGet$nick, false);
    }
    String realmGet$avatar = ((UserRankInfoRealmProxyInterface)object).realmGet$avatar();
    if (realmGet$avatar != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.avatarIndex, rowIndex, realmGet$avatar, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.genderIndex, rowIndex, (long) ((UserRankInfoRealmProxyInterface)object).realmGet$gender(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.experSeqIndex, rowIndex, (long) ((UserRankInfoRealmProxyInterface)object).realmGet$experSeq(), false);
    String realmGet$experUrl = ((UserRankInfoRealmProxyInterface)object).realmGet$experUrl();
    if (realmGet$experUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.experUrlIndex, rowIndex, realmGet$experUrl, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.charmSeqIndex, rowIndex, (long) ((UserRankInfoRealmProxyInterface)object).realmGet$charmSeq(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.goldAmountIndex, rowIndex, (long) ((UserRankInfoRealmProxyInterface)object).realmGet$goldAmount(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.rankingIndex, rowIndex, (long) ((UserRankInfoRealmProxyInterface)object).realmGet$ranking(), false);
    String realmGet$rankingType = ((UserRankInfoRealmProxyInterface)object).realmGet$rankingType();
    if (realmGet$rankingType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.rankingTypeIndex, rowIndex, realmGet$rankingType, false);
    }
    // The index of the newly added row, the same value stored in the cache for this object.
    return rowIndex;
  }

  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    // Table, pointer and column info are resolved once before the loop and shared by every object
    // in the batch; an empty iterator still performs these lookups.
    Table table = realm.getTable(UserRankInfo.class);
    long tableNativePtr = table.getNativePtr();
    UserRankInfoColumnInfo columnInfo = (UserRankInfoColumnInfo) realm.schema.getColumnInfo(UserRankInfo.class);
    UserRankInfo object = null;
    while (objects.hasNext()) {
      // Every element is cast to UserRankInfo, so an iterator holding another model type fails
      // with ClassCastException.
      object = (UserRankInfo) objects.next();
      // Objects already in the cache are skipped, so an iterator yielding [a, a, b] adds two rows:
      // one for a and one for b.
      if(!cache.containsKey(object)) {
        if (object instanceof io.realm.internal.RealmObjectProxy
                && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // A same-path managed object is recorded with its existing row index and skipped, so
            // it is neither copied nor rewritten.
            cache.put(object, ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
            continue;
        }
        // One new row per object not seen before, added and cached before its fields are written.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.uidIndex, rowIndex, (long) ((UserRankInfoRealmProxyInterface)object).realmGet$uid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.erbanNoIndex, rowIndex, (long) ((UserRankInfoRealmProxyInterface)object).realmGet$erbanNo(), false);
        String realmGet$nick = ((UserRankInfoRealmProxyInterface)object).realmGet$nick();
        // As in the single-object insert, null Strings are not written to the new row.
        if (realmGet$nick != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.nickIndex, rowIndex, realmGet$nick, false);
        }
        String realmGet$avatar = ((UserRankInfoRealmProxyInterface)object).realmGet$avatar();
        if (realmGet$avatar != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.avatarIndex, rowIndex, realmGet$avatar, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.genderIndex, rowIndex, (long) ((UserRankInfoRealmProxyInterface)object).realmGet$gender(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.experSeqIndex, rowIndex, (long) ((UserRankInfoRealmProxyInterface)object).realmGet$experSeq(), false);
        String realmGet$experUrl = ((UserRankInfoRealmProxyInterface)object).realmGet$experUrl();
        if (realmGet$experUrl != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.experUrlIndex, rowIndex, realmGet$experUrl, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.charmSeqIndex, rowIndex, (long) ((UserRankInfoRealmProxyInterface)object).realmGet$charmSeq(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.goldAmountIndex, rowIndex, (long) ((UserRankInfoRealmProxyInterface)object).realmGet$goldAmount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.rankingIndex, rowIndex, (long) ((UserRankInfoRealmProxyInterface)object).realmGet$ranking(), false);
        String realmGet$rankingType = ((UserRankInfoRealmProxyInterface)object).realmGet$rankingType();
        if (realmGet$rankingType != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.rankingTypeIndex, rowIndex, realmGet$rankingType, false);
        }
      }
    }
  }

  /**
   * With no primary key to match against, this adds a new row for any object not already managed
   * in this Realm, just as insert does; the difference is that null Strings are written
   * explicitly.
   */
  public static long insertOrUpdate(Realm realm, UserRankInfo object,
      Map<RealmModel, Long> cache) {
    // Same short cut as insert: an object already managed in a Realm with the same path returns
    // its own row index.
    if (object instanceof io.realm.internal.RealmObjectProxy
            && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(UserRankInfo.class);
    long tableNativePtr = table.getNativePtr();
    UserRankInfoColumnInfo columnInfo = (UserRankInfoColumnInfo) realm.schema.getColumnInfo(UserRankInfo.class);
    // A new row is always appended at this point; no existing row is searched for or updated.
    long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
    cache.put(object, rowIndex);
    Table.nativeSetLong(tableNativePtr, columnInfo.uidIndex, rowIndex, (long) ((UserRankInfoRealmProxyInterface)object).realmGet$uid(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.erbanNoIndex, rowIndex, (long) ((UserRankInfoRealmProxyInterface)object).realmGet$erbanNo(), false);
    String realmGet$nick = ((UserRankInfoRealmProxyInterface)object).realmGet$nick();
    if (realmGet$nick != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nickIndex, rowIndex, realmGet$nick, false);
    } else {
      // Unlike insert, a null String is written as an explicit null into the new row.
      Table.nativeSetNull(tableNativePtr, columnInfo.nickIndex, rowIndex, false);
    }
    String realmGet$avatar = ((UserRankInfoRealmProxyInterface)object).realmGet$avatar();
    if (realmGet$avatar != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.avatarIndex, rowIndex, realmGet$avatar, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.avatarIndex, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.genderIndex, rowIndex, (long) ((UserRankInfoRealmProxyInterface)object).realmGet$gender(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.experSeqIndex, rowIndex, (long) ((UserRankInfoRealmProxyInterface)object).realmGet$experSeq(), false);
    String realmGet$experUrl = ((UserRankInfoRealmProxyInterface)object).realmGet$experUrl();
    if (realmGet$experUrl != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.experUrlIndex, rowIndex, realmGet$experUrl, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.experUrlIndex, rowIndex, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.charmSeqIndex, rowIndex, (long) ((UserRankInfoRealmProxyInterface)object).realmGet$charmSeq(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.goldAmountIndex, rowIndex, (long) ((UserRankInfoRealmProxyInterface)object).realmGet$goldAmount(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.rankingIndex, rowIndex, (long) ((UserRankInfoRealmProxyInterface)object).realmGet$ranking(), false);
    String realmGet$rankingType = ((UserRankInfoRealmProxyInterface)object).realmGet$rankingType();
    if (realmGet$rankingType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.rankingTypeIndex, rowIndex, realmGet$rankingType, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.rankingTypeIndex, rowIndex, false);
    }
    // Returns the index of the row just written.
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate: shared table lookups, cache-based skipping of repeated objects,
   * and explicit null writes for null Strings.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    Table table = realm.getTable(UserRankInfo.class);
    long tableNativePtr = table.getNativePtr();
    UserRankInfoColumnInfo columnInfo = (UserRankInfoColumnInfo) realm.schema.getColumnInfo(UserRankInfo.class);
    UserRankInfo object = null;
    while (objects.hasNext()) {
      object = (UserRankInfo) objects.next();
      // As in the batch insert, an object already present in the cache is written at most once per
      // batch.
      if(!cache.containsKey(object)) {
        if (object instanceof io.realm.internal.RealmObjectProxy
                && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            cache.put(object, ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
            continue;
        }
        // A new row is appended for each object not already cached and not already managed in this
        // Realm.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.uidIndex, rowIndex, (long) ((UserRankInfoRealmProxyInterface)object).realmGet$uid(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.erbanNoIndex, rowIndex, (long) ((UserRankInfoRealmProxyInterface)object).realmGet$erbanNo(), false);
        String realmGet$nick = ((UserRankInfoRealmProxyInterface)object).realmGet$nick();
        if (realmGet$nick != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.nickIndex, rowIndex, realmGet$nick, false);
        } else {
          // Explicit null for a null nick, so the row never keeps whatever the empty row held.
          Table.nativeSetNull(tableNativePtr, columnInfo.nickIndex, rowIndex, false);
        }
        String realmGet$avatar = ((UserRankInfoRealmProxyInterface)object).realmGet$avatar();
        if (realmGet$avatar != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.avatarIndex, rowIndex, realmGet$avatar, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.avatarIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.genderIndex, rowIndex, (long) ((UserRankInfoRealmProxyInterface)object).realmGet$gender(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.experSeqIndex, rowIndex, (long) ((UserRankInfoRealmProxyInterface)object).realmGet$experSeq(), false);
        String realmGet$experUrl = ((UserRankInfoRealmProxyInterface)object).realmGet$experUrl();
        if (realmGet$experUrl != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.experUrlIndex, rowIndex, realmGet$experUrl, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.experUrlIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.charmSeqIndex, rowIndex, (long) ((UserRankInfoRealmProxyInterface)object).realmGet$charmSeq(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.goldAmountIndex, rowIndex, (long) ((UserRankInfoRealmProxyInterface)object).realmGet$goldAmount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.rankingIndex, rowIndex, (long) ((UserRankInfoRealmProxyInterface)object).realmGet$ranking(), false);
        String realmGet$rankingType = ((UserRankInfoRealmProxyInterface)object).realmGet$rankingType();
        if (realmGet$rankingType != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.rankingTypeIndex, rowIndex, realmGet$rankingType, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.rankingTypeIndex, rowIndex, false);
        }
      }
    }
  }

  /**
   * Builds or refreshes an unmanaged copy of realmObject, using the cache to keep one copy per
   * source object and the depths to bound the walk.
   */
  public static UserRankInfo createDetachedCopy(UserRankInfo realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Past the depth limit or with no object, null is returned: currentDepth 3 with maxDepth 2
    // yields null.
    if (currentDepth > maxDepth || realmObject == null) {
        return null;
    }
    // The cache maps each source object to its unmanaged copy and the smallest depth at which that
    // copy was filled.
    io.realm.internal.RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    UserRankInfo unmanagedObject;
    if (cachedObject != null) {
        // Reuse cached object or recreate it because it was encountered at a lower depth.
        if (currentDepth >= cachedObject.minDepth) {
            // When the object was already copied at this depth or a shallower one, that copy is
            // returned without copying its fields again.
            return (UserRankInfo) cachedObject.object;
        } else {
            // Reached at a shallower depth than before: the same unmanaged instance is kept, its
            // minDepth lowered, and its fields copied again; a copy cached at minDepth 2 and met
            // again at depth 1 ends with minDepth 1.
            unmanagedObject = (UserRankInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
    } else {
        // First visit: a new unmanaged object is created and cached with the current depth before
        // its fields are filled.
        unmanagedObject = new UserRankInfo();
        cache.put(realmObject, new io.realm.internal.RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    }
    ((UserRankInfoRealmProxyInterface) unmanagedObject).realmSet$uid(((UserRankInfoRealmProxyInterface) realmObject).realmGet$uid());
    ((UserRankInfoRealmProxyInterface) unmanagedObject).realmSet$erbanNo(((UserRankInfoRealmProxyInterface) realmObject).realmGet$erbanNo());
    ((UserRankInfoRealmProxyInterface) unmanagedObject).realmSet$nick(((UserRankInfoRealmProxyInterface) realmObject).realmGet$nick());
    ((UserRankInfoRealmProxyInterface) unmanagedObject).realmSet$avatar(((UserRankInfoRealmProxyInterface) realmObject).realmGet$avatar());
    ((UserRankInfoRealmProxyInterface) unmanagedObject).realmSet$gender(((UserRankInfoRealmProxyInterface) realmObject).realmGet$gender());
    ((UserRankInfoRealmProxyInterface) unmanagedObject).realmSet$experSeq(((UserRankInfoRealmProxyInterface) realmObject).realmGet$experSeq());
    ((UserRankInfoRealmProxyInterface) unmanagedObject).realmSet$experUrl(((UserRankInfoRealmProxyInterface) realmObject).realmGet$experUrl());
    ((UserRankInfoRealmProxyInterface) unmanagedObject).realmSet$charmSeq(((UserRankInfoRealmProxyInterface) realmObject).realmGet$charmSeq());
    ((UserRankInfoRealmProxyInterface) unmanagedObject).realmSet$goldAmount(((UserRankInfoRealmProxyInterface) realmObject).realmGet$goldAmount());
    ((UserRankInfoRealmProxyInterface) unmanagedObject).realmSet$ranking(((UserRankInfoRealmProxyInterface) realmObject).realmGet$ranking());
    ((UserRankInfoRealmProxyInterface) unmanagedObject).realmSet$rankingType(((UserRankInfoRealmProxyInterface) realmObject).realmGet$rankingType());
    // Whether new or refreshed, the same unmanaged instance is returned for every call that hits
    // this cache entry.
    return unmanagedObject;
  }

  @Override
  public String toString() {
    // An invalid object yields the fixed text "Invalid object" instead of reading columns, since
    // every getter would check validity and throw.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // The result reads like "UserRankInfo =
    // [{uid:7},{erbanNo:100},{nick:null},...,{rankingType:null}]", with fields in FIELD_NAMES
    // order separated by commas.
    StringBuilder stringBuilder = new StringBuilder("UserRankInfo = [");
    stringBuilder.append("{uid:");
    stringBuilder.append(realmGet$uid());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{erbanNo:");
    stringBuilder.append(realmGet$erbanNo());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{nick:");
    // Null Strings are printed as the word null.
    stringBuilder.append(realmGet$nick() != null ? realmGet$nick() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{avatar:");
    stringBuilder.append(realmGet$avatar() != null ? realmGet$avatar() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{gender:");
    stringBuilder.append(realmGet$gender());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{experSeq:");
    stringBuilder.append(realmGet$experSeq());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{experUrl:");
    stringBuilder.append(realmGet$experUrl() != null ? realmGet$experUrl() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{charmSeq:");
    stringBuilder.append(realmGet$charmSeq());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{goldAmount:");
    stringBuilder.append(realmGet$goldAmount());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{ranking:");
    stringBuilder.append(realmGet$ranking());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{rankingType:");
    stringBuilder.append(realmGet$rankingType() != null ? realmGet$rankingType() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    // Every field goes through the getters, so each value reflects the current row contents at the
    // time of the call.
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    // Returns the live ProxyState; other code uses it to read this proxy's Realm and row, as
    // copyOrUpdate and insert do.
    return proxyState;
  }

  /**
   * The hash covers where the row lives (Realm path, table name and row index), not the field
   * values, in line with equals below.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    // Standard 17/31 combination: each part is folded in turn, with null names contributing 0.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The long row index is folded into an int by XOR of its high and low halves: index 5 gives 5,
    // while 2^32 + 3 gives 2 after XOR with 1 and the cast.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal only when they are the same class and point at the same row of the same
   * table in the same Realm file; equal field values alone never make them equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // getClass rather than instanceof means only another UserRankInfoRealmProxy can compare equal,
    // never a plain UserRankInfo.
    if (o == null || getClass() != o.getClass()) return false;

    UserRankInfoRealmProxy aUserRankInfo = (UserRankInfoRealmProxy) o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aUserRankInfo.proxyState.getRealm$realm().getPath();
    // The Realm path is compared first, null-safely: two null paths count as matching.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aUserRankInfo.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Row indices are compared last; matching path and table with different rows means different
    // objects.
    if (proxyState.getRow$realm().getIndex() != aUserRankInfo.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }

  public static String getTableName() {
    // This name matches the table that validateTable looks up and checks.
    return "class_UserRankInfo";
  }

  /**
   * Per-Realm column index table for the eleven fields, resolved by name from a stored table and
   * copied or cloned as a unit.
   */
  static final class UserRankInfoColumnInfo extends io.realm.internal.ColumnInfo
      implements Cloneable {

    /**
     * Each field holds the column index of the field it names in class_UserRankInfo, as returned
     * by getValidColumnIndex; the proxy's accessors, insert and insertOrUpdate pass these indices
     * to every row or table call.
     */
    public long uidIndex;
    public long erbanNoIndex;
    public long nickIndex;
    public long avatarIndex;
    public long genderIndex;
    public long experSeqIndex;
    public long experUrlIndex;
    public long charmSeqIndex;
    public long goldAmountIndex;
    public long rankingIndex;
    public long rankingTypeIndex;

    @Override
    public io.realm.internal.ColumnInfo clone() {
      // Delegates to cloneInfo so callers of the base type also receive a UserRankInfoColumnInfo.
      return cloneInfo();
    }

    /**
     * Resolves every column index by name and records the same name-to-index pairs in a map handed
     * to the base class.
     */
    UserRankInfoColumnInfo(String path, Table table) {
      // Sized for the eleven entries put below.
      final Map<String, Long> indicesMap = new HashMap<String, Long>(11);
      // Each lookup goes by field name through getValidColumnIndex, so the order of the stored
      // columns does not matter.
      this.uidIndex = getValidColumnIndex(path, table, "UserRankInfo", "uid");
      indicesMap.put("uid", this.uidIndex);
      this.erbanNoIndex = getValidColumnIndex(path, table, "UserRankInfo", "erbanNo");
      indicesMap.put("erbanNo", this.erbanNoIndex);
      this.nickIndex = getValidColumnIndex(path, table, "UserRankInfo", "nick");
      indicesMap.put("nick", this.nickIndex);
      this.avatarIndex = getValidColumnIndex(path, table, "UserRankInfo", "avatar");
      indicesMap.put("avatar", this.avatarIndex);
      this.genderIndex = getValidColumnIndex(path, table, "UserRankInfo", "gender");
      indicesMap.put("gender", this.genderIndex);
      this.experSeqIndex = getValidColumnIndex(path, table, "UserRankInfo", "experSeq");
      indicesMap.put("experSeq", this.experSeqIndex);
      this.experUrlIndex = getValidColumnIndex(path, table, "UserRankInfo", "experUrl");
      indicesMap.put("experUrl", this.experUrlIndex);
      this.charmSeqIndex = getValidColumnIndex(path, table, "UserRankInfo", "charmSeq");
      indicesMap.put("charmSeq", this.charmSeqIndex);
      this.goldAmountIndex = getValidColumnIndex(path, table, "UserRankInfo", "goldAmount");
      indicesMap.put("goldAmount", this.goldAmountIndex);
      this.rankingIndex = getValidColumnIndex(path, table, "UserRankInfo", "ranking");
      indicesMap.put("ranking", this.rankingIndex);
      this.rankingTypeIndex = getValidColumnIndex(path, table, "UserRankInfo", "rankingType");
      indicesMap.put("rankingType", this.rankingTypeIndex);

      // The map is set only after all eleven lookups have succeeded.
      setIndicesMap(indicesMap);
    }

    /**
     * Copies all eleven indices and the index map from another instance into this one.
     */
    @Override
    public final void copyColumnInfoFrom(io.realm.internal.ColumnInfo src) {
      // The cast means src must be a UserRankInfoColumnInfo; any other ColumnInfo throws
      // ClassCastException.
      UserRankInfoColumnInfo src1 = (UserRankInfoColumnInfo) src;
      UserRankInfoColumnInfo dst = (UserRankInfoColumnInfo) this;
      dst.uidIndex = src1.uidIndex;
      dst.erbanNoIndex = src1.erbanNoIndex;
      dst.nickIndex = src1.nickIndex;
      dst.avatarIndex = src1.avatarIndex;
      dst.genderIndex = src1.genderIndex;
      dst.experSeqIndex = src1.experSeqIndex;
      dst.experUrlIndex = src1.experUrlIndex;
      dst.charmSeqIndex = src1.charmSeqIndex;
      dst.goldAmountIndex = src1.goldAmountIndex;
      dst.rankingIndex = src1.rankingIndex;
      dst.rankingTypeIndex = src1.rankingTypeIndex;

      // The name-to-index map is taken from src as well, so it stays consistent with the eleven
      // indices just copied.
      setIndicesMap(src1.getIndicesMap());
    }

    public final UserRankInfoColumnInfo cloneInfo() {
      // The result of super.clone() is cast back to this class, so the clone carries all eleven
      // index fields.
      return (UserRankInfoColumnInfo) super.clone();
    }
  }
}
