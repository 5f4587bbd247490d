/*
 * Rx success handler that fills the hot-destination grids while the fragment is added. It filters
 * the places, keeps at most the first 8, and wraps them in one HotPlaceAdapter that both the
 * normal and the empty-state grid use. It marks the current destination as selected and shows the
 * header. A null list hides the header, container and divider instead.
 */
package com.meituan.android.travel.trip.list.deallist;

import android.view.View;
import com.meituan.android.travel.place.PoiOrPlace;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.model.CollectionUtils;

import java.util.List;

import rx.functions.Action1;

public final class TravelDealListFragment$7 implements Action1<List<PoiOrPlace>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final TravelDealListFragment fragment;

    public TravelDealListFragment$7(TravelDealListFragment travelDealListFragment) {
        this.fragment = travelDealListFragment;
    }

    @Override
    public final void call(List<PoiOrPlace> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "a16cf30243a270974135dc0cb4d18ae1", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "a16cf30243a270974135dc0cb4d18ae1", new Class[]{List.class}, Void.TYPE);
        } else if (this.fragment.isAdded()) {
            if (list != null) {
                TravelDealListFragment.filterValidPlaces(this.fragment, list);
                // subList is a view backed by list, not a copy. Example: 12 places give items 0 to
                // 7, and 5 places give all 5.
                List subList = list.subList(0, Math.min(list.size(), 8));
                TravelDealListFragment.HotPlaceAdapter hotPlaceAdapter = new TravelDealListFragment.HotPlaceAdapter(this.fragment.getActivity(), subList);
                // Matching uses the list's equals. If the destination is not among the first 8,
                // nothing is selected.
                if (subList.contains(TravelDealListFragment.getToPlace(this.fragment))) {
                    hotPlaceAdapter.setSelected(subList.indexOf(TravelDealListFragment.getToPlace(this.fragment)));
                }
                TravelDealListFragment.getDestinationGrid(this.fragment).setAdapter(hotPlaceAdapter);
                TravelDealListFragment.getEmptyDestinationGrid(this.fragment).setAdapter(hotPlaceAdapter);
                TravelDealListFragment.getDestinationHeaderView(this.fragment).setVisibility(View.VISIBLE);
                // Checked after filtering. An empty list still gets adapters and a visible header,
                // but both grids are hidden.
                if (CollectionUtils.isEmpty(list)) {
                    TravelDealListFragment.getDestinationGrid(this.fragment).setVisibility(View.GONE);
                    TravelDealListFragment.getEmptyDestinationGrid(this.fragment).setVisibility(View.GONE);
                    return;
                }
                return;
            }
            // Reached only when the list is null.
            TravelDealListFragment.getDestinationHeaderView(this.fragment).setVisibility(View.GONE);
            TravelDealListFragment.getDestinationContainer(this.fragment).setVisibility(View.GONE);
            TravelDealListFragment.getDestinationDivider(this.fragment).setVisibility(View.GONE);
        }
    }
}
