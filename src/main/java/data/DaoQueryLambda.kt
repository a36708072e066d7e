package data

import androidx.sqlite.SQLiteConnection
import app.ipc.ListQuery

/**
 * Read of the search history table (queryId 9).
 */
class DaoQueryLambda(val queryId: Int) : (SQLiteConnection) -> Any? by ListQuery(queryId)
