package G;

import androidx.sqlite.SQLite;

/** Runs one SQL statement on the open delegate's connection. */
public final class d_2 {
    private d_2() {
    }

    public static void i(u1.a db, String sql) {
        SQLite.execSQL(db.connection, sql);
    }
}
