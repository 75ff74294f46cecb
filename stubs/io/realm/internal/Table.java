// Stand-in for io.realm.internal.Table of Realm Java 3.x (not served; the served Realm 10 has another API and native code).
package io.realm.internal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.RealmFieldType;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

/**
 * One class's rows, kept in memory. Cells hold Long, Boolean, String, a Long row index for a link,
 * or a LinkView for a link list. Rows are never removed, so a row index stays valid.
 */
public class Table {

    public static final long NO_MATCH = -1;
    private static final String TABLE_PREFIX = "class_";
    private static final List<Table> HANDLES = new ArrayList<Table>();

    private static final class Column {
        final String name;
        final RealmFieldType type;
        final boolean nullable;
        final Table linkTarget;
        boolean indexed;

        Column(String name, RealmFieldType type, boolean nullable, Table linkTarget) {
            this.name = name;
            this.type = type;
            this.nullable = nullable;
            this.linkTarget = linkTarget;
        }
    }

    private final SharedRealm sharedRealm;
    private final String name;
    /**
     * In this stub nativePtr is the table's position in HANDLES, which of() looks up again; in
     * Realm it is the address of a native table.
     */
    private final long nativePtr;
    private final List<Column> columns = new ArrayList<Column>();
    private final List<Object[]> rows = new ArrayList<Object[]>();
    private long primaryKeyColumn = NO_MATCH;

    Table(SharedRealm sharedRealm, String name) {
        this.sharedRealm = sharedRealm;
        this.name = name;
        synchronized (HANDLES) {
            HANDLES.add(this);
            nativePtr = HANDLES.size() - 1;
        }
    }

    private static Table of(long nativePtr) {
        synchronized (HANDLES) {
            return HANDLES.get((int) nativePtr);
        }
    }

    public long getNativePtr() {
        return nativePtr;
    }

    public String getName() {
        return name;
    }

    public String getClassName() {
        return name.startsWith(TABLE_PREFIX) ? name.substring(TABLE_PREFIX.length()) : name;
    }

    public long size() {
        return rows.size();
    }

    // Columns

    public long addColumn(RealmFieldType type, String columnName, boolean isNullable) {
        return addColumn(new Column(columnName, type, isNullable, null));
    }

    public long addColumnLink(RealmFieldType type, String columnName, Table table) {
        return addColumn(new Column(columnName, type, true, table));
    }

    private long addColumn(Column column) {
        if (getColumnIndex(column.name) != NO_MATCH) {
            throw new IllegalArgumentException("Field already exists in '" + getClassName() + "': " + column.name);
        }
        columns.add(column);
        for (int i = 0; i < rows.size(); i++) {
            Object[] cells = Arrays.copyOf(rows.get(i), columns.size());
            cells[columns.size() - 1] = defaultValue(column);
            rows.set(i, cells);
        }
        return columns.size() - 1;
    }

    public long getColumnCount() {
        return columns.size();
    }

    public String getColumnName(long columnIndex) {
        return columns.get((int) columnIndex).name;
    }

    public long getColumnIndex(String columnName) {
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).name.equals(columnName)) {
                return i;
            }
        }
        return NO_MATCH;
    }

    public RealmFieldType getColumnType(long columnIndex) {
        return columns.get((int) columnIndex).type;
    }

    public boolean isColumnNullable(long columnIndex) {
        return columns.get((int) columnIndex).nullable;
    }

    /**
     * In this stub this only marks the column, and lookups stay the linear scan of findFirst;
     * Realm builds a search index in its core.
     */
    public void addSearchIndex(long columnIndex) {
        columns.get((int) columnIndex).indexed = true;
    }

    public boolean hasSearchIndex(long columnIndex) {
        return columns.get((int) columnIndex).indexed;
    }

    public Table getLinkTarget(long columnIndex) {
        return columns.get((int) columnIndex).linkTarget;
    }

    /** Same class name and the same columns, in name and type. */
    public boolean hasSameSchema(Table table) {
        if (table == null || !name.equals(table.name) || columns.size() != table.columns.size()) {
            return false;
        }
        for (int i = 0; i < columns.size(); i++) {
            if (!columns.get(i).name.equals(table.columns.get(i).name) || columns.get(i).type != table.columns.get(i).type) {
                return false;
            }
        }
        return true;
    }

    public void setPrimaryKey(String columnName) {
        long columnIndex = getColumnIndex(columnName);
        if (columnIndex == NO_MATCH) {
            throw new IllegalArgumentException("Field '" + columnName + "' does not exist.");
        }
        primaryKeyColumn = columnIndex;
    }

    public boolean hasPrimaryKey() {
        return primaryKeyColumn != NO_MATCH;
    }

    public long getPrimaryKey() {
        return primaryKeyColumn;
    }

    // Rows

    private static Object defaultValue(Column column) {
        if (column.nullable) {
            return null;
        }
        switch (column.type) {
            case INTEGER:
                return 0L;
            case BOOLEAN:
                return false;
            case STRING:
                return "";
            default:
                return null;
        }
    }

    public long addEmptyRow() {
        checkWritable();
        Object[] cells = new Object[columns.size()];
        for (int i = 0; i < cells.length; i++) {
            Column column = columns.get(i);
            cells[i] = column.type == RealmFieldType.LIST ? new LinkView(this, column.linkTarget) : defaultValue(column);
        }
        rows.add(cells);
        return rows.size() - 1;
    }

    /** A new row holding the key; a key already present throws. */
    public long addEmptyRowWithPrimaryKey(Object primaryKeyValue, boolean validation) {
        if (!hasPrimaryKey()) {
            throw new IllegalStateException(getClassName() + " has no primary key defined");
        }
        Object key = primaryKeyValue instanceof Number ? Long.valueOf(((Number) primaryKeyValue).longValue()) : primaryKeyValue;
        if (key == null && !isColumnNullable(primaryKeyColumn)) {
            throw new IllegalArgumentException("Trying to set non-nullable field '" + getColumnName(primaryKeyColumn) + "' to null.");
        }
        if (findFirst(primaryKeyColumn, key) != NO_MATCH) {
            throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        long rowIndex = addEmptyRow();
        rows.get((int) rowIndex)[(int) primaryKeyColumn] = key;
        return rowIndex;
    }

    public UncheckedRow getUncheckedRow(long index) {
        return new UncheckedRow(this, index);
    }

    /**
     * This stub checks only the row range and returns an UncheckedRow; Realm returns a CheckedRow,
     * which checks its arguments on each access.
     */
    public UncheckedRow getCheckedRow(long index) {
        if (index < 0 || index >= rows.size()) {
            throw new IndexOutOfBoundsException("Row index " + index + " is out of range 0.." + (rows.size() - 1));
        }
        return new UncheckedRow(this, index);
    }

    private long findFirst(long columnIndex, Object value) {
        for (int i = 0; i < rows.size(); i++) {
            Object cell = rows.get(i)[(int) columnIndex];
            if (value == null ? cell == null : value.equals(cell)) {
                return i;
            }
        }
        return NO_MATCH;
    }

    public long findFirstLong(long columnIndex, long value) {
        return findFirst(columnIndex, value);
    }

    public long findFirstNull(long columnIndex) {
        return findFirst(columnIndex, null);
    }

    // Cells

    public Object getValue(long columnIndex, long rowIndex) {
        return rows.get((int) rowIndex)[(int) columnIndex];
    }

    /** Data changes only inside a write transaction. */
    void checkWritable() {
        if (!sharedRealm.isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    void setValue(long columnIndex, long rowIndex, Object value) {
        checkWritable();
        Column column = columns.get((int) columnIndex);
        if (value == null && !column.nullable) {
            throw new IllegalArgumentException("Trying to set non-nullable field '" + column.name + "' to null.");
        }
        if (column.type == RealmFieldType.LIST) {
            throw new IllegalArgumentException("Field '" + column.name + "' is a list; change it through its LinkView.");
        }
        if (value != null && column.type == RealmFieldType.OBJECT
                && (((Long) value) < 0 || ((Long) value) >= column.linkTarget.size())) {
            throw new IndexOutOfBoundsException("No row " + value + " in " + column.linkTarget.getName());
        }
        rows.get((int) rowIndex)[(int) columnIndex] = value;
    }

    LinkView getLinkView(long columnIndex, long rowIndex) {
        if (columns.get((int) columnIndex).type != RealmFieldType.LIST) {
            throw new IllegalArgumentException("Field '" + getColumnName(columnIndex) + "' is not a list.");
        }
        return (LinkView) rows.get((int) rowIndex)[(int) columnIndex];
    }

    /**
     * isDefault is ignored here and in the other setters of this stub; Realm passes it on to its
     * native core.
     */
    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) {
        setValue(columnIndex, rowIndex, value);
    }

    public void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        setValue(columnIndex, rowIndex, value);
    }

    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        if (value == null) {
            throw new IllegalArgumentException("Null String is not allowed.");
        }
        setValue(columnIndex, rowIndex, value);
    }

    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        setValue(columnIndex, rowIndex, null);
    }

    public void setLink(long columnIndex, long rowIndex, long value, boolean isDefault) {
        setValue(columnIndex, rowIndex, value);
    }

    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new RealmPrimaryKeyConstraintException("Value already exists: " + value);
    }

    // Handle-based forms used by the proxies' insert code

    public static long nativeFindFirstInt(long nativeTablePtr, long columnIndex, long value) {
        return of(nativeTablePtr).findFirstLong(columnIndex, value);
    }

    public static long nativeAddEmptyRow(long nativeTablePtr, long rows) {
        Table table = of(nativeTablePtr);
        long first = table.size();
        for (long i = 0; i < rows; i++) {
            table.addEmptyRow();
        }
        return first;
    }

    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        of(nativeTablePtr).setLong(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetBoolean(long nativeTablePtr, long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        of(nativeTablePtr).setBoolean(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
        if (value == null) {
            of(nativeTablePtr).setNull(columnIndex, rowIndex, isDefault);
        } else {
            of(nativeTablePtr).setString(columnIndex, rowIndex, value, isDefault);
        }
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault) {
        of(nativeTablePtr).setNull(columnIndex, rowIndex, isDefault);
    }

    public static void nativeSetLink(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        of(nativeTablePtr).setLink(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeNullifyLink(long nativeTablePtr, long columnIndex, long rowIndex) {
        of(nativeTablePtr).setValue(columnIndex, rowIndex, null);
    }

    public static long nativeGetLinkView(long nativeTablePtr, long columnIndex, long rowIndex) {
        return of(nativeTablePtr).getLinkView(columnIndex, rowIndex).nativePtr;
    }
}
