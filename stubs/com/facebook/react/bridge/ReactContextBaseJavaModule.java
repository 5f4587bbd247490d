// Stand-in for React Native's ReactContextBaseJavaModule (the React Native runtime is a host that
// is not rebuilt): a native module that keeps the React context it was made with.
package com.facebook.react.bridge;

import android.app.Activity;

public abstract class ReactContextBaseJavaModule implements NativeModule {

    private final ReactApplicationContext reactApplicationContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        reactApplicationContext = reactContext;
    }

    protected final ReactApplicationContext getReactApplicationContext() {
        return reactApplicationContext;
    }

    protected final Activity getCurrentActivity() {
        return reactApplicationContext.getCurrentActivity();
    }

    /** Called by the runtime when the React instance that holds this module is torn down. */
    public void onCatalystInstanceDestroy() {
    }
}
