// Stand-in for React Native's EventDispatcher (the React Native runtime is a host that is not
// rebuilt): sends each view event to JS's RCTEventEmitter at once (no frames are batched here).
package com.facebook.react.uimanager.events;

import com.facebook.react.bridge.ReactApplicationContext;

public class EventDispatcher {

    private final ReactApplicationContext reactContext;

    public EventDispatcher(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    public void dispatchEvent(Event event) {
        event.dispatch(reactContext.getJSModule(RCTEventEmitter.class));
    }
}
