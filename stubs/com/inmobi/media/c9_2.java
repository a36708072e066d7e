// Stand-in for an InMobi SDK type (R8 name c9); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class c9_2 {
}
