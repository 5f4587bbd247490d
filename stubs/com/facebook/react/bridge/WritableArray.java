// Stand-in for React Native's WritableArray (the React Native runtime is a host that is not
// rebuilt): a JS array as native code builds it.
package com.facebook.react.bridge;

public interface WritableArray extends ReadableArray {

    void pushInt(int value);
}
