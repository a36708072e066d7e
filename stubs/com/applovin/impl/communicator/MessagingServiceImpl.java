// Stand-in for the AppLovin messaging service (R8 bridge d); no ad/notification SDK runs here, so it does nothing.
package com.applovin.impl.communicator;

public class MessagingServiceImpl {
    public static void d(CommunicatorMessageImpl message) {
    }
}
