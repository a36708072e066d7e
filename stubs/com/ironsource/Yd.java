// Stand-in for an ironSource SDK type (R8 name Yd); no ad SDK runs here, so it does nothing.
package com.ironsource;

public class Yd {
}
