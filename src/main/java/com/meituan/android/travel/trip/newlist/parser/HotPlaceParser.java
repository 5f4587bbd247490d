/*
 * Wraps the list of PoiOrPlace entries in a TravelHotPoiAndPlaceRetrofit.HotPoiAndPlaceResponse
 * and stores it under hot_place_data. Unlike most parsers here, it stores a response object built
 * from the list rather than the list itself.
 */
package com.meituan.android.travel.trip.newlist.parser;

import com.meituan.android.hplus.tendon.list.data.datacenter.ListDataParser;
import com.meituan.android.travel.place.PoiOrPlace;
import com.meituan.android.travel.trip.list.deallist.rx.TravelHotPoiAndPlaceRetrofit;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HotPlaceParser extends ListDataParser<List<PoiOrPlace>> {
    /**
     * Patch hook that PatchProxy checks in the constructor and in packData.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public HotPlaceParser() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb716159c583703e2d7d84ba775a38a7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb716159c583703e2d7d84ba775a38a7", new Class[0], Void.TYPE);
        }
    }

    @Override // com.meituan.android.hplus.tendon.list.data.datacenter.ListDataParser
    public final Map packData(String str, List<PoiOrPlace> list) {
        // With a patch registered, its map is returned and no response wrapper is built.
        if (PatchProxy.isSupport(new Object[]{str, list}, this, changeQuickRedirect, false, "2ea81809f07d7627d56735c0cb153926", 4611686018427387904L, new Class[]{String.class, List.class}, Map.class)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{str, list}, this, changeQuickRedirect, false, "2ea81809f07d7627d56735c0cb153926", new Class[]{String.class, List.class}, Map.class);
        }
        HashMap hashMap = new HashMap();
        // Consumers of hot_place_data receive the response type, not a bare List, so they must
        // read it as HotPoiAndPlaceResponse.
        hashMap.put("hot_place_data", new TravelHotPoiAndPlaceRetrofit.HotPoiAndPlaceResponse(list));
        return hashMap;
    }
}
