// Stand-in for an InMobi SDK event (R8 name Yd); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class Yd {
}
