/*
 * Map step of the deal list request: turns the raw JSON response into a TravelBeanList. It asks
 * the model's parseDeals for the deal beans, copies them into the items of a new list, and sets
 * the list's count from the model's paging field, which parseDeals has just updated from the
 * response's paging total. A null element or any parse failure gives null, and the success
 * callback then sets that null as the model's data.
 */
package com.meituan.android.travel.trip.newlist.model;

import com.google.gson.JsonElement;
import com.meituan.android.travel.TravelDealBean;
import com.meituan.android.travel.trip.newlist.data.TravelBeanList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.functions.Func1;

public final class ParseFunction implements Func1<JsonElement, TravelBeanList> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TripDealListModel model;

    public ParseFunction(final TripDealListModel model) {
        this.model = model;
    }

    @Override
    public final TravelBeanList call(final JsonElement jsonElement) {
        if (PatchProxy.isSupport(new Object[]{jsonElement}, this, changeQuickRedirect, false, "bb6b2c4ff0e613821d92cdf7ded2e1e4", 4611686018427387904L, new Class[]{JsonElement.class}, TravelBeanList.class)) {
            return (TravelBeanList) PatchProxy.accessDispatch(new Object[]{jsonElement}, this, changeQuickRedirect, false, "bb6b2c4ff0e613821d92cdf7ded2e1e4", new Class[]{JsonElement.class}, TravelBeanList.class);
        }
        // The model's conversion and the result's addAll are inlined here, each with its own patch hook.
        final TripDealListModel model = this.model;
        if (PatchProxy.isSupport(new Object[]{jsonElement}, model, TripDealListModel.changeQuickRedirect, false, "90873e878605a47db814602b018582d6", 4611686018427387904L, new Class[]{JsonElement.class}, TravelBeanList.class)) {
            return (TravelBeanList) PatchProxy.accessDispatch(new Object[]{jsonElement}, model, TripDealListModel.changeQuickRedirect, false, "90873e878605a47db814602b018582d6", new Class[]{JsonElement.class}, TravelBeanList.class);
        }
        final List<TravelDealBean> list = model.parseDeals(jsonElement);
        // parseDeals already catches the failure from a null element and returns null, so either
        // condition ends here with null rather than an empty list.
        if (jsonElement == null || list == null) {
            return null;
        }
        final TravelBeanList travelBeanList = new TravelBeanList();
        if (PatchProxy.isSupport(new Object[]{list}, travelBeanList, TravelBeanList.changeQuickRedirect, false, "0794b63fec9d4c8c2c40ae8cafc61fd3", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, travelBeanList, TravelBeanList.changeQuickRedirect, false, "0794b63fec9d4c8c2c40ae8cafc61fd3", new Class[]{List.class}, Void.TYPE);
        } else {
            // Items are appended to the list's own items collection, in the order parseDeals
            // returned them.
            travelBeanList.items.addAll(list);
        }
        // paging keeps its previous value when a response has no paging object, so the count can
        // come from an earlier load. For example, a total of 40 from the last response stays 40
        // when the new response omits paging.
        travelBeanList.count = model.paging;
        return travelBeanList;
    }
}
