/*
 * Room wiring for AppDatabase. Opening goes to FlightDatabaseOpenDelegate, tracking and clearing
 * name all seven entity tables, and appDao hands out one shared loader.
 */
package com.gardarel.flightdetector.db.appDb

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import app.db.schema.FlightDatabaseOpenDelegate
import app.model2.ChatHistoryLoader

class AppDatabase_Impl : AppDatabase() {
    /**
     * Built on the first appDao call and reused afterwards, and the lazy's default locking makes
     * concurrent first calls share one loader.
     */
    private val _appDao: Lazy<ChatHistoryLoader> = lazy { ChatHistoryLoader(this) }

    override fun createOpenDelegate(): RoomOpenDelegate = FlightDatabaseOpenDelegate(this)

    override fun createInvalidationTracker(): InvalidationTracker {
        // The tracked names and the clear list below must both cover every entity table; otherwise
        // writes go unnoticed or rows survive clearAllTables.
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "app_saved_flight", "app_airline", "app_airport",
            "histories", "history_chat", "search_history_table", "alarm_table")
    }

    override fun clearAllTables() {
        super.performClear(true, "app_saved_flight", "app_airline", "app_airport", "histories", "history_chat",
            "search_history_table", "alarm_table")
    }

    override fun appDao(): ChatHistoryLoader = _appDao.value

    /** Called by the open delegate when the database opens. */
    fun p(db: u1.a) = internalInitInvalidationTracker(db.connection)
}
