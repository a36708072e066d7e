/*
 * After a 500 ms pause, reads the "type" string from the main fragment's arguments and runs the
 * matching action. Most branches navigate away from the main screen or launch work on the
 * fragment's lifecycle scope. Others start the AR activity, show a rating dialog or share the app.
 * Missing arguments, a missing type or an unknown type all end without effect.
 */
package app.flight.coroutines

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.flightmap.isNetworkAvailable
import app.flightmap.setBackNavigation
import app.flightmap.shareApp
import app.flightmap.showToast
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.databinding.LinearItemBinding
import com.gardarel.flightdetector.ui.FlightArActivity
import com.gardarel.flightdetector.ui.MainFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActionDispatcher(
    private val activity: FragmentActivity,
    private val fragment: MainFragment
) {
    suspend operator fun invoke() {

        // The pause comes before the arguments are read, so every branch, including the back-stack
        // checks, runs at least 500 ms after invoke starts.
        delay(500)

        val args = fragment.arguments ?: return
        val action = args.getString("type") ?: return

        // The when has no else branch, so an unmatched type string is ignored.
        when (action) {

            "scanTicket" -> {

                val currentEntry =
                    fragment.findNavController()
                        .currentBackStackEntry

                // Navigation throws IllegalArgumentException when an action id is not reachable
                // from the current destination. This check skips navigation unless the main
                // fragment is on top, for example after the user has already moved on during the
                // delay.
                if (currentEntry?.destination?.id == R.id.mainFragment) {
                    fragment.findNavController()
                        .navigate(R.id.action_mainFragment_to_scanTicketFragment, null, null)
                }
            }

            "aiPilot" -> {

                val currentEntry =
                    fragment.findNavController()
                        .currentBackStackEntry

                if (currentEntry?.destination?.id == R.id.mainFragment) {

                    // This opens the same destination as the aiExpert branch and differs only in
                    // the "character" argument.
                    fragment.findNavController()
                        .navigate(
                            R.id.action_mainFragment_to_cockpitFragment,
                            Bundle().apply { putString("character", "pilot") },
                            null
                        )
                }
            }

            "airports" -> {

                val currentEntry =
                    fragment.findNavController()
                        .currentBackStackEntry

                if (currentEntry?.destination?.id == R.id.mainFragment) {

                    // The airports and airlines branches match up to the work launched after
                    // launchAction: both set searchFragment for back navigation and then launch on
                    // the lifecycle scope.
                    setBackNavigation(fragment, R.id.searchFragment)

                    // lifecycleScope cancels this coroutine when the fragment's lifecycle is
                    // destroyed, and launchAction finishes before the task is invoked.
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        fragment.launchAction(R.id.exploreFragment)
                        val task = DelayedSettingsNotifier()
                        task()
                    }
                }
            }

            "airlines" -> {

                val currentEntry =
                    fragment.findNavController()
                        .currentBackStackEntry

                if (currentEntry?.destination?.id == R.id.mainFragment) {

                    setBackNavigation(fragment, R.id.searchFragment)

                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        fragment.launchAction(R.id.exploreFragment)
                        runDelayedCallCoroutine()
                    }
                }
            }

            "nearby" -> {

                // Unlike the other navigation branches, nearby has no back-stack check and runs
                // whichever screen is on top.
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    delayedInvoke()
                }
            }

            "spotPlane" -> {

                val currentEntry =
                    fragment.findNavController()
                        .currentBackStackEntry

                if (currentEntry?.destination?.id == R.id.mainFragment) {

                    // The gyroscope is checked before the network, so a device without one sees
                    // the unsupported-device toast even when it is offline.
                    val hasGyro =
                        activity.packageManager.hasSystemFeature(
                            PackageManager.FEATURE_SENSOR_GYROSCOPE
                        )

                    if (hasGyro) {

                        if (isNetworkAvailable(activity)) {

                            val intent = Intent(
                                activity,
                                FlightArActivity::class.java
                            )

                            fragment.startActivity(intent)

                        } else {

                            showToast(
                                fragment,
                                fragment.getString(R.string.maps_not_showing_err_text)
                            )
                        }

                    } else {

                        showToast(
                            fragment,
                            fragment.getString(
                                R.string.error_not_support_device_ar
                            )
                        )
                    }
                }
            }

            "premium" -> {
                // Opens premium (from the main screen, as the search card does).
                fragment.navigateHome()
            }

            "saveFlights" -> {

                val currentEntry =
                    fragment.findNavController()
                        .currentBackStackEntry

                if (currentEntry?.destination?.id == R.id.mainFragment) {

                    // saveFlights sets savedFlightsFragment for back navigation and then runs
                    // DelayedZeroEmitter without calling launchAction.
                    setBackNavigation(fragment, R.id.savedFlightsFragment)

                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        val task = DelayedZeroEmitter()
                        task()
                    }
                }
            }

            "rateUs" -> {

                // If the layout fails to inflate, the branch returns silently and no dialog is
                // shown.
                val binding = try {
                    LinearItemBinding.inflate(
                        fragment.layoutInflater
                    )
                } catch (e: Exception) {
                    return
                }

                val skipBtn = binding.laterButton
                val rateBtn = binding.rateButton

                try {

                    val dialog = AlertDialog.Builder(
                        fragment.requireContext(),
                        R.style.AlertDialogThemeRound
                    )
                        .setView(binding.root)
                        .create()

                    dialog.window?.setBackgroundDrawable(
                        ColorDrawable(Color.TRANSPARENT)
                    )

                    // With cancelable off, the back key and outside touches do not close the
                    // dialog, so the listeners attached below are the only way out.
                    dialog.setCancelable(false)
                    dialog.show()

                    // The listeners are attached after show(), so an exception between show() and
                    // here leaves a visible dialog that cannot be cancelled.
                    binding.ratingBar.setOnRatingBarChangeListener(
                        RatingDialogListener(dialog, fragment, 0)
                    )

                    rateBtn.text =
                        fragment.getString(R.string.rate_us_button_text)

                    skipBtn.text =
                        fragment.getString(R.string.later_button_text)

                    // Both buttons use the same listener class over the same dialog and differ
                    // only in the number passed, 2 for rate and 3 for later.
                    rateBtn.setOnClickListener(DialogDismissListener2(dialog, 2))

                    skipBtn.setOnClickListener(DialogDismissListener2(dialog, 3))

                } catch (_: Exception) {
                    return
                }
            }

            "shareApp" -> {
                // shareApp runs without any back-stack check.
                shareApp(activity)
            }

            "aiExpert" -> {

                val currentEntry =
                    fragment.findNavController()
                        .currentBackStackEntry

                // This matches the aiPilot branch except that "character" is "aviation".
                if (currentEntry?.destination?.id == R.id.mainFragment) {

                    val launchArgs =
                        Bundle().apply { putString("character", "aviation") }

                    fragment.findNavController()
                        .navigate(
                            R.id.action_mainFragment_to_cockpitFragment,
                            launchArgs,
                            null
                        )
                }
            }
        }
    }
}
