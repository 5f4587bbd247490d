/*
 * React Native module that lets JavaScript pass a string, together with the application's React
 * context, to CollectionUtils2.handleStid. It adds no checks or conversion of its own.
 */
package com.meituan.android.travel.mrn.module;

import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelStidBridge extends ReactContextBaseJavaModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelStidBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        // After super stores the context, a matching patch may run here; without one the
        // constructor has nothing more to do.
        if (PatchProxy.isSupport(new Object[]{reactContext}, this, changeQuickRedirect, false, "401c215f218d5fce77ebca29486fcc0d", 6917529027641081856L, new Class[]{ReactApplicationContext.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{reactContext}, this, changeQuickRedirect, false, "401c215f218d5fce77ebca29486fcc0d", new Class[]{ReactApplicationContext.class}, Void.TYPE);
        }
    }

    @Override // com.facebook.react.bridge.ReactContextBaseJavaModule
    public final String getName() {
        // Name under which JavaScript looks up this module.
        return "TravelStidBridge";
    }

    /**
     * Exposed to JavaScript; str is forwarded as given, including null or empty, so any handling
     * of those cases is left to CollectionUtils2.handleStid.
     */
    @ReactMethod
    public final void handleStid(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "caa918b1841334d364becf4c7d5bd722", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "caa918b1841334d364becf4c7d5bd722", new Class[]{String.class}, Void.TYPE);
        } else {
            // Passes the application-level React context rather than getCurrentActivity, so the
            // call does not depend on an activity being attached.
            CollectionUtils2.handleStid(getReactApplicationContext(), str);
        }
    }
}
