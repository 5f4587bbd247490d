/*
 * Loads the trip-package category list for the filter toolbar and applies it to a
 * HotelFilterController. loadCategories cancels any earlier load, builds the request through
 * TripPackageFilterServiceFactory, parses the response's "data" array with Gson, maps errors to
 * null via TripCategoryListFallback, and delivers the result on the Android main thread. The
 * subscriber stores the first category's id as the default "tabCateId", hands the list to the
 * toolbar's category provider, enables the category text and copies defaults into selectedFilters.
 * filterParams is shared with FilterSubscriber and must be set before a result arrives, or that
 * result is dropped.
 */
package com.meituan.android.travel.hoteltrip.list.filter;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.cashier.base.utils.ListUtils;
import com.meituan.android.travel.TravelGsonHelper;
import com.meituan.android.travel.trip.filterdialog.TripCategoryFilterProvider;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListCategory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public final class TripPackageCategoryLoader {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Target for category results and for FilterSubscriber; read when a result arrives, so
     * assigning it after loadCategories but before the response is enough.
     */
    public HotelFilterController filterParams;
    /**
     * Public and not assigned by this class; cancelCategories ends whatever subscription has been
     * stored in it.
     */
    public Subscription categorySubscription;
    /**
     * The category request in flight; replaced by each loadCategories call and ended by
     * cancelLoad.
     */
    private Subscription loadSubscription;

    public TripPackageCategoryLoader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "db14c24d1dce6312818a404926a0a1cc", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "db14c24d1dce6312818a404926a0a1cc", new Class[0], Void.TYPE);
        }
    }

    /**
     * Does nothing when no subscription is stored or it has already been unsubscribed.
     */
    public final void cancelCategories() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "11aeac881852adf7d0168614acd6c1c5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "11aeac881852adf7d0168614acd6c1c5", new Class[0], Void.TYPE);
        } else if (this.categorySubscription != null && !this.categorySubscription.isUnsubscribed()) {
            this.categorySubscription.unsubscribe();
        }
    }

    /**
     * j and j2 go to getCategoryList unchanged; str, num and str2 become the optional query
     * entries "mypos", "cityTag" and "districtId".
     */
    public final void loadCategories(long j, long j2, String str, Integer num, String str2) {
        if (PatchProxy.isSupport(new Object[]{new Long(j), new Long(j2), str, num, str2}, this, changeQuickRedirect, false, "1ab7513c4e32f090726126e68b9bf9c4", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE, String.class, Integer.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(j), new Long(j2), str, num, str2}, this, changeQuickRedirect, false, "1ab7513c4e32f090726126e68b9bf9c4", new Class[]{Long.TYPE, Long.TYPE, String.class, Integer.class, String.class}, Void.TYPE);
            return;
        }
        // Cancelling first means only the newest request can reach the controller; without it a
        // slower earlier response could overwrite the defaults set by a later one.
        cancelLoad();
        Observable<List<TripListCategory>> categoryObservable;
        if (PatchProxy.isSupport(new Object[]{new Long(j), new Long(j2), str, num, str2}, null, TripPackageFilterServiceFactory.changeQuickRedirect, true, "aaab1e4bc21dde75e472f35eb1e55860", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE, String.class, Integer.class, String.class}, Observable.class)) {
            categoryObservable = (Observable<List<TripListCategory>>) PatchProxy.accessDispatch(new Object[]{new Long(j), new Long(j2), str, num, str2}, null, TripPackageFilterServiceFactory.changeQuickRedirect, true, "aaab1e4bc21dde75e472f35eb1e55860", new Class[]{Long.TYPE, Long.TYPE, String.class, Integer.class, String.class}, Observable.class);
        } else {
            // Optional location parameters are only sent when present
            Map<String, String> params = new HashMap<>();
            // Empty strings are skipped just like null: str = "", num = 3, str2 = "12" sends only
            // cityTag = "3" and districtId = "12".
            if (!TextUtils.isEmpty(str)) {
                params.put("mypos", str);
            }
            if (num != null) {
                params.put("cityTag", String.valueOf(num));
            }
            if (!TextUtils.isEmpty(str2)) {
                params.put("districtId", str2);
            }
            // map runs once per emitted response; getAsJsonObject throws on a non-object body, and
            // that error, like a network error, reaches onErrorReturn further down.
            categoryObservable = TripPackageFilterServiceFactory.getFilterService().getCategoryList(j, j2, params).map(new Func1<JsonElement, List<TripListCategory>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // rx.functions.Func1
                public final List<TripListCategory> call(JsonElement jsonElement) {
                    JsonElement jsonElement2 = jsonElement;
                    // The anonymous TypeToken subclass keeps the List<TripListCategory> element
                    // type, so Gson builds TripListCategory objects rather than generic maps.
                    return PatchProxy.isSupport(new Object[]{jsonElement2}, this, changeQuickRedirect, false, "65141985f24d3f2cc03e746de1bfe8f7", 4611686018427387904L, new Class[]{JsonElement.class}, List.class) ? (List) PatchProxy.accessDispatch(new Object[]{jsonElement2}, this, changeQuickRedirect, false, "65141985f24d3f2cc03e746de1bfe8f7", new Class[]{JsonElement.class}, List.class) : (List) TravelGsonHelper.getGsonProvider().get().fromJson(jsonElement2.getAsJsonObject().get("data"), new TypeToken<List<TripListCategory>>() {
                    }.getType());
                }
            });
        }
        // onErrorReturn sits before observeOn, so a failure becomes a null list that is still
        // delivered on the main thread to the action below.
        this.loadSubscription = categoryObservable.onErrorReturn(TripCategoryListFallback.getInstance()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<TripListCategory>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Action1
            public final void call(List<TripListCategory> list) {
                List<TripListCategory> list2 = list;
                if (PatchProxy.isSupport(new Object[]{list2}, this, changeQuickRedirect, false, "68eafe0c38fa9dac50ee1ade8b8a1f5b", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{list2}, this, changeQuickRedirect, false, "68eafe0c38fa9dac50ee1ade8b8a1f5b", new Class[]{List.class}, Void.TYPE);
                    return;
                }
                // A null or empty result, or a missing controller, leaves all filter state
                // untouched.
                if (!ListUtils.isEmpty(list2) && TripPackageCategoryLoader.this.filterParams != null) {
                    HotelFilterController hotelFilterController = TripPackageCategoryLoader.this.filterParams;
                    if (PatchProxy.isSupport(new Object[]{list2}, hotelFilterController, HotelFilterController.changeQuickRedirect, false, "45309e5c7b509abd13cf75c7d03bb1ab", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{list2}, hotelFilterController, HotelFilterController.changeQuickRedirect, false, "45309e5c7b509abd13cf75c7d03bb1ab", new Class[]{List.class}, Void.TYPE);
                    } else if (!ListUtils.isEmpty(list2)) {
                        // The "category" filter is keyed to the "tabCateId" parameter name.
                        hotelFilterController.keyMap.put("category", "tabCateId");
                        TripListCategory tripListCategory = list2.get(0);
                        // The first category's id is the default: categories with ids 7 and 9, in
                        // that order, give tabCateId = "7"; a null first entry removes any earlier
                        // default instead.
                        if (tripListCategory != null) {
                            hotelFilterController.defaultFilters.put("tabCateId", String.valueOf(tripListCategory.id));
                        } else if (hotelFilterController.defaultFilters.containsKey("tabCateId")) {
                            hotelFilterController.defaultFilters.remove("tabCateId");
                        }
                        TripPackageToolBarBlock tripPackageToolBarBlock = hotelFilterController.toolBarBlock;
                        if (PatchProxy.isSupport(new Object[]{list2}, tripPackageToolBarBlock, TripPackageToolBarBlock.changeQuickRedirect, false, "02c017ca9b3c5ea7e7111c3652a86513", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{list2}, tripPackageToolBarBlock, TripPackageToolBarBlock.changeQuickRedirect, false, "02c017ca9b3c5ea7e7111c3652a86513", new Class[]{List.class}, Void.TYPE);
                        } else if (!com.sankuai.android.spawn.utils.CollectionUtils.isEmpty(list2)) {
                            // The provider is built once per toolbar and reused across loads.
                            if (tripPackageToolBarBlock.categoryHelper == null) {
                                tripPackageToolBarBlock.categoryHelper = new TripCategoryFilterProvider(tripPackageToolBarBlock.getContext());
                            }
                            TripCategoryFilterProvider tripCategoryFilterProvider = tripPackageToolBarBlock.categoryHelper;
                            if (PatchProxy.isSupport(new Object[]{list2}, tripCategoryFilterProvider, TripCategoryFilterProvider.changeQuickRedirect, false, "1354265c05a9101a3c0cfdb565dd05c6", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{list2}, tripCategoryFilterProvider, TripCategoryFilterProvider.changeQuickRedirect, false, "1354265c05a9101a3c0cfdb565dd05c6", new Class[]{List.class}, Void.TYPE);
                            } else {
                                if (list2 == null) {
                                    tripCategoryFilterProvider.categories = null;
                                } else {
                                    // The provider keeps its own ArrayList copy, so later changes
                                    // to the emitted list do not reach it.
                                    tripCategoryFilterProvider.categories = new ArrayList(list2);
                                }
                            }
                            TripCategoryFilterProvider tripCategoryFilterProvider2 = tripPackageToolBarBlock.categoryHelper;
                            if (PatchProxy.isSupport(new Object[0], tripCategoryFilterProvider2, TripCategoryFilterProvider.changeQuickRedirect, false, "e080035a61b6a3a40ce15fd12fb6a657", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], tripCategoryFilterProvider2, TripCategoryFilterProvider.changeQuickRedirect, false, "e080035a61b6a3a40ce15fd12fb6a657", new Class[0], Void.TYPE);
                            } else {
                                // Each adapter is refreshed only if it has been created.
                                if (tripCategoryFilterProvider2.groupAdapter != null) {
                                    tripCategoryFilterProvider2.groupAdapter.notifyDataSetChanged();
                                }
                                if (tripCategoryFilterProvider2.childAdapter != null) {
                                    tripCategoryFilterProvider2.childAdapter.notifyDataSetChanged();
                                }
                            }
                            tripPackageToolBarBlock.categoryText.setEnabled(true);
                        }
                        // As in FilterSubscriber, defaults overwrite selections under the same
                        // key, while keys found only in selectedFilters are kept.
                        hotelFilterController.selectedFilters.putAll(hotelFilterController.defaultFilters);
                    }
                }
            }
        });
    }

    /**
     * Called at the start of each load; calling it directly ends the pending request, so the
     * subscriber does not run for it afterwards.
     */
    public final void cancelLoad() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b5d1ca2a66b87cd2dbe6e637a987dd4c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b5d1ca2a66b87cd2dbe6e637a987dd4c", new Class[0], Void.TYPE);
        } else if (this.loadSubscription != null && !this.loadSubscription.isUnsubscribed()) {
            this.loadSubscription.unsubscribe();
        }
    }
}
