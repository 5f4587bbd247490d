/*
 * Success callback of the deal list subscription, run on the Android main thread after observeOn.
 * It passes the parsed TravelBeanList to the model's inherited setData through
 * TripDealListModel.dispatchResult. That list is null after a parse failure or a mapped error.
 */
package com.meituan.android.travel.trip.newlist.model;

import com.meituan.android.travel.trip.newlist.data.TravelBeanList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class ResultAction implements Action1<TravelBeanList> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TripDealListModel model;

    public ResultAction(final TripDealListModel model) {
        this.model = model;
    }

    @Override
    public final void call(final TravelBeanList travelBeanList) {
        if (PatchProxy.isSupport(new Object[]{travelBeanList}, this, changeQuickRedirect, false, "7f23de6656bc7cfeec8db0c16e63682f", 4611686018427387904L, new Class[]{TravelBeanList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{travelBeanList}, this, changeQuickRedirect, false, "7f23de6656bc7cfeec8db0c16e63682f", new Class[]{TravelBeanList.class}, Void.TYPE);
        } else {
            // The list is handed over as it is; a null here clears the model's data, just as
            // ErrorAction does.
            TripDealListModel.dispatchResult(this.model, travelBeanList);
        }
    }
}
