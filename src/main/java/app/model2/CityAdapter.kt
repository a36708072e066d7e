/*
 * A Room insert adapter shared by seven tables: the kind picks both the SQL text and the binding,
 * and the two must agree on column order and count. Room prepares the SQL from createQuery and
 * calls bind for each entity it inserts.
 */
package app.model2

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.chat.Histories
import app.chat.HistoryChat

/**
 * Insert statement and binding for one app-database table, picked by kind: 0 histories, 1 search history,
 * 2 saved flights, 3 alarms, 4 history chats, 5 saved airlines, 6 saved airports.
 */
class CityAdapter(val kind: Int) : EntityInsertAdapter<Any>() {

    override fun createQuery(): String = when (kind) {
        // OR IGNORE: when a row with the same id already exists, the stored row is kept and the
        // new one is dropped silently.
        0 -> "INSERT OR IGNORE INTO `histories` (`id`,`senderFirstMessage`,`receiverFirstMessage`,`isPilot`) VALUES (?,?,?,?)"
        // nullif(?, 0) turns a bound key of 0 into NULL so the table generates the key; for
        // example, key 0 inserts as a new row, and key 5 inserts with key 5 but aborts if 5 is
        // taken.
        1 -> "INSERT OR ABORT INTO `search_history_table` (`key`,`query`) VALUES (nullif(?, 0),?)"
        2 -> "INSERT OR ABORT INTO `app_saved_flight` (`key`,`fId`,`departureCity`,`arrivalCity`) VALUES (nullif(?, 0),?,?,?)"
        3 -> "INSERT OR ABORT INTO `alarm_table` (`key`,`flight`,`requestCode`,`beforeTime`) VALUES (nullif(?, 0),?,?,?)"
        4 -> "INSERT OR ABORT INTO `history_chat` (`id`,`message`,`isSender`,`userId`) VALUES (nullif(?, 0),?,?,?)"
        // OR REPLACE: saving an airline whose code already exists overwrites the stored row.
        5 -> "INSERT OR REPLACE INTO `app_airline` (`code`,`name`) VALUES (?,?)"
        else -> "INSERT OR REPLACE INTO `app_airport` (`icaoCode`,`iataCode`,`name`,`country`,`countryCode`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?,?)"
    }

    /**
     * The entity must match the kind or the cast throws ClassCastException; every kind above 5
     * takes the airport branch.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (kind) {
            0 -> (entity as Histories).let {
                statement.bindText(1, it.id)
                statement.bindText(2, it.senderFirstMessage)
                statement.bindText(3, it.receiverFirstMessage)
                // Booleans are stored as 1 or 0.
                statement.bindLong(4, if (it.isPilot) 1L else 0L)
            }
            1 -> (entity as SearchHistoryModel).let {
                // The Int key is widened to Long; a key of 0 becomes NULL through the query's
                // nullif.
                statement.bindLong(1, it.key.toLong())
                statement.bindText(2, it.query)
            }
            2 -> (entity as FlightModel).let {
                statement.bindLong(1, it.key.toLong())
                statement.bindText(2, it.fId)
                statement.bindText(3, it.departureCity)
                statement.bindText(4, it.arrivalCity)
            }
            3 -> (entity as AlarmTable).let {
                statement.bindLong(1, it.key.toLong())
                statement.bindText(2, it.flight)
                statement.bindLong(3, it.requestCode.toLong())
                statement.bindLong(4, it.beforeTime.toLong())
            }
            4 -> (entity as HistoryChat).let {
                statement.bindLong(1, it.id)
                statement.bindText(2, it.message)
                statement.bindLong(3, if (it.isSender) 1L else 0L)
                statement.bindText(4, it.userId)
            }
            5 -> (entity as AirlineModel).let {
                statement.bindText(1, it.code)
                // The nullable name needs bindNull, because bindText takes no null.
                if (it.name == null) statement.bindNull(2) else statement.bindText(2, it.name)
            }
            else -> (entity as AirportModel).let {
                // Coordinates are bound as text because the model holds them as strings.
                statement.bindText(1, it.icaoCode)
                statement.bindText(2, it.iataCode)
                statement.bindText(3, it.name)
                statement.bindText(4, it.country)
                statement.bindText(5, it.countryCode)
                statement.bindText(6, it.latitude)
                statement.bindText(7, it.longitude)
            }
        }
    }
}
