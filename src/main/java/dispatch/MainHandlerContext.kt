package dispatch

import android.os.Handler

/** A main-thread dispatcher's handler; ActionLambda kind 16 removes a posted runnable from it. */
class MainHandlerContext(val handler: Handler)
