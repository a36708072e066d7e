/*
 * Robolectric tests drive the settings screen through one shared ScreenDriver and judge each row
 * by where navigation lands, what FLIGHTS_PREFS holds, which intent the activity started or the
 * latest toast. openSettings is the common setup: it marks the first run as done, launches the
 * main activity and walks from the premium offer to settings. Started intents are taken one by one
 * from the activity shadow's queue, so each check must follow the tap that queued it. The terms
 * test starts its activity directly by class name instead.
 */
package com.gardarel.flightdetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.navigation.NavController;

import com.gardarel.flightdetector.activities.MainActivity;
import com.gardarel.flightdetector.activities.TermsActivity;
import com.gardarel.flightdetector.start.ScreenDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 13: each settings row does what its listener says; the terms screen opens by an intent and its button closes it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final ScreenDriver driver = new ScreenDriver();

    /** Starts the app past its first run and opens settings from the map tab's header icon (CardBinding.iconRight). */
    private MainActivity openSettings() {
        replacement.LocalServers.start();
        // commit writes synchronously, so firstTimeShow is already false when the launched
        // activity reads it and the first-run flow is skipped.
        RuntimeEnvironment.getApplication().getSharedPreferences("FLIGHTS_PREFS", Activity.MODE_PRIVATE)
                .edit().putBoolean("firstTimeShow", false).commit();
        MainActivity activity = (MainActivity) driver.launch();
        NavController nav = ScreenDriver.navHost(activity).getNavController();
        // A free user's main opens its premium offer (after the splash's ad, when one shows).
        driver.until(() -> nav.getCurrentDestination().getId() == R.id.premiumFragment);
        // The offer covers main, so it is closed before the tab and header icon can be tapped.
        driver.tap("closeButton");
        driver.tap("mapFragment");
        driver.tap("mainIconRight");
        // Fails here if the header icon did not reach settings, so every test starts from the same
        // screen.
        assertEquals(R.id.settingsFragment, nav.getCurrentDestination().getId());
        return activity;
    }

    @Test
    public void eachSettingsRowOpensWhatItsListenerSays() {
        MainActivity activity = openSettings();
        NavController nav = ScreenDriver.navHost(activity).getNavController();
        // Records the screen under settings; the coverImage tap at the end must return to it.
        int before = nav.getPreviousBackStackEntry().getDestination().getId();
        // the premium card shows for a free user only at the fourth start
        assertEquals(View.GONE, activity.findViewById(R.id.firstDivider).getVisibility());

        String[] rows = {"thirdDivider", "secondDivider", "cardView"};
        int[] opens = {R.id.playbackFragment, R.id.languagesFragment, R.id.feedbackFragment};
        // rows[i] pairs with opens[i] by index, and the row name is the assertion message; each
        // opened screen is popped, and the 300 ms idle lets the transition settle before the next
        // tap.
        for (int i = 0; i < rows.length; i++) {
            driver.tap(rows[i]);
            assertEquals(rows[i], opens[i], nav.getCurrentDestination().getId());
            nav.popBackStack();
            driver.idle(300);
        }

        SharedPreferences prefs = activity.getSharedPreferences("FLIGHTS_PREFS", Activity.MODE_PRIVATE);
        driver.tap("durationText");
        driver.tap("subtitleText");
        // Both reads default to true, so the assertion passes only when both taps stored false.
        assertFalse(prefs.getBoolean("nearbyUnit", true) || prefs.getBoolean("tempUnit", true));

        // Rate us: stars given close the dialog and open the app's store page.
        driver.tap("fifthDivider");
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Five stars alone must dismiss the dialog and queue the store intent checked below.
        driver.step("set:ratingBar=5");
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("market://details?id=com.gardarel.flightdetector", shadowOf(activity).getNextStartedActivity().getDataString());

        driver.tap("sixthDivider");
        // getNextStartedActivity removes the intent it returns, so the privacy check below sees
        // only the intent from its own tap.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        driver.tap("fourthDivider");
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://app-policy.example/home", privacy.getDataString());

        driver.tap("coverImage");
        // coverImage acts as back: the destination must equal the one recorded before the rows
        // were tapped.
        assertEquals(before, nav.getCurrentDestination().getId());
    }

    /** Feedback: "Send" needs an issue or a text; the email's mailto carries the chosen issue and the text. */
    @Test
    public void feedbackMailsTheChosenIssueAndText() {
        MainActivity activity = openSettings();
        driver.tap("cardView");
        // With no issue chosen and no text typed, submit gives only the toast and starts no
        // intent.
        driver.tap("submitButton");
        assertEquals("Please choose an issue or write your feedback", ShadowToast.getTextOfLatestToast());
        // Each step is an action, a target and an optional value; chip3 picks the issue whose
        // label must appear in the mail body.
        for (String step : "tap:chip3;type:feedbackInput=BA834 shows the wrong gate;tap:submitButton".split(";")) {
            driver.step(step);
        }
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri mail = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData();
        assertEquals("mailto", mail.getScheme());
        // Decoding undoes the percent-encoding of the mailto, so the plain label and text can be
        // matched.
        String body = Uri.decode(mail.toString());
        assertTrue(body, body.contains("-Wrong flight data") && body.contains("BA834 shows the wrong gate"));
    }

    @Test
    public void termsScreenOpensByIntentAndItsButtonClosesIt() {
        // An explicit component by class name opens the terms screen without passing through
        // settings.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), TermsActivity.class.getName());
        Activity terms = driver.start(intent);
        assertTrue(terms instanceof TermsActivity);
        driver.find("termsTitleText");
        driver.tap("sfBackButton");
        // isFinishing being true shows that the back button finished the activity.
        assertTrue(terms.isFinishing());
    }
}
