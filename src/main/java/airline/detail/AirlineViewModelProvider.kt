/*
 * Returns one of the hosting activity's view-model parts by kind: 0 gives the store, 1 gives the
 * default creation extras, and any other value gives the default factory. requireActivity throws
 * if the fragment is detached.
 */
package airline.detail

import com.gardarel.flightdetector.ui.detail.AirlineDetailFragment

internal class AirlineViewModelProvider(
  private val fragment: AirlineDetailFragment,
  private val i: Int,
) : () -> Any {
    override fun invoke(): Any =
      when (i) {
        0 -> fragment.requireActivity().viewModelStore
        1 ->
          fragment
            .requireActivity()
            .defaultViewModelCreationExtras
        else ->
          fragment
            .requireActivity()
            .defaultViewModelProviderFactory
      }
}
