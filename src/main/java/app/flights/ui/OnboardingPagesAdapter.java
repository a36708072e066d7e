/*
 * Serves ViewPager2 pages from a list of fragments that starts empty. Callers add the fragments to
 * pages, and each position returns the stored fragment itself rather than a new one.
 */
package app.flights.ui;

import androidx.fragment.app.Fragment;

import com.gardarel.flightdetector.ui.onboarding.OnboardingParentFragment;

import java.util.ArrayList;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class OnboardingPagesAdapter extends FragmentStateAdapter {
    public final ArrayList pages;

    public OnboardingPagesAdapter(OnboardingParentFragment onboardingParentFragment) {
        super(onboardingParentFragment);
        this.pages = new ArrayList();
    }

    @Override
    public final Fragment createFragment(int i) {
        // A position at or beyond the list size throws IndexOutOfBoundsException, so pages must be
        // filled before the pager asks for them.
        return (Fragment) this.pages.get(i);
    }

    @Override
    public final int getItemCount() {
        return this.pages.size();
    }
}
