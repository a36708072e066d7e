/*
 * One process-wide Room database for the app's own tables. getDatabase creates it lazily with the
 * application context and, unlike the airline and airport databases, adds no seed callback, so it
 * starts empty.
 */
package com.gardarel.flightdetector.db.appDb

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.chat.Histories
import app.chat.HistoryChat
import app.model2.AirlineModel
import app.model2.AirportModel
import app.model2.AlarmTable
import app.model2.ChatHistoryLoader
import app.model2.FlightModel
import app.model2.SearchHistoryModel

/**
 * The app's own data: saved flights, airlines and airports, chat histories, search history and alarms.
 */
@Database(
    entities = [FlightModel::class, AirlineModel::class, AirportModel::class, Histories::class, HistoryChat::class, SearchHistoryModel::class, AlarmTable::class],
    version = 7
)
abstract class AppDatabase : RoomDatabase() {

    /**
     * AppDatabase_Impl returns the same lazily built ChatHistoryLoader on every call.
     */
    abstract fun appDao(): ChatHistoryLoader

    companion object {
        /**
         * Volatile, with a second check under the lock, so concurrent first calls get one shared
         * instance.
         */
        @Volatile
        private var instance: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "app_database")
                    .build().also { instance = it }
            }
    }
}
