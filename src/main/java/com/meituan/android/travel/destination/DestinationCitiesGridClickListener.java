/*
 * Turns a tap on a place grid into a call to TravelDestinationCitiesFragment.selectPlace, passing
 * the Place at the tapped position.
 */
package com.meituan.android.travel.destination;

import android.view.View;
import android.widget.AdapterView;

import com.meituan.android.travel.place.Place;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Grid click handler that forwards the tapped place to the fragment's selectPlace.
 */
public final class DestinationCitiesGridClickListener implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives every selection and is set once, at construction.
     */
    public final TravelDestinationCitiesFragment fragment;

    public DestinationCitiesGridClickListener(TravelDestinationCitiesFragment destinationCitiesFragment) {
        this.fragment = destinationCitiesFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        if (PatchProxy.isSupport(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "d49238255de8893a5bda20d470f14ab5", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{adapterView, view, new Integer(i), new Long(j)}, this, changeQuickRedirect, false, "d49238255de8893a5bda20d470f14ab5", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        // The cast assumes the grid's adapter is a DestinationInternalBlock.PlaceGridAdapter, and
        // any other adapter throws ClassCastException. The position indexes that adapter directly,
        // so the third cell (i = 2) yields the third Place.
        Place item = ((DestinationInternalBlock.PlaceGridAdapter) adapterView.getAdapter()).getItem(i);
        this.fragment.selectPlace(item);
    }
}
