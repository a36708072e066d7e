// Stand-in for an InMobi SDK type (R8 name h); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class h_2 {
}
