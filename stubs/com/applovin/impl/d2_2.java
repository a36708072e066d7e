// Stand-in for an AppLovin SDK task (R8 name d2); no ad SDK runs here, so it does nothing.
package com.applovin.impl;

public class d2_2 {
    public static void a(d2_2 task, String value, c2_2 type, org.json.JSONObject json) {
    }

    public static void b(d2_2 task, c2_2 type, java.util.List items) {
    }
}
