/*
 * Converts a tap on a row of the block's POI list into a PoiSelectionAction holding that POI and
 * sends it to the block's presenter. PoiFilterBlock installs it as the POI adapter's row listener
 * in createView.
 */
package com.meituan.android.travel.destinationmap.block.poiandfilter;

import com.meituan.android.travel.data.TravelDestinationMapSearchData;
import com.meituan.android.travel.destinationmap.action.PoiSelectionAction;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PoiItemClickListener implements PoiListAdapter.PoiClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The block that supplies the presenter receiving each selection.
     */
    public final PoiFilterBlock block;

    public PoiItemClickListener(PoiFilterBlock poiFilterBlock) {
        this.block = poiFilterBlock;
    }

    @Override
    public final void onClick(TravelDestinationMapSearchData.Poi poi) {
        if (PatchProxy.isSupport(new Object[]{poi}, this, changeQuickRedirect, false, "4c7ecff49ded5f0bb0a9d837c33ae19a", 4611686018427387904L, new Class[]{TravelDestinationMapSearchData.Poi.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poi}, this, changeQuickRedirect, false, "4c7ecff49ded5f0bb0a9d837c33ae19a", new Class[]{TravelDestinationMapSearchData.Poi.class}, Void.TYPE);
            return;
        }
        // The action is created empty and its poi field is filled before dispatch, so the
        // presenter receives the tapped item.
        PoiSelectionAction poiSelectionAction = new PoiSelectionAction();
        poiSelectionAction.poi = poi;
        PoiFilterBlock.getPoiPresenter(this.block).onEvent(poiSelectionAction);
    }
}
