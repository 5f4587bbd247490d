/*
 * Builds the Retrofit service for scenic search on the VOLGA Retrofit instance. It also offers a
 * static search call whose JSON result is mapped to a ScenicSearchCellUnit.
 */
package com.meituan.android.travel.search.scenicsearchresult;

import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.search.scenicsearchresult.data.ScenicSearchCellUnit;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ScenicSearchResultApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ScenicSearchResultApi() {
        // The constructor has no body of its own beyond handing off to a PatchProxy replacement
        // when one is reported.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9115ce21cfc34cc8a1317661ab8e39c", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9115ce21cfc34cc8a1317661ab8e39c", new Class[0], Void.TYPE);
        }
    }

    public static TravelScenicSearchResultService createService() {
        // Each call asks RetrofitFactory for the VOLGA Retrofit and creates a new
        // TravelScenicSearchResultService proxy. Nothing is cached here.
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "45ef99a274682de6b1f4db9ae2966bc5", 4611686018427387904L, new Class[0], TravelScenicSearchResultService.class) ? (TravelScenicSearchResultService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "45ef99a274682de6b1f4db9ae2966bc5", new Class[0], TravelScenicSearchResultService.class) : RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.VOLGA).create(TravelScenicSearchResultService.class);
    }

    public static rx.Observable<ScenicSearchCellUnit> searchAll(long cityId, String keyword, String extraParams, int offset, int limit) {
        // Passes city id, keyword, extra params, offset and limit unchanged to getSearchAll. Each
        // emitted JSON element goes through a new ScenicSearchCellUnitMapper, so a non-object body
        // reaches subscribers as an empty unit.
        return PatchProxy.isSupport(new Object[]{new Long(cityId), keyword, extraParams, new Integer(offset), new Integer(limit)}, null, changeQuickRedirect, true, "dd85212ae4cdadc097c8466d4d53ca88", 4611686018427387904L, new Class[]{Long.TYPE, String.class, String.class, Integer.TYPE, Integer.TYPE}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{new Long(cityId), keyword, extraParams, new Integer(offset), new Integer(limit)}, null, changeQuickRedirect, true, "dd85212ae4cdadc097c8466d4d53ca88", new Class[]{Long.TYPE, String.class, String.class, Integer.TYPE, Integer.TYPE}, rx.Observable.class) : createService().getSearchAll(cityId, keyword, extraParams, offset, limit).map(new ScenicSearchCellUnitMapper());
    }
}
