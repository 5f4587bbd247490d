/*
 * Lets React Native JavaScript start a phone call: the one bridge method hands the number and the
 * current foreground activity to PhoneCallUtils.makePhoneCall, and the module holds no state of
 * its own.
 */
package com.meituan.android.travel.mrn.module;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meituan.android.travel.utils.PhoneCallUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TravelPhoneBridge extends ReactContextBaseJavaModule {
    /**
     * When PatchProxy reports a patch for a method, accessDispatch runs the patched body in place
     * of the local one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * MRN 模块初始化构造函数
     *
     * @param reactContext ReactContext
     */
    public TravelPhoneBridge(ReactApplicationContext reactContext) {
        super(reactContext);
        if (PatchProxy.isSupport(new Object[]{reactContext}, this, changeQuickRedirect, false, "4e10bd0a79541e2d92e6cf8b7c366c21", 6917529027641081856L, new Class[]{ReactApplicationContext.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{reactContext}, this, changeQuickRedirect, false, "4e10bd0a79541e2d92e6cf8b7c366c21", new Class[]{ReactApplicationContext.class}, void.class);
        }
    }

    public final String getName() {
        return "TravelPhoneBridge";
    }

    @ReactMethod
    public final void call(String phoneNum) {
        if (PatchProxy.isSupport(new Object[]{phoneNum}, this, changeQuickRedirect, false, "641632995ab4ac8ecbfd85a75fa762a5", 4611686018427387904L, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{phoneNum}, this, changeQuickRedirect, false, "641632995ab4ac8ecbfd85a75fa762a5", new Class[]{String.class}, void.class);
        } else {
            // getCurrentActivity returns null when no activity is attached, and that value is
            // passed on unchanged; the number is neither checked nor reformatted here.
            PhoneCallUtils.makePhoneCall(getCurrentActivity(), phoneNum);
        }
    }
}
