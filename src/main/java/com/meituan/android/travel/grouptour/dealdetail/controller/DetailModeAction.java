/*
 * Applies each non-null BooleanStateEvent to the shared DealScheduleController as its detail mode.
 * It then refreshes the title text and the day-tab visibility to match.
 */
package com.meituan.android.travel.grouptour.dealdetail.controller;

import com.meituan.android.travel.grouptour.dealdetail.event.BooleanStateEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class DetailModeAction implements Action1<BooleanStateEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DealScheduleController controller;

    public DetailModeAction(DealScheduleController controller) {
        this.controller = controller;
    }

    public final void call(BooleanStateEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "bea1a218f7fc1b1f66e6d1e9abba904d", 4611686018427387904L, new Class[]{BooleanStateEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "bea1a218f7fc1b1f66e6d1e9abba904d", new Class[]{BooleanStateEvent.class}, Void.TYPE);
        } else if (event != null) {
            this.controller.setDetailMode(event);
            // Must come after setDetailMode, since updateTitle reads the detailMode field to
            // choose the title and the visibility.
            DealScheduleController.updateTitle(this.controller);
        }
    }
}
