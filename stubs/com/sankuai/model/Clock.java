// Stand-in for the model library's Clock: the current time (the device clock).
package com.sankuai.model;

public final class Clock {

    private Clock() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
