/*
 * Turns one bundled JSON resource into Room creation callbacks. On first creation of its database,
 * each callback reads one named array and inserts every object in it as a row through the given
 * SQL.
 */
package com.gardarel.flightdetector.db

import android.content.Context
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import com.gardarel.flightdetector.R
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Fills the bundled airline and airport databases from res/raw/reference_data.json when they are first created.
 */
object ReferenceData {

    /**
     * Reopens and parses the whole resource on every call. A key missing from the file yields a
     * null array, and map then throws.
     */
    private fun read(context: Context, key: String) =
        context.resources.openRawResource(R.raw.reference_data).reader().use {
            JsonParser.parseReader(it).asJsonObject.getAsJsonArray(key).map { row -> row.asJsonObject }
        }

    private fun seed(context: Context, key: String, sql: String, columns: List<String>) = object : RoomDatabase.Callback() {
        override fun onCreate(connection: SQLiteConnection) {
            for (row: JsonObject in read(context, key)) {
                val statement = connection.prepare(sql)
                // SQLite parameters are 1-based, hence i + 1, so the column order must match the
                // order of the ? marks. Missing or JSON null fields bind NULL, and all others bind
                // as text, numbers included.
                try {
                    columns.forEachIndexed { i, column ->
                        if (row.get(column) == null || row.get(column).isJsonNull) statement.bindNull(i + 1)
                        else statement.bindText(i + 1, row.get(column).asString)
                    }
                    statement.step()
                } finally {
                    statement.close()
                }
            }
        }
    }

    fun airlineSeed(context: Context) =
        seed(context, "airlines", "INSERT OR REPLACE INTO `airline` (`code`,`name`) VALUES (?,?)", listOf("code", "name"))

    fun airportSeed(context: Context) =
        seed(context, "airports", "INSERT OR REPLACE INTO `airport` (`icaoCode`,`iataCode`,`name`,`country`,`latitude`,`longitude`) VALUES (?,?,?,?,?,?)",
            listOf("icaoCode", "iataCode", "name", "country", "latitude", "longitude"))
}
