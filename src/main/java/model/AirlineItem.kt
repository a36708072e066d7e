package model

/** The airport row of the bundled reference data, under the name the playback screen imports. */
typealias AirlineItem = app.db.cache.AirlineItem
