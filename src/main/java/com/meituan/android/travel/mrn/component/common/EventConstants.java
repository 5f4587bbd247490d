/*
 * Holds the event-name map that view managers export so React Native can route onChangeHeight
 * events from native views to the matching JS prop. Its changeQuickRedirect field also guards the
 * event-sending step in ReactHeightChangeLayout.dispatchHeightChange.
 */
package com.meituan.android.travel.mrn.component.common;

import com.facebook.react.common.MapBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class EventConstants {
    public static ChangeQuickRedirect changeQuickRedirect;

    public EventConstants() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d3ace41b1b8fdeaf9d3ce3cb63bfa60", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d3ace41b1b8fdeaf9d3ce3cb63bfa60", new Class[0], Void.TYPE);
        }
    }

    public static Map<String, Object> getEventConstants() {
        // Builds a new map on each call with one entry, binding event onChangeHeight to
        // registration name onChangeHeight. This is the same name HeightChangeEvent returns from
        // getEventName.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bca66390bc6b3eda626567e8fb840e55", 4611686018427387904L, new Class[0], Map.class) ? (Map) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bca66390bc6b3eda626567e8fb840e55", new Class[0], Map.class) : MapBuilder.<String, Object>builder().put("onChangeHeight", MapBuilder.of("registrationName", "onChangeHeight")).build();
    }
}
