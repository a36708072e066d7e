/*
 * Wraps one stored string argument and a query selector into a function that does a single
 * operation per call. The MATCHES_FIRST and FORMAT_LINE branches work on in-memory values. Every
 * other selector treats p1 as a SQLiteConnection: it prepares one fixed statement, binds argument
 * as its only parameter, steps it, and closes it in finally. The SQL branches return a list of
 * rows, a Boolean from an EXISTS query, or Unit after a delete. The instance keeps no state
 * between calls beyond its two constructor values, so it can be invoked repeatedly.
 */
package app.core

import util.HashHelper
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.db.schema.Airline
import app.db.cache.AirlineItem

/**
 * queryId fixes which branch invoke takes for the life of the instance. argument is reused on
 * every call as the comparison value or the SQL parameter.
 */
class FilterPredicate(val argument : String , val queryId : Int): (Any) -> Any? {

    /**
     * The selector values run from 0 to 10. Any other queryId, such as 11 or -1, is not rejected;
     * invoke sends it to its else branch, which deletes from app_saved_flight.
     */
    companion object {
        const val MATCHES_FIRST : Int = 0
        const val FORMAT_LINE : Int = 1
        const val SEARCH_AIRPORTS_ICAO : Int = 3
        const val SEARCH_AIRLINES_CODE : Int = 2
        const val REMOVE_SAVED_AIRLINE : Int = 4
        const val REMOVE_SAVED_AIRPORT : Int = 5
        const val CHECK_SAVED_AIRPORT_BY_CODE : Int = 6
        const val CHECK_SAVED_AIRLINE_BY_CODE : Int = 7
        const val CHECK_SAVED_FLIGHT_BY_CODE : Int = 8
        const val DELETE_HISTORY_WITH_ID: Int = 9
        const val CHECK_HISTORY_EXISTS: Int = 10
    }

    /**
     * The type of p1 depends on queryId. FORMAT_LINE takes a String, MATCHES_FIRST takes Pair, and
     * all others take a. Any other type throws ClassCastException.
     */
    override fun invoke(p1: Any): Any? {
        return when(queryId) {
            // Example: with argument "abc", the input "  " returns "abc" because length 3 beats 2.
            // The input "xyz" returns whatever HashHelper.toLevenshteinDistance gives, so callers
            // receive either a String or that result.
            FORMAT_LINE -> {
                (p1 as String).let {
                    // Blank input: keep the longer of the input and the argument
                    if (it.isBlank()) { if (it.length < argument.length) argument else it }
                    else HashHelper.toLevenshteinDistance(argument, it)
                }
            }
            // Returns a Boolean. A pair whose first element is null, or is not equal to the
            // argument string, yields false, because the check calls equals on first.
            MATCHES_FIRST -> {
                ((p1 as Pair<*,*>)).let {
                    it.first == argument
                }
            }
            SEARCH_AIRLINES_CODE -> {
                val db = p1 as SQLiteConnection
                // LIKE makes the argument a pattern: % and _ act as wildcards, and by default
                // SQLite compares ASCII letters case-insensitively. So "ba" matches the code "BA",
                // and "B%" matches every code starting with B.
                db.prepare("SELECT * FROM airline WHERE code like ?").let { _statement ->
                    try {
                        _statement.run {
                            bindText(1, argument)
                            // Column indexes are looked up by name once, before the loop. A
                            // missing column throws, and the finally block still closes the
                            // statement.
                            val _columnIndexOfCode = getColumnIndexOrThrow(_statement, "code")
                            val _columnIndexOfName = getColumnIndexOrThrow(_statement, "name")
                            val _result = mutableListOf<Airline>()
                            // Each step() advances one row and returns false after the last, so
                            // zero matches give an empty list rather than null.
                            while (step()) {
                                // Only name is checked with isNull and mapped to null; code is
                                // read with getText directly.
                                _result +=
                                    Airline(
                                        _statement.getText(_columnIndexOfCode),
                                        if (_statement.isNull(_columnIndexOfName)) null else _statement.getText(_columnIndexOfName)
                                    )
                            }
                            _result
                        }
                    } finally {
                        // Closing in finally releases the prepared statement whether the loop
                        // returns normally or throws.
                        _statement.close()
                    }
                }
            }
            SEARCH_AIRPORTS_ICAO -> {
                val db = p1 as SQLiteConnection
                db.prepare("SELECT * FROM airport WHERE icaoCode like ?").let { _statement ->
                    try {
                        _statement.run {
                            bindText(1, argument)
                            val _columnIndexOfIcaoCode = getColumnIndexOrThrow(_statement, "icaoCode")
                            val _columnIndexOfIataCode = getColumnIndexOrThrow(_statement, "iataCode")
                            val _columnIndexOfName = getColumnIndexOrThrow(_statement, "name")
                            val _columnIndexOfCountry = getColumnIndexOrThrow(_statement, "country")
                            val _columnIndexOfLatitude = getColumnIndexOrThrow(_statement, "latitude")
                            val _columnIndexOfLongitude = getColumnIndexOrThrow(_statement, "longitude")
                            // Airport rows are collected into AirlineItem. All six columns,
                            // including latitude and longitude, are read as text.
                            val _result = mutableListOf<AirlineItem>()
                            while (step()) {
                                _result +=
                                    AirlineItem(
                                        _statement.getText(_columnIndexOfIcaoCode),
                                        _statement.getText(_columnIndexOfIataCode),
                                        _statement.getText(_columnIndexOfName),
                                        _statement.getText(_columnIndexOfCountry),
                                        _statement.getText(_columnIndexOfLatitude),
                                        _statement.getText(_columnIndexOfLongitude)
                                    )
                            }
                            _result
                        }
                    } finally {
                        _statement.close()
                    }
                }
            }
            REMOVE_SAVED_AIRLINE -> {
                val db = p1 as SQLiteConnection
                db.prepare("DELETE FROM app_airline WHERE code = ?").let { _stmt ->
                    try {
                        _stmt.run {
                            bindText(1, argument)
                            // The step() result is ignored, so deleting a code that is not stored
                            // changes nothing and still returns Unit. Matching uses =, so % and _
                            // in the argument are literal characters here, unlike in the LIKE
                            // queries.
                            step()
                        }
                        Unit
                    } finally {
                        _stmt.close()
                    }
                }
            }
            REMOVE_SAVED_AIRPORT -> {
                val db = p1 as SQLiteConnection
                db.prepare("DELETE FROM app_airport WHERE icaoCode = ?").let { _stmt ->
                    try {
                        _stmt.run {
                            bindText(1, argument)
                            step()
                        }
                        Unit
                    } finally {
                        _stmt.close()
                    }
                }
            }
            CHECK_SAVED_AIRPORT_BY_CODE -> {
                val db = p1 as SQLiteConnection
                db.prepare("SELECT EXISTS (SELECT * FROM app_airport WHERE icaoCode like ?)").let { _statement ->
                    try {
                        _statement.run {
                            bindText(1, argument)
                            // EXISTS yields exactly one row holding 0 or 1. The step() call guards
                            // the read, and the value becomes a Boolean, so a code found in
                            // app_airport gives true.
                            val _result = step() && getLong(0).toInt() != 0
                            _result
                        }
                    } finally {
                        _statement.close()
                    }
                }
            }
            CHECK_SAVED_AIRLINE_BY_CODE -> {
                val db = p1 as SQLiteConnection
                db.prepare("SELECT EXISTS (SELECT * FROM app_airline WHERE code like ?)").let { _statement ->
                    try {
                        _statement.run {
                            bindText(1, argument)
                            val _result = step() && getLong(0).toInt() != 0
                            _result
                        }
                    } finally {
                        _statement.close()
                    }
                }
            }
            CHECK_SAVED_FLIGHT_BY_CODE -> {
                val db = p1 as SQLiteConnection
                db.prepare("SELECT EXISTS (SELECT * FROM app_saved_flight WHERE fId like ?)").let { _statement ->
                    try {
                        _statement.run {
                            bindText(1, argument)
                            val _result = step() && getLong(0).toInt() != 0
                            _result
                        }
                    } finally {
                        _statement.close()
                    }
                }
            }
            DELETE_HISTORY_WITH_ID -> {
                val db = p1 as SQLiteConnection
                db.prepare("DELETE FROM histories WHERE id = ?").let { _stmt ->
                    try {
                        _stmt.run {
                            bindText(1, argument)
                            step()
                        }
                        Unit
                    } finally {
                        _stmt.close()
                    }
                }
            }
            CHECK_HISTORY_EXISTS -> {
                val db = p1 as SQLiteConnection
                // query is quoted with backticks because it is an SQL keyword used here as a
                // column name.
                db.prepare("SELECT EXISTS (SELECT * FROM search_history_table WHERE `query` like ?)").let { _statement ->
                    try {
                        _statement.run {
                            bindText(1, argument)
                            val _result = step() && getLong(0).toInt() != 0
                            _result
                        }
                    } finally {
                        _statement.close()
                    }
                }
            }
            else -> {
                val db = p1 as SQLiteConnection
                // An exact-match delete on fId, the counterpart of the LIKE-based
                // CHECK_SAVED_FLIGHT_BY_CODE check.
                db.prepare("DELETE FROM app_saved_flight WHERE fId = ?").let { _stmt ->
                    try {
                        _stmt.run {
                            bindText(1, argument)
                            step()
                        }
                        Unit
                    } finally {
                        _stmt.close()
                    }
                }
            }
        }
    }

}
