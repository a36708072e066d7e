package D;

import androidx.room.util.DBUtil;

/** Drops Room's FTS content sync triggers before a migration. */
public final class c_2 {
    private c_2() {
    }

    public static void k(u1.a db) {
        DBUtil.dropFtsSyncTriggers(db.connection);
    }
}
