// Stand-in for an ironSource SDK type (R8 name k3); no ad SDK runs here, so it does nothing.
package com.ironsource;

public class k3_2 {
}
