// Stand-in for the Vungle SDK's AdConfig.
package com.vungle.ads;

public class AdConfig {
}
