/*
 * Adapts RoomOpenDelegate's connection callbacks to abstract single-letter methods. Each final
 * override wraps the SQLiteConnection in a new u1.a and passes it on, so subclasses implement a to
 * g and never override the Room methods directly. The version and identity hashes go unchanged to
 * RoomOpenDelegate.
 */
package N0;

import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

/**
 * Room's open delegate with its callbacks under the names FlightDatabaseOpenDelegate overrides: a create tables,
 * b drop tables, c created, d opened, e after migration, f before migration, g validate schema.
 */
public abstract class f_2 extends RoomOpenDelegate {

    public f_2(int version, String identityHash, String legacyIdentityHash) {
        super(version, identityHash, legacyIdentityHash);
    }

    public abstract void a(u1.a db);

    public abstract void b(u1.a db);

    public abstract void c(u1.a db);

    public abstract void d(u1.a db);

    public abstract void e(u1.a db);

    public abstract void f(u1.a db);

    public abstract RoomOpenDelegate.ValidationResult g(u1.a db);

    /**
     * Marked final so subclasses cannot bypass the mapping from Room callbacks to a through g.
     */
    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // A fresh u1.a is built on every callback, so the same connection never arrives as the
        // same wrapper object twice.
        a(new u1.a(connection));
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        b(new u1.a(connection));
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
        c(new u1.a(connection));
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        d(new u1.a(connection));
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
        e(new u1.a(connection));
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        f(new u1.a(connection));
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // The only callback with a result: g's ValidationResult goes back to Room unchanged.
        return g(new u1.a(connection));
    }
}
