package app.model2

import app.chat.HistoryChat
import com.gardarel.flightdetector.db.appDb.AppDatabase_Impl

import java.util.ArrayList

class ChatHistoryLoader(val database: AppDatabase_Impl) {
    val firstAdapter = CityAdapter(0)
    val secondAdapter = CityAdapter(1)
    val thirdAdapter = CityAdapter(2)
    val fourthAdapter = CityAdapter(3)
    val fifthAdapter = CityAdapter(4)
    val sixthAdapter = CityAdapter(5)
    val seventhAdapter = CityAdapter(6)

    fun loadChatsByUserId(connection: u1.a, map: Z.f_2<String, ArrayList<HistoryChat>>) {
        val _mapKeySet = map.keys
        if (!_mapKeySet.isEmpty()) {
            // Sets above 999 keys are split so no single IN list binds more than 999 placeholders.
            if (map.size > 999) {
                // Large key sets are loaded in batches of 999
                val _tmpInnerMap: Z.f_2<String, ArrayList<HistoryChat>> = Z.f_2(999)
                val _mapCount = map.size
                var _item = 0
                var _tmpInnerMapCount = 0
                while (_item < _mapCount) {
                    val _tmpInnerKey: String = map.f(_item)
                    _tmpInnerMap.put(_tmpInnerKey, map.j(_item))
                    _item++
                    _tmpInnerMapCount++
                    if (_tmpInnerMapCount == 999) {
                        // Each full batch of 999 recurses into the single-query path; the same
                        // lists in map receive the rows.
                        loadChatsByUserId(connection, _tmpInnerMap)
                        // Clearing after each batch lets the next 999 keys reuse this map; e.g.
                        // 2500 keys run batches of 999, 999, then 502.
                        _tmpInnerMap.clear()
                        _tmpInnerMapCount = 0
                    }
                }
                // Whatever remains after the last full batch still needs its own query.
                if (_tmpInnerMapCount > 0) {
                    loadChatsByUserId(connection, _tmpInnerMap)
                }
                return
            }
            val _stringBuilder: StringBuilder = StringBuilder()
            _stringBuilder.append("SELECT `id`,`message`,`isSender`,`userId` FROM `history_chat` WHERE `userId` IN (")
            val _inputSize: Int = _mapKeySet.size
            // One placeholder per key, comma-separated; three keys give "?,?,?".
            for (i in 0 until _inputSize) {
                _stringBuilder.append("?")
                if (i < _inputSize - 1) {
                    _stringBuilder.append(",")
                }
            }
            _stringBuilder.append(")")
            val _stmt: u1.c_2 = connection.w(_stringBuilder.toString())
            // Bind positions are 1-based and follow the key set's iteration order.
            var _argIndex: Int = 1
            for (_item: String? in _mapKeySet) {
                if (_item == null) {
                    _stmt.g(_argIndex)
                } else {
                    _stmt.i(_argIndex, _item)
                }
                _argIndex++
            }
            try {
                // If the result has no userId column, rows cannot be matched to keys, so nothing
                // is loaded.
                val _itemKeyIndex: Int = H.h_2.i(_stmt, "userId")
                if (_itemKeyIndex == -1) {
                    return
                }
                while (_stmt.M()) {
                    val _key: String?
                    if (_stmt.isNull(_itemKeyIndex)) {
                        _key = null
                    } else {
                        _key = _stmt.s(_itemKeyIndex)
                    }
                    // Rows with a null userId or one absent from map are skipped.
                    if (_key != null) {
                        val _tmpRelation: ArrayList<HistoryChat>? = map.get(_key)
                        if (_tmpRelation != null) {
                            val _tmpId: Long
                            // Columns are read by position, matching the SELECT order: id,
                            // message, isSender, userId.
                            _tmpId = _stmt.getLong(0)
                            val _tmpMessage: String?
                            if (_stmt.isNull(1)) {
                                _tmpMessage = null
                            } else {
                                _tmpMessage = _stmt.s(1)
                            }
                            val _tmpIsSender: Boolean
                            val _tmp: Int
                            _tmp = _stmt.getLong(2).toInt()
                            // isSender is stored as an integer; any nonzero value reads as true.
                            _tmpIsSender = _tmp != 0
                            val _tmpUserId: String?
                            if (_stmt.isNull(3)) {
                                _tmpUserId = null
                            } else {
                                _tmpUserId = _stmt.s(3)
                            }
                            _tmpRelation.add(HistoryChat(_tmpMessage, _tmpId, _tmpUserId, _tmpIsSender))
                        }
                    }
                }
            } finally {
                // The statement is closed even when reading rows throws.
                _stmt.close()
            }
        }
    }
}
