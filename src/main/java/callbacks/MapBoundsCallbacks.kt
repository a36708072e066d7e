package callbacks

/** The visible-bounds callback holder under the name the playback map handler (ActionHandler 8) uses: AppConfig.onBoundsChanged = onRefresh. */
typealias MapCallbacks = app.flightmap.AppConfig
