/*
 * Runs one HesitantPremium action chosen by kind. Kind 0 checks the current navigation destination
 * and either toggles the options or calls navigateBack. Kind 1 calls reload, and any other kind
 * opens the subscriptions screen for the host activity.
 */
package app.premium.fragments

import app.flightmap.ViewUtils.openSubscriptions
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.ui.premium.HesitantPremium
import navigation.FragmentNavigator

class PremiumRefreshAction(private val `$this_apply`: HesitantPremium, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Reads the current entry's destination id; a null entry, destination or details gives
            // a null id. On tvBundle, isBundleVisible chooses between showOptions and hideOptions.
            0 -> FragmentNavigator.findNavController(`$this_apply`).currentEntry()?.destination?.details?.id.let {
                    when (it) {
                        R.id.tvBundle -> {
                            if (`$this_apply`.isBundleVisible) {
                                `$this_apply`.showOptions()
                            } else {
                                `$this_apply`.hideOptions()
                            }
                        }
                        else -> FragmentNavigator.findNavController(`$this_apply`).currentEntry()
                            ?.destination?.details?.id.let {
                                    // Repeats the same current-entry lookup, so only the
                                    // layoutPlans match is new here; any other id, including null,
                                    // calls navigateBack.
                                    when (it) {
                                        R.id.layoutPlans -> {
                                            if (`$this_apply`.isBundleVisible) {
                                                `$this_apply`.showOptions()
                                            } else {
                                                `$this_apply`.hideOptions()
                                            }
                                        }
                                        else -> `$this_apply`.navigateBack()
                                    }
                                }
                    }
                }
            1 -> `$this_apply`.reload()
            else -> openSubscriptions(`$this_apply`.requireActivity())
        }
    }
}
