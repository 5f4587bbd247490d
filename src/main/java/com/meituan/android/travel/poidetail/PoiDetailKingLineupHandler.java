/*
 * Turns a LineupEvent into fragment state. When the event is present and its enabled flag is true,
 * it calls TravelPoiDetailKingFragment.markLineupPending with true.
 */
package com.meituan.android.travel.poidetail;

import com.meituan.android.travel.poidetail.blocks.lineup.LineupEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class PoiDetailKingLineupHandler implements Action1<LineupEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelPoiDetailKingFragment fragment;

    public PoiDetailKingLineupHandler(TravelPoiDetailKingFragment travelPoiDetailKingFragment) {
        this.fragment = travelPoiDetailKingFragment;
    }

    @Override
    public final void call(LineupEvent lineupEvent) {
        // If PatchProxy reports a patch for this method, accessDispatch handles the event and the
        // local branch is skipped.
        if (PatchProxy.isSupport(new Object[]{lineupEvent}, this, changeQuickRedirect, false, "82f3e47a61847b4e359c21fa81adfc23", 4611686018427387904L, new Class[]{LineupEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{lineupEvent}, this, changeQuickRedirect, false, "82f3e47a61847b4e359c21fa81adfc23", new Class[]{LineupEvent.class}, Void.TYPE);
        } else if (lineupEvent != null && lineupEvent.enabled) {
            // A null event, or one with enabled false, does nothing. This handler never passes
            // false, so it can set the pending mark but never clear it.
            TravelPoiDetailKingFragment.markLineupPending(this.fragment, true);
        }
    }
}
