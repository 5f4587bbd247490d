/*
 * Implements TripPackageQueryManager.FilterChangeListener by handing each new QueryFilter to
 * ListQueryController.applyFilter for the controller it wraps. ListQueryController creates one of
 * these for itself in its constructor, so a filter change reported here ends with the controller
 * storing the filter and resetting its fragment's list.
 */
package com.meituan.android.travel.hoteltrip.list;

import com.meituan.android.travel.hoteltrip.list.query.TripPackageQueryManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.datarequest.QueryFilter;

public final class QueryFilterForwarder implements TripPackageQueryManager.FilterChangeListener {
    /**
     * The controller that receives every filter; it is set once and never replaced.
     */
    private final ListQueryController controller;
    public static ChangeQuickRedirect changeQuickRedirect;

    public QueryFilterForwarder(ListQueryController controller) {
        this.controller = controller;
    }

    /**
     * Returns a new forwarder for the controller, unless a hot patch registered in
     * changeQuickRedirect supplies the listener through accessDispatch.
     */
    public static TripPackageQueryManager.FilterChangeListener create(ListQueryController controller) {
        return PatchProxy.isSupport(new Object[]{controller}, null, changeQuickRedirect, true, "c0151293a10dfb5f97ee6503d7f1361f", 4611686018427387904L, new Class[]{ListQueryController.class}, TripPackageQueryManager.FilterChangeListener.class) ? (TripPackageQueryManager.FilterChangeListener) PatchProxy.accessDispatch(new Object[]{controller}, null, changeQuickRedirect, true, "c0151293a10dfb5f97ee6503d7f1361f", new Class[]{ListQueryController.class}, TripPackageQueryManager.FilterChangeListener.class) : new QueryFilterForwarder(controller);
    }

    @Override // com.meituan.android.travel.hoteltrip.list.query.TripPackageQueryManager.FilterChangeListener
    public final void onFilterChanged(QueryFilter queryFilter) {
        if (PatchProxy.isSupport(new Object[]{queryFilter}, this, changeQuickRedirect, false, "4ef507968bfae36c78451a97296520bf", 4611686018427387904L, new Class[]{QueryFilter.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{queryFilter}, this, changeQuickRedirect, false, "4ef507968bfae36c78451a97296520bf", new Class[]{QueryFilter.class}, Void.TYPE);
        } else {
            // The filter is passed on as received, without a null check; applyFilter stores it
            // directly as the controller's params.
            ListQueryController.applyFilter(this.controller, queryFilter);
        }
    }
}
