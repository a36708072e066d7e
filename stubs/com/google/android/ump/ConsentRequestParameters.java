// Stand-in for UMP ConsentRequestParameters.
package com.google.android.ump;

public class ConsentRequestParameters {
    private final ConsentDebugSettings debugSettings;
    private final boolean tagForUnderAgeOfConsent;

    ConsentRequestParameters(ConsentDebugSettings debugSettings, boolean tagForUnderAgeOfConsent) {
        this.debugSettings = debugSettings;
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
    }

    public boolean isTagForUnderAgeOfConsent() { return tagForUnderAgeOfConsent; }
    public ConsentDebugSettings getConsentDebugSettings() { return debugSettings; }

    public static class Builder {
        private ConsentDebugSettings debugSettings;
        private boolean tagForUnderAgeOfConsent;

        public Builder setConsentDebugSettings(ConsentDebugSettings settings) { debugSettings = settings; return this; }
        public Builder setTagForUnderAgeOfConsent(boolean value) { tagForUnderAgeOfConsent = value; return this; }
        public ConsentRequestParameters build() { return new ConsentRequestParameters(debugSettings, tagForUnderAgeOfConsent); }
    }
}
