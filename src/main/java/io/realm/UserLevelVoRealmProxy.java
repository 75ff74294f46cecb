/*
 * Keeps a UserLevelVo as one row of the table class_UserLevelVo and moves its ten values between
 * plain objects, JSON input and that row. Each realmGet$ and realmSet$ accessor reads or writes
 * one column through proxyState, finding the column by an index held in the nested
 * UserLevelVoColumnInfo. Some static methods create managed objects through the realm: the two
 * JSON readers, copy and copyOrUpdate. The insert and insertOrUpdate forms write rows directly
 * with native Table calls, and createDetachedCopy turns a managed object back into a plain one.
 * createRealmObjectSchema, FIELD_NAMES, validateTable and the column info all list the same ten
 * fields in the same order, so they must change together. An instance can only read or write after
 * realm$injectObjectContext has set columnInfo and proxyState.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmMigrationNeededException;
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
 * Every accessor goes to the bound row rather than to fields of the superclass. equals and
 * hashCode identify a proxy by realm path, table name and row index, not by the ten values it
 * holds.
 */
public class UserLevelVoRealmProxy extends com.dratavan.xchat_android_core.level.UserLevelVo
    implements UserLevelVoRealmProxyInterface,
               io.realm.internal.RealmObjectProxy {

  /**
   * Keeps the order in which createRealmObjectSchema adds the columns. getFieldNames hands out
   * this same list, and any attempt to add to it or remove from it throws
   * UnsupportedOperationException because of the unmodifiableList wrapper.
   */
  private static final List<String> FIELD_NAMES;
  static {
    List<String> fieldNames = new ArrayList<String>();
    fieldNames.add("experAmount");
    fieldNames.add("experUrl");
    fieldNames.add("experLevelName");
    fieldNames.add("experLevelGrp");
    fieldNames.add("charmAmount");
    fieldNames.add("charmUrl");
    fieldNames.add("charmLevelName");
    fieldNames.add("charmLevelGrp");
    fieldNames.add("experLevelSeq");
    fieldNames.add("charmLevelSeq");
    FIELD_NAMES = Collections.unmodifiableList(fieldNames);
  }

  /**
   * The column indices used by every accessor. It stays null until realm$injectObjectContext
   * copies it from the object context, so any getter or setter called before that fails with a
   * NullPointerException.
   */
  private UserLevelVoRealmProxy.UserLevelVoColumnInfo columnInfo;
  /**
   * Holds the realm, the row and the construction flags. The accessors, toString, equals and
   * hashCode all dereference it, and other objects' copies of it are reached through
   * realmGet$proxyState.
   */
  private ProxyState<com.dratavan.xchat_android_core.level.UserLevelVo> proxyState;

  /**
   * proxyState has no initializer, so this line needs it to be non-null by the time the body runs.
   * realm$injectObjectContext is the method here that sets it, and once it is set later calls to
   * that method change nothing.
   */
  UserLevelVoRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Binds this proxy to whatever realm, row and column info BaseRealm.objectContext holds at the
   * moment of the call, so that context must be filled before the proxy is bound.
   */
  @Override
  public void realm$injectObjectContext() {
    // The early return makes a second call harmless: the first binding is kept even if the context
    // has changed since.
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    // The column info held by the context must be a UserLevelVoColumnInfo, or this cast throws
    // ClassCastException.
    this.columnInfo = (UserLevelVoRealmProxy.UserLevelVoColumnInfo) context.getColumnInfo();
    // A new ProxyState is built around this object before any of its parts are set, so the four
    // setters below always work on a fresh state.
    this.proxyState = new ProxyState<com.dratavan.xchat_android_core.level.UserLevelVo>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // This flag decides whether the setters write anything while the object is still under
    // construction. When it is false, values assigned during construction are dropped.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * checkIfValid runs before the row is touched, so a read from a closed or invalid realm fails
   * there instead of reaching the row. For a long column the (long) cast changes nothing.
   */
  @SuppressWarnings("cast")
  @Override
  public long realmGet$experAmount() {
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.experAmountIndex);
  }

  @Override
  public void realmSet$experAmount(long value) {
    // When proxyState.isUnderConstruction() is true, the value is written through the row's table with a trailing
    // true argument instead of the row setter, and the checkIfValid() check on proxyState.getRealm$realm() is not made. On
    // that path nothing is written at all when proxyState.getAcceptDefaultValue$realm() is false. Every setter below follows
    // the same two paths.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final io.realm.internal.Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.experAmountIndex, row.getIndex(), value, true);
      return;
    }
    // The check on proxyState.getRealm$realm() runs before the write, as it does in every getter.
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.experAmountIndex, value);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$experUrl() {
    // The string getters follow the same pattern and return whatever getString gives back for the
    // column, which may be null because validateTable requires these six columns to be nullable.
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.experUrlIndex);
  }

  /**
   * Both paths of this setter split on null. A null value goes to setNull and any other value goes
   * to setString, so a null is stored as a real null rather than as a string.
   */
  @Override
  public void realmSet$experUrl(java.lang.String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final io.realm.internal.Row row = proxyState.getRow$realm();
      // On the construction path the null check also comes after the acceptDefaultValue test, so a
      // null is dropped as well when that flag is false.
      if (value == null) {
        row.getTable().setNull(columnInfo.experUrlIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.experUrlIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // Only this null branch uses setNull. The six string setters all keep it, matching the six
    // string columns that validateTable requires to be nullable.
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.experUrlIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.experUrlIndex, value);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$experLevelName() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.experLevelNameIndex);
  }

  @Override
  public void realmSet$experLevelName(java.lang.String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final io.realm.internal.Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.experLevelNameIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.experLevelNameIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.experLevelNameIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.experLevelNameIndex, value);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$experLevelGrp() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.experLevelGrpIndex);
  }

  @Override
  public void realmSet$experLevelGrp(java.lang.String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final io.realm.internal.Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.experLevelGrpIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.experLevelGrpIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.experLevelGrpIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.experLevelGrpIndex, value);
  }

  @SuppressWarnings("cast")
  @Override
  public long realmGet$charmAmount() {
    // charmAmount is read with the same check-then-read order as experAmount, and it too is a
    // non-nullable integer column, so it always yields a number.
    proxyState.getRealm$realm().checkIfValid();
    return (long) proxyState.getRow$realm().getLong(columnInfo.charmAmountIndex);
  }

  @Override
  public void realmSet$charmAmount(long value) {
    // Like every integer setter here, there is no null branch, because a primitive long cannot be
    // null. A zero is written like any other value.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final io.realm.internal.Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.charmAmountIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.charmAmountIndex, value);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$charmUrl() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.charmUrlIndex);
  }

  @Override
  public void realmSet$charmUrl(java.lang.String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final io.realm.internal.Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.charmUrlIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.charmUrlIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.charmUrlIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.charmUrlIndex, value);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$charmLevelName() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.charmLevelNameIndex);
  }

  @Override
  public void realmSet$charmLevelName(java.lang.String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final io.realm.internal.Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.charmLevelNameIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.charmLevelNameIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.charmLevelNameIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.charmLevelNameIndex, value);
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$charmLevelGrp() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.charmLevelGrpIndex);
  }

  @Override
  public void realmSet$charmLevelGrp(java.lang.String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final io.realm.internal.Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.charmLevelGrpIndex, row.getIndex(), true);
        return;
      }
      row.getTable().setString(columnInfo.charmLevelGrpIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.charmLevelGrpIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.charmLevelGrpIndex, value);
  }

  /**
   * The column stores a long, and the (int) cast keeps only its low 32 bits. For example, a stored
   * 3000000000 reads back as -1294967296, and 42 reads back as 42.
   */
  @SuppressWarnings("cast")
  @Override
  public int realmGet$experLevelSeq() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.experLevelSeqIndex);
  }

  /**
   * The int argument widens to long when it is passed to setLong, so a value written through this
   * setter always reads back unchanged through the getter above.
   */
  @Override
  public void realmSet$experLevelSeq(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final io.realm.internal.Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.experLevelSeqIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.experLevelSeqIndex, value);
  }

  @SuppressWarnings("cast")
  @Override
  public int realmGet$charmLevelSeq() {
    proxyState.getRealm$realm().checkIfValid();
    // Same long-to-int narrowing as experLevelSeq: a stored value outside the int range wraps when
    // it is read back.
    return (int) proxyState.getRow$realm().getLong(columnInfo.charmLevelSeqIndex);
  }

  /**
   * The value widens from int to long on both paths. A value set during construction is therefore
   * stored the same way as one set later.
   */
  @Override
  public void realmSet$charmLevelSeq(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final io.realm.internal.Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.charmLevelSeqIndex, row.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.charmLevelSeqIndex, value);
  }

  /**
   * Adds the ten fields only when realmSchema.contains gives false for "UserLevelVo". Otherwise the entry
   * from realmSchema.get is returned without being compared to these fields. Names, types and order
   * here must match FIELD_NAMES, the nested column info and validateTable.
   */
  public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
    if (!realmSchema.contains("UserLevelVo")) {
      // The columns are added in the same order as FIELD_NAMES. The three boolean flags for each
      // field are the same on every string line and on every integer line.
      RealmObjectSchema realmObjectSchema = realmSchema.create("UserLevelVo");
      // The last flag is true for exactly the four integer fields, matching the split that
      // validateTable enforces through table.isColumnNullable.
      realmObjectSchema.add("experAmount", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.add("experUrl", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.add("experLevelName", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.add("experLevelGrp", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.add("charmAmount", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.add("charmUrl", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.add("charmLevelName", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.add("charmLevelGrp", RealmFieldType.STRING, false, false, false);
      realmObjectSchema.add("experLevelSeq", RealmFieldType.INTEGER, false, false, true);
      realmObjectSchema.add("charmLevelSeq", RealmFieldType.INTEGER, false, false, true);
      return realmObjectSchema;
    }
    return realmSchema.get("UserLevelVo");
  }

  /**
   * Parses one JSON object from reader into a new plain UserLevelVo and then stores it with
   * copyToRealm. Keys may come in any order, missing keys are never set on the plain object, and a
   * repeated key leaves the value from its last occurrence.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  @SuppressWarnings("cast")
  public static com.dratavan.xchat_android_core.level.UserLevelVo createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    com.dratavan.xchat_android_core.level.UserLevelVo obj = new com.dratavan.xchat_android_core.level.UserLevelVo();
    // The next token must be the start of an object, or beginObject throws before anything is
    // built.
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      // Keys are matched exactly with equals, so a key that differs only in case falls through to
      // the final else and is skipped.
      if (name.equals("experAmount")) {
        if (reader.peek() == JsonToken.NULL) {
          // skipValue consumes the null first, but the exception that follows still ends the
          // parse. copyToRealm is then never reached, so nothing from this call is stored.
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'experAmount' to null.");
        } else {
          ((UserLevelVoRealmProxyInterface) obj).realmSet$experAmount((long) reader.nextLong());
        }
      } else if (name.equals("experUrl")) {
        // For each string field a JSON null is consumed and set as null, so the stored column ends
        // up null rather than empty.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((UserLevelVoRealmProxyInterface) obj).realmSet$experUrl(null);
        } else {
          ((UserLevelVoRealmProxyInterface) obj).realmSet$experUrl((java.lang.String) reader.nextString());
        }
      } else if (name.equals("experLevelName")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((UserLevelVoRealmProxyInterface) obj).realmSet$experLevelName(null);
        } else {
          ((UserLevelVoRealmProxyInterface) obj).realmSet$experLevelName((java.lang.String) reader.nextString());
        }
      } else if (name.equals("experLevelGrp")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((UserLevelVoRealmProxyInterface) obj).realmSet$experLevelGrp(null);
        } else {
          ((UserLevelVoRealmProxyInterface) obj).realmSet$experLevelGrp((java.lang.String) reader.nextString());
        }
      } else if (name.equals("charmAmount")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'charmAmount' to null.");
        } else {
          ((UserLevelVoRealmProxyInterface) obj).realmSet$charmAmount((long) reader.nextLong());
        }
      } else if (name.equals("charmUrl")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((UserLevelVoRealmProxyInterface) obj).realmSet$charmUrl(null);
        } else {
          ((UserLevelVoRealmProxyInterface) obj).realmSet$charmUrl((java.lang.String) reader.nextString());
        }
      } else if (name.equals("charmLevelName")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((UserLevelVoRealmProxyInterface) obj).realmSet$charmLevelName(null);
        } else {
          ((UserLevelVoRealmProxyInterface) obj).realmSet$charmLevelName((java.lang.String) reader.nextString());
        }
      } else if (name.equals("charmLevelGrp")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          ((UserLevelVoRealmProxyInterface) obj).realmSet$charmLevelGrp(null);
        } else {
          ((UserLevelVoRealmProxyInterface) obj).realmSet$charmLevelGrp((java.lang.String) reader.nextString());
        }
      } else if (name.equals("experLevelSeq")) {
        if (reader.peek() == JsonToken.NULL) {
          // Nulls for the two int fields are rejected the same way as for the two long fields,
          // with an IllegalArgumentException naming the field.
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'experLevelSeq' to null.");
        } else {
          ((UserLevelVoRealmProxyInterface) obj).realmSet$experLevelSeq((int) reader.nextInt());
        }
      } else if (name.equals("charmLevelSeq")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'charmLevelSeq' to null.");
        } else {
          ((UserLevelVoRealmProxyInterface) obj).realmSet$charmLevelSeq((int) reader.nextInt());
        }
      } else {
        // Any key not among the ten names is skipped together with its whole value, including
        // nested objects or arrays, so unknown keys never stop the parse.
        reader.skipValue();
      }
    }
    // endObject runs only after every key has been consumed. It needs the closing brace of the
    // same object that beginObject opened.
    reader.endObject();
    // The managed object returned is a new one made by copyToRealm. obj itself stays a plain
    // object and is not bound to the realm.
    return realm.copyToRealm(obj);
  }

  /**
   * Writes object into a new row and returns that row's index. An object already bound to a realm
   * whose getPath() equals realm.getPath() is not copied, and its existing row index is returned. This form
   * never checks cache before adding, so two calls with the same unbound object give two rows.
   */
  public static long insert(Realm realm, com.dratavan.xchat_android_core.level.UserLevelVo object, Map<RealmModel, Long> cache) {
    if (object instanceof io.realm.internal.RealmObjectProxy
        && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
        && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
    }
    // The table and column info are looked up by class, so the schema of realm must already
    // contain UserLevelVo or the cast on the next line cannot give a usable result.
    Table table = realm.getTable(com.dratavan.xchat_android_core.level.UserLevelVo.class);
    long tableNativePtr = table.getNativePtr();
    UserLevelVoRealmProxy.UserLevelVoColumnInfo columnInfo = (UserLevelVoRealmProxy.UserLevelVoColumnInfo) realm.schema.getColumnInfo(com.dratavan.xchat_android_core.level.UserLevelVo.class);
    // The row is added first and the values are written into it afterwards, one column at a time,
    // using the index returned here.
    long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
    // The cache entry is made before any value is written, so it maps the object to its new row
    // even though the row is still being filled.
    cache.put(object, rowIndex);
    long experAmountIndex = columnInfo.experAmountIndex;
    long experAmountPrimitiveValue = ((UserLevelVoRealmProxyInterface) object).realmGet$experAmount();
    // Integer fields are always written, including zero. The trailing false is passed on every
    // native write in this method.
    Table.nativeSetLong(tableNativePtr, experAmountIndex, rowIndex, experAmountPrimitiveValue, false);
    java.lang.String experUrlValue = ((UserLevelVoRealmProxyInterface) object).realmGet$experUrl();
    // A null string is not written at all, so that column keeps whatever nativeAddEmptyRow gave
    // the new row.
    if (experUrlValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.experUrlIndex, rowIndex, experUrlValue, false);
    }
    java.lang.String experLevelNameValue = ((UserLevelVoRealmProxyInterface) object).realmGet$experLevelName();
    if (experLevelNameValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.experLevelNameIndex, rowIndex, experLevelNameValue, false);
    }
    java.lang.String experLevelGrpValue = ((UserLevelVoRealmProxyInterface) object).realmGet$experLevelGrp();
    if (experLevelGrpValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.experLevelGrpIndex, rowIndex, experLevelGrpValue, false);
    }
    long charmAmountIndex = columnInfo.charmAmountIndex;
    long charmAmountPrimitiveValue = ((UserLevelVoRealmProxyInterface) object).realmGet$charmAmount();
    Table.nativeSetLong(tableNativePtr, charmAmountIndex, rowIndex, charmAmountPrimitiveValue, false);
    java.lang.String charmUrlValue = ((UserLevelVoRealmProxyInterface) object).realmGet$charmUrl();
    if (charmUrlValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.charmUrlIndex, rowIndex, charmUrlValue, false);
    }
    java.lang.String charmLevelNameValue = ((UserLevelVoRealmProxyInterface) object).realmGet$charmLevelName();
    if (charmLevelNameValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.charmLevelNameIndex, rowIndex, charmLevelNameValue, false);
    }
    java.lang.String charmLevelGrpValue = ((UserLevelVoRealmProxyInterface) object).realmGet$charmLevelGrp();
    if (charmLevelGrpValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.charmLevelGrpIndex, rowIndex, charmLevelGrpValue, false);
    }
    long experLevelSeqIndex = columnInfo.experLevelSeqIndex;
    long experLevelSeqPrimitiveValue = ((UserLevelVoRealmProxyInterface) object).realmGet$experLevelSeq();
    Table.nativeSetLong(tableNativePtr, experLevelSeqIndex, rowIndex, experLevelSeqPrimitiveValue, false);
    long charmLevelSeqIndex = columnInfo.charmLevelSeqIndex;
    long charmLevelSeqPrimitiveValue = ((UserLevelVoRealmProxyInterface) object).realmGet$charmLevelSeq();
    Table.nativeSetLong(tableNativePtr, charmLevelSeqIndex, rowIndex, charmLevelSeqPrimitiveValue, false);
    return rowIndex;
  }

  /**
   * Writes many objects, looking up the table, its native pointer and the column info once for the
   * whole batch. Each element must be a UserLevelVo, or the cast inside the loop throws
   * ClassCastException partway through, after earlier rows are already added.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(com.dratavan.xchat_android_core.level.UserLevelVo.class);
    long tableNativePtr = table.getNativePtr();
    UserLevelVoRealmProxy.UserLevelVoColumnInfo columnInfo = (UserLevelVoRealmProxy.UserLevelVoColumnInfo) realm.schema.getColumnInfo(com.dratavan.xchat_android_core.level.UserLevelVo.class);
    com.dratavan.xchat_android_core.level.UserLevelVo object = null;
    while (objects.hasNext()) {
      object = (com.dratavan.xchat_android_core.level.UserLevelVo) objects.next();
      // Objects already in cache are skipped, so an object that appears twice gives one row.
      // Example: a sequence a, a, b adds two rows, and the second a is passed over.
      if(!cache.containsKey(object)) {
        if (object instanceof io.realm.internal.RealmObjectProxy
            && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          // Unlike the single-object form, this form also records the existing row of a same-path
          // proxy in cache, so later duplicates of it are skipped too.
          cache.put(object, ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        // From here each new object gets a fresh row and exactly the same column writes as the
        // single-object insert, with null strings again left unwritten.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        long experAmountIndex = columnInfo.experAmountIndex;
        long experAmountPrimitiveValue = ((UserLevelVoRealmProxyInterface) object).realmGet$experAmount();
        Table.nativeSetLong(tableNativePtr, experAmountIndex, rowIndex, experAmountPrimitiveValue, false);
        java.lang.String experUrlValue = ((UserLevelVoRealmProxyInterface) object).realmGet$experUrl();
        if (experUrlValue != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.experUrlIndex, rowIndex, experUrlValue, false);
        }
        java.lang.String experLevelNameValue = ((UserLevelVoRealmProxyInterface) object).realmGet$experLevelName();
        if (experLevelNameValue != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.experLevelNameIndex, rowIndex, experLevelNameValue, false);
        }
        java.lang.String experLevelGrpValue = ((UserLevelVoRealmProxyInterface) object).realmGet$experLevelGrp();
        if (experLevelGrpValue != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.experLevelGrpIndex, rowIndex, experLevelGrpValue, false);
        }
        long charmAmountIndex = columnInfo.charmAmountIndex;
        long charmAmountPrimitiveValue = ((UserLevelVoRealmProxyInterface) object).realmGet$charmAmount();
        Table.nativeSetLong(tableNativePtr, charmAmountIndex, rowIndex, charmAmountPrimitiveValue, false);
        java.lang.String charmUrlValue = ((UserLevelVoRealmProxyInterface) object).realmGet$charmUrl();
        if (charmUrlValue != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.charmUrlIndex, rowIndex, charmUrlValue, false);
        }
        java.lang.String charmLevelNameValue = ((UserLevelVoRealmProxyInterface) object).realmGet$charmLevelName();
        if (charmLevelNameValue != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.charmLevelNameIndex, rowIndex, charmLevelNameValue, false);
        }
        java.lang.String charmLevelGrpValue = ((UserLevelVoRealmProxyInterface) object).realmGet$charmLevelGrp();
        if (charmLevelGrpValue != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.charmLevelGrpIndex, rowIndex, charmLevelGrpValue, false);
        }
        long experLevelSeqIndex = columnInfo.experLevelSeqIndex;
        long experLevelSeqPrimitiveValue = ((UserLevelVoRealmProxyInterface) object).realmGet$experLevelSeq();
        Table.nativeSetLong(tableNativePtr, experLevelSeqIndex, rowIndex, experLevelSeqPrimitiveValue, false);
        long charmLevelSeqIndex = columnInfo.charmLevelSeqIndex;
        long charmLevelSeqPrimitiveValue = ((UserLevelVoRealmProxyInterface) object).realmGet$charmLevelSeq();
        Table.nativeSetLong(tableNativePtr, charmLevelSeqIndex, rowIndex, charmLevelSeqPrimitiveValue, false);
      }
    }
  }

  /**
   * Has the same same-path shortcut, new row and cache entry as insert. The difference is that
   * every string column is written: a null string gets an explicit nativeSetNull, so all ten
   * columns of the new row are set by this call.
   */
  public static long insertOrUpdate(Realm realm, com.dratavan.xchat_android_core.level.UserLevelVo object, Map<RealmModel, Long> cache) {
    if (object instanceof io.realm.internal.RealmObjectProxy
        && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
        && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(com.dratavan.xchat_android_core.level.UserLevelVo.class);
    long tableNativePtr = table.getNativePtr();
    UserLevelVoRealmProxy.UserLevelVoColumnInfo columnInfo = (UserLevelVoRealmProxy.UserLevelVoColumnInfo) realm.schema.getColumnInfo(com.dratavan.xchat_android_core.level.UserLevelVo.class);
    // nativeAddEmptyRow is called with a count of 1 for each object, and its return value is the
    // index that every column write below uses.
    long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
    cache.put(object, rowIndex);
    long experAmountIndex = columnInfo.experAmountIndex;
    long experAmountPrimitiveValue = ((UserLevelVoRealmProxyInterface) object).realmGet$experAmount();
    Table.nativeSetLong(tableNativePtr, experAmountIndex, rowIndex, experAmountPrimitiveValue, false);
    java.lang.String experUrlValue = ((UserLevelVoRealmProxyInterface) object).realmGet$experUrl();
    if (experUrlValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.experUrlIndex, rowIndex, experUrlValue, false);
    } else {
      // This explicit null is the difference from insert, where a null string leaves the column as
      // the empty row had it.
      Table.nativeSetNull(tableNativePtr, columnInfo.experUrlIndex, rowIndex, false);
    }
    java.lang.String experLevelNameValue = ((UserLevelVoRealmProxyInterface) object).realmGet$experLevelName();
    if (experLevelNameValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.experLevelNameIndex, rowIndex, experLevelNameValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.experLevelNameIndex, rowIndex, false);
    }
    java.lang.String experLevelGrpValue = ((UserLevelVoRealmProxyInterface) object).realmGet$experLevelGrp();
    if (experLevelGrpValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.experLevelGrpIndex, rowIndex, experLevelGrpValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.experLevelGrpIndex, rowIndex, false);
    }
    long charmAmountIndex = columnInfo.charmAmountIndex;
    long charmAmountPrimitiveValue = ((UserLevelVoRealmProxyInterface) object).realmGet$charmAmount();
    Table.nativeSetLong(tableNativePtr, charmAmountIndex, rowIndex, charmAmountPrimitiveValue, false);
    java.lang.String charmUrlValue = ((UserLevelVoRealmProxyInterface) object).realmGet$charmUrl();
    if (charmUrlValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.charmUrlIndex, rowIndex, charmUrlValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.charmUrlIndex, rowIndex, false);
    }
    java.lang.String charmLevelNameValue = ((UserLevelVoRealmProxyInterface) object).realmGet$charmLevelName();
    if (charmLevelNameValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.charmLevelNameIndex, rowIndex, charmLevelNameValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.charmLevelNameIndex, rowIndex, false);
    }
    java.lang.String charmLevelGrpValue = ((UserLevelVoRealmProxyInterface) object).realmGet$charmLevelGrp();
    if (charmLevelGrpValue != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.charmLevelGrpIndex, rowIndex, charmLevelGrpValue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.charmLevelGrpIndex, rowIndex, false);
    }
    long experLevelSeqIndex = columnInfo.experLevelSeqIndex;
    long experLevelSeqPrimitiveValue = ((UserLevelVoRealmProxyInterface) object).realmGet$experLevelSeq();
    Table.nativeSetLong(tableNativePtr, experLevelSeqIndex, rowIndex, experLevelSeqPrimitiveValue, false);
    long charmLevelSeqIndex = columnInfo.charmLevelSeqIndex;
    long charmLevelSeqPrimitiveValue = ((UserLevelVoRealmProxyInterface) object).realmGet$charmLevelSeq();
    Table.nativeSetLong(tableNativePtr, charmLevelSeqIndex, rowIndex, charmLevelSeqPrimitiveValue, false);
    return rowIndex;
  }

  /**
   * Batch form of insertOrUpdate with the same cache rules as the batch insert. Elements already
   * in cache are skipped, same-path proxies are recorded with their existing row index, and every
   * other element gets a new row with all ten columns written, nulls included.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
    Table table = realm.getTable(com.dratavan.xchat_android_core.level.UserLevelVo.class);
    long tableNativePtr = table.getNativePtr();
    UserLevelVoRealmProxy.UserLevelVoColumnInfo columnInfo = (UserLevelVoRealmProxy.UserLevelVoColumnInfo) realm.schema.getColumnInfo(com.dratavan.xchat_android_core.level.UserLevelVo.class);
    com.dratavan.xchat_android_core.level.UserLevelVo object = null;
    while (objects.hasNext()) {
      object = (com.dratavan.xchat_android_core.level.UserLevelVo) objects.next();
      // The cache test comes before the same-realm test, so an object recorded by an earlier call
      // with the same cache is passed over without being examined again.
      if(!cache.containsKey(object)) {
        if (object instanceof io.realm.internal.RealmObjectProxy
            && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
            && ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        long experAmountIndex = columnInfo.experAmountIndex;
        long experAmountPrimitiveValue = ((UserLevelVoRealmProxyInterface) object).realmGet$experAmount();
        Table.nativeSetLong(tableNativePtr, experAmountIndex, rowIndex, experAmountPrimitiveValue, false);
        java.lang.String experUrlValue = ((UserLevelVoRealmProxyInterface) object).realmGet$experUrl();
        if (experUrlValue != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.experUrlIndex, rowIndex, experUrlValue, false);
        } else {
          // Each null string is written as an explicit null here as well, matching the
          // single-object insertOrUpdate.
          Table.nativeSetNull(tableNativePtr, columnInfo.experUrlIndex, rowIndex, false);
        }
        java.lang.String experLevelNameValue = ((UserLevelVoRealmProxyInterface) object).realmGet$experLevelName();
        if (experLevelNameValue != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.experLevelNameIndex, rowIndex, experLevelNameValue, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.experLevelNameIndex, rowIndex, false);
        }
        java.lang.String experLevelGrpValue = ((UserLevelVoRealmProxyInterface) object).realmGet$experLevelGrp();
        if (experLevelGrpValue != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.experLevelGrpIndex, rowIndex, experLevelGrpValue, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.experLevelGrpIndex, rowIndex, false);
        }
        long charmAmountIndex = columnInfo.charmAmountIndex;
        long charmAmountPrimitiveValue = ((UserLevelVoRealmProxyInterface) object).realmGet$charmAmount();
        Table.nativeSetLong(tableNativePtr, charmAmountIndex, rowIndex, charmAmountPrimitiveValue, false);
        java.lang.String charmUrlValue = ((UserLevelVoRealmProxyInterface) object).realmGet$charmUrl();
        if (charmUrlValue != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.charmUrlIndex, rowIndex, charmUrlValue, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.charmUrlIndex, rowIndex, false);
        }
        java.lang.String charmLevelNameValue = ((UserLevelVoRealmProxyInterface) object).realmGet$charmLevelName();
        if (charmLevelNameValue != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.charmLevelNameIndex, rowIndex, charmLevelNameValue, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.charmLevelNameIndex, rowIndex, false);
        }
        java.lang.String charmLevelGrpValue = ((UserLevelVoRealmProxyInterface) object).realmGet$charmLevelGrp();
        if (charmLevelGrpValue != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.charmLevelGrpIndex, rowIndex, charmLevelGrpValue, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.charmLevelGrpIndex, rowIndex, false);
        }
        long experLevelSeqIndex = columnInfo.experLevelSeqIndex;
        long experLevelSeqPrimitiveValue = ((UserLevelVoRealmProxyInterface) object).realmGet$experLevelSeq();
        Table.nativeSetLong(tableNativePtr, experLevelSeqIndex, rowIndex, experLevelSeqPrimitiveValue, false);
        long charmLevelSeqIndex = columnInfo.charmLevelSeqIndex;
        long charmLevelSeqPrimitiveValue = ((UserLevelVoRealmProxyInterface) object).realmGet$charmLevelSeq();
        Table.nativeSetLong(tableNativePtr, charmLevelSeqIndex, rowIndex, charmLevelSeqPrimitiveValue, false);
      }
    }
  }

  /**
   * Builds a plain UserLevelVo holding the ten values of realmObject. It returns null when
   * realmObject is null or when currentDepth is past maxDepth. With maxDepth 0, a call at depth 0
   * copies and a call at depth 1 returns null.
   */
  public static com.dratavan.xchat_android_core.level.UserLevelVo createDetachedCopy(com.dratavan.xchat_android_core.level.UserLevelVo realmObject, int currentDepth, int maxDepth, Map<RealmModel, io.realm.internal.RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // cache is keyed by the source object, so repeated requests for one source during the same
    // detach share one plain copy instead of making several.
    io.realm.internal.RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    com.dratavan.xchat_android_core.level.UserLevelVo unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new com.dratavan.xchat_android_core.level.UserLevelVo();
      // The new entry is stored before the values are copied, and it records currentDepth as the
      // depth the copy was made at.
      cache.put(realmObject, new io.realm.internal.RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // A cached copy made at the same or a shallower depth is returned untouched. One made deeper
      // is reused but refilled below, and its recorded depth in cachedObject.minDepth is lowered.
      // Example: first copied at depth 3 and then met at depth 1, it is refilled and recorded as
      // 1. Met again at depth 2, it is returned as is, because 2 >= 1.
      if (currentDepth >= cachedObject.minDepth) {
        return (com.dratavan.xchat_android_core.level.UserLevelVo) cachedObject.object;
      } else {
        unmanagedObject = (com.dratavan.xchat_android_core.level.UserLevelVo) cachedObject.object;
        cachedObject.minDepth = currentDepth;
      }
    }
    ((UserLevelVoRealmProxyInterface) unmanagedObject).realmSet$experAmount(((UserLevelVoRealmProxyInterface) realmObject).realmGet$experAmount());
    ((UserLevelVoRealmProxyInterface) unmanagedObject).realmSet$experUrl(((UserLevelVoRealmProxyInterface) realmObject).realmGet$experUrl());
    ((UserLevelVoRealmProxyInterface) unmanagedObject).realmSet$experLevelName(((UserLevelVoRealmProxyInterface) realmObject).realmGet$experLevelName());
    ((UserLevelVoRealmProxyInterface) unmanagedObject).realmSet$experLevelGrp(((UserLevelVoRealmProxyInterface) realmObject).realmGet$experLevelGrp());
    ((UserLevelVoRealmProxyInterface) unmanagedObject).realmSet$charmAmount(((UserLevelVoRealmProxyInterface) realmObject).realmGet$charmAmount());
    ((UserLevelVoRealmProxyInterface) unmanagedObject).realmSet$charmUrl(((UserLevelVoRealmProxyInterface) realmObject).realmGet$charmUrl());
    ((UserLevelVoRealmProxyInterface) unmanagedObject).realmSet$charmLevelName(((UserLevelVoRealmProxyInterface) realmObject).realmGet$charmLevelName());
    ((UserLevelVoRealmProxyInterface) unmanagedObject).realmSet$charmLevelGrp(((UserLevelVoRealmProxyInterface) realmObject).realmGet$charmLevelGrp());
    ((UserLevelVoRealmProxyInterface) unmanagedObject).realmSet$experLevelSeq(((UserLevelVoRealmProxyInterface) realmObject).realmGet$experLevelSeq());
    ((UserLevelVoRealmProxyInterface) unmanagedObject).realmSet$charmLevelSeq(((UserLevelVoRealmProxyInterface) realmObject).realmGet$charmLevelSeq());
    // All ten values are read through the source's getters, so for a managed source each read
    // passes its checkIfValid first, and null strings carry over as null.
    return unmanagedObject;
  }

  /**
   * Creates the object through realm.createObjectInternal first and then sets only the keys present in json. Absent
   * keys keep the values the new object starts with.
   */
  @SuppressWarnings("cast")
  public static com.dratavan.xchat_android_core.level.UserLevelVo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
      throws JSONException {
    // No field is excluded, so the new object is created with its full set of columns.
    final List<String> excludeFields = Collections.emptyList();
    // The object is created before json is read. Any exception thrown further down therefore comes
    // after createObjectInternal has already made it, with the keys handled earlier in this
    // sequence already set.
    com.dratavan.xchat_android_core.level.UserLevelVo obj = realm.createObjectInternal(com.dratavan.xchat_android_core.level.UserLevelVo.class, true, excludeFields);
    if (json.has("experAmount")) {
      // A present key whose value is JSON null throws for each of the four integer fields, while
      // the same case for a string field sets the column to null.
      if (json.isNull("experAmount")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'experAmount' to null.");
      } else {
        ((UserLevelVoRealmProxyInterface) obj).realmSet$experAmount((long) json.getLong("experAmount"));
      }
    }
    if (json.has("experUrl")) {
      if (json.isNull("experUrl")) {
        ((UserLevelVoRealmProxyInterface) obj).realmSet$experUrl(null);
      } else {
        ((UserLevelVoRealmProxyInterface) obj).realmSet$experUrl((java.lang.String) json.getString("experUrl"));
      }
    }
    if (json.has("experLevelName")) {
      if (json.isNull("experLevelName")) {
        ((UserLevelVoRealmProxyInterface) obj).realmSet$experLevelName(null);
      } else {
        ((UserLevelVoRealmProxyInterface) obj).realmSet$experLevelName((java.lang.String) json.getString("experLevelName"));
      }
    }
    if (json.has("experLevelGrp")) {
      if (json.isNull("experLevelGrp")) {
        ((UserLevelVoRealmProxyInterface) obj).realmSet$experLevelGrp(null);
      } else {
        ((UserLevelVoRealmProxyInterface) obj).realmSet$experLevelGrp((java.lang.String) json.getString("experLevelGrp"));
      }
    }
    if (json.has("charmAmount")) {
      if (json.isNull("charmAmount")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'charmAmount' to null.");
      } else {
        ((UserLevelVoRealmProxyInterface) obj).realmSet$charmAmount((long) json.getLong("charmAmount"));
      }
    }
    if (json.has("charmUrl")) {
      if (json.isNull("charmUrl")) {
        ((UserLevelVoRealmProxyInterface) obj).realmSet$charmUrl(null);
      } else {
        ((UserLevelVoRealmProxyInterface) obj).realmSet$charmUrl((java.lang.String) json.getString("charmUrl"));
      }
    }
    if (json.has("charmLevelName")) {
      if (json.isNull("charmLevelName")) {
        ((UserLevelVoRealmProxyInterface) obj).realmSet$charmLevelName(null);
      } else {
        ((UserLevelVoRealmProxyInterface) obj).realmSet$charmLevelName((java.lang.String) json.getString("charmLevelName"));
      }
    }
    if (json.has("charmLevelGrp")) {
      if (json.isNull("charmLevelGrp")) {
        ((UserLevelVoRealmProxyInterface) obj).realmSet$charmLevelGrp(null);
      } else {
        ((UserLevelVoRealmProxyInterface) obj).realmSet$charmLevelGrp((java.lang.String) json.getString("charmLevelGrp"));
      }
    }
    if (json.has("experLevelSeq")) {
      if (json.isNull("experLevelSeq")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'experLevelSeq' to null.");
      } else {
        ((UserLevelVoRealmProxyInterface) obj).realmSet$experLevelSeq((int) json.getInt("experLevelSeq"));
      }
    }
    if (json.has("charmLevelSeq")) {
      if (json.isNull("charmLevelSeq")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'charmLevelSeq' to null.");
      } else {
        ((UserLevelVoRealmProxyInterface) obj).realmSet$charmLevelSeq((int) json.getInt("charmLevelSeq"));
      }
    }
    // Keys that were absent leave the values the object had when createObjectInternal made it, as
    // the doc comment states. Unknown keys in json are never looked at.
    return obj;
  }

  /**
   * Returns object itself when it is already bound to a realm with the same getPath() value. Otherwise
   * it returns the copy held in cache, or makes a new one with copy.
   */
  public static com.dratavan.xchat_android_core.level.UserLevelVo copyOrUpdate(Realm realm, com.dratavan.xchat_android_core.level.UserLevelVo object, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
    // Only proxies already bound to some realm reach the thread check. A plain object goes
    // straight to the cache lookup below.
    if (object instanceof io.realm.internal.RealmObjectProxy &&
        ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
      BaseRealm otherRealm =
          ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
      // This check runs before the same-realm shortcut below. An object whose realm has a
      // different threadId therefore throws IllegalArgumentException even when its getPath() value matches
      // this realm's.
      if (otherRealm.threadId != realm.threadId) {
        throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
            " threads cannot be copied into this Realm instance.");
      }
    }
    // A proxy from the same path and thread is returned as it is, and neither cache nor copy is
    // involved.
    if (object instanceof io.realm.internal.RealmObjectProxy &&
        ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null &&
        ((io.realm.internal.RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return object;
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The lookup is by the object itself, so a plain object already copied earlier with the same
    // cache map gives back that earlier managed copy.
    Object cachedRealmObject = cache.get(object);
    return (cachedRealmObject != null)
        ? (com.dratavan.xchat_android_core.level.UserLevelVo) cachedRealmObject
        : copy(realm, object, update, cache);
  }

  /**
   * Creates a new managed UserLevelVo through realm.createObjectInternal and copies all ten values from newObject,
   * nulls included. A hit in cache returns the earlier copy, and no new object is made.
   */
  public static com.dratavan.xchat_android_core.level.UserLevelVo copy(Realm realm, com.dratavan.xchat_android_core.level.UserLevelVo newObject, boolean update, Map<RealmModel, io.realm.internal.RealmObjectProxy> cache) {
    Object realmObject = cache.get(newObject);
    if (realmObject != null) {
      return (com.dratavan.xchat_android_core.level.UserLevelVo) realmObject;
    }
    // The false argument here differs from the true used by createOrUpdateUsingJsonObject. Every
    // one of the ten values is then set explicitly from newObject.
    com.dratavan.xchat_android_core.level.UserLevelVo realmObject2 = realm.createObjectInternal(com.dratavan.xchat_android_core.level.UserLevelVo.class, false, Collections.<String>emptyList());
    // The cache entry is written before the values are copied, so a later lookup of newObject with
    // the same map returns this object, not a second copy.
    cache.put(newObject, (io.realm.internal.RealmObjectProxy) realmObject2);
    ((UserLevelVoRealmProxyInterface) realmObject2).realmSet$experAmount(((UserLevelVoRealmProxyInterface) newObject).realmGet$experAmount());
    ((UserLevelVoRealmProxyInterface) realmObject2).realmSet$experUrl(((UserLevelVoRealmProxyInterface) newObject).realmGet$experUrl());
    ((UserLevelVoRealmProxyInterface) realmObject2).realmSet$experLevelName(((UserLevelVoRealmProxyInterface) newObject).realmGet$experLevelName());
    ((UserLevelVoRealmProxyInterface) realmObject2).realmSet$experLevelGrp(((UserLevelVoRealmProxyInterface) newObject).realmGet$experLevelGrp());
    ((UserLevelVoRealmProxyInterface) realmObject2).realmSet$charmAmount(((UserLevelVoRealmProxyInterface) newObject).realmGet$charmAmount());
    ((UserLevelVoRealmProxyInterface) realmObject2).realmSet$charmUrl(((UserLevelVoRealmProxyInterface) newObject).realmGet$charmUrl());
    ((UserLevelVoRealmProxyInterface) realmObject2).realmSet$charmLevelName(((UserLevelVoRealmProxyInterface) newObject).realmGet$charmLevelName());
    ((UserLevelVoRealmProxyInterface) realmObject2).realmSet$charmLevelGrp(((UserLevelVoRealmProxyInterface) newObject).realmGet$charmLevelGrp());
    ((UserLevelVoRealmProxyInterface) realmObject2).realmSet$experLevelSeq(((UserLevelVoRealmProxyInterface) newObject).realmGet$experLevelSeq());
    ((UserLevelVoRealmProxyInterface) realmObject2).realmSet$charmLevelSeq(((UserLevelVoRealmProxyInterface) newObject).realmGet$charmLevelSeq());
    // The returned object is the managed one, and newObject is left unchanged.
    return realmObject2;
  }

  /**
   * Checks the stored table against this class's ten fields and returns their column info. Any
   * mismatch throws RealmMigrationNeededException with a message naming the field. For each field
   * the order is presence, then type, then the table.isColumnNullable check.
   */
  public static UserLevelVoRealmProxy.UserLevelVoColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
    // The name checked here is the one getTableName returns. A realm without that table fails at
    // once, before any column is examined.
    if (!sharedRealm.hasTable("class_UserLevelVo")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'UserLevelVo' class is missing from the schema for this Realm.");
    }
    Table table = sharedRealm.getTable("class_UserLevelVo");
    final long columnCount = table.getColumnCount();
    // Fewer than ten columns always throws. More than ten only logs when allowExtraColumns is true
    // and throws otherwise. For example, eleven columns pass this check with allowExtraColumns
    // true, while nine always fail.
    if (columnCount != 10) {
      if (columnCount < 10) {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 10 but was " + columnCount);
      }
      if (allowExtraColumns) {
        RealmLog.debug("Field count is more than expected - expected 10 but was %1$d", columnCount);
      } else {
        throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 10 but was " + columnCount);
      }
    }
    // Maps each column name to its type, extra columns included. The checks below look columns up
    // by name, so the order of columns in the table does not matter to them.
    Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
    for (long i = 0; i < columnCount; i++) {
      columnTypes.put(table.getColumnName(i), table.getColumnType(i));
    }

    // The column info is built before the field checks, because the nullability checks need its
    // indices.
    final UserLevelVoRealmProxy.UserLevelVoColumnInfo columnInfo = new UserLevelVoRealmProxy.UserLevelVoColumnInfo(sharedRealm.getPath(), table);

    // Any primary key on this table is refused, whichever column it is on. The message names that
    // column.
    if (table.hasPrimaryKey()) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key defined for field " + table.getColumnName(table.getPrimaryKey()) + " was removed.");
    }
    // Each field is checked in turn, and the first missing field, wrong type or wrong nullability
    // stops validation with a message that names it.
    if (!columnTypes.containsKey("experAmount")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'experAmount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("experAmount") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'experAmount' in existing Realm file.");
    }
    // The four integer fields must give false from table.isColumnNullable, and the six string fields must give
    // true; the error texts word this as nullability. Keep this split in step with the last flag
    // in createRealmObjectSchema, which is true for the same four integer fields.
    if (table.isColumnNullable(columnInfo.experAmountIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'experAmount' does support null values in the existing Realm file. Use corresponding boxed type for field 'experAmount' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("experUrl")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'experUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    // Each of the six string fields must have type STRING and be nullable.
    if (columnTypes.get("experUrl") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'experUrl' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.experUrlIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'experUrl' is required. Either set @Required to field 'experUrl' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("experLevelName")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'experLevelName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("experLevelName") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'experLevelName' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.experLevelNameIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'experLevelName' is required. Either set @Required to field 'experLevelName' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("experLevelGrp")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'experLevelGrp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("experLevelGrp") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'experLevelGrp' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.experLevelGrpIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'experLevelGrp' is required. Either set @Required to field 'experLevelGrp' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("charmAmount")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'charmAmount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("charmAmount") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'charmAmount' in existing Realm file.");
    }
    if (table.isColumnNullable(columnInfo.charmAmountIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'charmAmount' does support null values in the existing Realm file. Use corresponding boxed type for field 'charmAmount' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("charmUrl")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'charmUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("charmUrl") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'charmUrl' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.charmUrlIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'charmUrl' is required. Either set @Required to field 'charmUrl' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("charmLevelName")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'charmLevelName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("charmLevelName") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'charmLevelName' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.charmLevelNameIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'charmLevelName' is required. Either set @Required to field 'charmLevelName' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("charmLevelGrp")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'charmLevelGrp' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("charmLevelGrp") != RealmFieldType.STRING) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'charmLevelGrp' in existing Realm file.");
    }
    if (!table.isColumnNullable(columnInfo.charmLevelGrpIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'charmLevelGrp' is required. Either set @Required to field 'charmLevelGrp' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("experLevelSeq")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'experLevelSeq' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    // The two int fields are stored as INTEGER columns, the same type as the two long fields. Only
    // the wording of the error message differs.
    if (columnTypes.get("experLevelSeq") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'experLevelSeq' in existing Realm file.");
    }
    if (table.isColumnNullable(columnInfo.experLevelSeqIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'experLevelSeq' does support null values in the existing Realm file. Use corresponding boxed type for field 'experLevelSeq' or migrate using RealmObjectSchema.setNullable().");
    }
    if (!columnTypes.containsKey("charmLevelSeq")) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'charmLevelSeq' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
    }
    if (columnTypes.get("charmLevelSeq") != RealmFieldType.INTEGER) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'charmLevelSeq' in existing Realm file.");
    }
    if (table.isColumnNullable(columnInfo.charmLevelSeqIndex)) {
      throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'charmLevelSeq' does support null values in the existing Realm file. Use corresponding boxed type for field 'charmLevelSeq' or migrate using RealmObjectSchema.setNullable().");
    }
    // This is reached only when all ten fields have passed all three checks. The column info
    // returned is the one built above from this table.
    return columnInfo;
  }

  /**
   * validateTable checks the table by this same name, which is the class name with a class_
   * prefix.
   */
  public static String getTableName() {
    return "class_UserLevelVo";
  }

  /**
   * Returns the shared unmodifiable list itself, not a copy, in schema order.
   */
  public static List<String> getFieldNames() {
    return FIELD_NAMES;
  }

  /**
   * Produces one line with every field in schema order, for example UserLevelVo =
   * [{experAmount:5},{experUrl:null},...,{charmLevelSeq:2}]. A null string prints as the text
   * null.
   */
  @Override
  @SuppressWarnings("cast")
  public String toString() {
    // This check comes first, so for an invalid object none of the getters run and their
    // checkIfValid calls are never reached.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("UserLevelVo = [");
    stringBuilder.append("{experAmount:");
    stringBuilder.append(realmGet$experAmount());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{experUrl:");
    // Each string getter is called twice, once for the null test and once for the value, so each
    // such field is read from the row twice.
    stringBuilder.append(realmGet$experUrl() != null ? realmGet$experUrl() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{experLevelName:");
    stringBuilder.append(realmGet$experLevelName() != null ? realmGet$experLevelName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{experLevelGrp:");
    stringBuilder.append(realmGet$experLevelGrp() != null ? realmGet$experLevelGrp() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{charmAmount:");
    stringBuilder.append(realmGet$charmAmount());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{charmUrl:");
    stringBuilder.append(realmGet$charmUrl() != null ? realmGet$charmUrl() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{charmLevelName:");
    stringBuilder.append(realmGet$charmLevelName() != null ? realmGet$charmLevelName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{charmLevelGrp:");
    stringBuilder.append(realmGet$charmLevelGrp() != null ? realmGet$charmLevelGrp() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{experLevelSeq:");
    stringBuilder.append(realmGet$experLevelSeq());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{charmLevelSeq:");
    stringBuilder.append(realmGet$charmLevelSeq());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Other methods here read this on objects passed to them to reach their realm and row. It is
   * null until realm$injectObjectContext has run.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public int hashCode() {
    // Built from the same three values that equals compares: the realm's getPath(), the table's getName() and
    // the row index. Proxies that are equal therefore always hash alike.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    // Uses the usual 17 and 31 scheme. The row index is folded to an int by XOR with its upper
    // half, so row 5 adds 5, and row 4294967297 adds 0 because its two halves cancel.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  /**
   * Two proxies are equal when they point at the same row of the same table in a realm with the
   * same path, whatever their field values are.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // getClass must match exactly, so a plain UserLevelVo or any other class never equals a proxy,
    // even one holding the same values.
    if (o == null || getClass() != o.getClass()) return false;

    UserLevelVoRealmProxy aUserLevelVo = (UserLevelVoRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aUserLevelVo.proxyState.getRealm$realm().getPath();
    // Two null paths count as equal, and a null path against a non-null one does not. Table names
    // below follow the same rule.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aUserLevelVo.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // The row index is compared last, so two proxies on different rows of one table are unequal
    // even if every value matches.
    if (proxyState.getRow$realm().getIndex() != aUserLevelVo.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }

  /**
   * Holds, for each of the ten fields, the index of its column in class_UserLevelVo, together with
   * a map from field name to index that is handed to ColumnInfo.
   */
  static final class UserLevelVoColumnInfo extends io.realm.internal.ColumnInfo
      implements Cloneable {

    /**
     * The accessors, the insert methods and validateTable read these public fields directly. They
     * are assigned only in the constructor and in copyColumnInfoFrom.
     */
    public long experAmountIndex;
    public long experUrlIndex;
    public long experLevelNameIndex;
    public long experLevelGrpIndex;
    public long charmAmountIndex;
    public long charmUrlIndex;
    public long charmLevelNameIndex;
    public long charmLevelGrpIndex;
    public long experLevelSeqIndex;
    public long charmLevelSeqIndex;

    /**
     * clone goes through cloneInfo(), so it returns a UserLevelVoColumnInfo. clone itself
     * never throws CloneNotSupportedException.
     */
    @Override
    public final io.realm.internal.ColumnInfo clone() {
      return cloneInfo();
    }


    UserLevelVoColumnInfo(String path, Table table) {
      // All ten indices are resolved before the map is handed to setIndicesMap(indicesMap). The map is sized
      // for the ten entries.
      final Map<String, Long> indicesMap = new HashMap<String, Long>(10);
      // Each index is looked up by field name in table and then stored in the map under the same
      // name, so the field and the map entry always hold the same index.
      this.experAmountIndex = getValidColumnIndex(path, table, "UserLevelVo", "experAmount");
      indicesMap.put("experAmount", this.experAmountIndex);
      this.experUrlIndex = getValidColumnIndex(path, table, "UserLevelVo", "experUrl");
      indicesMap.put("experUrl", this.experUrlIndex);
      this.experLevelNameIndex = getValidColumnIndex(path, table, "UserLevelVo", "experLevelName");
      indicesMap.put("experLevelName", this.experLevelNameIndex);
      this.experLevelGrpIndex = getValidColumnIndex(path, table, "UserLevelVo", "experLevelGrp");
      indicesMap.put("experLevelGrp", this.experLevelGrpIndex);
      this.charmAmountIndex = getValidColumnIndex(path, table, "UserLevelVo", "charmAmount");
      indicesMap.put("charmAmount", this.charmAmountIndex);
      this.charmUrlIndex = getValidColumnIndex(path, table, "UserLevelVo", "charmUrl");
      indicesMap.put("charmUrl", this.charmUrlIndex);
      this.charmLevelNameIndex = getValidColumnIndex(path, table, "UserLevelVo", "charmLevelName");
      indicesMap.put("charmLevelName", this.charmLevelNameIndex);
      this.charmLevelGrpIndex = getValidColumnIndex(path, table, "UserLevelVo", "charmLevelGrp");
      indicesMap.put("charmLevelGrp", this.charmLevelGrpIndex);
      this.experLevelSeqIndex = getValidColumnIndex(path, table, "UserLevelVo", "experLevelSeq");
      indicesMap.put("experLevelSeq", this.experLevelSeqIndex);
      this.charmLevelSeqIndex = getValidColumnIndex(path, table, "UserLevelVo", "charmLevelSeq");
      indicesMap.put("charmLevelSeq", this.charmLevelSeqIndex);

      setIndicesMap(indicesMap);
    }

    @Override
    public final void copyColumnInfoFrom(io.realm.internal.ColumnInfo src) {
      // src must be another UserLevelVoColumnInfo, or this cast throws ClassCastException. All
      // ten indices are copied before setIndicesMap(src_.getIndicesMap()) is called, so a new field needs a line here too.
      final UserLevelVoRealmProxy.UserLevelVoColumnInfo src_ = (UserLevelVoRealmProxy.UserLevelVoColumnInfo) src;
      this.experAmountIndex = src_.experAmountIndex;
      this.experUrlIndex = src_.experUrlIndex;
      this.experLevelNameIndex = src_.experLevelNameIndex;
      this.experLevelGrpIndex = src_.experLevelGrpIndex;
      this.charmAmountIndex = src_.charmAmountIndex;
      this.charmUrlIndex = src_.charmUrlIndex;
      this.charmLevelNameIndex = src_.charmLevelNameIndex;
      this.charmLevelGrpIndex = src_.charmLevelGrpIndex;
      this.experLevelSeqIndex = src_.experLevelSeqIndex;
      this.charmLevelSeqIndex = src_.charmLevelSeqIndex;

      setIndicesMap(src_.getIndicesMap());
    }

    /**
     * The result of super.clone() is cast back to this type, so callers get the ten index fields
     * along with the base ColumnInfo.
     */
    public final UserLevelVoRealmProxy.UserLevelVoColumnInfo cloneInfo() {
      return (UserLevelVoRealmProxy.UserLevelVoColumnInfo) super.clone();
    }
  }
}
