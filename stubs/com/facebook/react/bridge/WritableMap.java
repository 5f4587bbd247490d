// Stand-in for React Native's WritableMap (the React Native runtime is a host that is not
// rebuilt): a JS object as native code builds it.
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {

    void putString(String key, String value);

    void putDouble(String key, double value);
}
