package app.multi

/** A cache file kind: its extension (".json" or ".zip"). */
class ViewModelDelegateBuilder(@JvmField val extension: String)
