// Stand-in for InMobi's InMobiAdRequestStatus; no ad SDK runs here, so it does nothing.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
}
