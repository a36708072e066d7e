/*
 * Supplies view models to ViewModelProvider: FlightViewModel is built here around a shared
 * repository, and every other class goes to the wrapped factory. The repository is created once
 * per process, on first use, from the three Room databases, and is kept in the companion.
 */
package app.flights.vm

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.db.cache.CacheDao
import app.db.schema.AirlineDatabaseHolder
import com.gardarel.flightdetector.db.airlinesDb.AirlineDatabase
import com.gardarel.flightdetector.db.airlinesDb.AirlineDatabase_Impl
import com.gardarel.flightdetector.db.airportDb.AirportDatabase
import com.gardarel.flightdetector.db.airportDb.AirportDatabase_Impl
import com.gardarel.flightdetector.db.appDb.AppDatabase

/**
 * The app's view-model factory: builds FlightViewModel with its repository and hands every other view model to
 * the delegate factory.
 */
class AppViewModelFactory(
    private val context: Context,
    private val delegate: ViewModelProvider.Factory,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass == FlightViewModel::class.java) {
            @Suppress("UNCHECKED_CAST")
            FlightViewModel(repository(context)) as T
        } else delegate.create(modelClass)

    /**
     * This variant builds FlightViewModel without using its extras; other classes get the extras
     * passed on.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        if (modelClass == FlightViewModel::class.java) create(modelClass) else delegate.create(modelClass, extras)

    companion object {
        // Volatile, so a thread sees a repository published by another thread without taking the
        // lock.
        @Volatile
        private var repository: AppRepository? = null

        /** One repository for the whole app, over the three databases. */
        fun repository(context: Context): AppRepository =
            repository ?: synchronized(this) {
                // Checked again inside the lock: two threads may both see null above, and only the
                // first to enter builds the repository; the second finds it already set.
                repository ?: AppRepository(
                    AirlineDatabaseHolder(AirlineDatabase.getDatabase(context) as AirlineDatabase_Impl),
                    AppDatabase.getDatabase(context).appDao(),
                    CacheDao(AirportDatabase.getDatabase(context) as AirportDatabase_Impl),
                ).also { repository = it }
            }
    }
}
