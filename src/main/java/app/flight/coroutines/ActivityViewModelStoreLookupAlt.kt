/*
 * Returns, by kind, the host activity's view model store (0), its default creation extras (1) or
 * its default provider factory (any other kind).
 */
package app.flight.coroutines

internal class ActivityViewModelStoreLookupAlt(private val owner: InfoFragment2, private val kind: Int) :
    () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> owner.requireActivity().viewModelStore
        1 -> owner.requireActivity().defaultViewModelCreationExtras
        else -> owner.requireActivity().defaultViewModelProviderFactory
    }
}
