/*
 * Gives React Native JavaScript two location-permission helpers that share no state and can be
 * called in any order. One resolves a Promise with whether the app holds location permission. The
 * other opens this app's system settings page so the user can grant the permission there; no
 * runtime dialog is shown.
 */
package com.meituan.android.travel.mrn.module;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meituan.android.travel.utils.LocationPermissionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelPermissionBridge extends ReactContextBaseJavaModule {
    /**
     * Patch hook checked at the top of each method: when PatchProxy.isSupport reports a patch for
     * that method, accessDispatch runs the patched body, and the local body is skipped where a
     * return follows.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * MRN 模块初始化构造函数
     *
     * @param reactContext ReactContext
     */
    public TravelPermissionBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        if (PatchProxy.isSupport(new Object[]{reactContext}, this, changeQuickRedirect, false, "f8598cf7787af1cca771fcb290e753d8", 6917529027641081856L, new Class[]{ReactApplicationContext.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{reactContext}, this, changeQuickRedirect, false, "f8598cf7787af1cca771fcb290e753d8", new Class[]{ReactApplicationContext.class}, void.class);
        }
    }

    /**
     * JavaScript looks the module up in NativeModules by this name.
     */
    public final String getName() {
        return "TravelPermissionBridge";
    }

    @ReactMethod
    public final void isGrantLocationPermission(Promise promise) {
        if (PatchProxy.isSupport(new Object[]{promise}, this, changeQuickRedirect, false, "2929e5ca92f12f2a8d556375b9cb467f", 4611686018427387904L, new Class[]{Promise.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{promise}, this, changeQuickRedirect, false, "2929e5ca92f12f2a8d556375b9cb467f", new Class[]{Promise.class}, void.class);
            return;
        }
        // The check uses the application context, so the answer does not depend on a foreground
        // activity.
        promise.resolve(Boolean.valueOf(LocationPermissionUtils.hasLocationPermission(getReactApplicationContext())));
    }

    @ReactMethod
    public final void requestLocationPermission() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "381a69c359ed8db23f765438ef484ffe", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "381a69c359ed8db23f765438ef484ffe", new Class[0], void.class);
            return;
        }
        // This opens the app-details settings screen (Uri "package:<name>") instead of requesting
        // the permission. With no current activity nothing happens, exceptions such as a missing
        // settings screen are swallowed, and JavaScript gets no result.
        try {
            Activity currentActivity = getCurrentActivity();
            if (currentActivity != null) {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", currentActivity.getPackageName(), null));
                currentActivity.startActivity(intent);
            }
        } catch (Exception unused) {
        }
    }
}
