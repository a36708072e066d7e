/*
 * Maps a button index to a plan number: 0 gives 1, 1 gives 2, and any other index gives 3. The
 * number is stored in the shared IntRef, so the code holding that ref sees the choice. It is then
 * passed with the product to selectPlan.
 */
package app.premium.fragments

import android.view.View
import app.ui.binding.ProductBinding
import com.gardarel.flightdetector.ui.premium.HesitantPremium
import kotlin.jvm.internal.Ref

class PremiumPlanSelectClick(
    private val `$selectedPlan`: Ref.IntRef,
    private val `$this_apply`: HesitantPremium,
    private val `$product`: ProductBinding,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(p: View) {
        when (index) {
            0 -> {
                `$selectedPlan`.element = 1
                `$this_apply`.selectPlan(1, `$product`)
            }
            1 -> {
                `$selectedPlan`.element = 2
                `$this_apply`.selectPlan(2, `$product`)
            }
            else -> {
                `$selectedPlan`.element = 3
                `$this_apply`.selectPlan(3, `$product`)
            }
        }
    }
}
