/*
 * Decides whether a holiday may pass on down an RxJava chain, returning a Boolean that is true
 * only for a non-null holiday. getInstance returns one shared instance created when the class
 * loads, and call casts its argument to a holiday and hands it to _call. Both call and _call first
 * consult PatchProxy and return the dispatched result when a replacement is supported, so the null
 * check itself runs only when no replacement is present.
 */
package com.meituan.android.travel.spu.retrofit;

import com.meituan.android.travel.buy.lion.calendar.HolidayBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HolidayNullCheck implements rx.functions.Func1 {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in the static initializer only when PatchProxy does not take over that block;
     * getInstance returns it.
     */
    private static HolidayNullCheck instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8774abbc2a4bd37b5f37247c7b11e2a6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8774abbc2a4bd37b5f37247c7b11e2a6", new Class[0], Void.TYPE);
        } else {
            instance = new HolidayNullCheck();
        }
    }

    public static rx.functions.Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "afd5d1dde63413c0df8ef4e7199e9495", 4611686018427387904L, new Class[0], rx.functions.Func1.class) ? (rx.functions.Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "afd5d1dde63413c0df8ef4e7199e9495", new Class[0], rx.functions.Func1.class) : instance;
    }

    @Override
    public final Object call(Object o) {
        // An argument that is not a holiday throws ClassCastException here, while null passes the
        // cast and reaches _call, which answers false.
        return PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "8924b2d736fd2fee0defa511e5e00a9b", 4611686018427387904L, new Class[]{Object.class}, Object.class) ? PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "8924b2d736fd2fee0defa511e5e00a9b", new Class[]{Object.class}, Object.class) : _call((HolidayBean.Holiday) o);
    }

    // True for every holiday that is present.
    private static Boolean _call(HolidayBean.Holiday holiday) {
        // The patch lookup here reads TravelSPUServiceHolder's redirect field, not this class's. A null
        // holiday gives false, so later steps never dereference it.
        return PatchProxy.isSupport(new Object[]{holiday}, null, TravelSPUServiceHolder.changeQuickRedirect, true, "be8e3525d6cbbca940ec5e13bd5e7569", 4611686018427387904L, new Class[]{HolidayBean.Holiday.class}, Boolean.class) ? (Boolean) PatchProxy.accessDispatch(new Object[]{holiday}, null, TravelSPUServiceHolder.changeQuickRedirect, true, "be8e3525d6cbbca940ec5e13bd5e7569", new Class[]{HolidayBean.Holiday.class}, Boolean.class) : Boolean.valueOf(holiday != null);
    }
}
