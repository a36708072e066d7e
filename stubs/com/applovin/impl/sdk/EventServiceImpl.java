// Stand-in for AppLovin's event service (R8 bridge b); no ad SDK runs here, so it does nothing.
package com.applovin.impl.sdk;

public class EventServiceImpl {
    public static void b(EventServiceImpl service, String name, java.util.Map parameters, java.util.Map extra) {
    }
}
