// Stand-in for React Native's JavaScriptModule (the React Native runtime is a host that is not
// rebuilt): marks an interface whose calls go to JS.
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
