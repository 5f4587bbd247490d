// Stand-in for React Native's ReadableMapKeySetIterator (the React Native runtime is a host that
// is not rebuilt): walks the keys of a ReadableMap.
package com.facebook.react.bridge;

public interface ReadableMapKeySetIterator {

    boolean hasNextKey();

    String nextKey();
}
