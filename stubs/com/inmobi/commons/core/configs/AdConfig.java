// Stand-in for InMobi's AdConfig; no ad SDK runs here, so it does nothing.
package com.inmobi.commons.core.configs;

public class AdConfig {
}
