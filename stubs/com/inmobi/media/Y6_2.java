// Stand-in for an InMobi SDK type (R8 name Y6); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class Y6_2 {
}
