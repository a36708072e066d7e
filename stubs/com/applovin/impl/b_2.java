// Stand-in for an AppLovin SDK type (R8 name b); no ad SDK runs here, so it does nothing.
package com.applovin.impl;

public class b_2 {
}
