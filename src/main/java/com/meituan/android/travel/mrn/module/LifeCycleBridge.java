/*
 * Relays the host activity lifecycle to JavaScript. Each subscribe call registers a new
 * LifecycleEventListener on the React application context that emits "onHostResume", "onHostPause"
 * or "onHostDestroy" as device events with a null payload. The listener's key goes back through
 * the callback. The listeners map keeps those keys so unsubscribe can find a listener and remove
 * it from the context again.
 */
package com.meituan.android.travel.mrn.module;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class LifeCycleBridge extends ReactContextBaseJavaModule {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keyed by each listener's toString(), the value returned to JavaScript from subscribe;
     * entries leave the map only through unsubscribe.
     */
    private Map<String, LifecycleEventListener> listeners;

    public LifeCycleBridge(ReactApplicationContext context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "a59f0f65fad0e45f66e0c163f65e4eef", 6917529027641081856L, new Class[]{ReactApplicationContext.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "a59f0f65fad0e45f66e0c163f65e4eef", new Class[]{ReactApplicationContext.class}, Void.TYPE);
        } else {
            // Only this branch builds the map; a redirected constructor leaves it null.
            listeners = new HashMap<>();
        }
    }

    @Override
    public String getName() {
        return "TravelLifeCycleBridge";
    }

    @ReactMethod
    public void subscribe(final Callback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "33079f08d458087c7fdd2745ef8c3d9b", 4611686018427387904L, new Class[]{Callback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "33079f08d458087c7fdd2745ef8c3d9b", new Class[]{Callback.class}, Void.TYPE);
            return;
        }
        // A fresh listener is made per call, so two subscriptions make each resume emit
        // "onHostResume" twice. The null payload gives JavaScript no way to tell which
        // subscription an event came from.
        final LifecycleEventListener listener = new LifecycleEventListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onHostResume() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "03fc1e599cc7314ae62a44e8beadf372", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "03fc1e599cc7314ae62a44e8beadf372", new Class[0], Void.TYPE);
                } else {
                    // Each callback emits a fixed event name with a null map, so JavaScript learns
                    // only which lifecycle step happened.
                    emitEvent(getResumeContext(), "onHostResume", null);
                }
            }

            @Override
            public void onHostPause() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b3da0852f545333384445d262ab9a55", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b3da0852f545333384445d262ab9a55", new Class[0], Void.TYPE);
                } else {
                    emitEvent(getPauseContext(), "onHostPause", null);
                }
            }

            @Override
            public void onHostDestroy() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ae65a4c7c282f809e564413c943cb749", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ae65a4c7c282f809e564413c943cb749", new Class[0], Void.TYPE);
                } else {
                    emitEvent(getDestroyContext(), "onHostDestroy", null);
                }
            }
        };

        // The application context calls this listener on host resume, pause and destroy until
        // removeLifecycleEventListener is called with it.
        getReactApplicationContext().addLifecycleEventListener(listener);
        listeners.put(listener.toString(), listener);
        // The listener does not override toString, so the key is Object.toString: class name plus
        // hash code. JavaScript must keep it to unsubscribe.
        callback.invoke(listener.toString());
    }

    @ReactMethod
    /**
     * Removes the lifecycle listener registered under the given key.
     */
    public void unsubscribe(String eventName) {
        if (PatchProxy.isSupport(new Object[]{eventName}, this, changeQuickRedirect, false, "752ba04d6b6a74a47e97186c763fd895", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{eventName}, this, changeQuickRedirect, false, "752ba04d6b6a74a47e97186c763fd895", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Only keys from subscribe match, whatever the parameter is called. An unknown key is
        // ignored, and removing one listener stops only its events while other subscriptions keep
        // firing.
        if (listeners.containsKey(eventName)) {
            LifecycleEventListener listener = listeners.remove(eventName);
            getReactApplicationContext().removeLifecycleEventListener(listener);
        }
    }

    /**
     * These three getters all return the same application context, so every lifecycle event is
     * emitted through one context.
     */
    private ReactApplicationContext getResumeContext() {
        return getReactApplicationContext();
    }

    private ReactApplicationContext getPauseContext() {
        return getReactApplicationContext();
    }

    private ReactApplicationContext getDestroyContext() {
        return getReactApplicationContext();
    }

    private void emitEvent(ReactContext context, String eventName, WritableMap extra) {
        if (PatchProxy.isSupport(new Object[]{context, eventName, extra}, this, changeQuickRedirect, false, "6c704521275c230899d6f211fe185137", 4611686018427387904L, new Class[]{ReactContext.class, String.class, WritableMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, eventName, extra}, this, changeQuickRedirect, false, "6c704521275c230899d6f211fe185137", new Class[]{ReactContext.class, String.class, WritableMap.class}, Void.TYPE);
        } else {
            // Emitting through RCTDeviceEventEmitter means JavaScript subscribes to the three
            // fixed event names above, not to the key returned by subscribe.
            context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(eventName, extra);
        }
    }
}
