/*
 * Wraps Room's TableInfo.Column behind a constructor that takes the primary-key position first and
 * passes the arguments on in Column's order. Field a is set separately and is used only for
 * sorting.
 */
package r1;

import androidx.room.util.TableInfo;

/** One expected column of a table: primary-key position, name, type, default value, NOT NULL flag, origin. */
public final class i_2 {
    public final TableInfo.Column column;
    /** Sort key read by ItemSortComparator kind 15. */
    public Comparable a;

    public i_2(int primaryKeyPosition, String name, String type, String defaultValue, boolean notNull, int createdFrom) {
        this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }
}
