/*
 * Reacts to a ScheduleSelectEvent by rebuilding the schedule header on the shared
 * DealScheduleController. It records the day count and decides the detail mode with
 * GroupTourScheduleChecker from the event's expanded flag and schedule. It then recreates one tab
 * per day in dayContainer and finally calls updateTitle so the title and tab visibility follow the
 * new mode. Events without a schedule are ignored.
 */
package com.meituan.android.travel.grouptour.dealdetail.controller;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.travel.R;
import com.meituan.android.travel.grouptour.dealdetail.event.BooleanStateEvent;
import com.meituan.android.travel.grouptour.dealdetail.event.ScheduleSelectEvent;
import com.meituan.android.travel.grouptour.utils.GroupTourScheduleChecker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ScheduleSelectAction implements Action1<ScheduleSelectEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DealScheduleController controller;

    public ScheduleSelectAction(DealScheduleController controller) {
        this.controller = controller;
    }

    public final void call(ScheduleSelectEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "e22f79f745f88eade6e2e4db84b81c0e", 4611686018427387904L, new Class[]{ScheduleSelectEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "e22f79f745f88eade6e2e4db84b81c0e", new Class[]{ScheduleSelectEvent.class}, Void.TYPE);
        } else if (event != null && event.schedule != null) {
            DealScheduleController dealScheduleController = this.controller;
            // This nested check and the one below each hand a whole step to PatchProxy; when
            // either applies, the inline body it guards is skipped.
            if (PatchProxy.isSupport(new Object[]{event}, dealScheduleController, DealScheduleController.changeQuickRedirect, false, "71804280c14909f06df56b61306ad8ef", 4611686018427387904L, new Class[]{ScheduleSelectEvent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{event}, dealScheduleController, DealScheduleController.changeQuickRedirect, false, "71804280c14909f06df56b61306ad8ef", new Class[]{ScheduleSelectEvent.class}, Void.TYPE);
            } else {
                // The day count is the detailed schedule list's size; e.g. a three-entry list
                // gives dayCount 3 and tabs D1 to D3.
                dealScheduleController.dayCount = event.schedule.detailedSchedule.size();
                // Sets only the flag; the views are refreshed by the updateTitle call at the end
                // of this method.
                dealScheduleController.setDetailMode(new BooleanStateEvent(GroupTourScheduleChecker.shouldShowFullSchedule(event.expanded, event.schedule, 3)));
                if (PatchProxy.isSupport(new Object[]{dealScheduleController.dayContainer, new Integer(dealScheduleController.dayCount)}, dealScheduleController, DealScheduleController.changeQuickRedirect, false, "f8e62847fdec80651a0c74fedd032fde", 4611686018427387904L, new Class[]{LinearLayout.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dealScheduleController.dayContainer, new Integer(dealScheduleController.dayCount)}, dealScheduleController, DealScheduleController.changeQuickRedirect, false, "f8e62847fdec80651a0c74fedd032fde", new Class[]{LinearLayout.class, Integer.TYPE}, Void.TYPE);
                } else if (dealScheduleController.dayContainer != null && dealScheduleController.dayCount > 0) {
                    // Clearing first keeps tabs from piling up when a new schedule arrives.
                    dealScheduleController.dayContainer.removeAllViews();
                    // Days are 1-based, so tab labels, click indexes and dayViews keys match the
                    // numbering used by dayAnchorId and highlightDay.
                    for (int k = 1; k < dealScheduleController.dayCount + 1; k++) {
                        // Inflated with attachToRoot false and then added explicitly, so layout
                        // params come from the container without attaching twice.
                        TextView dayView = (TextView) LayoutInflater.from(dealScheduleController.dayContainer.getContext()).inflate(R.layout.trip_travel__group_tour_float_day_text, dealScheduleController.dayContainer, false);
                        dayView.setText("D" + String.valueOf(k));
                        dayView.setOnClickListener(new DealScheduleController.DayClickListener(dealScheduleController.scheduleModel, k));
                        dealScheduleController.dayContainer.addView(dayView);
                        // An existing entry with the same day number is replaced by the new tab.
                        dealScheduleController.dayViews.put(Integer.valueOf(k), dayView);
                    }
                }
            }
            // Runs after either branch above, so the title and tab visibility reflect the
            // detailMode just set.
            DealScheduleController.updateTitle(this.controller);
        }
    }
}
