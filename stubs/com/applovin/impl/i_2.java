// Stand-in for an AppLovin SDK type (R8 name i); no ad SDK runs here, so it does nothing.
package com.applovin.impl;

public class i_2 {
}
