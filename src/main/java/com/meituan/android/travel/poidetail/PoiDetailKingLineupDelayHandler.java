/*
 * Starts repeated lineup polling when a LineupDelayEvent arrives. It reads the fragment's lineup
 * timer and poll task through static accessors on TravelPoiDetailKingFragment, then schedules the
 * task on that timer.
 */
package com.meituan.android.travel.poidetail;

import com.meituan.android.travel.poidetail.blocks.lineup.LineupDelayEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PoiDetailKingLineupDelayHandler implements Action1<LineupDelayEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelPoiDetailKingFragment fragment;

    public PoiDetailKingLineupDelayHandler(TravelPoiDetailKingFragment travelPoiDetailKingFragment) {
        this.fragment = travelPoiDetailKingFragment;
    }

    @Override
    public final void call(LineupDelayEvent lineupDelayEvent) {
        if (PatchProxy.isSupport(new Object[]{lineupDelayEvent}, this, changeQuickRedirect, false, "e32c0cb108064e83e5bc20eebe2e6527", 4611686018427387904L, new Class[]{LineupDelayEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lineupDelayEvent}, this, changeQuickRedirect, false, "e32c0cb108064e83e5bc20eebe2e6527", new Class[]{LineupDelayEvent.class}, Void.TYPE);
        } else if (lineupDelayEvent != null && lineupDelayEvent.delayMillis > 0) {
            // A null event, or a delay of zero or less, schedules nothing. The delay is passed as
            // both the first delay and the period, so with delayMillis 5000 the task first runs
            // after 5000 ms and then every 5000 ms.
            TravelPoiDetailKingFragment.getLineupTimer(this.fragment).schedule(TravelPoiDetailKingFragment.getLineupPollTask(this.fragment), lineupDelayEvent.delayMillis, lineupDelayEvent.delayMillis);
        }
    }
}
