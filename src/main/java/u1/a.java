package u1;

import androidx.sqlite.SQLiteConnection;

/** The open connection Room hands to the open delegate's callbacks (FlightDatabaseOpenDelegate). */
public final class a {
    public final SQLiteConnection connection;

    public a(SQLiteConnection connection) {
        this.connection = connection;
    }
}
