/*
 * Lazy supplier for the chat hub that either inflates its binding or redraws its history list.
 */
package app.flight.coroutines

import app.ui.binding.HomeBinding

/**
 * Chat hub suppliers: kind 0 inflates the screen's binding, kind 1 redraws the history strip.
 */
class LazyBindingProvider(private val fragment: HomeFragment, private val kind: Int) : () -> Any? {
    /**
     * Kind 0 returns the new binding; any other kind returns Unit, so callers of kind 0 must cast
     * the Any? result.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> HomeBinding.inflate(fragment.layoutInflater)
        else -> fragment.historyAdapter.notifyDataSetChanged()
    }
}
