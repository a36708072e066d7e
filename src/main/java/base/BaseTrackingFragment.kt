package base

/** The saved screen's base: the Hilt base, with screen and event logging (trackScreen/trackEvent). */
typealias BaseTrackingFragment = app.flight.coroutines.HiltSavedFragmentBase
