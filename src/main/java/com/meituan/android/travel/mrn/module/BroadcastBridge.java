/*
 * Bridges JavaScript and Android local broadcasts in both directions. subscribe registers a
 * LocalBroadcastManager receiver for an action and forwards each matching intent's extras to
 * JavaScript as a device event of the same name. publish sends such an intent from JavaScript, and
 * unsubscribe removes one receiver by the key that subscribe returned. The receivers map links
 * these calls: subscribe adds to it, unsubscribe removes from it, and onCatalystInstanceDestroy
 * unregisters and clears what is left when the React instance goes away.
 */
package com.meituan.android.travel.mrn.module;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public final class BroadcastBridge extends ReactContextBaseJavaModule {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps each receiver's toString() key, the same value handed to the subscribe callback, to the
     * receiver, so unsubscribe and teardown can find it to unregister it.
     */
    public Map<String, BroadcastReceiver> receivers;

    public BroadcastBridge(ReactApplicationContext context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "93f6f9e8ee052c7f0e0cf6adfaa868d8", 6917529027641081856L, new Class[]{ReactApplicationContext.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "93f6f9e8ee052c7f0e0cf6adfaa868d8", new Class[]{ReactApplicationContext.class}, Void.TYPE);
        } else {
            // Only this branch creates the map; when the constructor is redirected it stays null,
            // which the null check in onCatalystInstanceDestroy allows for.
            receivers = new HashMap<>();
        }
    }

    @Override
    public String getName() {
        return "TravelBroadcastBridge";
    }

    @ReactMethod
    /**
     * Registers a local broadcast receiver for the given action; the callback receives the key used to unsubscribe.
     */
    public void subscribe(final String eventName, final Callback callback) {
        if (PatchProxy.isSupport(new Object[]{eventName, callback}, this, changeQuickRedirect, false, "4a5f880a9e0ad5f629a3bb78438f6e24", 4611686018427387904L, new Class[]{String.class, Callback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{eventName, callback}, this, changeQuickRedirect, false, "4a5f880a9e0ad5f629a3bb78438f6e24", new Class[]{String.class, Callback.class}, Void.TYPE);
            return;
        }
        // Each subscribe call creates a new receiver, so subscribing twice to the same action
        // registers two receivers and JavaScript gets the event twice per broadcast.
        final BroadcastReceiver receiver = new BroadcastReceiver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "352f9ef7388c87e350df1791c253a5c2", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "352f9ef7388c87e350df1791c253a5c2", new Class[]{Context.class, Intent.class}, Void.TYPE);
                    return;
                }
                WritableMap result = Arguments.createMap();
                // Each extra is read with Bundle.getString, which yields null for a value that is
                // not a String; extras written by publish are always strings.
                if (intent.getExtras() != null) {
                    for (String key : intent.getExtras().keySet()) {
                        result.putString(key, intent.getExtras().getString(key));
                    }
                }
                // eventName is both the broadcast action and the JS event name: after
                // subscribe("cityChanged", cb), publish("cityChanged", {id: "7"}) reaches this
                // receiver, which emits "cityChanged" with {id: "7"}.
                BroadcastBridge.this.emitEvent(BroadcastBridge.this.getReactContext(), eventName, result);
            }
        };
        // Registration uses the same application-context LocalBroadcastManager that publish sends
        // through, so only in-process broadcasts with this exact action arrive.
        LocalBroadcastManager.getInstance(getReactApplicationContext()).registerReceiver(receiver, new IntentFilter(eventName));
        // The anonymous receiver does not override toString, so the key is Object.toString: its
        // class name plus hash code. It is stored before the callback runs, so any later
        // unsubscribe with it finds the entry.
        receivers.put(receiver.toString(), receiver);
        callback.invoke(receiver.toString());
    }

    @ReactMethod
    /**
     * Unregisters the receiver stored under the given key.
     */
    public void unsubscribe(String eventName) {
        if (PatchProxy.isSupport(new Object[]{eventName}, this, changeQuickRedirect, false, "10fede8b5fc6b10e71a69a5e348d5e4c", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{eventName}, this, changeQuickRedirect, false, "10fede8b5fc6b10e71a69a5e348d5e4c", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The argument is matched against keys returned by subscribe, not against action names; an
        // unknown or already-removed key does nothing.
        if (receivers.containsKey(eventName)) {
            BroadcastReceiver receiver = receivers.remove(eventName);
            LocalBroadcastManager.getInstance(getReactApplicationContext()).unregisterReceiver(receiver);
        }
    }

    @ReactMethod
    /**
     * Sends a local broadcast whose extras are the string values of the given map.
     */
    public void publish(String eventName, @Nullable ReadableMap event) {
        if (PatchProxy.isSupport(new Object[]{eventName, event}, this, changeQuickRedirect, false, "d5589227213790f71bb8e80a7eda158e", 4611686018427387904L, new Class[]{String.class, ReadableMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{eventName, event}, this, changeQuickRedirect, false, "d5589227213790f71bb8e80a7eda158e", new Class[]{String.class, ReadableMap.class}, Void.TYPE);
            return;
        }
        // The intent carries only the action, and a null event sends it with no extras.
        Intent intent = new Intent(eventName);

        if (event != null) {
            ReadableMapKeySetIterator keySetIterator = event.keySetIterator();
            while (keySetIterator.hasNextKey()) {
                String key = keySetIterator.nextKey();
                // Every value is read with getString, so the map passed from JavaScript is
                // expected to hold only string values.
                intent.putExtra(key, event.getString(key));
            }
        }
        LocalBroadcastManager.getInstance(getReactApplicationContext()).sendBroadcast(intent);
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        // Unregisters every receiver still held when the React instance is torn down, then clears
        // the map so no entry outlives it.
        if (receivers != null) {
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(getReactApplicationContext());
            for (BroadcastReceiver receiver : receivers.values()) {
                manager.unregisterReceiver(receiver);
            }
            receivers.clear();
        }
    }

    /**
     * The anonymous receiver calls this through BroadcastBridge.this to reach the module's
     * application context.
     */
    private ReactApplicationContext getReactContext() {
        return getReactApplicationContext();
    }

    private void emitEvent(ReactContext context, String eventName, WritableMap extra) {
        if (PatchProxy.isSupport(new Object[]{context, eventName, extra}, this, changeQuickRedirect, false, "166d37f2885708bb676957f70882debe", 4611686018427387904L, new Class[]{ReactContext.class, String.class, WritableMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, eventName, extra}, this, changeQuickRedirect, false, "166d37f2885708bb676957f70882debe", new Class[]{ReactContext.class, String.class, WritableMap.class}, Void.TYPE);
        } else {
            // RCTDeviceEventEmitter delivers the event to JavaScript listeners registered for
            // eventName, with the extras map as payload.
            context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(eventName, extra);
        }
    }
}
