// Own small type under the R8 name DeferredFactoryProvider kind 3 uses: where a named data store file lives.
package com.bumptech.glide

import android.content.Context
import java.io.File

/**
 * For example, i(context, "prefs") gives filesDir/datastore/prefs of the application context,
 * whichever context is passed in.
 */
object c_2 {
    /** The file of data store [name] in the app's files directory. */
    @JvmStatic
    fun i(context: Context, name: String) = File(context.applicationContext.filesDir, "datastore/$name")

    /** The API clients' key, used as the setting gives it: nothing is decoded here. */
    @JvmStatic
    fun l(key: String) = key
}
