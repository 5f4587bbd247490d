// Stand-in for React Native's LifecycleEventListener (the React Native runtime is a host that is
// not rebuilt): told when the host activity resumes, pauses or is destroyed.
package com.facebook.react.bridge;

public interface LifecycleEventListener {

    void onHostResume();

    void onHostPause();

    void onHostDestroy();
}
