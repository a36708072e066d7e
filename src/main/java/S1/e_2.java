package S1;

import androidx.room.util.TableInfo;

/** Reads a table's schema as it stands in the database file. */
public final class e_2 {
    private e_2() {
    }

    public static r1.l s(u1.a db, String tableName) {
        return new r1.l(TableInfo.read(db.connection, tableName));
    }
}
