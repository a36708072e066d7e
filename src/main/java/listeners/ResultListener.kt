package listeners

// The location callback PlaybackFragment registers: ActionHandler kind 8 serves that screen.
typealias ResultListener = app.providers.ActionHandler
