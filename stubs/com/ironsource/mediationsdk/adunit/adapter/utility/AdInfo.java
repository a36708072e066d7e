// Stand-in for ironSource's AdInfo; no ad SDK runs here, so it does nothing.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
