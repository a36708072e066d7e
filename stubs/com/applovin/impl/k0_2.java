// Stand-in for an AppLovin SDK type (R8 name k0); no ad SDK runs here, so it does nothing.
package com.applovin.impl;

public class k0_2 {
}
