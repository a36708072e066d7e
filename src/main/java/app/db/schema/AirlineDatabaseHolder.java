/*
 * Holds one final reference to an AirlineDatabase_Impl, set once by the constructor.
 */
package app.db.schema;

import com.gardarel.flightdetector.db.airlinesDb.AirlineDatabase_Impl;

public final class AirlineDatabaseHolder {
    public final AirlineDatabase_Impl database;

    public AirlineDatabaseHolder(AirlineDatabase_Impl database) {
        super();
        this.database = database;
    }
}
