/*
 * Returns either the ViewModelStore or the default creation extras of a lazily resolved owner,
 * depending on kind.
 */
package app.flight.coroutines

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Supplies the owner's ViewModelStore or its default creation extras. */
class ViewModelStoreLambda(
    private val ownerProvider: Lazy<Any?>,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // Kinds 0 and 2 both return the store. The cast throws if the owner is not a
            // ViewModelStoreOwner.
            0, 2 -> (ownerProvider.value as ViewModelStoreOwner).viewModelStore
            // Kind 1, and any kind other than 0 or 2, returns the owner's default extras, or
            // CreationExtras.Empty when the owner lacks a default factory.
            1 -> (ownerProvider.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            else -> (ownerProvider.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
}
