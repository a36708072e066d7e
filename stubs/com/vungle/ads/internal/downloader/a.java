// Stand-in for a Vungle downloader (R8 name a); no ad SDK runs here, so it does nothing.
package com.vungle.ads.internal.downloader;

public class a {
}
