// Stand-in for an AppLovin SDK type (R8 name c2); no ad SDK runs here, so it does nothing.
package com.applovin.impl;

public class c2_2 {
}
