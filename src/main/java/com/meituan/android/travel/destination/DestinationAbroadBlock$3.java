package com.meituan.android.travel.destination;

import android.view.View;
import android.widget.AdapterView;

import com.meituan.android.travel.place.Place;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Click handler for a place grid: looks up the tapped place and hands it to the block's
 * selectPlace.
 */
public final class DestinationAbroadBlock$3 implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DestinationAbroadBlock block;

    public DestinationAbroadBlock$3(DestinationAbroadBlock destinationAbroadBlock) {
        this.block = destinationAbroadBlock;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "40e7561f2367747ac669713c9f25fd66", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "40e7561f2367747ac669713c9f25fd66", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // The grid must be backed by a PlaceGridAdapter, or this cast throws. Position i indexes
        // that adapter directly, since the grid adds no header rows.
        Place item = ((DestinationInternalBlock.PlaceGridAdapter) adapterView.getAdapter()).getItem(i);
        this.block.selectPlace(item);
    }
}
