package handler

import android.os.Handler
import android.os.Message

/** Handler callback bound to an owner; handles no message itself. */
class GifCallback(@JvmField val owner: Any?, @JvmField val kind: Int) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean = false
}
