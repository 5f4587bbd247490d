/*
 * Lets JavaScript read the browsed-city history. getBrowsedCities fetches the city id list from
 * the BrowsedCitiesHistory singleton built on the React application context and copies it into a
 * React WritableArray. It resolves the promise with that array, or rejects it if any step throws.
 */
package com.meituan.android.travel.mrn.module;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.meituan.android.travel.destinationcitylist.BrowsedCitiesHistory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Arrays;
import java.util.List;

public final class BrowsedCityBridge extends ReactContextBaseJavaModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BrowsedCityBridge(ReactApplicationContext context) {
        super(context);
        // A redirected constructor passes its context to PatchProxy.accessDispatch; the module
        // itself keeps no other state.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "f77912d129bf522925a8afbe40567480", 6917529027641081856L, new Class[]{ReactApplicationContext.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "f77912d129bf522925a8afbe40567480", new Class[]{ReactApplicationContext.class}, Void.TYPE);
        }
    }

    @Override
    public String getName() {
        // JavaScript calls TravelBrowsedCityBridge.getBrowsedCities and awaits the promise.
        return "TravelBrowsedCityBridge";
    }

    @ReactMethod
    public void getBrowsedCities(Promise promise) {
        if (PatchProxy.isSupport(new Object[]{promise}, this, changeQuickRedirect, false, "03ac87652f0e64691a01a3172cfd58bd", 4611686018427387904L, new Class[]{Promise.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{promise}, this, changeQuickRedirect, false, "03ac87652f0e64691a01a3172cfd58bd", new Class[]{Promise.class}, Void.TYPE);
            return;
        }
        try {
            List<Integer> cityIds = BrowsedCitiesHistory.getInstance(getReactApplicationContext()).getBrowsedCityIds();
            new StringBuilder("getBrowsedCities: ").append(Arrays.toString(cityIds.toArray()));
            WritableArray idArray = Arguments.createArray();
            // Ids are copied in list order as ints, so [1, 10] becomes the JS array [1, 10]; a
            // null element throws on unboxing and ends in the catch.
            for (Integer cityId : cityIds) {
                idArray.pushInt(cityId);
            }

            promise.resolve(idArray);
        } catch (Exception ex) {
            promise.reject(ex);
        }
    }
}
