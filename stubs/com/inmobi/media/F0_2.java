// Stand-in for an InMobi SDK type (R8 name F0); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class F0_2 {
}
