/*
 * Loads the trip category list for a city and publishes it under the key "category_data". loadData
 * builds a query from cityId, cateType and innerChannel, fetches it through TripListToolBarApi and
 * parses it with a new CategoryListParser. It then hands each result to CategoryListAction, which
 * calls onCategoriesLoaded and so setData. Errors are turned into a null item by NullOnErrorFunc
 * before the schedulers are applied, so the subscriber has no error callback and a failed load
 * publishes null.
 */
package com.meituan.android.travel.trip.newlist.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.android.hplus.ripper2.lifecycle.Lifecycle;
import com.meituan.android.hplus.ripper2.model.BaseModel;
import com.meituan.android.hplus.ripper2.util.BundleUtils;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListCategory;
import com.meituan.android.travel.trip.list.toolbar.rx.TripListToolBarApi;
import com.meituan.android.travel.trip.list.toolbar.rx.CategoryListParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CategoryDataModel extends BaseModel<List<TripListCategory>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Replaced on each loadData call; cancel reaches only the latest request.
     */
    private Subscription subscription;

    public CategoryDataModel(Lifecycle lifecycle) {
        super("category_data", lifecycle);
        if (PatchProxy.isSupport(new Object[]{lifecycle}, this, changeQuickRedirect, false, "a415713686515f724eeac724d886bdfb", 6917529027641081856L, new Class[]{Lifecycle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{lifecycle}, this, changeQuickRedirect, false, "a415713686515f724eeac724d886bdfb", new Class[]{Lifecycle.class}, void.class);
        }
    }

    @Override
    public final void loadData(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "8a8d50d683d3f466a158f1e42b21d7b9", 4611686018427387904L, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "8a8d50d683d3f466a158f1e42b21d7b9", new Class[]{Bundle.class}, void.class);
        } else if (bundle != null) {
            // No cateId is read here, unlike the area and filter models. Missing values default to
            // 0 and null, so an empty Bundle sends cityId "0" and cateType "0" with no
            // innerChannel.
            long cityId = bundle.getLong("cityId");
            int cateType = bundle.getInt("cateType");
            String innerChannel = bundle.getString("innerChannel");
            Observable observable;
            // Redirect check against TripListToolBarApi's field; when supported, the Observable
            // comes from accessDispatch with cityId boxed as a Long, and the map below is skipped.
            if (PatchProxy.isSupport(new Object[]{new Long(cityId), new Integer(cateType), innerChannel}, null, TripListToolBarApi.changeQuickRedirect, true, "53d61a406760b8c46c5f5c1a3aa680fd", 4611686018427387904L, new Class[]{long.class, int.class, String.class}, Observable.class)) {
                observable = (Observable) PatchProxy.accessDispatch(new Object[]{new Long(cityId), new Integer(cateType), innerChannel}, null, TripListToolBarApi.changeQuickRedirect, true, "53d61a406760b8c46c5f5c1a3aa680fd", new Class[]{long.class, int.class, String.class}, Observable.class);
            } else {
                HashMap<String, String> map = new HashMap<>();
                map.put("cityId", String.valueOf(cityId));
                map.put("cateType", String.valueOf(cateType));
                if (!TextUtils.isEmpty(innerChannel)) {
                    map.put("innerChannel", innerChannel);
                }
                // A new CategoryListParser is created for each request, while the area and filter
                // models use a getInstance parser.
                observable = TripListToolBarApi.getService().getCategoryList(map).map(new CategoryListParser());
            }
            // onErrorReturn sits before both schedulers, so a request or parse error reaches
            // CategoryListAction as a single null list on the main thread instead of an error.
            this.subscription = observable.onErrorReturn(NullOnErrorFunc.getInstance()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(CategoryListAction.create(this));
        }
    }

    /**
     * Returns null for every Throwable, and NullOnErrorFunc emits that null as the replacement
     * value; the Throwable itself is ignored.
     */
    public static List emptyOnError(Throwable th) {
        return PatchProxy.isSupport(new Object[]{th}, null, changeQuickRedirect, true, "0d3636ca24002dde251d8ab74f2888a5", 4611686018427387904L, new Class[]{Throwable.class}, List.class) ? (List) PatchProxy.accessDispatch(new Object[]{th}, null, changeQuickRedirect, true, "0d3636ca24002dde251d8ab74f2888a5", new Class[]{Throwable.class}, List.class) : null;
    }

    /**
     * Static entry point that CategoryListAction calls to reach setData; list is null after an
     * error.
     */
    public static void onCategoriesLoaded(CategoryDataModel categoryDataModel, List list) {
        if (PatchProxy.isSupport(new Object[]{categoryDataModel, list}, null, changeQuickRedirect, true, "52eede1539a5f46cc35923b1b08a46a9", 4611686018427387904L, new Class[]{CategoryDataModel.class, List.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{categoryDataModel, list}, null, changeQuickRedirect, true, "52eede1539a5f46cc35923b1b08a46a9", new Class[]{CategoryDataModel.class, List.class}, void.class);
        } else {
            categoryDataModel.setData(list);
        }
    }

    @Override
    public final boolean checkArgs(Bundle bundle, Bundle bundle2) {
        // Every argument pair is accepted; loadData handles a null Bundle by doing nothing.
        return true;
    }

    @Override
    public final void cancel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a71345c74289800efeafb8be8d6923d7", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a71345c74289800efeafb8be8d6923d7", new Class[0], void.class);
        } else if (this.subscription != null && !this.subscription.isUnsubscribed()) {
            this.subscription.unsubscribe();
        }
    }

    @Override
    public final boolean compareArgs(Bundle bundle, Bundle bundle2) {
        // Two Bundles count as the same arguments when BundleUtils.isEqual says so.
        return PatchProxy.isSupport(new Object[]{bundle, bundle2}, this, changeQuickRedirect, false, "7a6d6e791ee38e275654b4da7d2c8e5f", 4611686018427387904L, new Class[]{Bundle.class, Bundle.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{bundle, bundle2}, this, changeQuickRedirect, false, "7a6d6e791ee38e275654b4da7d2c8e5f", new Class[]{Bundle.class, Bundle.class}, Boolean.TYPE)).booleanValue() : BundleUtils.isEqual(bundle, bundle2);
    }
}
