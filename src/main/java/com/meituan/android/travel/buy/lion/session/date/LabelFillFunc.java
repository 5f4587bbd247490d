/*
 * Rx map step that applies DateCellBuilder.fillLabels to each cell, passing the builder it was
 * created with so the step can use its context for the day label.
 */
package com.meituan.android.travel.buy.lion.session.date;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LabelFillFunc implements rx.functions.Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read each time call runs. The builder's context is what DateUtils.getDayLabel receives.
     */
    private final DateCellBuilder presenter;

    public LabelFillFunc(DateCellBuilder presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Func1 create(DateCellBuilder presenter) {
        if (PatchProxy.isSupport(new Object[]{presenter}, null, changeQuickRedirect, true, "546ff4bd90a0b0398aacd5811a781787", 4611686018427387904L, new Class[]{DateCellBuilder.class}, rx.functions.Func1.class)) {
            return (rx.functions.Func1) PatchProxy.accessDispatch(new Object[]{presenter}, null, changeQuickRedirect, true, "546ff4bd90a0b0398aacd5811a781787", new Class[]{DateCellBuilder.class}, rx.functions.Func1.class);
        }
        return new LabelFillFunc(presenter);
    }

    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "d2a001bb8399bbd978e062064cc3bce8", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "d2a001bb8399bbd978e062064cc3bce8", new Class[]{Object.class}, Object.class);
        }
        // Expects a non-null cell with its date set, which holds because load filters out null
        // cells earlier. It returns the same cell with the labels added.
        return DateCellBuilder.fillLabels(this.presenter, (DateCellBuilder.DateCell) obj);
    }
}
