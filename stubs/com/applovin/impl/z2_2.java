// Stand-in for an AppLovin SDK type (R8 name z2); no ad SDK runs here, so it does nothing.
package com.applovin.impl;

public class z2_2 {
}
