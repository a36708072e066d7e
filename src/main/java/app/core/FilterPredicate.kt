package app.core

import S7.i_2
import q8.p_2
import util.HashHelper
import H.h_2
import app.db.schema.Airline
import entity.AirlineItem
import h8.l
import u1.a

/**
 * queryId picks one fixed operation. Any id not listed below, including values above 10, runs the
 * saved-flight delete.
 */
class FilterPredicate(val argument : String , val queryId : Int): l<Any, Any?> {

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
     * The type of p1 depends on queryId. FORMAT_LINE takes a String, MATCHES_FIRST takes i_2, and
     * all others take a. Any other type throws ClassCastException.
     */
    override fun invoke(p1: Any): Any? {
        return when(queryId) {
            FORMAT_LINE -> {
                (p1 as String).let {
                    // Blank input: keep the longer of the input and the argument
                    if (p_2.i0(it)) { if (it.length < argument.length) argument else it }
                    else HashHelper.toLevenshteinDistance(argument, it)
                }
            }
            MATCHES_FIRST -> {
                ((p1 as i_2<*,*>)).let {
                    // This compares with == only, so it is an exact match and nothing is trimmed.
                    it.a == argument
                }
            }
            SEARCH_AIRLINES_CODE -> {
                val db = p1 as a
                // The argument is bound as a parameter, so it is never spliced into the SQL. Any %
                // or _ in it still act as LIKE wildcards, and SQLite's LIKE ignores ASCII case.
                db.w("SELECT * FROM airline WHERE code like ?").let { _statement ->
                    try {
                        _statement.run {
                            if (argument == null) g(1) else i(1,argument)
                            // Column indexes are looked up once, before the row loop.
                            val _columnIndexOfCode = h_2.q(_statement, "code")
                            val _columnIndexOfName = h_2.q(_statement, "name")
                            val _result = mutableListOf<Airline>()
                            // Each call moves to the next row, so no match gives an empty list.
                            while (M()) {
                                _result +=
                                    Airline(
                                        if (_statement.isNull(_columnIndexOfCode)) null else _statement.s(_columnIndexOfCode),
                                        if (_statement.isNull(_columnIndexOfName)) null else _statement.s(_columnIndexOfName)
                                    )
                            }
                            _result
                        }
                    } finally {
                        // The statement is closed even if binding or reading throws.
                        _statement.close()
                    }
                }
            }
            SEARCH_AIRPORTS_ICAO -> {
                val db = p1 as a
                db.w("SELECT * FROM airport WHERE icaoCode like ?").let { _statement ->
                    try {
                        _statement.run {
                            if (argument == null) g(1) else i(1,argument)
                            val _columnIndexOfIcaoCode = h_2.q(_statement, "icaoCode")
                            val _columnIndexOfIataCode = h_2.q(_statement, "iataCode")
                            val _columnIndexOfName = h_2.q(_statement, "name")
                            val _columnIndexOfCountry = h_2.q(_statement, "country")
                            // Latitude and longitude are read as strings, the same as the text
                            // columns.
                            val _columnIndexOfLatitude = h_2.q(_statement, "latitude")
                            val _columnIndexOfLongitude = h_2.q(_statement, "longitude")
                            val _result = mutableListOf<AirlineItem>()
                            while (M()) {
                                _result +=
                                    AirlineItem(
                                        if (_statement.isNull(_columnIndexOfIcaoCode)) null else _statement.s(_columnIndexOfIcaoCode),
                                        if (_statement.isNull(_columnIndexOfIataCode)) null else _statement.s(_columnIndexOfIataCode),
                                        if (_statement.isNull(_columnIndexOfName)) null else _statement.s(_columnIndexOfName),
                                        if (_statement.isNull(_columnIndexOfCountry)) null else _statement.s(_columnIndexOfCountry),
                                        if (_statement.isNull(_columnIndexOfLatitude)) null else _statement.s(_columnIndexOfLatitude),
                                        if (_statement.isNull(_columnIndexOfLongitude)) null else _statement.s(_columnIndexOfLongitude)
                                    )
                            }
                            _result
                        }
                    } finally {
                        _statement.close()
                    }
                }
            }
            // Deletes match with =, while the CHECK queries match with LIKE. A value with
            // wildcards or a different case can test as present yet delete nothing.
            REMOVE_SAVED_AIRLINE -> {
                val db = p1 as a
                db.w("DELETE FROM app_airline WHERE code = ?").let { _stmt ->
                    try {
                        _stmt.run {
                            if (argument == null) g(1) else i(1,argument)
                            // One step runs the delete. Zero rows removed is not an error, and
                            // Unit is returned either way.
                            M()
                        }
                        Unit
                    } finally {
                        _stmt.close()
                    }
                }
            }
            REMOVE_SAVED_AIRPORT -> {
                val db = p1 as a
                db.w("DELETE FROM app_airport WHERE icaoCode = ?").let { _stmt ->
                    try {
                        _stmt.run {
                            if (argument == null) g(1) else i(1,argument)
                            M()
                        }
                        Unit
                    } finally {
                        _stmt.close()
                    }
                }
            }
            CHECK_SAVED_AIRPORT_BY_CODE -> {
                val db = p1 as a
                db.w("SELECT EXISTS (SELECT * FROM app_airport WHERE icaoCode like ?)").let { _statement ->
                    try {
                        _statement.run {
                            if (argument == null) g(1) else i(1,argument)
                            // EXISTS always gives one row holding 0 or 1. If no row comes back, &&
                            // short-circuits to false.
                            val _result = M() && getLong(0).toInt() != 0
                            _result
                        }
                    } finally {
                        _statement.close()
                    }
                }
            }
            CHECK_SAVED_AIRLINE_BY_CODE -> {
                val db = p1 as a
                db.w("SELECT EXISTS (SELECT * FROM app_airline WHERE code like ?)").let { _statement ->
                    try {
                        _statement.run {
                            if (argument == null) g(1) else i(1,argument)
                            val _result = M() && getLong(0).toInt() != 0
                            _result
                        }
                    } finally {
                        _statement.close()
                    }
                }
            }
            CHECK_SAVED_FLIGHT_BY_CODE -> {
                val db = p1 as a
                db.w("SELECT EXISTS (SELECT * FROM app_saved_flight WHERE fId like ?)").let { _statement ->
                    try {
                        _statement.run {
                            if (argument == null) g(1) else i(1,argument)
                            val _result = M() && getLong(0).toInt() != 0
                            _result
                        }
                    } finally {
                        _statement.close()
                    }
                }
            }
            DELETE_HISTORY_WITH_ID -> {
                val db = p1 as a
                db.w("DELETE FROM histories WHERE id = ?").let { _stmt ->
                    try {
                        _stmt.run {
                            // The id is bound as text from argument.
                            if (argument == null) g(1) else i(1,argument)
                            M()
                        }
                        Unit
                    } finally {
                        _stmt.close()
                    }
                }
            }
            CHECK_HISTORY_EXISTS -> {
                val db = p1 as a
                db.w("SELECT EXISTS (SELECT * FROM search_history_table WHERE `query` like ?)").let { _statement ->
                    try {
                        _statement.run {
                            if (argument == null) g(1) else i(1,argument)
                            val _result = M() && getLong(0).toInt() != 0
                            _result
                        }
                    } finally {
                        _statement.close()
                    }
                }
            }
            else -> {
                // Every id that no branch above handles ends up here, so an unknown queryId
                // deletes a saved flight.
                val db = p1 as a
                db.w("DELETE FROM app_saved_flight WHERE fId = ?").let { _stmt ->
                    try {
                        _stmt.run {
                            if (argument == null) g(1) else i(1,argument)
                            M()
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
