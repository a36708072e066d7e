// Stand-in for an InMobi SDK response handler (R8 name Z1); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class Z1_2 {
}
