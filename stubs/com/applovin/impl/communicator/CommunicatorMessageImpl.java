// Stand-in for an AppLovin communicator message; no ad/notification SDK runs here, so it does nothing.
package com.applovin.impl.communicator;

public class CommunicatorMessageImpl {
}
