/*
 * React Native module that reports the current activity's status bar colour to JavaScript,
 * resolving a Promise with the decimal red, green and blue values joined by commas. On API 21 and
 * up with an activity attached it reads the colour from the window; otherwise it resolves with a
 * fixed fallback string.
 */
package com.meituan.android.travel.mrn.module;

import android.os.Build;

import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelStatusBarBridge extends ReactContextBaseJavaModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TravelStatusBarBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        if (PatchProxy.isSupport(new Object[]{reactContext}, this, changeQuickRedirect, false, "5cd7718821af62dfbf1195de9491decb", 6917529027641081856L, new Class[]{ReactApplicationContext.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{reactContext}, this, changeQuickRedirect, false, "5cd7718821af62dfbf1195de9491decb", new Class[]{ReactApplicationContext.class}, Void.TYPE);
        }
    }

    @Override // com.facebook.react.bridge.ReactContextBaseJavaModule
    public final String getName() {
        // Name under which JavaScript looks up this module.
        return "TravelStatusBarBridge";
    }

    @ReactMethod
    public final void getStatusBarColor(Promise promise) {
        if (PatchProxy.isSupport(new Object[]{promise}, this, changeQuickRedirect, false, "047ccce7459bc1c6ca2f15d502689a24", 4611686018427387904L, new Class[]{Promise.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{promise}, this, changeQuickRedirect, false, "047ccce7459bc1c6ca2f15d502689a24", new Class[]{Promise.class}, Void.TYPE);
            return;
        }
        String str;
        if (getCurrentActivity() != null) {
            getCurrentActivity().getWindow();
        }
        // Window.getStatusBarColor exists only from API 21 (Lollipop), so older devices and a
        // missing activity both take the fallback branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getCurrentActivity() != null) {
            // Worked example: 0xFF3366CC masks and shifts to 51, 102 and 204, giving "51,102,204";
            // the alpha byte is dropped, and masking before shifting keeps an opaque colour's sign
            // bit out of the red value.
            int statusBarColor = getCurrentActivity().getWindow().getStatusBarColor();
            // "r,g,b" components of the status bar color
            str = ((16711680 & statusBarColor) >> 16) + "," + ((65280 & statusBarColor) >> 8) + "," + (statusBarColor & 255);
        } else {
            // Fixed fallback text, returned whenever the window colour cannot be read.
            str = "188,189,192";
        }
        // If promise.resolve(str) throws, the exception is handed to promise.reject instead of propagating
        // out of this method.
        try {
            promise.resolve(str);
        } catch (Exception e) {
            promise.reject(e);
        }
    }
}
