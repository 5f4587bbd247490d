/*
 * Rx map step that applies DateCellBuilder.markHoliday to each cell, passing the builder it was
 * created with so the step can reach the holiday map.
 */
package com.meituan.android.travel.buy.lion.session.date;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HolidayMarkFunc implements rx.functions.Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read each time call runs, so the step uses the builder's holiday map as it stands when the
     * pipeline runs.
     */
    private final DateCellBuilder presenter;

    public HolidayMarkFunc(DateCellBuilder presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Func1 create(DateCellBuilder presenter) {
        if (PatchProxy.isSupport(new Object[]{presenter}, null, changeQuickRedirect, true, "e748b7cf4014f0a11463f1695c800190", 4611686018427387904L, new Class[]{DateCellBuilder.class}, rx.functions.Func1.class)) {
            return (rx.functions.Func1) PatchProxy.accessDispatch(new Object[]{presenter}, null, changeQuickRedirect, true, "e748b7cf4014f0a11463f1695c800190", new Class[]{DateCellBuilder.class}, rx.functions.Func1.class);
        }
        return new HolidayMarkFunc(presenter);
    }

    /**
     * Expects a non-null DateCell, which holds because load runs the null filter first. It returns
     * the same cell after marking it, not a copy.
     */
    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "e1ddab72d6d016c95eb3b47834f5bb62", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "e1ddab72d6d016c95eb3b47834f5bb62", new Class[]{Object.class}, Object.class);
        }
        return DateCellBuilder.markHoliday(this.presenter, (DateCellBuilder.DateCell) obj);
    }
}
