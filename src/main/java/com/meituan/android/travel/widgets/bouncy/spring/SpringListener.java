package com.meituan.android.travel.widgets.bouncy.spring;

/**
 * Told about each step of a spring motion, and when it comes to rest.
 */
public interface SpringListener {
    void onSpringUpdate(SpringMotion motion);

    void onSpringAtRest(SpringMotion motion);
}
