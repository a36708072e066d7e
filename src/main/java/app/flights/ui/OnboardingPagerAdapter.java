/*
 * Supplies ViewPager2 pages from one of two fixed sets chosen by kind. Kind 0 gives two pages,
 * AirlineFragment then AirportFragment; any other kind gives three: HomeFragment, ListFragment and
 * ItemsFragment. createFragment and getItemCount must stay in step when pages are added.
 */
package app.flights.ui;

import androidx.fragment.app.Fragment;

import app.flights.AirlineFragment;
import app.flights.AirportFragment;
import app.flights2.HomeFragment;
import app.flights2.ItemsFragment;
import app.flights2.ListFragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class OnboardingPagerAdapter extends FragmentStateAdapter {
    public final int kind;

    public OnboardingPagerAdapter(Fragment fragment, int i) {
        super(fragment);
        this.kind = i;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Each call builds a new fragment; FragmentStateAdapter keeps and restores the instances
        // it creates.
        switch (this.kind) {
            case 0:
                if (position == 0) {
                    return new AirlineFragment();
                }
                // Any position other than 0 or 1 falls back to AirlineFragment, although a count
                // of 2 means only 0 and 1 are requested.
                if (position != 1) {
                    return new AirlineFragment();
                }
                return new AirportFragment();
            default:
                if (position == 0) {
                    return new HomeFragment();
                }
                if (position == 1) {
                    return new ListFragment();
                }
                // Example: position 2 gives ItemsFragment, and any position above 2 falls back to
                // HomeFragment.
                if (position != 2) {
                    return new HomeFragment();
                }
                return new ItemsFragment();
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return 2;
            default:
                return 3;
        }
    }
}
