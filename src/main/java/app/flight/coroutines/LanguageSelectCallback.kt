/*
 * One two-argument callback whose kind decides how target and both arguments are cast and what
 * happens. Kind 0 records a picked language on a LanguagesFragment, unchecks its current-language
 * radio and refreshes its adapter; kind 1 shows a distance on a MainFragment; kind 2 shows or
 * hides a SavedFragment container. Any other kind checks a flow emission's context element against
 * the collector's context and returns a count. The file suppresses visibility errors to reach
 * kotlinx.coroutines internal classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flight.coroutines

import app.flightmap.AppConfig
import app.flightmap.setViewVisible
import com.gardarel.flightdetector.ui.LanguagesFragment
import com.gardarel.flightdetector.ui.MainFragment
import com.gardarel.flightdetector.ui.SavedFragment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

class LanguageSelectCallback(
    private val target: Any,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {

            0 -> {
                val code = first as String
                val name = second as String
                val fragment = target as LanguagesFragment
                fragment.languageCode = code
                fragment.languageName = name
                fragment.binding.languageRadio.isChecked = false
                fragment.adapter.notifyDataSetChanged()
            }

            1 -> {
                val text = first as String
                val metric = second as Boolean
                val fragment = target as MainFragment
                fragment.binding.distanceText.text =
                    text + " " + (if (metric) "KM" else "M")
                Unit
            }

            2 -> {
                val currentPosition = first as Int
                val visible = second as Boolean
                val fragment = target as SavedFragment
                // Acts only before onboarding and only for the page currently shown in the pager;
                // otherwise visibility stays as it is.
                if (!AppConfig.isOnboarded && fragment.binding.pager.currentItem == currentPosition) {
                    setViewVisible(fragment.binding.container, visible)
                }
                Unit
            }

            else -> {
                // Rejects emissions that do not come from the collecting coroutine
                val value = first as Int
                val key = (second as CoroutineContext.Element).key
                val element = (target as SafeCollector<*>)
                    .collectContext[key]

                var result: Int

                // For the Job key, the loop climbs from the emitting job through ScopeCoroutine
                // parents and stops at the collector's job, at a job that is not a ScopeCoroutine,
                // or at null.
                if (key == Job) {

                    val expectedJob = element as Job?
                    var currentJob = second as Job?

                    while (true) {
                        currentJob ?: break

                        if (currentJob == expectedJob || currentJob !is ScopeCoroutine<*>) break

                        currentJob = currentJob.parent
                    }

                    if (currentJob != expectedJob) {
                        error(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $currentJob, expected child of $expectedJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }

                    // A null expected job leaves the count unchanged; otherwise a matching job
                    // adds one, so 3 becomes 4.
                    result = if (expectedJob == null) value else value + 1
                } else {
                    val areEqual = second === element
                    // Other elements count only when they are the identical instance held by the
                    // collector; any mismatch returns Int.MIN_VALUE instead.
                    result = if (areEqual) value + 1 else Int.MIN_VALUE
                }

                return result
            }
        }
    }
}
