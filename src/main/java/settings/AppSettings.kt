package settings

/** Settings fetched at app start. */
class AppSettings(@JvmField val values: Map<String, Any?> = emptyMap())
