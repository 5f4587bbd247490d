/*
 * A single check, taking no arguments, that reports whether something is ready.
 */
package com.meituan.android.travel.monitor;

public interface Gate {
    boolean isReady();
}
