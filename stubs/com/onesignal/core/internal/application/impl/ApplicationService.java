// Stand-in for OneSignal's application service (R8 bridge b); no ad/notification SDK runs here, so it does nothing.
package com.onesignal.core.internal.application.impl;

public class ApplicationService {
    public static void b(com.onesignal.common.threading.Waiter waiter) {
    }
}
