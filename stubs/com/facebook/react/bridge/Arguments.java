// Stand-in for React Native's Arguments (the React Native runtime is a host that is not
// rebuilt): makes the maps and arrays that native code hands to JS.
package com.facebook.react.bridge;

public final class Arguments {

    private Arguments() {
    }

    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }

    public static WritableArray createArray() {
        return new JavaOnlyArray();
    }
}
