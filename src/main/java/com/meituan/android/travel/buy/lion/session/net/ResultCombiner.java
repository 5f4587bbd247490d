/*
 * Combiner for the zip in BookingSessionLoader.loadData. It receives one value from each of the
 * three sources and builds the SessionEvent through buildResult.
 */
package com.meituan.android.travel.buy.lion.session.net;

import com.meituan.android.travel.buy.ticket.retrofit.bean.TicketCalendarPriceStockResponseData;
import com.meituan.android.travel.retrofit.response.DataResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

import rx.functions.Func3;

public final class ResultCombiner implements Func3<Object, Object, Object, Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Single shared instance, created once when the class loads unless the static block is
     * redirected.
     */
    private static ResultCombiner instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c0671c4599393d33297b930d6c0115dc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c0671c4599393d33297b930d6c0115dc", new Class[0], Void.TYPE);
        } else {
            instance = new ResultCombiner();
        }
    }

    public static Func3<Object, Object, Object, Object> getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "428e15da9c2db20f34c0b06ea6cb34a8", 4611686018427387904L, new Class[0], Func3.class)) {
            return (Func3) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "428e15da9c2db20f34c0b06ea6cb34a8", new Class[0], Func3.class);
        }
        return instance;
    }

    /**
     * The argument order follows the zip sources: obj is the booking-extension response, obj2 the
     * price-stock response and obj3 the holiday map, and the casts depend on this order. obj3 is
     * null when the holiday branch failed. zip calls this only after all three sources have
     * emitted, and an error from either trade request skips it.
     */
    public final Object call(Object obj, Object obj2, Object obj3) {
        if (PatchProxy.isSupport(new Object[]{obj, obj2, obj3}, this, changeQuickRedirect, false, "251875feab6271a638c66e911199da7d", 4611686018427387904L, new Class[]{Object.class, Object.class, Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj, obj2, obj3}, this, changeQuickRedirect, false, "251875feab6271a638c66e911199da7d", new Class[]{Object.class, Object.class, Object.class}, Object.class);
        }
        return BookingSessionLoader.buildResult((DataResponse) obj, (TicketCalendarPriceStockResponseData) obj2, (HashMap) obj3);
    }
}
