package com.meituan.android.travel.poi.poialbum;

import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.Observable;

/**
 * Holds no state, and the constructor only checks for a patch. The album-flattening function is
 * PoiAlbumHelper$1.
 */
public final class PoiAlbumHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PoiAlbumHelper() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bd02ed1c7afa45936eabc2895393fe95", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bd02ed1c7afa45936eabc2895393fe95", new Class[0], Void.TYPE);
        }
    }


    /**
     * All album images of the poi in one list, category after category.
     */
    public static Observable<List<PoiClassAlbum.ImgeUnit>> getAlbum(long poiId) {
        return RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.VOLGA).create(PoiClassAlbumService.class)
                .getPoiClassAlbum(poiId).map(new PoiAlbumHelper$1());
    }
}
