/*
 * Binds the flight and request code into one of three alarm_table statements and turns the first
 * step into a Boolean, an Int or null, or Unit.
 */
package app.model2

import androidx.sqlite.SQLiteConnection

/**
 * Alarm-table query for one flight and request code: 0 whether it is stored, 1 its beforeTime, 2 delete it.
 */
class FlightQuery(val flight: String, val requestCode: Int, val queryId: Int) : (SQLiteConnection) -> Any? {

    override fun invoke(connection: SQLiteConnection): Any? {
        val statement = connection.prepare(
            when (queryId) {
                0 -> "SELECT EXISTS (SELECT * FROM alarm_table WHERE flight = ? AND requestCode = ?)"
                1 -> "SELECT beforeTime FROM alarm_table WHERE flight = ? AND requestCode = ?"
                else -> "DELETE FROM alarm_table WHERE flight = ? AND requestCode = ?"
            }
        )
        try {
            statement.bindText(1, flight)
            statement.bindLong(2, requestCode.toLong())
            return when (queryId) {
                // EXISTS yields one row holding 0 or 1; if no row comes back, the result counts as
                // false.
                0 -> statement.step() && statement.getLong(0).toInt() != 0
                // Null when no alarm matches; with several matches, only the first row is read.
                1 -> if (statement.step()) statement.getLong(0).toInt() else null
                else -> {
                    // A DELETE completes in a single step; zero matching rows is not an error.
                    statement.step()
                    Unit
                }
            }
        } finally {
            statement.close()
        }
    }
}
