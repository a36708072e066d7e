// Stand-in for an ironSource SDK controller (R8 name v); c(controller, message) handles a message. No SDK here.
package com.ironsource.sdk.controller;

import com.ironsource.x8_2;

public class v_2 {
    public static Object c(v_2 controller, x8_2 message) {
        return null;
    }
}
