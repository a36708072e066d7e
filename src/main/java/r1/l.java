/*
 * Wraps Room's TableInfo so that schemas can be compared. One constructor takes an existing
 * TableInfo, and the other builds one from i_2 column wrappers. equals, hashCode and toString all
 * delegate to that TableInfo, so two instances built from equal schemas compare equal.
 */
package r1;

import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** A table's schema, expected or found; two are equal when Room's TableInfo says so. */
public final class l {
    public final TableInfo info;

    public l(TableInfo info) {
        this.info = info;
    }

    /**
     * Unwraps each i_2 to its Column under the same key and copies the foreign keys into new
     * collections. Later changes to the caller's map or foreign-key set therefore do not reach
     * this TableInfo; indices is passed through as given.
     */
    public l(String name, Map<String, i_2> columns, Set<TableInfo.ForeignKey> foreignKeys, Set indices) {
        Map<String, TableInfo.Column> roomColumns = new HashMap<>();
        for (Map.Entry<String, i_2> entry : columns.entrySet()) {
            roomColumns.put(entry.getKey(), entry.getValue().column);
        }
        Set<TableInfo.ForeignKey> roomForeignKeys = new HashSet<>();
        roomForeignKeys.addAll(foreignKeys);
        this.info = new TableInfo(name, roomColumns, roomForeignKeys, indices);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof l && info.equals(((l) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }
}
