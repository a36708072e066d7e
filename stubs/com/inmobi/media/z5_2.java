// Stand-in for an InMobi SDK event type (R8 name z5); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class z5_2 {
}
