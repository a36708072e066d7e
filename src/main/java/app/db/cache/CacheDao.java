/*
 * A final holder for one generated airport database instance, set once in the constructor.
 */
package app.db.cache;

import com.gardarel.flightdetector.db.airportDb.AirportDatabase_Impl;

/**
 * Wraps one airport database instance so it can be passed as a single field.
 */
public final class CacheDao {
    public final AirportDatabase_Impl database;

    public CacheDao(AirportDatabase_Impl database) {
        super();
        this.database = database;
    }
}
