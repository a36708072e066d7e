// Stand-in for the ironSource/Unity InitRequest; no ad SDK runs here, so it does nothing.
package com.unity3d.ironsourceads;

public class InitRequest {
}
