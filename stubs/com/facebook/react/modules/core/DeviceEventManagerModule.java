// Stand-in for React Native's DeviceEventManagerModule (the React Native runtime is a host that
// is not rebuilt): its RCTDeviceEventEmitter is the JS module that device events are emitted to.
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

public final class DeviceEventManagerModule {

    private DeviceEventManagerModule() {
    }

    public interface RCTDeviceEventEmitter extends JavaScriptModule {
        void emit(String eventName, Object data);
    }
}
