// Stand-in for the AppLovin SDK core object (R8 name k).
package com.applovin.impl.sdk;

public class k {
}
