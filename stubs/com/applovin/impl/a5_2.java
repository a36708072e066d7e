// Stand-in for an AppLovin SDK type (R8 name a5) and its nested type a.
package com.applovin.impl;

public class a5_2 {
    public static class a {
    }
}
