// Stand-in for InMobi's AdMetaInfo; no ad SDK runs here, so it does nothing.
package com.inmobi.ads;

public class AdMetaInfo {
}
