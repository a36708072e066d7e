/*
 * Reads and writes app database rows through the generated Room database. The suspend helpers pass
 * a query object or lambda to performSuspending: lookups run read-only outside a transaction, and
 * writes run inside one. getHistoryWithChats reads one histories row, maps its id to an empty list
 * and lets fetchHistoryChats fill that list from history_chat by userId. The connection-level
 * methods take an open connection from the caller and close only the statements they prepare.
 */
package app.model2

import androidx.collection.ArrayMap
import androidx.room.util.getColumnIndex
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.room.util.getColumnIndexOrThrow
import app.chat.Histories
import app.chat.HistoryWithHistoryChat
import app.chat.HistoryChat
import app.core.FilterPredicate
import com.gardarel.flightdetector.db.appDb.AppDatabase_Impl

import java.util.ArrayList

/**
 * Holds the generated database and seven CityAdapter instances, each built with a distinct integer
 * from 0 to 6.
 */
class ChatHistoryLoader(@JvmField val database: AppDatabase_Impl) {
    val historiesAdapter = CityAdapter(0)
    val searchHistoryAdapter = CityAdapter(1)
    val flightAdapter = CityAdapter(2)
    val alarmAdapter = CityAdapter(3)
    val historyChatAdapter = CityAdapter(4)
    val airlineAdapter = CityAdapter(5)
    val airportAdapter = CityAdapter(6)

    /**
     * A FlightQuery built with 0 supplies the lookup, and its result is cast to Boolean, so any
     * other result type throws ClassCastException.
     */
    suspend fun alarmExists(flight: String, requestCode: Int): Boolean =
        performSuspending(database, true, false, FlightQuery(flight, requestCode, 0)) as Boolean

    /**
     * Uses the same flight and requestCode as alarmExists, but with 2 and as a write inside a
     * transaction.
     */
    suspend fun deleteAlarm(flight: String, requestCode: Int) {
        performSuspending(database, false, true, FlightQuery(flight, requestCode, 2))
    }

    /**
     * Follows the alarmExists pattern, with a FilterPredicate built from the ICAO code and 6.
     */
    suspend fun isAirportExist(icao: String): Boolean =
        performSuspending(database, true, false, FilterPredicate(icao, 6)) as Boolean

    suspend fun insertAirport(airport: AirportModel) {
        performSuspending(database, false, true) { airportAdapter.insert(it, airport) }
    }

    /** UPDATE histories SET receiverFirstMessage = ? WHERE id = ? (the same statement as ActionLambda kind 24). */
    fun setFirstReceiverMessage(connection: SQLiteConnection, receiverFirstMessage: String, id: String) {
        // The message binds to placeholder 1 and the id to placeholder 2, and the finally closes
        // the statement even if step throws. Nothing reports whether any row matched.
        val statement = connection.prepare("UPDATE histories SET receiverFirstMessage = ? WHERE id = ?")
        try {
            statement.bindText(1, receiverFirstMessage)
            statement.bindText(2, id)
            statement.step()
        } finally {
            statement.close()
        }
    }

    /** One history with its chats, or null (the same query and relation load as ActionLambda's last case). */
    fun getHistoryWithChats(connection: SQLiteConnection, id: String): HistoryWithHistoryChat? {
        val statement = connection.prepare("SELECT * FROM histories WHERE id = ?")
        try {
            statement.bindText(1, id)
            // Indexes are resolved before stepping and throw if a column is missing. With no
            // matching row, null is returned before any chat query runs.
            val idIndex = getColumnIndexOrThrow(statement, "id")
            val senderIndex = getColumnIndexOrThrow(statement, "senderFirstMessage")
            val receiverIndex = getColumnIndexOrThrow(statement, "receiverFirstMessage")
            val isPilotIndex = getColumnIndexOrThrow(statement, "isPilot")
            if (!statement.step()) return null
            // isPilot is stored as an integer, so any nonzero value reads as true.
            val history = Histories(statement.getText(idIndex), statement.getText(senderIndex),
                statement.getText(receiverIndex), statement.getLong(isPilotIndex).toInt() != 0)
            val chatsById = ArrayMap<String, ArrayList<HistoryChat>>(1)
            // This seeded empty list is what fetchHistoryChats fills, and it is why the !! below
            // holds even when the history has no chats.
            chatsById.put(history.id, ArrayList())
            fetchHistoryChats(connection, chatsById)
            return HistoryWithHistoryChat(history, chatsById.get(history.id)!!)
        } finally {
            statement.close()
        }
    }

    /**
     * Appends history_chat rows to the lists already in map, matching each row's userId to a key.
     * Keys with no rows keep their lists unchanged, and an empty map runs no query.
     */
    fun fetchHistoryChats(connection: SQLiteConnection, map: ArrayMap<String, ArrayList<HistoryChat>>) {
        val _mapKeySet = map.keys
        if (!_mapKeySet.isEmpty()) {
            // 999 keeps each IN list within SQLite's long-standing default limit on bound
            // parameters; smaller maps go straight to one query.
            if (map.size > 999) {
                // Large key sets are loaded in batches of 999
                val _tmpInnerMap: ArrayMap<String, ArrayList<HistoryChat>> = ArrayMap(999)
                val _mapCount = map.size
                var _item = 0
                var _tmpInnerMapCount = 0
                while (_item < _mapCount) {
                    val _tmpInnerKey: String = map.keyAt(_item)
                    // The batch map shares the same list objects as map, so rows added during the
                    // recursive call land in the caller's lists.
                    _tmpInnerMap.put(_tmpInnerKey, map.valueAt(_item))
                    _item++
                    _tmpInnerMapCount++
                    if (_tmpInnerMapCount == 999) {
                        // With 2500 keys this flushes twice at 999, and the last 502 go through
                        // the call after the loop. Each batch holds at most 999 keys, so it takes
                        // the single-query path.
                        fetchHistoryChats(connection, _tmpInnerMap)
                        _tmpInnerMap.clear()
                        _tmpInnerMapCount = 0
                    }
                }
                if (_tmpInnerMapCount > 0) {
                    fetchHistoryChats(connection, _tmpInnerMap)
                }
                return
            }
            val _stringBuilder: StringBuilder = StringBuilder()
            _stringBuilder.append("SELECT `id`,`message`,`isSender`,`userId` FROM `history_chat` WHERE `userId` IN (")
            val _inputSize: Int = _mapKeySet.size
            // One placeholder per key, separated by commas; three keys give IN (?,?,?).
            for (i in 0 until _inputSize) {
                _stringBuilder.append("?")
                if (i < _inputSize - 1) {
                    _stringBuilder.append(",")
                }
            }
            _stringBuilder.append(")")
            val _stmt = connection.prepare(_stringBuilder.toString())
            var _argIndex: Int = 1
            // Binding walks the same key set in the same order, so argument i matches the i-th
            // key.
            for (_item: String? in _mapKeySet) {
                if (_item == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, _item)
                }
                _argIndex++
            }
            try {
                val _itemKeyIndex: Int = getColumnIndex(_stmt, "userId")
                // Without a userId column no row can be matched, so the lists are left unchanged;
                // the finally still closes the statement.
                if (_itemKeyIndex == -1) {
                    return
                }
                while (_stmt.step()) {
                    val _key: String?
                    if (_stmt.isNull(_itemKeyIndex)) {
                        _key = null
                    } else {
                        _key = _stmt.getText(_itemKeyIndex)
                    }
                    if (_key != null) {
                        // Rows whose userId is not a key in map are skipped.
                        val _tmpRelation: ArrayList<HistoryChat>? = map.get(_key)
                        if (_tmpRelation != null) {
                            val _tmpId: Long
                            // Columns are read by position in SELECT order: id, message, isSender,
                            // userId; isSender is nonzero for true.
                            _tmpId = _stmt.getLong(0)
                            val _tmpMessage: String = _stmt.getText(1)
                            val _tmpIsSender: Boolean
                            val _tmp: Int
                            _tmp = _stmt.getLong(2).toInt()
                            _tmpIsSender = _tmp != 0
                            val _tmpUserId: String = _stmt.getText(3)
                            _tmpRelation.add(HistoryChat(_tmpId, _tmpMessage, _tmpIsSender, _tmpUserId))
                        }
                    }
                }
            } finally {
                _stmt.close()
            }
        }
    }
}
