package futures

import completion.ResultCompleter

/** A future whose completer is attached once. */
class FutureHolder {
    @JvmField
    var completer: ResultCompleter? = null
}
