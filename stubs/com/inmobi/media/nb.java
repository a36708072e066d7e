// Stand-in for an InMobi SDK result (R8 name nb); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class nb {
}
