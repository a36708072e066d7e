/*
 * Holds one AirportDatabase per process. The first getDatabase call builds airport_database with
 * the airport seed callback on the application context, and later calls get the same instance.
 */
package com.gardarel.flightdetector.db.airportDb

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.db.cache.AirlineItem
import com.gardarel.flightdetector.db.ReferenceData

/**
 * Bundled airport list; filled from the app's reference data when the file is first created.
 */
@Database(entities = [AirlineItem::class], version = 4)
abstract class AirportDatabase : RoomDatabase() {

    companion object {
        /**
         * Volatile, with a second check under the lock below, so racing first calls share one
         * built database.
         */
        @Volatile
        private var instance: AirportDatabase? = null

        fun getDatabase(context: Context): AirportDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, AirportDatabase::class.java, "airport_database")
                    .addCallback(ReferenceData.airportSeed(context.applicationContext))
                    .build().also { instance = it }
            }
    }
}
