/*
 * Builds the info options screen from a view binding and gives each card and option its own
 * ExploreClickListener, with type numbers 0 to 6. The mode icon follows the activity's dark mode.
 * The promo view is shown unless the user is premium or the stored openCount is exactly 4.
 */
package app.flight.coroutines

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.flights.vm.BackStackViewModel
import app.flightmap.AppConfig
import app.flightmap.hideView
import app.flightmap.isDarkMode
import app.flightmap.showView
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.databinding.OptionInfoXmlBinding
import D3.d_2

class InfoFragment2 : HiltPlainFragmentBase() {

    /**
     * Inflated on first use and then reused, so every getBinding call on this fragment returns the
     * same binding.
     */
    private val bindingDelegate = lazy { OptionInfoXmlBinding.inflate(layoutInflater) }
    /**
     * Scoped to the activity, so this instance is shared with the other fragments of the same
     * activity.
     */
    private val viewModel: BackStackViewModel by activityViewModels()
    val backStackViewModel: Lazy<BackStackViewModel> = lazy { viewModel }
    fun getBinding(): OptionInfoXmlBinding {
        val optionInfoXmlBinding = bindingDelegate.value
        return optionInfoXmlBinding
    }

    override fun onCreateView(inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return getBinding().root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        var bool = true
        super.onViewCreated(view, bundle)
        AppConfig.backNavigable = infoFragmentLambda(this, 0)
        val buttonScaler = d_2.c(getBinding().firstCard)
        buttonScaler.b = 0.96f
        buttonScaler.b(ExploreClickListener(this, 0))
        getBinding().firstOption.setOnClickListener(ExploreClickListener(this, 1))
        getBinding().secondOption.setOnClickListener(ExploreClickListener(this, 2))
        getBinding().thirdOption.setOnClickListener(ExploreClickListener(this, 3))
        getBinding().fourthOption.setOnClickListener(ExploreClickListener(this, 4))
        getBinding().fifthOption.setOnClickListener(ExploreClickListener(this, 5))
        val activity = this.activity
        // A detached fragment has no activity, and then the mode icon is left unset.
        if (activity != null) {
            if (activity.isDarkMode) {
                getBinding().modeIcon.setImageResource(R.drawable.ic_lambda_dark)
            } else {
                getBinding().modeIcon.setImageResource(R.drawable.ic_lambda)
            }
        }
        val sharedPreferences = AppConfig.sharedPreferences
        val i = sharedPreferences.getInt("openCount", 0)
        // Example: openCount 4 hides the promo; 3 or 5 shows it, and so does a missing key, which
        // reads as 0, unless the user is premium.
        var i2 = if (i == 4) true else false
        if (AppConfig.isPremium || i2) {
            bool = false
        }
        if (bool) {
            showView(getBinding().promoView)
        } else {
            hideView(getBinding().promoView)
        }
        val buttonScaler_ = d_2.c(getBinding().secondCard)
        buttonScaler_.b(ExploreClickListener(this, 6))
    }
}
