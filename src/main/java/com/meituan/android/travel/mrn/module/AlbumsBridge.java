/*
 * Lets JavaScript open the native deal image album. jumpToAlbums turns a list of image URLs into
 * DealAlbum entries and passes them to TourDealImageAlbumActivity.start with the current activity.
 */
package com.meituan.android.travel.mrn.module;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.meituan.android.travel.dealdetail.TourDealImageAlbumActivity;
import com.meituan.android.travel.dealdetail.bean.DealAlbum;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class AlbumsBridge extends ReactContextBaseJavaModule {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AlbumsBridge(ReactApplicationContext context) {
        super(context);

        // When PatchProxy.isSupport reports a redirect for this constructor, the argument goes to
        // PatchProxy.accessDispatch; super(context) has already run either way.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "9adea9f1ce064e9c8622cc88644db2b2", 6917529027641081856L, new Class[]{ReactApplicationContext.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "9adea9f1ce064e9c8622cc88644db2b2", new Class[]{ReactApplicationContext.class}, Void.TYPE);
        }
    }

    @Override
    public String getName() {
        // React Native exposes this module to JavaScript under this name, and the @path tag below
        // is built from it, so renaming it changes the path that JavaScript calls.
        return "TravelAlbumsBridge";
    }

    @ReactMethod
    /**
     *  @path TravelAlbumsBridge.jumpToAlbums
     */
    public void jumpToAlbums(ReadableMap options) {
        if (PatchProxy.isSupport(new Object[]{options}, this, changeQuickRedirect, false, "2bcdd60d769d417969f1837288cf0f7b", 4611686018427387904L, new Class[]{ReadableMap.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{options}, this, changeQuickRedirect, false, "2bcdd60d769d417969f1837288cf0f7b", new Class[]{ReadableMap.class}, Void.TYPE);
            return;
        }
        // A null map or a missing imageUrls key opens nothing. An empty array still reaches start,
        // with an empty list.
        if (options == null || !options.hasKey("imageUrls")) {
            return;
        }
        ReadableArray images = options.getArray("imageUrls");
        List<DealAlbum> dealAlbums = new ArrayList<DealAlbum>();
        // Each element becomes one DealAlbum whose pic is the element's toString(), so ["a.jpg",
        // "b.jpg"] yields two entries in that order.
        for (Object image : images.toArrayList()) {
            DealAlbum album = new DealAlbum();
            album.setPic(image.toString());
            dealAlbums.add(album);
        }
        TourDealImageAlbumActivity.start(getCurrentActivity(), dealAlbums, 0);
    }
}
