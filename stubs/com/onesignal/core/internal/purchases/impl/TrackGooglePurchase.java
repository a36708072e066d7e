// Stand-in for OneSignal's purchase tracker (R8 bridge a); no ad/notification SDK runs here, so it does nothing.
package com.onesignal.core.internal.purchases.impl;

public class TrackGooglePurchase {
    public static void a(TrackGooglePurchase tracker) {
    }
}
