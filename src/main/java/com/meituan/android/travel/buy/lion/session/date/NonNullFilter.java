/*
 * Rx filter predicate that keeps a DateCell only when it is non-null, by delegating to
 * DateCellBuilder.hasDate. load places it right after ToDateCellFunc, so providers with missing or
 * unparsable dates never reach the holiday and label steps. One shared instance is created in the
 * static initializer and returned by getInstance.
 */
package com.meituan.android.travel.buy.lion.session.date;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NonNullFilter implements rx.functions.Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The filter holds no state, so this single instance can serve every pipeline that load
     * builds.
     */
    private static NonNullFilter instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "3e1d021ce4914bfb98f6d09f5010129f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "3e1d021ce4914bfb98f6d09f5010129f", new Class[0], Void.TYPE);
        } else {
            instance = new NonNullFilter();
        }
    }

    public static rx.functions.Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "deb821deffc52ff9d00f9e66062d8ecc", 4611686018427387904L, new Class[0], rx.functions.Func1.class)) {
            return (rx.functions.Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "deb821deffc52ff9d00f9e66062d8ecc", new Class[0], rx.functions.Func1.class);
        }
        return instance;
    }

    /**
     * Returns Boolean.TRUE for a non-null cell and Boolean.FALSE for null. The filter keeps an
     * item only when the result is TRUE.
     */
    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "ed81c8becdf231f7a64c6d9310e0bba3", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "ed81c8becdf231f7a64c6d9310e0bba3", new Class[]{Object.class}, Object.class);
        }
        return DateCellBuilder.hasDate((DateCellBuilder.DateCell) obj);
    }
}
