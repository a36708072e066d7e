/*
 * Runs the launch-and-step session as a JUnit test so that Robolectric's runner can set up the
 * Android environment, while main lets it be started as a plain program. The test starts the local
 * servers first, pauses frames, launches through ScreenDriver and then feeds each step to the same
 * driver, so later steps see the screen that earlier steps left.
 */
package com.gardarel.flightdetector.start;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The README's start command: starts the local replacements of the remote APIs (stubs/replacement),
 * then the app from its launcher activity under Robolectric, prints
 * the screen, then runs the steps given in -Dstart.steps (separated by ';') and prints the screen
 * after each.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen
public class StartApp {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() {
        replacement.LocalServers.start();
        // Frames come with the clock, as in the tests: the detail screen's pulse animation never ends.
        ShadowChoreographer.setPaused(true);
        ScreenDriver driver = new ScreenDriver();
        driver.launch();
        // One second of idle lets the launcher activity lay out before the first print.
        driver.idle(1000);
        System.out.println(driver.screen());
        // With no property the string is empty; split gives one empty element, which the blank
        // check skips, so only the first screen prints.
        String steps = System.getProperty("start.steps", "");
        for (String step : steps.split(";")) {
            if (step.isBlank()) {
                continue;
            }
            System.out.println(">> " + step.trim());
            // Steps are trimmed, so "tap:Map ; back" runs "tap:Map" then "back".
            driver.step(step.trim());
            System.out.println(driver.screen());
        }
    }
}
