// Stand-in for OneSignal's Waiter; no ad/notification SDK runs here, so it does nothing.
package com.onesignal.common.threading;

public class Waiter {
}
