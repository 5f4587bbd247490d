/*
 * Fetches a poi's photo album from the VOLGA service and flattens it into one image list. getAlbum
 * builds a PoiClassAlbumService through RetrofitFactory and maps each emitted PoiClassAlbum
 * through a new AlbumFlattener, which walks the categories in order and joins their images into
 * one list. No state is kept between calls.
 */
package com.meituan.android.travel.poi.poialbum;

import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.spawn.utils.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Holds no state, and the constructor only checks for a patch. The album-flattening function is
 * AlbumFlattener.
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
        // Nothing is requested until the returned Observable is subscribed to, and the flattening
        // then runs on the thread that delivers the response.
        return RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.VOLGA).create(PoiClassAlbumService.class)
                .getPoiClassAlbum(poiId).map(new AlbumFlattener());
    }

    public static final class AlbumFlattener implements Func1<PoiClassAlbum, List<PoiClassAlbum.ImgeUnit>> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final List<PoiClassAlbum.ImgeUnit> call(PoiClassAlbum poiClassAlbum) {
            // When PatchProxy reports a patch, control skips to the accessDispatch at the end, and
            // its result is returned in place of the flattened list.
            if (!PatchProxy.isSupport(new Object[]{poiClassAlbum}, this, changeQuickRedirect, false, "5ae6f24a07a345146793aa2f0926492f", 4611686018427387904L, new Class[]{PoiClassAlbum.class}, List.class)) {
                // A null response maps to a null list, not an empty one, so subscribers must
                // handle null.
                if (poiClassAlbum == null) {
                    return null;
                }
                // Flattens the images of every album category into one list
                if (PatchProxy.isSupport(new Object[0], poiClassAlbum, PoiClassAlbum.changeQuickRedirect, false, "4dc7dfd1434332a8713bf45467223bd8", 4611686018427387904L, new Class[0], List.class)) {
                    return (List) PatchProxy.accessDispatch(new Object[0], poiClassAlbum, PoiClassAlbum.changeQuickRedirect, false, "4dc7dfd1434332a8713bf45467223bd8", new Class[0], List.class);
                }
                List<PoiClassAlbum.ImgeUnit> images = new ArrayList<>();
                if (!CollectionUtils2.isEmpty(poiClassAlbum.data)) {
                    // Example: categories with 2 images, null imgs and 3 images give a list of 5,
                    // with the first category's two followed by the third's three.
                    for (PoiClassAlbum.PoiClassAlbumBean bean : poiClassAlbum.data) {
                        if (!CollectionUtils2.isEmpty(bean.imgs)) {
                            images.addAll(bean.imgs);
                        }
                    }
                }
                return images;
            }
            return (List) PatchProxy.accessDispatch(new Object[]{poiClassAlbum}, this, changeQuickRedirect, false, "5ae6f24a07a345146793aa2f0926492f", new Class[]{PoiClassAlbum.class}, List.class);
        }
    }
}
