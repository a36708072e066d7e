// Stand-in for an AppLovin SDK type (R8 name b5); no ad SDK runs here, so it does nothing.
package com.applovin.impl;

public class b5_2 {
}
