/*
 * Runs an unfiltered select on a table chosen by id and maps each row to that table's model,
 * returning the rows as a list. Column lookups go by name, so the mapping does not depend on
 * column order.
 */
package app.ipc

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.chat.Histories
import app.db.cache.AirlineItem
import app.db.schema.Airline
import app.model2.AirlineModel
import app.model2.AirportModel
import app.model2.FlightModel
import app.model2.SearchHistoryModel

/**
 * Reads every row of one table, picked by queryId: 4 airline, 5 airport, 6 app_saved_flight, 8 app_airline,
 * 9 search_history_table, 10 app_airport, 11 histories.
 */
class ListQuery(val queryId: Int) : (SQLiteConnection) -> Any? {

    override fun invoke(connection: SQLiteConnection): Any? {
        // Any id not listed, not only 11, reads histories.
        val table = when (queryId) {
            4 -> "airline"
            5 -> "airport"
            6 -> "app_saved_flight"
            8 -> "app_airline"
            9 -> "search_history_table"
            10 -> "app_airport"
            else -> "histories"
        }
        val statement = connection.prepare("SELECT * FROM $table")
        try {
            // Each helper looks up the column index by name for every row; a missing column throws
            // rather than yielding a default.
            val text = { column: String -> statement.getText(getColumnIndexOrThrow(statement, column)) }
            // Only the name columns are read through this helper and may come back null; the
            // others are read as text directly.
            val textOrNull = { column: String ->
                getColumnIndexOrThrow(statement, column).let { if (statement.isNull(it)) null else statement.getText(it) }
            }
            val long = { column: String -> statement.getLong(getColumnIndexOrThrow(statement, column)) }
            // An empty table gives an empty list, never null.
            val result = mutableListOf<Any>()
            while (statement.step()) {
                result += when (queryId) {
                    4 -> Airline(text("code"), textOrNull("name"))
                    5 -> AirlineItem(text("icaoCode"), text("iataCode"), text("name"), text("country"), text("latitude"), text("longitude"))
                    // Keys are stored as 64-bit integers and narrowed to Int; below, isPilot is an
                    // integer column where any non-zero value reads as true (1 gives true, 0 gives
                    // false).
                    6 -> FlightModel(long("key").toInt(), text("fId"), text("departureCity"), text("arrivalCity"))
                    8 -> AirlineModel(text("code"), textOrNull("name"))
                    9 -> SearchHistoryModel(long("key").toInt(), text("query"))
                    10 -> AirportModel(text("icaoCode"), text("iataCode"), text("name"), text("country"), text("countryCode"),
                        text("latitude"), text("longitude"))
                    else -> Histories(text("id"), text("senderFirstMessage"), text("receiverFirstMessage"), long("isPilot") != 0L)
                }
            }
            return result
        } finally {
            // Closed in finally, so the statement is released even when a column lookup or a
            // constructor throws.
            statement.close()
        }
    }
}
