/*
 * Adapts PoiAdvertiseVoucherView.parseAdvertResult to an RxJava Func1 so AdvertiseVoucherBlock can
 * use it in Observable.map. create wraps a given view. call casts each emitted item to
 * AdvertisementVoucherResult and passes it, with that view, to the static parser, returning the
 * parser's result unchanged.
 */
package com.meituan.android.travel.poidetail.blocks.voucherAd;

import com.meituan.android.travel.advertiseplatform.retrofit.bean.AdvertisementVoucherResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

public final class AdvertiseVoucherMapper implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at construction; every call passes this same view to parseAdvertResult.
     */
    private final PoiAdvertiseVoucherView view;

    public AdvertiseVoucherMapper(PoiAdvertiseVoucherView poiAdvertiseVoucherView) {
        this.view = poiAdvertiseVoucherView;
    }

    /**
     * Returns a new mapper on each call unless redirected; nothing is cached.
     */
    public static Func1 create(PoiAdvertiseVoucherView poiAdvertiseVoucherView) {
        return PatchProxy.isSupport(new Object[]{poiAdvertiseVoucherView}, null, changeQuickRedirect, true, "9e67c3ced6d289bb77d1cdd88e8a9a43", 4611686018427387904L, new Class[]{PoiAdvertiseVoucherView.class}, Func1.class) ? (Func1) PatchProxy.accessDispatch(new Object[]{poiAdvertiseVoucherView}, null, changeQuickRedirect, true, "9e67c3ced6d289bb77d1cdd88e8a9a43", new Class[]{PoiAdvertiseVoucherView.class}, Func1.class) : new AdvertiseVoucherMapper(poiAdvertiseVoucherView);
    }

    public final Object call(Object obj) {
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "d36cf436c3291021eaf427b1a955c85a", 4611686018427387904L, new Class[]{Object.class}, Object.class)) {
            return PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "d36cf436c3291021eaf427b1a955c85a", new Class[]{Object.class}, Object.class);
        }
        // An item that is not an AdvertisementVoucherResult throws ClassCastException here.
        return PoiAdvertiseVoucherView.parseAdvertResult(this.view, (AdvertisementVoucherResult) obj);
    }
}
