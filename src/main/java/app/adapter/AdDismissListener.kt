package app.adapter

/** A result a contract can give at once, without starting an activity. */
typealias AdDismissListener = androidx.activity.result.contract.ActivityResultContract.SynchronousResult<Any?>
