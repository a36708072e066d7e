/*
 * Makes the live-flights socket address point at a port nothing listens on, then opens the map and
 * expects the planes in view to match the cache anyway, which only the polling path can produce.
 */
package com.gardarel.flightdetector.ui;

import com.gardarel.flightdetector.start.ScreenDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

/** Job 4's error path: when the live-flights socket cannot connect, the map's timer polls the planes instead. */
@RunWith(RobolectricTestRunner.class)
public class MapSocketFailureTest {

    @Test
    public void mapPollsThePlanesWhenTheSocketFails() throws Exception {
        String base = replacement.LocalServers.start();
        int closedPort;
        // Binding to port 0 picks a free port; closing it right away leaves that port with no
        // listener.
        try (ServerSocket unused = new ServerSocket(0)) {
            closedPort = unused.getLocalPort();
        }
        System.setProperty("flight.socket.url", base.replaceFirst(":\\d+/$", ":" + closedPort + "/"));
        ScreenDriver driver = new ScreenDriver();
        MainFragment main = MainScreenTest.startAtHeathrow(driver);
        driver.tap("Map");
        MainScreenTest.awaitPlanesInView(driver, main.getMapFragment(), null);
    }
}
