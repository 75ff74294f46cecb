// Stand-in for io.realm.internal.UncheckedRow of Realm Java 3.x (not served; the served Realm 10 has another API and native code).
package io.realm.internal;

/**
 * A row reached by its index in a table.
 */
public class UncheckedRow implements Row {

    private final Table table;
    /**
     * This stub keeps the table and row index and reads cells through Table; Realm's UncheckedRow
     * wraps a native row accessor.
     */
    private final long index;

    UncheckedRow(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    @Override
    public long getIndex() {
        return index;
    }

    @Override
    public Table getTable() {
        return table;
    }

    @Override
    public long getLong(long columnIndex) {
        Object value = table.getValue(columnIndex, index);
        return value == null ? 0L : (Long) value;
    }

    @Override
    public boolean getBoolean(long columnIndex) {
        Object value = table.getValue(columnIndex, index);
        return value != null && (Boolean) value;
    }

    @Override
    public String getString(long columnIndex) {
        return (String) table.getValue(columnIndex, index);
    }

    @Override
    public void setLong(long columnIndex, long value) {
        table.setLong(columnIndex, index, value, false);
    }

    @Override
    public void setBoolean(long columnIndex, boolean value) {
        table.setBoolean(columnIndex, index, value, false);
    }

    @Override
    public void setString(long columnIndex, String value) {
        if (value == null) {
            table.setNull(columnIndex, index, false);
        } else {
            table.setString(columnIndex, index, value, false);
        }
    }

    @Override
    public void setNull(long columnIndex) {
        table.setNull(columnIndex, index, false);
    }

    @Override
    public boolean isNullLink(long columnIndex) {
        return table.getValue(columnIndex, index) == null;
    }

    @Override
    public long getLink(long columnIndex) {
        Object value = table.getValue(columnIndex, index);
        return value == null ? Table.NO_MATCH : (Long) value;
    }

    @Override
    public void setLink(long columnIndex, long value) {
        table.setLink(columnIndex, index, value, false);
    }

    @Override
    public void nullifyLink(long columnIndex) {
        table.setValue(columnIndex, index, null);
    }

    @Override
    public LinkView getLinkList(long columnIndex) {
        return table.getLinkView(columnIndex, index);
    }
}
