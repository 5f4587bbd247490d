/*
 * Wraps TravelPriceCalendarBridge.fillDayCard as an rx Action1 that carries one bridge and one
 * DateModel, so that each date cell pushed into it is filled against that same pair. create builds
 * the wrapper and call receives cells one at a time, handing the bridge, the model and the cell to
 * the static helper.
 */
package com.meituan.android.travel.mrn.module;

import com.meituan.android.travel.buy.lion.session.date.DateCellBuilder;
import com.meituan.android.travel.buy.lion.session.date.DateModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DateSessionSubscriber implements rx.functions.Action1 {
    /**
     * Patch hook checked by every PatchProxy.isSupport call in this class; when no patch applies,
     * each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at construction and passed unchanged to fillDayCard for every cell this subscriber
     * receives.
     */
    private final DateModel dateSession;
    private final TravelPriceCalendarBridge helper;

    public DateSessionSubscriber(TravelPriceCalendarBridge travelPriceCalendarBridge, DateModel dateModel) {
        this.helper = travelPriceCalendarBridge;
        this.dateSession = dateModel;
    }

    public static rx.functions.Action1 create(TravelPriceCalendarBridge travelPriceCalendarBridge, DateModel dateModel) {
        // Returns a new subscriber on each call, so two calls with the same bridge and model still
        // give two distinct objects unless a patch supplies the result.
        return PatchProxy.isSupport(new Object[]{travelPriceCalendarBridge, dateModel}, null, changeQuickRedirect, true, "656864cf512a8500b5c9e7c22915427c", 4611686018427387904L, new Class[]{TravelPriceCalendarBridge.class, DateModel.class}, rx.functions.Action1.class) ? (rx.functions.Action1) PatchProxy.accessDispatch(new Object[]{travelPriceCalendarBridge, dateModel}, null, changeQuickRedirect, true, "656864cf512a8500b5c9e7c22915427c", new Class[]{TravelPriceCalendarBridge.class, DateModel.class}, rx.functions.Action1.class) : new DateSessionSubscriber(travelPriceCalendarBridge, dateModel);
    }

    @Override // rx.functions.Action1
    public final void call(Object dateCell) {
        if (PatchProxy.isSupport(new Object[]{dateCell}, this, changeQuickRedirect, false, "089c9b124efa109cc55dd23914c312b0", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dateCell}, this, changeQuickRedirect, false, "089c9b124efa109cc55dd23914c312b0", new Class[]{Object.class}, Void.TYPE);
        } else {
            // Each item must be a DateCellBuilder.DateCell; any other type makes this cast throw
            // ClassCastException before fillDayCard runs.
            TravelPriceCalendarBridge.fillDayCard(this.helper, this.dateSession, (DateCellBuilder.DateCell) dateCell);
        }
    }
}
