/*
 * Shared RxJava mapping function that turns a raw JSON response into the tag album model by
 * casting its input to a JsonElement and passing it to TravelPoiTagAlbumRetrofit.parsePhotoAlbum.
 * One instance is built in the static block and handed out by getInstance. Each method first asks
 * the Robust patch proxy whether a patch replaces it, and runs its own body only when none does.
 */
package com.meituan.android.travel.poi.poialbumtag;

import com.google.gson.JsonElement;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class AlbumResponseMapper implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static AlbumResponseMapper INSTANCE;

    @Override
    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "6da5ad2c1f90faceac81abbbf446e982", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "6da5ad2c1f90faceac81abbbf446e982", new Class[]{Object.class}, Object.class);
        }
        // Any input that is not a JsonElement throws ClassCastException here.
        return TravelPoiTagAlbumRetrofit.parsePhotoAlbum((JsonElement) obj);
    }

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "860f6e729703955115645849ef2750ac", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "860f6e729703955115645849ef2750ac", new Class[0], Void.TYPE);
        } else {
            // Only this unpatched branch assigns INSTANCE.
            INSTANCE = new AlbumResponseMapper();
        }
    }

    public static Func1 getInstance() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "98174011e814ae5538f0dbff7091b8eb", 4611686018427387904L, new Class[0], Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "98174011e814ae5538f0dbff7091b8eb", new Class[0], Func1.class) : INSTANCE;
    }
}
