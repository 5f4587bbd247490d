/*
 * Loads deal filter options for a city and tab and publishes them under the key "deal_ad_data".
 * loadData takes a tab id and an optional source category from the Bundle and calls
 * getFilterResponse on TripListToolBarApi's service. It converts the result with FilterListParser
 * and observes it on the main thread; success stores the list and any error stores null. The
 * latest Subscription is kept for cancel, and compareArgs compares Bundles by content through
 * BundleUtils.
 */
package com.meituan.android.travel.trip.newlist.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper2.lifecycle.Lifecycle;
import com.meituan.android.hplus.ripper2.model.BaseModel;
import com.meituan.android.hplus.ripper2.util.BundleUtils;
import com.meituan.android.travel.trip.list.toolbar.rx.FilterListParser;
import com.meituan.android.travel.trip.list.toolbar.rx.TripListToolBarApi;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.datarequest.dealfilter.Filter;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public final class FilterDataModel extends BaseModel<List<Filter>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Replaced on each loadData call; cancel affects only the most recent request.
     */
    private Subscription subscription;

    public FilterDataModel(Lifecycle lifecycle) {
        super("deal_ad_data", lifecycle);
        if (PatchProxy.isSupport(new Object[]{lifecycle}, this, changeQuickRedirect, false, "f2e33d84ee1e57a534335bdffde8aa2c", 6917529027641081856L, new Class[]{Lifecycle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{lifecycle}, this, changeQuickRedirect, false, "f2e33d84ee1e57a534335bdffde8aa2c", new Class[]{Lifecycle.class}, void.class);
        }
    }

    @Override
    public final void loadData(Bundle bundle) {
        // A dispatched call skips the load, and a null Bundle leaves the data unchanged and sends
        // nothing.
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "18d28c293cf415d41ddbc715e1b7155d", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "18d28c293cf415d41ddbc715e1b7155d", new Class[]{Bundle.class}, void.class);
        } else if (bundle != null) {
            long cityId = bundle.getLong("cityId");
            long cateId = bundle.getLong("cateId");
            // tab_id is read as a String, while cityId and cateId are longs that default to 0 when
            // absent.
            String tabId = bundle.getString("tab_id");
            // Without a tab id the category id is used as the tab and no source category is sent
            if (TextUtils.isEmpty(tabId)) {
                // With no tab_id and cateId 5, the request uses tab "5" and an empty extra map;
                // with tab_id "abc" and cateId 5, it uses tab "abc" and fromCateId "5". If cateId
                // is missing too, the tab becomes "0".
                tabId = String.valueOf(cateId);
                cateId = 0;
            }
            String cityIdValue = String.valueOf(cityId);
            Observable observable;
            // The redirect check uses TripListToolBarApi's field; a supported call takes the
            // Observable from accessDispatch, and the map below is not built.
            if (PatchProxy.isSupport(new Object[]{cityIdValue, tabId, new Long(cateId)}, null, TripListToolBarApi.changeQuickRedirect, true, "0a1dbc7c4ae66f19d8bdc713834648b4", 4611686018427387904L, new Class[]{String.class, String.class, long.class}, Observable.class)) {
                observable = (Observable) PatchProxy.accessDispatch(new Object[]{cityIdValue, tabId, new Long(cateId)}, null, TripListToolBarApi.changeQuickRedirect, true, "0a1dbc7c4ae66f19d8bdc713834648b4", new Class[]{String.class, String.class, long.class}, Observable.class);
            } else {
                HashMap<String, String> map = new HashMap<>();
                // A cateId of 0, whether it is the Bundle default or was set by the tab fallback
                // above, keeps fromCateId out of the query.
                if (cateId != 0) {
                    map.put("fromCateId", String.valueOf(cateId));
                }
                // cityId and tabId travel as separate arguments, and only the optional fromCateId
                // goes in the map.
                observable = TripListToolBarApi.getService().getFilterResponse(cityIdValue, tabId, map).map(FilterListParser.getInstance());
            }
            // Only the main-thread scheduler is applied in this chain. The area and category
            // models also pass Schedulers.io().
            this.subscription = observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<Filter>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(List<Filter> list) {
                    if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "18427977e8e01a7731bc514c8c611ec5", 4611686018427387904L, new Class[]{List.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "18427977e8e01a7731bc514c8c611ec5", new Class[]{List.class}, void.class);
                    } else {
                        FilterDataModel.onDataLoaded(FilterDataModel.this, list);
                    }
                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public final void call(Throwable th) {
                    if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "8d8dbf5ce5da70bdc31ac0504ea107e6", 4611686018427387904L, new Class[]{Throwable.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "8d8dbf5ce5da70bdc31ac0504ea107e6", new Class[]{Throwable.class}, void.class);
                    } else {
                        // The Throwable is not kept, so a failed load shows up only as null data.
                        FilterDataModel.onLoadFailed(FilterDataModel.this, null);
                    }
                }
            });
        }
    }

    /**
     * Casts the value to a raw List without checking it and stores it; the anonymous success
     * callback above is its caller.
     */
    public static void onDataLoaded(FilterDataModel filterDataModel, Object obj) {
        filterDataModel.setData((List) obj);
    }

    public static void onLoadFailed(FilterDataModel filterDataModel, Object obj) {
        filterDataModel.setData(null);
    }

    @Override
    public final boolean checkArgs(Bundle bundle, Bundle bundle2) {
        // Every argument pair is accepted; the null check happens in loadData.
        return true;
    }

    @Override
    public final void cancel() {
        // Does nothing when no load has started or the subscription has already ended.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "966f202e12e2e41a15531d2414814c97", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "966f202e12e2e41a15531d2414814c97", new Class[0], void.class);
        } else if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
    }

    @Override
    public final boolean compareArgs(Bundle bundle, Bundle bundle2) {
        // Unless the call is dispatched, Bundle equality comes from BundleUtils.isEqual.
        return PatchProxy.isSupport(new Object[]{bundle, bundle2}, this, changeQuickRedirect, false, "015e19c49339c1df61d4de50aabd648d", 4611686018427387904L, new Class[]{Bundle.class, Bundle.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{bundle, bundle2}, this, changeQuickRedirect, false, "015e19c49339c1df61d4de50aabd648d", new Class[]{Bundle.class, Bundle.class}, Boolean.TYPE)).booleanValue() : BundleUtils.isEqual(bundle, bundle2);
    }
}
