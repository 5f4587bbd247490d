/*
 * Adapts the presenter's TravelDestinationMapSearchData subscription into an Action1. Each emitted
 * value is forwarded to PoiAndFilterPresenter.applySearchData, which stores it in the model and
 * marks the model for refresh.
 */
package com.meituan.android.travel.destinationmap.block.poiandfilter;

import com.meituan.android.travel.data.TravelDestinationMapSearchData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PoiSearchDataAction implements rx.functions.Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final PoiAndFilterPresenter presenter;

    public PoiSearchDataAction(PoiAndFilterPresenter poiAndFilterPresenter) {
        this.presenter = poiAndFilterPresenter;
    }

    /**
     * Unless a redirect supplies another action, each call returns a new instance bound to the
     * given presenter.
     */
    public static rx.functions.Action1 create(PoiAndFilterPresenter poiAndFilterPresenter) {
        if (PatchProxy.isSupport(new Object[]{poiAndFilterPresenter}, null, changeQuickRedirect, true, "2f21b599f89c443ac5a4b4a41e794960", 4611686018427387904L, new Class[]{PoiAndFilterPresenter.class}, rx.functions.Action1.class)) {
            return (rx.functions.Action1) PatchProxy.accessDispatch(new Object[]{poiAndFilterPresenter}, null, changeQuickRedirect, true, "2f21b599f89c443ac5a4b4a41e794960", new Class[]{PoiAndFilterPresenter.class}, rx.functions.Action1.class);
        }
        return new PoiSearchDataAction(poiAndFilterPresenter);
    }

    public final void call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "cf2ac8f7780bed626b532b128f05b378", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "cf2ac8f7780bed626b532b128f05b378", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        // setBlock registers this action with subscribeType for TravelDestinationMapSearchData; a
        // value of any other type would throw ClassCastException at this cast.
        PoiAndFilterPresenter.applySearchData(this.presenter, (TravelDestinationMapSearchData) obj);
    }
}
