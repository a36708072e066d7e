// Stand-in for the data-transport CCT backend factory (no transport here).
package com.google.android.datatransport.cct;

public class CctBackendFactory {
    public CctBackendFactory() {
    }
}
