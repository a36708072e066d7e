// Stand-in for an InMobi SDK task (R8 name s8); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class s8_2 {
    public static void a(String value, s8_2 task, org.json.JSONObject json, String other) {
    }
}
