// Stand-in for an InMobi SDK data type (R8 name D1); no ad SDK runs here, so it does nothing.
package com.inmobi.media;

public class D1 {
}
