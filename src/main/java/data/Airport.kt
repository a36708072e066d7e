package data

/** An airport row of the bundled database, under the name MapFragment uses. */
typealias Airport = app.db.cache.AirlineItem
