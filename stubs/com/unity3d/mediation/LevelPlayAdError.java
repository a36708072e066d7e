// Stand-in for Unity LevelPlay's LevelPlayAdError; no ad SDK runs here, so it does nothing.
package com.unity3d.mediation;

public class LevelPlayAdError {
}
