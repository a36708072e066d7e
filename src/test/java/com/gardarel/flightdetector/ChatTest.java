/*
 * Drives the chat through ScreenDriver. openChat launches as a returning user, closes main's
 * premium offer and opens a persona from the Trips tab. texts flattens a view tree's text, so
 * messages are matched by substring. The first test follows one conversation from greeting, speech
 * and input limits to reopening it from the hub and from the history. The second deletes a
 * conversation and checks both chat tables in the SQLite file directly. Long idles give replies
 * time to arrive before lists are read.
 */
package com.gardarel.flightdetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import com.gardarel.flightdetector.activities.MainActivity;
import com.gardarel.flightdetector.start.ScreenDriver;
import com.gardarel.flightdetector.ui.ChatFragment;
import com.gardarel.flightdetector.ui.HistoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 12: the pilot chat (from the Trips hub) greets, speaks, answers through the chat API (local replacement); the conversation is kept in the history until deleted. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Test
    public void pilotChatAnswersAndIsSavedInHistory() {
        NavController nav = openChat("Ask the AI pilot");
        // Idles 8 s so the greeting can arrive before the list is read.
        driver.idle(8000);
        String list = texts(driver.find("rvChatMessages"));
        assertTrue(list, list.contains("Greetings, I'm an AI pilot"));
        driver.tap("chat_volume_button");
        // The last text handed to the fragment's TextToSpeech must start with the greeting.
        assertTrue(shadowOf(((ChatFragment) screen()).getTextToSpeech()).getLastSpokenText().startsWith("Greetings, I'm an AI pilot"));

        driver.type("etMessage", "");
        driver.tap("btnSend");
        // An empty query only shows the toast; the exact string comparison on the next line proves
        // no row was added.
        assertEquals(activity.getString(R.string.please_enter_your_query), ShadowToast.getTextOfLatestToast());
        assertEquals(list, texts(driver.find("rvChatMessages")));
        driver.type("etMessage", "x".repeat(600));
        // Typing 600 characters leaves 500 in the field.
        assertEquals(500, ((TextView) driver.find("etMessage")).length()); // a free user's limit

        driver.type("etMessage", "Where does BA117 fly?");
        driver.tap("btnSend");
        driver.idle(15000);
        list = texts(driver.find("rvChatMessages"));
        assertTrue(list, list.contains("Where does BA117 fly?"));
        assertTrue(list, list.contains("BA117 (British Airways") && list.contains("London Heathrow Airport"));

        // The hub's recent chat reopens the conversation.
        driver.back();
        driver.idle(2000);
        assertEquals(R.id.mainFragment, nav.getCurrentDestination().getId());
        // Taps the recent chat by its text on the hub.
        driver.tap("Where does BA117 fly?");
        driver.idle(3000);
        assertEquals(R.id.chatFragment, nav.getCurrentDestination().getId());
        assertTrue(texts(driver.find("rvChatMessages")).contains("British Airways"));

        backToHistory(nav);
        assertEquals(R.id.historyFragment, nav.getCurrentDestination().getId());
        String history = texts(driver.find("recyclerView"));
        assertTrue(history, history.contains("Where does BA117 fly?") && history.contains("British Airways"));

        driver.tap("Where does BA117 fly?");
        driver.idle(3000);
        assertEquals(R.id.chatFragment, nav.getCurrentDestination().getId());
        String reopened = texts(driver.find("rvChatMessages"));
        assertTrue(reopened, reopened.contains("Where does BA117 fly?") && reopened.contains("British Airways"));
        // Opened from the history, the chat's back now returns to the history rather than to main.
        driver.back();
        driver.idle(2000);
        assertEquals(R.id.historyFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void deletedChatLeavesHistoryWithItsMessages() {
        NavController nav = openChat("Ask the aviation expert");
        driver.idle(5000);
        driver.type("etMessage", "Tell me about LH400");
        driver.tap("btnSend");
        driver.idle(15000);
        backToHistory(nav);
        assertTrue(texts(driver.find("recyclerView")).contains("Tell me about LH400"));
        // Opens Room's app_database file directly and read-only, counting rows without the app's
        // own database objects.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("app_database").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // At least 2: the question plus at least one other message of the conversation.
        assertTrue(DatabaseUtils.queryNumEntries(db, "history_chat") >= 2);

        driver.tap("action");
        ((HistoryFragment) screen()).getDialog().findViewById(R.id.confirmText).performClick();
        driver.idle(3000);
        assertTrue(!texts(driver.find("recyclerView")).contains("Tell me about LH400"));
        // Both tables must be empty afterwards: this conversation is the only one the test made,
        // so deleting it removes its histories row and all its messages.
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "histories"));
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "history_chat"));
        db.close();
    }

    /**
     * One driver per test instance. openChat sets activity, which screen() reads.
     */
    private final ScreenDriver driver = new ScreenDriver();
    private MainActivity activity;

    /** A returning user closes main's premium offer and asks a persona from the Trips tab's hub. */
    private NavController openChat(String button) {
        replacement.LocalServers.start();
        // commit() writes synchronously, so the flag is stored before MainActivity first starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("FLIGHTS_PREFS", Context.MODE_PRIVATE)
                .edit().putBoolean("firstTimeShow", false).commit();
        activity = (MainActivity) driver.launch();
        NavController nav = ScreenDriver.navHost(activity).getNavController();
        // Waits until main's premium offer is the current destination before closing it.
        driver.until(() -> nav.getCurrentDestination().getId() == R.id.premiumFragment);
        driver.tap("closeButton");
        driver.tap("Trips");
        driver.tap(button);
        return nav;
    }

    /** Back from the chat to main's Trips tab, then its "Chat history". */
    private void backToHistory(NavController nav) {
        driver.back();
        driver.idle(2000);
        assertEquals(R.id.mainFragment, nav.getCurrentDestination().getId());
        driver.tap("Chat history");
        driver.idle(1000);
    }

    private Fragment screen() {
        return ScreenDriver.navHost(activity)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Collects the text of a view tree depth-first: each TextView's text (EditText and Button
     * included) plus a newline, then its children's. A view with neither gives an empty string.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
