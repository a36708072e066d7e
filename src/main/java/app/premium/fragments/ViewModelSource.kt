/*
 * Supplies one part of the host activity's view model setup per kind: 0 gives the ViewModelStore,
 * 1 the default creation extras, and any other kind the default factory.
 */
package app.premium.fragments

import com.gardarel.flightdetector.ui.premium.BrandPremium

class ViewModelSource(private val `$this_viewModels`: BrandPremium, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> `$this_viewModels`.requireActivity().viewModelStore
        1 -> `$this_viewModels`.requireActivity().defaultViewModelCreationExtras
        else -> `$this_viewModels`.requireActivity().defaultViewModelProviderFactory
    }
}
