/*
 * Room wiring for AirlineDatabase. Opening work goes to FlightDatabaseOpenDelegate, and change
 * tracking and clearing cover the single airline table.
 */
package com.gardarel.flightdetector.db.airlinesDb

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import app.db.schema.FlightDatabaseOpenDelegate

class AirlineDatabase_Impl : AirlineDatabase() {

    override fun createOpenDelegate(): RoomOpenDelegate = FlightDatabaseOpenDelegate(this)

    override fun createInvalidationTracker(): InvalidationTracker {
        // No shadow tables or views are registered, so only writes to airline itself notify
        // observers.
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "airline")
    }

    override fun clearAllTables() {
        super.performClear(false, "airline")
    }

    /** Called by the open delegate when the database opens. */
    fun p(db: u1.a) = internalInitInvalidationTracker(db.connection)
}
