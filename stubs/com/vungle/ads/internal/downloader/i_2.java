// Stand-in for a Vungle downloader request (R8 name i); no ad SDK runs here, so it does nothing.
package com.vungle.ads.internal.downloader;

public class i_2 {
}
