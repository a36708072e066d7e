/*
 * Room wiring for AirportDatabase. Opening goes to FlightDatabaseOpenDelegate, and invalidation
 * tracking and clearing name only the airport table.
 */
package com.gardarel.flightdetector.db.airportDb

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import app.db.schema.FlightDatabaseOpenDelegate

class AirportDatabase_Impl : AirportDatabase() {

    override fun createOpenDelegate(): RoomOpenDelegate = FlightDatabaseOpenDelegate(this)

    override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps stay empty because there are no shadow tables or views, so only the airport
        // table is watched.
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "airport")
    }

    override fun clearAllTables() {
        super.performClear(false, "airport")
    }

    /** Called by the open delegate when the database opens. */
    fun p(db: u1.a) = internalInitInvalidationTracker(db.connection)
}
