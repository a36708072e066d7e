// Stand-in for an InMobi SDK request (R8 name l2); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class l2_2 {
}
