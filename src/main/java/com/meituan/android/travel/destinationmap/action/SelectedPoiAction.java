/*
 * Action carrying the POI left selected after a marker tap, or null when the tap deselected one.
 * MapView sends it through the presenter's onEvent, which reposts the same poi inside a
 * PoiDeselectEvent.
 */
package com.meituan.android.travel.destinationmap.action;

import com.meituan.android.ripperweaver.action.WeaverAction;
import com.meituan.android.travel.data.TravelDestinationMapSearchData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SelectedPoiAction extends WeaverAction<TravelDestinationMapSearchData.Poi> {
  public static ChangeQuickRedirect changeQuickRedirect;
  public TravelDestinationMapSearchData.Poi poi;

  public SelectedPoiAction(TravelDestinationMapSearchData.Poi poi) {
    if (PatchProxy.isSupport(new Object[]{poi}, this, changeQuickRedirect, false, "a73d282d2d59d449297a9b6470476544", 6917529027641081856L, new Class[]{TravelDestinationMapSearchData.Poi.class}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{poi}, this, changeQuickRedirect, false, "a73d282d2d59d449297a9b6470476544", new Class[]{TravelDestinationMapSearchData.Poi.class}, Void.TYPE);
      // When a patch handles construction it returns here, and poi is left null.
      return;
    }

    this.poi = poi;
  }
}
