/*
 * Serves as an abstract base for event types and derives a string key from an event class, so
 * callers can group events by type.
 */
package com.meituan.android.ripperweaver.event;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class Event {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Event() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bfb7ce9a703cf0f4ece5dca597a41928", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bfb7ce9a703cf0f4ece5dca597a41928", new Class[0], Void.TYPE);
        }
    }

    // Key of an event class; a null class falls back to the base event class name.
    public static String getKey(Class<?> eventClass) {
        // A null class and Event.class itself produce the same key. Class.getName gives the binary
        // name, so a nested class such as Outer.Inner yields a key ending in Outer$Inner.
        return (PatchProxy.isSupport(new Object[]{eventClass}, null, changeQuickRedirect, true, "8ff2c5dbb8f13127caab8799a9508ca6", 4611686018427387904L, new Class[]{Class.class}, String.class)) ? (String) PatchProxy.accessDispatch(new Object[]{eventClass}, null, changeQuickRedirect, true, "8ff2c5dbb8f13127caab8799a9508ca6", new Class[]{Class.class}, String.class) : eventClass != null ? eventClass.getName() : Event.class.getName();
    }
}
