// Stand-in for an AppLovin SDK type (R8 name u0); no ad SDK runs here, so it does nothing.
package com.applovin.impl;

public class u0_2 {
}
