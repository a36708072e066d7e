// Stand-in for Firebase Sessions' component factories (R8 names a, b): no sessions service here; each
// returns an inert object.
package com.google.firebase.sessions;

public final class FirebaseSessionsRegistrar {
    private FirebaseSessionsRegistrar() {
    }

    public static Object a(Object container) {
        return new Object();
    }

    public static Object b(Object container) {
        return new Object();
    }
}
