// Stand-in for the Vungle SDK's privacy settings: only remembers the COPPA flag.
package com.vungle.ads;

public final class VunglePrivacySettings {
    private static Boolean coppaStatus;

    private VunglePrivacySettings() {
    }

    public static void setCOPPAStatus(boolean status) {
        coppaStatus = status;
    }

    public static Boolean getCOPPAStatus() {
        return coppaStatus;
    }
}
