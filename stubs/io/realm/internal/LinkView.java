// Stand-in for io.realm.internal.LinkView of Realm Java 3.x (not served; the served Realm 10 has another API and native code).
package io.realm.internal;

import java.util.ArrayList;
import java.util.List;

/**
 * The link list held in one LIST cell: row indices of the target table, in order.
 */
public class LinkView {

    private static final List<LinkView> HANDLES = new ArrayList<LinkView>();

    private final Table table;
    private final Table targetTable;
    private final List<Long> targets = new ArrayList<Long>();
    final long nativePtr;

    LinkView(Table table, Table targetTable) {
        this.table = table;
        this.targetTable = targetTable;
        synchronized (HANDLES) {
            HANDLES.add(this);
            nativePtr = HANDLES.size() - 1;
        }
    }

    static LinkView of(long nativePtr) {
        synchronized (HANDLES) {
            return HANDLES.get((int) nativePtr);
        }
    }

    public long size() {
        return targets.size();
    }

    public long getTargetRowIndex(long pos) {
        return targets.get((int) pos);
    }

    public void add(long rowIndex) {
        insert(targets.size(), rowIndex);
    }

    public void insert(long pos, long rowIndex) {
        table.checkWritable();
        if (rowIndex < 0 || rowIndex >= targetTable.size()) {
            throw new IndexOutOfBoundsException("No row " + rowIndex + " in " + targetTable.getName());
        }
        targets.add((int) pos, rowIndex);
    }

    public void clear() {
        table.checkWritable();
        targets.clear();
    }

    public static void nativeAdd(long nativeLinkViewPtr, long rowIndex) {
        of(nativeLinkViewPtr).add(rowIndex);
    }

    public static void nativeClear(long nativeLinkViewPtr) {
        of(nativeLinkViewPtr).clear();
    }
}
