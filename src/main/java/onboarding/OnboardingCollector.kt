/*
 * A suspend function object. Each time it is invoked, with any scope, it logs the
 * onboarding_parent_fragment screen view through the fragment; nothing prevents repeat logging.
 */
package onboarding

import com.gardarel.flightdetector.ui.onboarding.OnboardingParentFragment
import kotlinx.coroutines.CoroutineScope

/**
 * The onboarding host's start coroutine: records that the onboarding screen was shown.
 */
class OnboardingCollector(private val fragment: OnboardingParentFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.logScreenView("onboarding_parent_fragment")
    }
}
