/*
 * Keeps one AirlineDatabase per process. The first getDatabase call builds airline_database on the
 * application context with the airline seed callback, and later calls return that same object.
 */
package com.gardarel.flightdetector.db.airlinesDb

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.db.schema.Airline
import com.gardarel.flightdetector.db.ReferenceData

/**
 * Bundled airline list; filled from the app's reference data when the file is first created.
 */
@Database(entities = [Airline::class], version = 1)
abstract class AirlineDatabase : RoomDatabase() {

    companion object {
        /**
         * Volatile, so a thread reading outside the lock sees an instance written inside it.
         */
        @Volatile
        private var instance: AirlineDatabase? = null

        fun getDatabase(context: Context): AirlineDatabase =
            instance ?: synchronized(this) {
                // Checked again under the lock, so two racing first calls build only one database.
                instance ?: Room.databaseBuilder(context.applicationContext, AirlineDatabase::class.java, "airline_database")
                    .addCallback(ReferenceData.airlineSeed(context.applicationContext))
                    .build().also { instance = it }
            }
    }
}
