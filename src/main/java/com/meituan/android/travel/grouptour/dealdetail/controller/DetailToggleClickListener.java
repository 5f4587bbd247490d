/*
 * Handles clicks on the schedule header by posting into scheduleModel a BooleanStateEvent that
 * carries the opposite of the controller's current detail mode.
 */
package com.meituan.android.travel.grouptour.dealdetail.controller;

import android.view.View;

import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.grouptour.dealdetail.event.BooleanStateEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailToggleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DealScheduleController controller;

    public DetailToggleClickListener(DealScheduleController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "506b042a8d49964b070288681d7572c5", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "506b042a8d49964b070288681d7572c5", new Class[]{View.class}, Void.TYPE);
        } else {
            // The mode field is not changed here; it changes only when such an event is applied,
            // as DetailModeAction does. scheduleModel must be set before the first click.
            this.controller.scheduleModel.putValue(Event.getKey(BooleanStateEvent.class), new BooleanStateEvent(!this.controller.detailMode));
        }
    }
}
