/*
 * Forwards batch-edit begin and end to an InputConnection that may be null. With no connection,
 * both calls return false.
 */
package emoji

import android.view.inputmethod.InputConnection

/** An input connection whose edits can be batched. */
class EmojiInputConnection(@JvmField val connection: InputConnection?) {
    fun beginBatchEdit(): Boolean = connection?.beginBatchEdit() ?: false
    fun endBatchEdit(): Boolean = connection?.endBatchEdit() ?: false
}
