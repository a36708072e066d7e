/*
 * Handles HesitantPremium clicks that either buy a product or change the selected plan. Kind 0
 * buys the yearly product with the yearly-offer offer. Kinds 1 to 3 only record selectedPlan and
 * call updatePlanSelection. Any other kind buys whatever plan selectedPlan holds, so a selection
 * click must come before that buy click to get the intended product.
 */
package app.premium.fragments

import android.view.View
import billing.ArDialogBinding
import com.gardarel.flightdetector.ui.premium.HesitantPremium

class PremiumPurchaseClick(private val `$this_apply`: HesitantPremium, private val kind: Int) : View.OnClickListener {
    override fun onClick(p0: View) {
        when (kind) {
            0 -> {
                // Each purchase builds a new ArDialogBinding from the host activity, and
                // requireActivity throws if the fragment is not attached. The event is logged
                // after purchase returns.
                ArDialogBinding(`$this_apply`.requireActivity()).purchase(
                    `$this_apply`.requireActivity(),
                    "yearly",
                    "yearly-offer"
                )
                `$this_apply`.trackEvent("premium_brand_offer_yearly_buy")
            }
            1 -> {
                `$this_apply`.selectedPlan = 1
                `$this_apply`.updatePlanSelection()
            }
            2 -> {
                `$this_apply`.selectedPlan = 2
                `$this_apply`.updatePlanSelection()
            }
            3 -> {
                `$this_apply`.selectedPlan = 3
                `$this_apply`.updatePlanSelection()
            }
            else -> when (`$this_apply`.selectedPlan) {
                // selectedPlan 1 buys the weekly product, 2 the monthly product and 3 the yearly
                // product, each with a null offer. Any other value buys nothing and logs nothing.
                1 -> {
                    ArDialogBinding(`$this_apply`.requireActivity()).purchase(
                        `$this_apply`.requireActivity(),
                        "weekly",
                        null
                    )
                    `$this_apply`.trackEvent("premium_monthly_buy")
                }
                2 -> {
                    ArDialogBinding(`$this_apply`.requireActivity()).purchase(
                        `$this_apply`.requireActivity(),
                        "monthly",
                        null
                    )
                    `$this_apply`.trackEvent("premium_bi_annual_buy")
                }
                3 -> {
                    ArDialogBinding(`$this_apply`.requireActivity()).purchase(
                        `$this_apply`.requireActivity(),
                        "yearly",
                        null
                    )
                    `$this_apply`.trackEvent("premium_annual_buy")
                }
            }
        }
    }
}
