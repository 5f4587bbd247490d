/*
 * Puts the area list of a trip listing into a map under area_origin_data, with an extra leading
 * entry for a non-empty list. The entry is a TripListArea with id -1 and a fixed label, built
 * inline unless the TripListHelper patch hooks take over. An empty or null list is stored without
 * that entry.
 */
package com.meituan.android.travel.trip.newlist.parser;

import com.meituan.android.hplus.tendon.list.data.datacenter.ListDataParser;
import com.meituan.android.travel.place.Place;
import com.meituan.android.travel.trip.list.TripListHelper;
import com.meituan.android.travel.trip.list.toolbar.bean.TripListArea;
import com.meituan.android.travel.utils.TravelCompatUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AreaParser extends ListDataParser<List<TripListArea>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AreaParser() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6bf625c7ad49d3141ff3ba9bcf0bebbb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6bf625c7ad49d3141ff3ba9bcf0bebbb", new Class[0], Void.TYPE);
        }
    }

    @Override // com.meituan.android.hplus.tendon.list.data.datacenter.ListDataParser
    public final Map packData(String str, List<TripListArea> list) {
        if (PatchProxy.isSupport(new Object[]{str, list}, this, changeQuickRedirect, false, "c41154bdebd99a1c02fcb6e3cf79d8b5", 4611686018427387904L, new Class[]{String.class, List.class}, Map.class)) {
            // When a patch is registered for packData, its map is returned and none of the area
            // handling below runs.
            return (Map) PatchProxy.accessDispatch(new Object[]{str, list}, this, changeQuickRedirect, false, "c41154bdebd99a1c02fcb6e3cf79d8b5", new Class[]{String.class, List.class}, Map.class);
        }
        HashMap hashMap = new HashMap();
        // An empty or null list skips the extra entry, so the map then holds the input exactly as
        // received.
        if (!TravelCompatUtils.isCollectionEmpty(list)) {
            // Prepend a whole-city entry to a copy of the area list
            if (PatchProxy.isSupport(new Object[]{list, null}, null, TripListHelper.changeQuickRedirect, true, "60217ffcb165538405e9957da7ad0fe0", 4611686018427387904L, new Class[]{List.class, Place.class}, List.class)) {
                // This TripListHelper hook can replace the whole list building; both hooks pass a
                // null place.
                list = (List) PatchProxy.accessDispatch(new Object[]{list, null}, null, TripListHelper.changeQuickRedirect, true, "60217ffcb165538405e9957da7ad0fe0", new Class[]{List.class, Place.class}, List.class);
            } else {
                // Copying first leaves the caller's list without the added entry.
                list = new ArrayList<>(list);
                TripListArea allCityArea;
                // A second hook can replace just the construction of the leading entry while the
                // copy and insertion still happen here.
                if (PatchProxy.isSupport(new Object[]{null}, null, TripListHelper.changeQuickRedirect, true, "bcf81297528667ecee9f1cd940b22687", 4611686018427387904L, new Class[]{Place.class}, TripListArea.class)) {
                    allCityArea = (TripListArea) PatchProxy.accessDispatch(new Object[]{null}, null, TripListHelper.changeQuickRedirect, true, "bcf81297528667ecee9f1cd940b22687", new Class[]{Place.class}, TripListArea.class);
                } else {
                    // No place is given, so the whole-city label is always used
                    String cityName = 0 == 0 ? "\u5168\u57ce" : ((Place) null).cityName;
                    // Id -1 sets this entry apart from the areas that arrived in the list.
                    allCityArea = new TripListArea(-1, cityName);
                }
                // Index 0 puts the entry ahead of every area; for example, areas [A, B] become
                // [entry, A, B].
                list.add(0, allCityArea);
            }
        }
        hashMap.put("area_origin_data", list);
        return hashMap;
    }
}
