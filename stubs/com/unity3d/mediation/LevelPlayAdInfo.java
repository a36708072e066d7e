// Stand-in for Unity LevelPlay's LevelPlayAdInfo; no ad SDK runs here, so it does nothing.
package com.unity3d.mediation;

public class LevelPlayAdInfo {
}
