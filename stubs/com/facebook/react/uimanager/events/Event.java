// Stand-in for React Native's Event (the React Native runtime is a host that is not rebuilt): an
// event of one view, sent to JS through an RCTEventEmitter.
package com.facebook.react.uimanager.events;

public abstract class Event<T extends Event> {

    private final int viewTag;

    protected Event(int viewTag) {
        this.viewTag = viewTag;
    }

    public final int getViewTag() {
        return viewTag;
    }

    public abstract String getEventName();

    public abstract void dispatch(RCTEventEmitter rctEventEmitter);
}
