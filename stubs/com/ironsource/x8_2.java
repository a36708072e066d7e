// Stand-in for an ironSource SDK message type (R8 name x8).
package com.ironsource;

public class x8_2 {
}
