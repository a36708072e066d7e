/*
 * Creates, drops and checks the SQLite schema of one of three Room databases, chosen by which
 * constructor runs. Each constructor sets classId and the matching database, and every other
 * method switches on classId to run that database's statements. a creates the tables and writes
 * into room_master_table the same string the constructor passed first to super. b drops those
 * tables, and d turns on foreign keys for the app database before passing db to the stored
 * database's p. g reads each live table, compares it with the expected columns, foreign keys and
 * indices, and returns the first mismatch.
 */
package app.db.schema;

import N0.f_2;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;

import com.gardarel.flightdetector.db.airlinesDb.AirlineDatabase_Impl;
import com.gardarel.flightdetector.db.airportDb.AirportDatabase_Impl;
import com.gardarel.flightdetector.db.appDb.AppDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import r1.i_2;
import r1.l;

import u1.a;

public final class FlightDatabaseOpenDelegate extends f_2 {
    // 0 = airline database, 1 = airport database, 2 = app database
    public final int classId;
    /**
     * Typed as RoomDatabase here, so d casts it back to the concrete type that classId names. The
     * cast always matches because each constructor sets both final fields together.
     */
    public final RoomDatabase database;

    /**
     * Sets classId 1. The first string passed to super is the same literal that a writes into
     * room_master_table for the airport database.
     */
    public FlightDatabaseOpenDelegate(AirportDatabase_Impl airportDatabase) {
        super(4, "7fa29a6f01c499e6e6505fdde3a0e7b5", "abf62a2384f67eaf5eb5e776e0c854db");
        classId = 1;
        database = airportDatabase;
    }

    /**
     * Sets classId 2, which no case label names, so this database always takes the default branch
     * of each switch.
     */
    public FlightDatabaseOpenDelegate(AppDatabase_Impl appDatabase) {
        super(7, "0001e6a945bed1b388785f9f0d5d1e75", "7d2a10761ca03c7f6e47c6278bc9fa5f");
        classId = 2;
        database = appDatabase;
    }

    /**
     * Sets classId 0, the value that case 0 matches in every switch, including c and e, which run
     * nothing for it.
     */
    public FlightDatabaseOpenDelegate(AirlineDatabase_Impl airlineDatabase) {
        super(1, "dedd2674b57c7a6b4df821de63e92472", "b5ac3348ca80fb51af08dfd3b791502e");
        this.classId = 0;
        this.database = airlineDatabase;
    }

    // Empty per-database hooks; none of them has any work to do.
    private final void onAirlineCreate(a db) {
    }

    private final void onAirlinePreMigrate(a db) {
    }

    private final void onAirportCreate(a db) {
    }

    private final void onAirportPreMigrate(a db) {
    }

    private final void onAppCreate(a db) {
    }

    private final void onAppPreMigrate(a db) {
    }

    @Override
    public final void a(a db) {
        // Case labels match by value, not by position. 0 and 1 pick their own branches even though
        // default sits between them, and only other values reach default; the constructors set
        // only 2, the app database.
        switch (this.classId) {
            case 1:
                SQLite.execSQL(db.connection, "CREATE TABLE IF NOT EXISTS `airport` (`icaoCode` TEXT NOT NULL, `iataCode` TEXT NOT NULL, `name` TEXT NOT NULL, `country` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, PRIMARY KEY(`icaoCode`))");
                // Each branch ends with these two statements. room_master_table is created if
                // absent, and row 42 is written with INSERT OR REPLACE, so running a again
                // overwrites that one row instead of failing on the primary key.
                SQLite.execSQL(db.connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SQLite.execSQL(db.connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7fa29a6f01c499e6e6505fdde3a0e7b5')");
                return;
            default:
                SQLite.execSQL(db.connection, "CREATE TABLE IF NOT EXISTS `app_saved_flight` (`key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fId` TEXT NOT NULL, `departureCity` TEXT NOT NULL, `arrivalCity` TEXT NOT NULL)");
                SQLite.execSQL(db.connection, "CREATE TABLE IF NOT EXISTS `app_airline` (`code` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`code`))");
                SQLite.execSQL(db.connection, "CREATE TABLE IF NOT EXISTS `app_airport` (`icaoCode` TEXT NOT NULL, `iataCode` TEXT NOT NULL, `name` TEXT NOT NULL, `country` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, PRIMARY KEY(`icaoCode`))");
                SQLite.execSQL(db.connection, "CREATE TABLE IF NOT EXISTS `histories` (`id` TEXT NOT NULL, `senderFirstMessage` TEXT NOT NULL, `receiverFirstMessage` TEXT NOT NULL, `isPilot` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // userId references histories.id with ON DELETE CASCADE, so deleting a histories
                // row removes its chat rows. SQLite enforces this only on a connection that has
                // foreign keys on, which d sets for this database.
                SQLite.execSQL(db.connection, "CREATE TABLE IF NOT EXISTS `history_chat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message` TEXT NOT NULL, `isSender` INTEGER NOT NULL, `userId` TEXT NOT NULL, FOREIGN KEY(`userId`) REFERENCES `histories`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                SQLite.execSQL(db.connection, "CREATE TABLE IF NOT EXISTS `search_history_table` (`key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `query` TEXT NOT NULL)");
                SQLite.execSQL(db.connection, "CREATE TABLE IF NOT EXISTS `alarm_table` (`key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `flight` TEXT NOT NULL, `requestCode` INTEGER NOT NULL, `beforeTime` INTEGER NOT NULL)");
                SQLite.execSQL(db.connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This literal is the same as the first string the app-database constructor passes
                // to super. The same pairing holds in the airport and airline branches, so
                // changing one side alone leaves them different.
                SQLite.execSQL(db.connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0001e6a945bed1b388785f9f0d5d1e75')");
                return;
            case 0:
                // Same shape as app_airline in the default branch, and g's case 0 must likewise
                // declare name as the nullable column.
                SQLite.execSQL(db.connection, "CREATE TABLE IF NOT EXISTS `airline` (`code` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`code`))");
                SQLite.execSQL(db.connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                SQLite.execSQL(db.connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dedd2674b57c7a6b4df821de63e92472')");
                return;
        }
    }

    @Override
    public final void b(a db) {
        // Drops exactly the tables that a creates for the same classId. IF EXISTS lets this run on
        // a database where some of them are absent. room_master_table is left in place.
        switch (this.classId) {
            case 1:
                SQLite.execSQL(db.connection, "DROP TABLE IF EXISTS `airport`");
                return;
            default:
                SQLite.execSQL(db.connection, "DROP TABLE IF EXISTS `app_saved_flight`");
                SQLite.execSQL(db.connection, "DROP TABLE IF EXISTS `app_airline`");
                SQLite.execSQL(db.connection, "DROP TABLE IF EXISTS `app_airport`");
                SQLite.execSQL(db.connection, "DROP TABLE IF EXISTS `histories`");
                SQLite.execSQL(db.connection, "DROP TABLE IF EXISTS `history_chat`");
                SQLite.execSQL(db.connection, "DROP TABLE IF EXISTS `search_history_table`");
                SQLite.execSQL(db.connection, "DROP TABLE IF EXISTS `alarm_table`");
                return;
            case 0:
                SQLite.execSQL(db.connection, "DROP TABLE IF EXISTS `airline`");
                return;
        }
    }

    @Override
    public final void c(a db) {
        // No statement runs here for any classId, because case 0 only breaks.
        switch (this.classId) {
            case 0:
                break;
        }
    }

    @Override
    public final void d(a db) {
        // Each branch casts database to the type its constructor stored and then passes db to that
        // object's p.
        switch (this.classId) {
            case 1:
                ((AirportDatabase_Impl) this.database).p(db);
                break;
            default:
                // Runs only for the app database, whose history_chat is the only table here with a
                // foreign key. It runs before p is called with the same db.
                SQLite.execSQL(db.connection, "PRAGMA foreign_keys = ON");
                ((AppDatabase_Impl) this.database).p(db);
                break;
            case 0:
                ((AirlineDatabase_Impl) database).p(db);
                break;
        }
    }

    @Override
    public final void e(a db) {
        // Like c, this runs nothing for any classId.
        switch (this.classId) {
            case 0:
                break;
        }
    }

    @Override
    public final void f(a db) {
        switch (this.classId) {
            case 0:
                // All three branches make the same call, dropping Room's FTS sync triggers on this
                // connection. None of the CREATE statements in a declares an FTS table.
                DBUtil.dropFtsSyncTriggers(db.connection);
                break;
            case 1:
                DBUtil.dropFtsSyncTriggers(db.connection);
                break;
            default:
                DBUtil.dropFtsSyncTriggers(db.connection);
                break;
        }
    }

    @Override
    public final RoomOpenDelegate.ValidationResult g(a db) {
        // Every table is checked the same way. An expected description is built from column,
        // foreign-key and index sets, the live table is read with TableInfo.read, and the two are
        // compared. On the first inequality the method returns a failed result at once, so later
        // tables are not read. Only a branch whose tables all match returns true with a null
        // message.
        switch (this.classId) {
            case 1: {
                Map<String, i_2> _columns1 = new HashMap(6);
                // The arguments mirror the CREATE TABLE in a. The first int is 1 only for the
                // PRIMARY KEY column, the type string is the declared SQL type, and the boolean is
                // true for NOT NULL columns.
                _columns1.put("icaoCode", new i_2(1, "icaoCode", "TEXT", (String) null, true, 1));
                _columns1.put("iataCode", new i_2(0, "iataCode", "TEXT", (String) null, true, 1));
                _columns1.put("name", new i_2(0, "name", "TEXT", (String) null, true, 1));
                _columns1.put("country", new i_2(0, "country", "TEXT", (String) null, true, 1));
                _columns1.put("latitude", new i_2(0, "latitude", "TEXT", (String) null, true, 1));
                _columns1.put("longitude", new i_2(0, "longitude", "TEXT", (String) null, true, 1));
                Set<TableInfo.ForeignKey> _foreignKeys1 = new HashSet(0);
                Set _indices1 = new HashSet(0);
                l _info1 = new l("airport", _columns1, _foreignKeys1, _indices1);
                l _existing1 = new l(TableInfo.read(db.connection, "airport"));
                if (!_info1.equals(_existing1)) {
                    // The message names the table and its model class, then prints the expected
                    // and found descriptions under "Expected:" and "Found:" lines. For example, an
                    // altered airport table yields
                    // airport(com.gardarel.flightdetector.db.airportDb.AirportModel) followed by
                    // both blocks.
                    return new RoomOpenDelegate.ValidationResult(false, "airport(com.gardarel.flightdetector.db.airportDb.AirportModel).\n Expected:\n" + _info1 + "\n Found:\n" + _existing1);
                }
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
            default: {
                // The app branch checks seven tables in the order a creates them. Changing a
                // column in a without updating its entry here makes that table's check fail and
                // stops the validation there.
                Map<String, i_2> _columns4 = new HashMap(4);
                _columns4.put("key", new i_2(1, "key", "INTEGER", (String) null, true, 1));
                _columns4.put("fId", new i_2(0, "fId", "TEXT", (String) null, true, 1));
                _columns4.put("departureCity", new i_2(0, "departureCity", "TEXT", (String) null, true, 1));
                _columns4.put("arrivalCity", new i_2(0, "arrivalCity", "TEXT", (String) null, true, 1));
                Set<TableInfo.ForeignKey> _foreignKeys4 = new HashSet(0);
                Set _indices4 = new HashSet(0);
                l _info4 = new l("app_saved_flight", _columns4, _foreignKeys4, _indices4);
                l _existing4 = new l(TableInfo.read(db.connection, "app_saved_flight"));
                if (!_info4.equals(_existing4)) {
                    return new RoomOpenDelegate.ValidationResult(false, "app_saved_flight(com.gardarel.flightdetector.db.appDb.AppFlightModel).\n Expected:\n" + _info4 + "\n Found:\n" + _existing4);
                }
                Map<String, i_2> _columns5 = new HashMap(2);
                _columns5.put("code", new i_2(1, "code", "TEXT", (String) null, true, 1));
                // Passes false because the CREATE statement for app_airline leaves name without
                // NOT NULL. It is the only nullable column in this branch.
                _columns5.put("name", new i_2(0, "name", "TEXT", (String) null, false, 1));
                Set<TableInfo.ForeignKey> _foreignKeys5 = new HashSet(0);
                Set _indices5 = new HashSet(0);
                l _info5 = new l("app_airline", _columns5, _foreignKeys5, _indices5);
                l _existing5 = new l(TableInfo.read(db.connection, "app_airline"));
                if (!_info5.equals(_existing5)) {
                    return new RoomOpenDelegate.ValidationResult(false, "app_airline(com.gardarel.flightdetector.db.appDb.AppAirlineModel).\n Expected:\n" + _info5 + "\n Found:\n" + _existing5);
                }
                Map<String, i_2> _columns6 = new HashMap(7);
                _columns6.put("icaoCode", new i_2(1, "icaoCode", "TEXT", (String) null, true, 1));
                _columns6.put("iataCode", new i_2(0, "iataCode", "TEXT", (String) null, true, 1));
                _columns6.put("name", new i_2(0, "name", "TEXT", (String) null, true, 1));
                _columns6.put("country", new i_2(0, "country", "TEXT", (String) null, true, 1));
                _columns6.put("countryCode", new i_2(0, "countryCode", "TEXT", (String) null, true, 1));
                _columns6.put("latitude", new i_2(0, "latitude", "TEXT", (String) null, true, 1));
                _columns6.put("longitude", new i_2(0, "longitude", "TEXT", (String) null, true, 1));
                Set<TableInfo.ForeignKey> _foreignKeys6 = new HashSet(0);
                Set _indices6 = new HashSet(0);
                l _info6 = new l("app_airport", _columns6, _foreignKeys6, _indices6);
                l _existing6 = new l(TableInfo.read(db.connection, "app_airport"));
                if (!_info6.equals(_existing6)) {
                    return new RoomOpenDelegate.ValidationResult(false, "app_airport(com.gardarel.flightdetector.db.appDb.AppAirportModel).\n Expected:\n" + _info6 + "\n Found:\n" + _existing6);
                }
                Map<String, i_2> _columns7 = new HashMap(4);
                _columns7.put("id", new i_2(1, "id", "TEXT", (String) null, true, 1));
                _columns7.put("senderFirstMessage", new i_2(0, "senderFirstMessage", "TEXT", (String) null, true, 1));
                _columns7.put("receiverFirstMessage", new i_2(0, "receiverFirstMessage", "TEXT", (String) null, true, 1));
                _columns7.put("isPilot", new i_2(0, "isPilot", "INTEGER", (String) null, true, 1));
                Set<TableInfo.ForeignKey> _foreignKeys7 = new HashSet(0);
                Set _indices7 = new HashSet(0);
                l _info7 = new l("histories", _columns7, _foreignKeys7, _indices7);
                l _existing7 = new l(TableInfo.read(db.connection, "histories"));
                if (!_info7.equals(_existing7)) {
                    return new RoomOpenDelegate.ValidationResult(false, "histories(com.gardarel.flightdetector.db.aiChat.Histories).\n Expected:\n" + _info7 + "\n Found:\n" + _existing7);
                }
                Map<String, i_2> _columns8 = new HashMap(4);
                _columns8.put("id", new i_2(1, "id", "INTEGER", (String) null, true, 1));
                _columns8.put("message", new i_2(0, "message", "TEXT", (String) null, true, 1));
                _columns8.put("isSender", new i_2(0, "isSender", "INTEGER", (String) null, true, 1));
                _columns8.put("userId", new i_2(0, "userId", "TEXT", (String) null, true, 1));
                Set<TableInfo.ForeignKey> _foreignKeys8 = new HashSet(1);
                // Argument order is referenced table, on-delete action, on-update action, local
                // columns, then referenced columns. CASCADE and NO ACTION therefore line up with
                // ON DELETE CASCADE ON UPDATE NO ACTION in the history_chat statement in a.
                _foreignKeys8.add(new TableInfo.ForeignKey("histories", "CASCADE", "NO ACTION", Arrays.asList("userId"), Arrays.asList("id")));
                Set _indices8 = new HashSet(0);
                l _info8 = new l("history_chat", _columns8, _foreignKeys8, _indices8);
                l _existing8 = new l(TableInfo.read(db.connection, "history_chat"));
                if (!_info8.equals(_existing8)) {
                    return new RoomOpenDelegate.ValidationResult(false, "history_chat(com.gardarel.flightdetector.db.aiChat.HistoryChat).\n Expected:\n" + _info8 + "\n Found:\n" + _existing8);
                }
                Map<String, i_2> _columns9 = new HashMap(2);
                _columns9.put("key", new i_2(1, "key", "INTEGER", (String) null, true, 1));
                _columns9.put("query", new i_2(0, "query", "TEXT", (String) null, true, 1));
                Set<TableInfo.ForeignKey> _foreignKeys9 = new HashSet(0);
                Set _indices9 = new HashSet(0);
                l _info9 = new l("search_history_table", _columns9, _foreignKeys9, _indices9);
                l _existing9 = new l(TableInfo.read(db.connection, "search_history_table"));
                if (!_info9.equals(_existing9)) {
                    return new RoomOpenDelegate.ValidationResult(false, "search_history_table(com.gardarel.flightdetector.db.appDb.SearchHistoryModel).\n Expected:\n" + _info9 + "\n Found:\n" + _existing9);
                }
                Map<String, i_2> _columns10 = new HashMap(4);
                _columns10.put("key", new i_2(1, "key", "INTEGER", (String) null, true, 1));
                _columns10.put("flight", new i_2(0, "flight", "TEXT", (String) null, true, 1));
                _columns10.put("requestCode", new i_2(0, "requestCode", "INTEGER", (String) null, true, 1));
                _columns10.put("beforeTime", new i_2(0, "beforeTime", "INTEGER", (String) null, true, 1));
                Set<TableInfo.ForeignKey> _foreignKeys10 = new HashSet(0);
                Set _indices10 = new HashSet(0);
                l _info10 = new l("alarm_table", _columns10, _foreignKeys10, _indices10);
                l _existing10 = new l(TableInfo.read(db.connection, "alarm_table"));
                if (!_info10.equals(_existing10)) {
                    return new RoomOpenDelegate.ValidationResult(false, "alarm_table(com.gardarel.flightdetector.db.appDb.AlarmTable).\n Expected:\n" + _info10 + "\n Found:\n" + _existing10);
                }
                // Reached only after all seven app tables compared equal.
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
            case 0: {
                // The airline table has the same shape as app_airline: a TEXT primary key code and
                // a nullable name, so its boolean is false.
                Map<String, i_2> _columns0 = new HashMap(2);
                _columns0.put("code", new i_2(1, "code", "TEXT", (String) null, true, 1));
                _columns0.put("name", new i_2(0, "name", "TEXT", (String) null, false, 1));
                Set<TableInfo.ForeignKey> _foreignKeys0 = new HashSet(0);
                Set _indices0 = new HashSet(0);
                l _info0 = new l("airline", _columns0, _foreignKeys0, _indices0);
                l _existing0 = new l(TableInfo.read(db.connection, "airline"));
                if (!_info0.equals(_existing0)) {
                    return new RoomOpenDelegate.ValidationResult(false, "airline(com.gardarel.flightdetector.db.airlinesDb.AirlineModel).\n Expected:\n" + _info0 + "\n Found:\n" + _existing0);
                }
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        }
    }
}
