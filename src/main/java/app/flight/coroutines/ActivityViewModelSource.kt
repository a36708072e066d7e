/*
 * Returns the owning fragment's activity view-model store for kind 0, its default creation extras
 * for kind 1, and its default factory for any other kind.
 */
package app.flight.coroutines

class ActivityViewModelSource(
	private val kind: Int,
	private val owner: FlightListFragment,
) : Function0<Any?> {
	override fun invoke(): Any {
		return when (kind) {
			0 -> owner.requireActivity().viewModelStore
			1 -> owner.requireActivity().defaultViewModelCreationExtras
			else -> owner.requireActivity().defaultViewModelProviderFactory
		}
	}
}
