// Stand-in for React Native's NativeModule (the React Native runtime is a host that is not
// rebuilt): a module that JS reaches by its name.
package com.facebook.react.bridge;

public interface NativeModule {

    String getName();
}
