/*
 * Applies a parsed TripPackageFilterBean to the HotelFilterController held by a
 * TripPackageCategoryLoader, filling the sort, hotel-star and sift menus of its toolbar. For the
 * sort and star menus it records the menu's select key in the controller's keyMap, takes the first
 * option as that key's value in defaultFilters, and hands the whole option list to a lazily built
 * SortAndStarAdapter before enabling the matching toolbar text. The sift menu list goes straight
 * to a TravelFilterAdapter. Last, every entry of defaultFilters is copied into selectedFilters, so
 * the current selection starts out equal to the defaults.
 */
package com.meituan.android.travel.hoteltrip.list.filter;

import android.text.TextUtils;

import com.meituan.android.cashier.base.utils.ListUtils;
import com.meituan.android.travel.trip.TravelSortAndStarBean;
import com.meituan.android.travel.trip.filterdialog.SortAndStarAdapter;
import com.meituan.android.travel.ui.adapter.TravelFilterAdapter;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.model.datarequest.dealfilter.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.functions.Action1;

public final class FilterSubscriber implements Action1<TripPackageFilterBean> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read on every call rather than copied, so whatever controller is in loader.filterParams at
     * that moment receives the menus; while it is null the bean is dropped.
     */
    final TripPackageCategoryLoader loader;

    public FilterSubscriber(TripPackageCategoryLoader tripPackageCategoryLoader) {
        this.loader = tripPackageCategoryLoader;
    }

    @Override // rx.functions.Action1
    public final void call(TripPackageFilterBean tripPackageFilterBean) {
        HotelFilterController hotelFilterController;
        TripPackageFilterBean tripPackageFilterBean2 = tripPackageFilterBean;
        // If PatchProxy.isSupport reports a redirect, accessDispatch runs in place of the body;
        // the same guard wraps each controller and toolbar step below, each with its own key.
        if (PatchProxy.isSupport(new Object[]{tripPackageFilterBean2}, this, changeQuickRedirect, false, "9ca22e65d853fa240560dd7328d08c18", 4611686018427387904L, new Class[]{TripPackageFilterBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tripPackageFilterBean2}, this, changeQuickRedirect, false, "9ca22e65d853fa240560dd7328d08c18", new Class[]{TripPackageFilterBean.class}, Void.TYPE);
        } else if (tripPackageFilterBean2 != null && (hotelFilterController = this.loader.filterParams) != null) {
            if (PatchProxy.isSupport(new Object[]{tripPackageFilterBean2}, hotelFilterController, HotelFilterController.changeQuickRedirect, false, "03a119296981f56c4467abb837c2aab7", 4611686018427387904L, new Class[]{TripPackageFilterBean.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{tripPackageFilterBean2}, hotelFilterController, HotelFilterController.changeQuickRedirect, false, "03a119296981f56c4467abb837c2aab7", new Class[]{TripPackageFilterBean.class}, Void.TYPE);
            } else if (tripPackageFilterBean2 != null) {
                Filter filter = tripPackageFilterBean2.sortMenu;
                // The sort menu is used only with a non-empty select key; that key is stored as
                // the "sort" entry of keyMap and later used as the defaultFilters key.
                if (filter != null && !TextUtils.isEmpty(filter.getSelectKey())) {
                    hotelFilterController.keyMap.put("sort", filter.getSelectKey());
                    if (!CollectionUtils2.isEmpty(filter.getValues())) {
                        ArrayList arrayList = new ArrayList();
                        // Each non-null entry becomes one TravelSortAndStarBean, built from key
                        // then value, in the map's own iteration order, and that order decides the
                        // default.
                        for (Map.Entry entry : (Set<Map.Entry>) (Set) filter.getValues().entrySet()) {
                            if (entry != null) {
                                arrayList.add(new TravelSortAndStarBean((String) entry.getKey(), (String) entry.getValue()));
                            }
                        }
                        if (!ListUtils.isEmpty(arrayList)) {
                            // The first option is the default: with three options,
                            // defaultFilters[selectKey] gets option 0's selectKey and the sort
                            // label shows option 0's name, while options 1 and 2 are only offered
                            // in the selector.
                            hotelFilterController.defaultFilters.put(filter.getSelectKey(), ((TravelSortAndStarBean) arrayList.get(0)).selectKey);
                            hotelFilterController.toolBarBlock.setSortName(((TravelSortAndStarBean) arrayList.get(0)).name);
                            TripPackageToolBarBlock tripPackageToolBarBlock = hotelFilterController.toolBarBlock;
                            if (PatchProxy.isSupport(new Object[]{arrayList}, tripPackageToolBarBlock, TripPackageToolBarBlock.changeQuickRedirect, false, "6547aa797a38a24661877c74b7bf4dc9", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{arrayList}, tripPackageToolBarBlock, TripPackageToolBarBlock.changeQuickRedirect, false, "6547aa797a38a24661877c74b7bf4dc9", new Class[]{List.class}, Void.TYPE);
                            } else if (!com.sankuai.android.spawn.utils.CollectionUtils.isEmpty(arrayList)) {
                                // The adapter is built once per toolbar and reused, so a later
                                // bean replaces its data instead of creating another adapter.
                                if (tripPackageToolBarBlock.sortSelector == null) {
                                    tripPackageToolBarBlock.sortSelector = new SortAndStarAdapter(tripPackageToolBarBlock.getContext());
                                }
                                tripPackageToolBarBlock.sortSelector.setData(arrayList);
                                // The sort text is enabled here, only after the adapter holds
                                // options.
                                tripPackageToolBarBlock.sortText.setEnabled(true);
                            }
                        }
                    }
                }
                Filter filter2 = tripPackageFilterBean2.hotelStarMenu;
                // The hotel-star menu follows the same steps under the "hotel_star" keyMap entry,
                // except that no label is set on the toolbar.
                if (filter2 != null && !TextUtils.isEmpty(filter2.getSelectKey())) {
                    hotelFilterController.keyMap.put("hotel_star", filter2.getSelectKey());
                    if (!CollectionUtils2.isEmpty(filter2.getValues())) {
                        ArrayList arrayList2 = new ArrayList();
                        for (Map.Entry entry2 : (Set<Map.Entry>) (Set) filter2.getValues().entrySet()) {
                            if (entry2 != null) {
                                arrayList2.add(new TravelSortAndStarBean((String) entry2.getKey(), (String) entry2.getValue()));
                            }
                        }
                        if (!ListUtils.isEmpty(arrayList2)) {
                            hotelFilterController.defaultFilters.put(filter2.getSelectKey(), ((TravelSortAndStarBean) arrayList2.get(0)).selectKey);
                            TripPackageToolBarBlock tripPackageToolBarBlock2 = hotelFilterController.toolBarBlock;
                            if (PatchProxy.isSupport(new Object[]{arrayList2}, tripPackageToolBarBlock2, TripPackageToolBarBlock.changeQuickRedirect, false, "13cf9f43aca83bd7c2c6838c2cdb1a3f", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{arrayList2}, tripPackageToolBarBlock2, TripPackageToolBarBlock.changeQuickRedirect, false, "13cf9f43aca83bd7c2c6838c2cdb1a3f", new Class[]{List.class}, Void.TYPE);
                            } else if (!com.sankuai.android.spawn.utils.CollectionUtils.isEmpty(arrayList2)) {
                                if (tripPackageToolBarBlock2.starSelector == null) {
                                    tripPackageToolBarBlock2.starSelector = new SortAndStarAdapter(tripPackageToolBarBlock2.getContext());
                                }
                                tripPackageToolBarBlock2.starSelector.setData(arrayList2);
                                tripPackageToolBarBlock2.starText.setEnabled(true);
                            }
                        }
                    }
                }
                List<Filter> list = tripPackageFilterBean2.siftMenu;
                // The sift menu list goes to the TravelFilterAdapter unchanged, with no keyMap or
                // default entry; a null or empty list leaves the filter button as it was.
                if (!ListUtils.isEmpty(list)) {
                    TripPackageToolBarBlock tripPackageToolBarBlock3 = hotelFilterController.toolBarBlock;
                    if (PatchProxy.isSupport(new Object[]{list}, tripPackageToolBarBlock3, TripPackageToolBarBlock.changeQuickRedirect, false, "eee4b2b55d6b1d4242c4d627e6a2d5fd", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{list}, tripPackageToolBarBlock3, TripPackageToolBarBlock.changeQuickRedirect, false, "eee4b2b55d6b1d4242c4d627e6a2d5fd", new Class[]{List.class}, Void.TYPE);
                    } else if (!com.sankuai.android.spawn.utils.CollectionUtils.isEmpty(list)) {
                        if (tripPackageToolBarBlock3.adapter == null) {
                            tripPackageToolBarBlock3.adapter = new TravelFilterAdapter(tripPackageToolBarBlock3.getContext());
                        }
                        tripPackageToolBarBlock3.adapter.setData(list);
                        tripPackageToolBarBlock3.filterButton.setEnabled(true);
                    }
                }
                // Runs whether or not any menu applied, after both defaults are recorded; putAll
                // overwrites any selected value under the same key, so a chosen sort resets to
                // option 0's key.
                hotelFilterController.selectedFilters.putAll(hotelFilterController.defaultFilters);
            }
        }
    }
}
