package app.ipc;

import androidx.room.RoomDatabase;

/** Base of the app's three Room databases; FlightDatabaseOpenDelegate keeps whichever one it serves. */
public abstract class K_2 extends RoomDatabase {
    /** Runs a query (ActionHandler kind 27). */
    public Object f(androidx.sqlite.db.SupportSQLiteQuery query) {
        return query(query, null);
    }
}
