/*
 * Carries one measured height, in pixels, from a native view to JS as an onChangeHeight event.
 * ReactHeightChangeLayout creates it with its view id and measured height and hands it to the
 * UIManager event dispatcher. The dispatcher later calls dispatch, which converts the height and
 * emits it on the view's tag.
 */
package com.meituan.android.travel.mrn.component.common;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.facebook.react.uimanager.PixelUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Event to send view height changes from View to JS
 */
public final class HeightChangeEvent extends com.facebook.react.uimanager.events.Event<HeightChangeEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Pixel height as measured; conversion to density-independent units happens only in dispatch.
     */
    private int height;

    public HeightChangeEvent(int viewId, int height) {
        // viewId becomes the tag the event is emitted on, so it must be the view's React tag,
        // which the caller passes as getId().
        super(viewId);
        if (PatchProxy.isSupport(new Object[]{new Integer(viewId), new Integer(height)}, this, changeQuickRedirect, false, "001400039cddae05bbcdc2436203636b", 6917529027641081856L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(viewId), new Integer(height)}, this, changeQuickRedirect, false, "001400039cddae05bbcdc2436203636b", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else {
            this.height = height;
        }
    }

    @Override
    public final String getEventName() {
        // Must equal the key exported by EventConstants, or JS will not map the event to its
        // onChangeHeight prop.
        return "onChangeHeight";
    }

    @Override
    public final void dispatch(RCTEventEmitter rCTEventEmitter) {
        if (PatchProxy.isSupport(new Object[]{rCTEventEmitter}, this, changeQuickRedirect, false, "87d217a23c0fefdc15d078bfe1c123fa", 4611686018427387904L, new Class[]{RCTEventEmitter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{rCTEventEmitter}, this, changeQuickRedirect, false, "87d217a23c0fefdc15d078bfe1c123fa", new Class[]{RCTEventEmitter.class}, Void.TYPE);
            return;
        }
        WritableMap eventData = com.facebook.react.bridge.Arguments.createMap();
        // JS receives a map with a single "height" entry, the stored value run through PixelUtil.toDIPFromPixel.
        eventData.putDouble("height", PixelUtil.toDIPFromPixel(this.height));
        // Uses the literal name rather than getEventName(), so both must stay in step with
        // EventConstants. Example: a 300 px height on a density-2 screen arrives in JS as height
        // 150.0.
        rCTEventEmitter.receiveEvent(getViewTag(), "onChangeHeight", eventData);
    }
}
