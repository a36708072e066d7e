package app.data

/** What a data fetch is asked for. */
class FetchInput(@JvmField val key: Any?)
