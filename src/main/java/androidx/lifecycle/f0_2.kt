package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/** lifecycleScope under the decompiled name: e(owner) is the owner's lifecycle-bound scope. */
object f0_2 {
    @JvmStatic
    fun e(owner: LifecycleOwner): CoroutineScope = owner.lifecycleScope
}
