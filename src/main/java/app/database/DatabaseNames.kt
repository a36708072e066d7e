package app.database

import kotlinx.coroutines.flow.FlowCollector

/** A connection over a SupportSQLiteDatabase. */
typealias SupportConnection = androidx.room.driver.SupportSQLiteConnection

/** Receives the table version counters each time they change. */
fun interface TableVersionCollector : FlowCollector<IntArray>
