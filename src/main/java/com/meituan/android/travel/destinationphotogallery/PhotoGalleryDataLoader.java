/*
 * Builds the RxJava request for one page of destination photos. It creates the photo service from
 * the shared Retrofit factory and calls it with the context's current city plus the requested
 * destination city, offset and limit. Each member first asks PatchProxy.isSupport whether a
 * replacement is registered and, if so, runs it through PatchProxy.accessDispatch instead of its
 * own body.
 */
package com.meituan.android.travel.destinationphotogallery;

import android.content.Context;

import com.meituan.android.travel.TravelHelper;
import com.meituan.android.travel.destinationhomepage.data.TravelPhotoGalleryData;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PhotoGalleryDataLoader {

    public static ChangeQuickRedirect changeQuickRedirect;

    public PhotoGalleryDataLoader() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4792b9089d50146c41428169695d1806", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4792b9089d50146c41428169695d1806", new Class[0], Void.TYPE);
        }
    }

    public static rx.Observable<TravelPhotoGalleryData> requestPhotoGalleryData(Context context, String cityId, String offset, String limit) {
        // Two checks are nested here: the outer one can replace the whole method and the inner one
        // only the step that creates the service. Otherwise a new service proxy is built from the
        // current Retrofit environment on every call. Its first argument is the context's city id
        // turned into a string, so 10 becomes "10".
        return PatchProxy.isSupport(new Object[]{context, cityId, offset, limit}, null, changeQuickRedirect, true, "948d0cb3ae3130e41fdeb771ceb09936", 4611686018427387904L, new Class[]{Context.class, String.class, String.class, String.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{context, cityId, offset, limit}, null, changeQuickRedirect, true, "948d0cb3ae3130e41fdeb771ceb09936", new Class[]{Context.class, String.class, String.class, String.class}, rx.Observable.class) : (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d2eb91ba1ee549b222028312a606b82c", 4611686018427387904L, new Class[0], ITravelDestinationPhotoGalleryService.class) ? (ITravelDestinationPhotoGalleryService) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d2eb91ba1ee549b222028312a606b82c", new Class[0], ITravelDestinationPhotoGalleryService.class) : RetrofitFactory.getRetrofit(TravelHelper.getRetrofitEnvironment()).create(ITravelDestinationPhotoGalleryService.class)).getPhotoGalleryData(String.valueOf(CollectionUtils2.getCityId(context)), cityId, offset, limit);
    }
}
