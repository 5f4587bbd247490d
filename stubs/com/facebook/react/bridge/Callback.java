// Stand-in for React Native's Callback (the React Native runtime is a host that is not rebuilt):
// a JS function handed to a native method, called once with the answer.
package com.facebook.react.bridge;

public interface Callback {

    void invoke(Object... args);
}
