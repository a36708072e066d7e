package utils

/** The app-wide state object under the name MapFragment uses. */
typealias AppState = app.flightmap.AppConfig
