/*
 * Takes in DealDetailDataEvent values as an Rx Action1 and stores each non-null one on the shared
 * DealScheduleController. There, selectDayAt later reads it to map a scroll position to a day.
 */
package com.meituan.android.travel.grouptour.dealdetail.controller;

import com.meituan.android.travel.grouptour.dealdetail.event.DealDetailDataEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class DealDetailDataAction implements Action1<DealDetailDataEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DealScheduleController controller;

    public DealDetailDataAction(DealScheduleController controller) {
        this.controller = controller;
    }

    public final void call(DealDetailDataEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "f8a868254e8af31d1820ce018aa126be", 4611686018427387904L, new Class[]{DealDetailDataEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "f8a868254e8af31d1820ce018aa126be", new Class[]{DealDetailDataEvent.class}, Void.TYPE);
        } else if (event != null) {
            // A null event is ignored, so the previously stored data stays in place for
            // selectDayAt.
            this.controller.selectedEvent = event;
        }
    }
}
