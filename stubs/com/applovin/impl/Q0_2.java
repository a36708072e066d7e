// Stand-in for an AppLovin SDK executor (R8 name Q0): runs each task on a new background thread.
package com.applovin.impl;

import java.util.concurrent.Executor;

public class Q0_2 implements Executor {
    private final int kind;

    public Q0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        new Thread(command, "Q0-" + kind).start();
    }
}
