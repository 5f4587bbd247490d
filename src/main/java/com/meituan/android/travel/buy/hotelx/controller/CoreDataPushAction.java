/*
 * Adapts a TravelHotelXOrderCoreController and a RipperModel to an RxJava Action1. Each item that
 * reaches call makes the controller's core data be written into that model. The controller's
 * constructor builds one through create and subscribes it to its debounced submit stream.
 */
package com.meituan.android.travel.buy.hotelx.controller;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class CoreDataPushAction implements Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final TravelHotelXOrderCoreController controller;
    private final RipperModel ripper;

    public CoreDataPushAction(TravelHotelXOrderCoreController travelHotelXOrderCoreController, RipperModel ripperModel) {
        this.controller = travelHotelXOrderCoreController;
        this.ripper = ripperModel;
    }

    @Override
    public final void call(Object obj) {
        Object[] objArr = {obj};
        // When PatchProxy.isSupport reports a redirect registered on changeQuickRedirect,
        // accessDispatch handles the call and the publish below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f73e7b4b98bb16ffdcf64f6731ef1cfc", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f73e7b4b98bb16ffdcf64f6731ef1cfc", new Class[]{Object.class}, Void.TYPE);
        } else {
            // The emitted item is passed along, but publishCoreData does not read it; it writes
            // the controller's own coreData field.
            TravelHotelXOrderCoreController.publishCoreData(this.controller, this.ripper, obj);
        }
    }

    public static Action1 create(TravelHotelXOrderCoreController travelHotelXOrderCoreController, RipperModel ripperModel) {
        Object[] objArr = {travelHotelXOrderCoreController, ripperModel};
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "f479fc8424eb5184e844b068cd72a60c", 4611686018427387904L, new Class[]{TravelHotelXOrderCoreController.class, RipperModel.class}, Action1.class) ? (Action1) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "f479fc8424eb5184e844b068cd72a60c", new Class[]{TravelHotelXOrderCoreController.class, RipperModel.class}, Action1.class) : new CoreDataPushAction(travelHotelXOrderCoreController, ripperModel);
    }
}
