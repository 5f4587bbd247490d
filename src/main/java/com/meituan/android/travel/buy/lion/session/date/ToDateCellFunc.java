/*
 * Rx map step that turns each DateProvider into a DateCell through DateCellBuilder.toDateCell. A
 * null provider or an unparsable date becomes null, which the next step in load, NonNullFilter,
 * removes. One shared instance is created in the static initializer and returned by getInstance.
 */
package com.meituan.android.travel.buy.lion.session.date;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ToDateCellFunc implements rx.functions.Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The step holds no state, so this single instance can serve every pipeline that load builds.
     */
    private static ToDateCellFunc instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b4489542f04db92402d2d44841bcd258", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b4489542f04db92402d2d44841bcd258", new Class[0], Void.TYPE);
        } else {
            instance = new ToDateCellFunc();
        }
    }

    public static rx.functions.Func1 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a629f8bbe945f98ee230ba36fc78aaeb", 4611686018427387904L, new Class[0], rx.functions.Func1.class)) {
            return (rx.functions.Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a629f8bbe945f98ee230ba36fc78aaeb", new Class[0], rx.functions.Func1.class);
        }
        return instance;
    }

    /**
     * Casts each emitted item to DateProvider, so load must only be given lists of providers. A
     * cell is created for each valid date, with the provider kept as its data.
     */
    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "7aa90981dcf7f1ff75c84ab97f5a4521", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "7aa90981dcf7f1ff75c84ab97f5a4521", new Class[]{Object.class}, Object.class);
        }
        return DateCellBuilder.toDateCell((DateProvider) obj);
    }
}
