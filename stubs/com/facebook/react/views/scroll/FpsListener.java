// Stand-in for React Native's FpsListener (the React Native runtime is a host that is not
// rebuilt): told when a scroll view with a perf tag starts and stops scrolling.
package com.facebook.react.views.scroll;

public interface FpsListener {

    void enable(String tag);

    void disable(String tag);

    boolean isEnabled();
}
