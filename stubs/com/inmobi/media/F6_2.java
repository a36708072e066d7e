// Stand-in for an InMobi SDK config (R8 name F6); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class F6_2 {
}
