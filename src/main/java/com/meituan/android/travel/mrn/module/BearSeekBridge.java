/*
 * Exposes one JavaScript-callable action, seekFood, which forwards to BearSeekHelper.seekFood with
 * the module's React application context, under the module name returned by getName.
 */
package com.meituan.android.travel.mrn.module;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meituan.hotel.android.hplus.bearseek.BearSeekHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BearSeekBridge extends ReactContextBaseJavaModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BearSeekBridge(ReactApplicationContext context) {
        super(context);
        // A redirected constructor hands its argument to PatchProxy.accessDispatch after
        // super(context) has already stored the context.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "b72683a3bda8015bfb1fd9ef83cbee4b", 6917529027641081856L, new Class[]{ReactApplicationContext.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "b72683a3bda8015bfb1fd9ef83cbee4b", new Class[]{ReactApplicationContext.class}, Void.TYPE);
        }
    }

    @Override
    public String getName() {
        // JavaScript reaches seekFood as TravelBearSeekBridge.seekFood, so this string and the JS
        // caller must match.
        return "TravelBearSeekBridge";
    }

    @ReactMethod
    public void seekFood() {
        // When changeQuickRedirect supports this method, the call goes to PatchProxy.accessDispatch and
        // the helper below is not called.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d49f81214658b824a79afd2add4e3536", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d49f81214658b824a79afd2add4e3536", new Class[0], Void.TYPE);
        } else {
            // Uses the long-lived ReactApplicationContext rather than getCurrentActivity(), which
            // React Native can report as null between activities.
            BearSeekHelper.seekFood(getReactApplicationContext());
        }
    }
}
