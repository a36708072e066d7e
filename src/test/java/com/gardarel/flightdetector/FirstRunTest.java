/*
 * Covers two first-run paths, both waiting out the splash in afterSplash. The first picks French
 * and checks the stored language, then tries the paywall's purchase and continue-with-ads buttons
 * and closes main's offer. It then finishes the activity and launches again, checking that main is
 * the only back-stack entry and the locale is French. The second opens the onboarding directly and
 * checks that Next moves one page and Skip lands on the paywall with its origin argument.
 */
package com.gardarel.flightdetector;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.viewpager2.widget.ViewPager2;

import com.gardarel.flightdetector.activities.MainActivity;
import com.gardarel.flightdetector.start.ScreenDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 2: on a first run the user picks a language, goes on to the marketing paywall, where buying answers unpaid, continues with ads to main, whose paywall closes back to main; a second start goes straight to main, in the picked language; the onboarding pages turn with Next and Skip leaves them. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    @Test
    public void pickedLanguageIsStoredAndASecondStartGoesToMainInIt() {
        replacement.LocalServers.start();
        MainActivity activity = (MainActivity) driver.launch();
        NavController nav = afterSplash(activity);

        driver.tap("French");
        driver.tap("selectionIcon");
        assertEquals(R.id.marketingPremiumFragment, nav.getCurrentDestination().getId());
        // The picked language is stored under the key en, as fr.
        assertEquals("fr", activity.getSharedPreferences("FLIGHTS_PREFS", Context.MODE_PRIVATE).getString("en", null));

        // Buying starts the store's purchase flow, which answers unpaid: its message shows and the screen stays.
        driver.tap("premiumButtonView");
        driver.idle(500);
        assertEquals("The stand-in store takes no payment.", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.marketingPremiumFragment, nav.getCurrentDestination().getId());

        driver.tap("Continue with ads");
        driver.idle(500);
        assertEquals(R.id.premiumFragment, nav.getCurrentDestination().getId());
        driver.tap("closeButton");
        driver.idle(500);
        assertEquals(R.id.mainFragment, nav.getCurrentDestination().getId());
        driver.find("mainSearchButton");

        activity.finish();
        MainActivity second = (MainActivity) driver.launch();
        NavController again = afterSplash(second);
        driver.tap("closeButton"); // main opens its paywall on each start
        driver.idle(500);
        assertEquals(R.id.mainFragment, again.getCurrentDestination().getId());
        // No entry lies below main: the splash and language screens are not on the second start's
        // back stack.
        assertEquals(null, again.getPreviousBackStackEntry());
        // The second activity's configuration carries the stored language.
        assertEquals("fr", second.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void onboardingNextTurnsThePageAndSkipOpensThePaywallForAFreeUser() {
        replacement.LocalServers.start();
        MainActivity activity = (MainActivity) driver.launch();
        NavController nav = afterSplash(activity);
        // Navigates straight to the onboarding, passing by the language picker.
        nav.navigate(R.id.onboardingParentFragment);
        driver.idle(500);

        driver.tap("next");
        // Page index 1 is shown as step 2, because the label counts from 1.
        assertEquals(1, ((ViewPager2) driver.find("pager")).getCurrentItem());
        assertEquals("Step 2 of 5", ((TextView) driver.find("stepText")).getText().toString());
        driver.tap("skip");
        assertEquals(R.id.premiumFragment, nav.getCurrentDestination().getId());
        // The paywall is told where it came from through the key argument.
        assertEquals("fromOnboardingParent", nav.getCurrentBackStackEntry().getArguments().getString("key"));
    }

    private final ScreenDriver driver = new ScreenDriver();

    /**
     * Idles at most 50 × 200 ms, 10 s, while the splash is current. It returns the controller
     * either way, so the callers' own assertions catch a splash that never moves on.
     */
    private NavController afterSplash(MainActivity activity) {
        NavController nav = ScreenDriver.navHost(activity).getNavController();
        for (int i = 0; i < 50 && nav.getCurrentDestination().getId() == R.id.splashFragment; i++) {
            driver.idle(200);
        }
        return nav;
    }
}
