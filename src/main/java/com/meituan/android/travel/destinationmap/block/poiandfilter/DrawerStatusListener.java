/*
 * Turns each status change of the travel drawer into a MapToggleAction for the block's presenter,
 * carrying true for any new status other than UNFOLDED. The old status is never read.
 */
package com.meituan.android.travel.destinationmap.block.poiandfilter;

import com.meituan.android.travel.destinationmap.action.MapToggleAction;
import com.meituan.android.travel.widgets.TravelDrawerLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DrawerStatusListener implements TravelDrawerLayout.OnStatusChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PoiFilterBlock block;

    public DrawerStatusListener(PoiFilterBlock poiFilterBlock) {
        this.block = poiFilterBlock;
    }

    @Override
    public final void onStatusChanged(TravelDrawerLayout.Status oldStatus, TravelDrawerLayout.Status newStatus) {
        boolean z = false;
        if (PatchProxy.isSupport(new Object[]{oldStatus, newStatus}, this, changeQuickRedirect, false, "f888cdb3d5995633c84d36265f158b26", 4611686018427387904L, new Class[]{TravelDrawerLayout.Status.class, TravelDrawerLayout.Status.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{oldStatus, newStatus}, this, changeQuickRedirect, false, "f888cdb3d5995633c84d36265f158b26", new Class[]{TravelDrawerLayout.Status.class, TravelDrawerLayout.Status.class}, Void.TYPE);
            // On a redirected call the method returns here without posting any action.
            return;
        }
        // Only UNFOLDED yields false. For example, FOLD or SEMI_UNFOLDED gives true, and UNFOLDED
        // gives false.
        if (newStatus != TravelDrawerLayout.Status.UNFOLDED) {
            z = true;
        }
        PoiFilterBlock.getDrawerPresenter(this.block).onEvent(new MapToggleAction(z));
    }
}
