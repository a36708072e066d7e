package E3

/** What AppConfig keeps as its list callbacks: any (Any?, Any?) -> Any? (app.flight.coroutines.LanguageSelectCallback is one). */
typealias LanguageSelectCallback = (Any?, Any?) -> Any?
