/*
 * Keeps one TravelHotelXOrderCoreData per controller, seeds its check-in date, and makes it
 * available in a RipperModel under the key Event.getKey gives for TravelHotelXOrderCoreData.class.
 * Each non-null "price_stock_day_changed_event" overwrites the check-in date with the stock's date
 * and pushes coreData into submitSubject. That subject is debounced by 100 ms and observed on the
 * Android main thread, where CoreDataPushAction calls publishCoreData to write coreData into the
 * model again. The constructor does all the wiring, so an instance is live as soon as it is built.
 */
package com.meituan.android.travel.buy.hotelx.controller;

import android.app.Activity;

import com.meituan.android.hplus.ripper.model.RipperModel;
import com.meituan.android.ripperweaver.event.Event;
import com.meituan.android.travel.buy.hotelx.controller.bean.TravelHotelXOrderCoreData;
import com.meituan.android.travel.buy.hotelx.model.bean.TravelHotelXStocks;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class TravelHotelXOrderCoreController {
    public static ChangeQuickRedirect changeQuickRedirect;
    private RipperModel ripper;
    private WeakReference<Activity> activityRef;
    /**
     * Created once in the constructor and only mutated afterwards, so every publish writes this
     * same object.
     */
    private TravelHotelXOrderCoreData coreData;
    private rx.subjects.PublishSubject<TravelHotelXOrderCoreData> submitSubject;

    public TravelHotelXOrderCoreController(Activity activity, RipperModel ripperModel, long j, long j2) {
        Object[] objArr = {activity, ripperModel, new Long(j), new Long(j2)};
        // If a redirect handles the constructor, it returns before any field is set, leaving
        // ripper, coreData and submitSubject null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3ddfca0059cb4ac2689910dc372aca9f", 6917529027641081856L, new Class[]{Activity.class, RipperModel.class, Long.TYPE, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3ddfca0059cb4ac2689910dc372aca9f", new Class[]{Activity.class, RipperModel.class, Long.TYPE, Long.TYPE}, Void.TYPE);
            return;
        }
        if (activity != null) {
            this.activityRef = new WeakReference<>(activity);
        }
        this.ripper = ripperModel;
        // j is passed straight to the TravelHotelXOrderCoreData constructor; this class does not
        // use it otherwise.
        this.coreData = new TravelHotelXOrderCoreData(j);
        Object[] objArr2 = {new Long(j2)};
        // This step sets the initial check-in date from j2 and publishes coreData once right away,
        // so readers of the model see it before any stock event. With a null ripper the date is
        // still set but nothing is written.
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect, false, "2499ed9ebd9ef9de44d79498f1a8363b", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect, false, "2499ed9ebd9ef9de44d79498f1a8363b", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.coreData.coreSubmitData.setCheckInDate(j2);
            if (this.ripper != null) {
                this.ripper.putValue(Event.getKey(TravelHotelXOrderCoreData.class), this.coreData);
            }
        }
        Object[] objArr3 = new Object[0];
        if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect, false, "7c12c5a22cf6fe07c93c6241d55f6e22", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect, false, "7c12c5a22cf6fe07c93c6241d55f6e22", new Class[0], Void.TYPE);
        } else if (this.ripper != null) {
            // Null stock events are ignored. A non-null one changes the date at once but goes
            // through submitSubject, so several events in quick succession lead to a single write
            // to the model.
            this.ripper.getObservable("price_stock_day_changed_event", TravelHotelXStocks.class, null).subscribe(new Action1<TravelHotelXStocks>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call(TravelHotelXStocks travelHotelXStocks) {
                    TravelHotelXStocks travelHotelXStocks2 = travelHotelXStocks;
                    Object[] objArr4 = {travelHotelXStocks2};
                    if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect, false, "905c2e405a8c17bbe57649c38af3a2d1", 4611686018427387904L, new Class[]{TravelHotelXStocks.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect, false, "905c2e405a8c17bbe57649c38af3a2d1", new Class[]{TravelHotelXStocks.class}, Void.TYPE);
                    } else if (travelHotelXStocks2 != null) {
                        TravelHotelXOrderCoreController.getCoreData(TravelHotelXOrderCoreController.this).coreSubmitData.setCheckInDate(travelHotelXStocks2.date);
                        TravelHotelXOrderCoreController.getSubmitSubject(TravelHotelXOrderCoreController.this).onNext(TravelHotelXOrderCoreController.getCoreData(TravelHotelXOrderCoreController.this));
                    }
                }
            });
        }
        this.submitSubject = rx.subjects.PublishSubject.create();
        // debounce emits an item only after 100 ms pass with no newer one. Events at 0 ms and 40
        // ms give a single emission near 140 ms, carrying the second. observeOn then runs
        // CoreDataPushAction on the main thread.
        this.submitSubject.asObservable().debounce(100L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(CoreDataPushAction.create(this, ripperModel));
    }

    /**
     * These static accessors let the anonymous stock handler reach the private fields through the
     * outer instance.
     */
    public static TravelHotelXOrderCoreData getCoreData(TravelHotelXOrderCoreController travelHotelXOrderCoreController) {
        return travelHotelXOrderCoreController.coreData;
    }

    public static rx.subjects.PublishSubject getSubmitSubject(TravelHotelXOrderCoreController travelHotelXOrderCoreController) {
        return travelHotelXOrderCoreController.submitSubject;
    }

    public static void publishCoreData(TravelHotelXOrderCoreController travelHotelXOrderCoreController, RipperModel ripperModel, Object obj) {
        Object[] objArr = {travelHotelXOrderCoreController, ripperModel, obj};
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "96bac039f1a132fef86c095680e25163", 4611686018427387904L, new Class[]{TravelHotelXOrderCoreController.class, RipperModel.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "96bac039f1a132fef86c095680e25163", new Class[]{TravelHotelXOrderCoreController.class, RipperModel.class, Object.class}, Void.TYPE);
        } else {
            // obj is not read. The given controller's current coreData is written, so the value is
            // whatever the latest stock handler set on it.
            ripperModel.putValue(Event.getKey(TravelHotelXOrderCoreData.class), travelHotelXOrderCoreController.coreData);
        }
    }
}
