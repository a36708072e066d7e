/*
 * A function object whose type field picks one of two actions when it is invoked. With type 0 it
 * logs a search click, logs an analytics event too when the argument is true, and navigates to the
 * search result screen with a cleaned query and a filter number taken from the selected chip. Any
 * other type adds a lifecycle observer to the host fragment's view lifecycle. The receiver, host
 * and value fields are cast differently in each branch, so their runtime types must match the
 * chosen type, or a ClassCastException is thrown.
 */
package app.flight.coroutines

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import com.gardarel.flightdetector.R
import com.gardarel.flightdetector.activities.MainActivity
import com.gardarel.flightdetector.ui.SearchFragment

class FragmentCallback(
    val receiver: Any?,
    val host: Any?,
    val value: Any?,
    val type: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                (receiver as SearchFragment).let {
                    it.logEvent("search_button_click")
                    // The argument is cast to Boolean here, so a null or non-Boolean argument
                    // throws in this branch.
                    if (p1 as Boolean) (host as MainActivity).logAnalyticsEvent("search_clicked")

                    it.navigateTo(R.id.searchResultFragment, null, Bundle().apply {
                        putString(
                            "query",
                            (value as String).trim()
                                .matches(".*\\d.*".toRegex())
                                .let {
                                    // Spaces are removed only when the trimmed query contains a
                                    // digit, so " BA 2490 " becomes "BA2490", while "ab c-d" keeps
                                    // its space and becomes "ab cd".
                                    if (it) (value as String).trim()
                                        .replace(" ", "").replace("-", "")
                                        .replace("_", "").replace(".", "")
                                        .replace(",", "")
                                    else (value as String).trim()
                                        .replace("-", "").replace("_", "")
                                        .replace(".", "").replace(",", "")
                                }
                        )
                        it.selectedChip.let { chipIndex ->
                            putInt(
                                "filterType",
                                when {
                                    // A chip that matches none of the three bindings falls back to
                                    // 0, the same as the in-air case.
                                    chipIndex == it.binding.inAir -> 0
                                    chipIndex == it.binding.ON_GROUND -> 2
                                    chipIndex == it.binding.despawn -> 3
                                    else -> 0
                                }
                            )
                        }
                    })
                }
            }
            else -> {
                (receiver as b1.i_2).apply {
                    val fragmentTag = (host as Fragment).tag

                    // The observer is added only when g has no entry whose first element equals
                    // this fragment's tag and the argument is non-null.
                    if (g.none { it.first == fragmentTag } && p1 != null) {
                        host.viewLifecycleOwner.lifecycle.run {
                            // The observer is added only once the view lifecycle has reached at
                            // least CREATED.
                            if (currentState >= Lifecycle.State.CREATED) {
                                addObserver(i.invoke(value as Z0.h_2) as LifecycleObserver)
                            }
                        }
                    }
                }
            }
        }
    }
}
