package com.meituan.android.travel.widgets.bouncy;

/**
 * How a bouncy list pulls back after it is dragged past its end: the spring's tension and
 * damping, and the drag resistance (the part of the finger's move the list follows past its end).
 */
public class BouncyCallback {
    public int tension = 1000;
    public int damping = 200;
    public float dragResistance = 0.5f;
}
