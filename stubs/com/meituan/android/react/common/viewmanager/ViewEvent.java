// Stand-in for the larger app's React Native view event (its RN component library is not
// rebuilt): an event of one kind on one view, sent to JS with an empty payload.
package com.meituan.android.react.common.viewmanager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

public class ViewEvent extends Event<ViewEvent> {

    public enum EventType {
        CLICK("topClick");

        private final String eventName;

        EventType(String eventName) {
            this.eventName = eventName;
        }

        public String getEventName() {
            return eventName;
        }
    }

    private final EventType type;

    protected ViewEvent(int viewId, EventType type) {
        super(viewId);
        this.type = type;
    }

    public static ViewEvent create(int viewId, EventType type) {
        return new ViewEvent(viewId, type);
    }

    @Override
    public String getEventName() {
        return type.getEventName();
    }

    @Override
    public void dispatch(RCTEventEmitter rctEventEmitter) {
        rctEventEmitter.receiveEvent(getViewTag(), getEventName(), Arguments.createMap());
    }
}
