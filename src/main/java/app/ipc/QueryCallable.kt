package app.ipc

import androidx.sqlite.SQLiteConnection

/**
 * Read of a saved-items table for a LiveData: 6 app_saved_flight, 8 app_airline, 10 app_airport.
 */
class QueryCallable(val queryId: Int) : (SQLiteConnection) -> Any? by ListQuery(queryId)
