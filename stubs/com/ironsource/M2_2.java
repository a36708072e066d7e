// Stand-in for an ironSource SDK type (R8 name M2); no ad SDK runs here, so it does nothing.
package com.ironsource;

public class M2_2 {
}
