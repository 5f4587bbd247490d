/*
 * Requests promotion data for one hotel package over the network and hands each parsed result to
 * setData on the main thread. The constructor zeroes packageId, buyCount and startDate, and the
 * public fields and setStartDate fill them in. loadData reads them once, when it builds the
 * request, so a later change only affects the next call. Every method first asks PatchProxy
 * whether a replacement is registered on changeQuickRedirect; if one is, accessDispatch runs
 * instead and the local body is skipped. loadData does not keep its subscription, so each call
 * starts its own request, and each result reaches setData when it arrives.
 */
package com.meituan.android.travel.buy.hotelx.model;

import android.content.Context;
import android.os.Bundle;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.travel.buy.hotelx.model.bean.TravelHotelXPromotionResponse;
import com.meituan.android.travel.buy.hotelx.retrofit.TravelHotelXBuyServiceFactory;
import com.meituan.android.travel.buy.hotelx.retrofit.TravelHotelXBuyServiceFactory.PromotionErrorToNull;
import com.meituan.android.travel.buy.hotelx.retrofit.TravelHotelXBuyServiceFactory.PromotionJsonParser;
import com.meituan.hotel.android.compat.passport.PassportManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Model that fetches promotion data for one hotel package and buy count, then passes the result to
 * setData. Set packageId, buyCount and the start date before calling loadData.
 */
public final class HotelXPromotionModel extends RipperModel<TravelHotelXPromotionResponse> {
    /**
     * Patch hook passed to each PatchProxy.isSupport call in this class; it is static, so one
     * value covers all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    public long packageId;
    private long startDate;
    public int buyCount;

    public HotelXPromotionModel(Context context, String str, RipperBlock ripperBlock) {
        super(str, null);
        if (PatchProxy.isSupport(new Object[]{context, str, null}, this, changeQuickRedirect, false, "813c63929cf058b0391de0ec65139373", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str, null}, this, changeQuickRedirect, false, "813c63929cf058b0391de0ec65139373", new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE);
            // Returning here skips the field setup below, so context is left null when a patch
            // handles construction.
            return;
        }
        this.context = context;
        // If callers never assign these, loadData sends "0" for the id and the date and 0 for the
        // count.
        this.packageId = 0;
        this.startDate = 0;
        this.buyCount = 0;
    }

    /**
     * Only stores the value; nothing is fetched until loadData turns it into a decimal string.
     */
    public final void setStartDate(long startDate) {
        if (PatchProxy.isSupport(new Object[]{new Long(startDate)}, this, changeQuickRedirect, false, "0420679c8210fecff9f1c61d9135d812", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(startDate)}, this, changeQuickRedirect, false, "0420679c8210fecff9f1c61d9135d812", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.startDate = startDate;
        }
    }

    @Override
    public final boolean restoreState(Bundle bundle) {
        // The bundle is never read, and the method always reports that no state was restored.
        return false;
    }

    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "85f46260c42ea621847461a5f73e5cda", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "85f46260c42ea621847461a5f73e5cda", new Class[0], Void.TYPE);
        } else {
            // Copies the fields into locals so the same values feed both the patch check and the
            // real request.
            Context context = this.context;
            // Ids are sent as decimal strings, e.g. packageId 1024 becomes "1024".
            String packageIdStr = String.valueOf(this.packageId);
            String startDateStr = String.valueOf(this.startDate);
            int count = this.buyCount;
            // A patch registered on TravelHotelXBuyServiceFactory can supply the whole Observable;
            // otherwise the chain is built here with the literal "android" and the current
            // passport token. The request runs on the io scheduler and switches to the main thread
            // before map, so PromotionJsonParser and PromotionErrorToNull run on the main thread.
            // onErrorReturn comes last, so a failure in either the request or the parser becomes a
            // value that goes to onNext instead of onError.
            Observable observable = PatchProxy.isSupport(new Object[]{context, packageIdStr, startDateStr, new Integer(count)}, null, TravelHotelXBuyServiceFactory.changeQuickRedirect, true, "98bebbf67f98231046c540871383a9a1", 4611686018427387904L, new Class[]{Context.class, String.class, String.class, Integer.TYPE}, Observable.class)
                    ? (Observable) PatchProxy.accessDispatch(new Object[]{context, packageIdStr, startDateStr, new Integer(count)}, null, TravelHotelXBuyServiceFactory.changeQuickRedirect, true, "98bebbf67f98231046c540871383a9a1", new Class[]{Context.class, String.class, String.class, Integer.TYPE}, Observable.class)
                    : TravelHotelXBuyServiceFactory.getBuyService()
                    .getPromotionData(packageIdStr, startDateStr, "android", count, PassportManager.getInstance(context).getToken(context))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .map(new PromotionJsonParser())
                    .onErrorReturn(new PromotionErrorToNull());
            // The anonymous Subscriber has its own changeQuickRedirect, so its callbacks can be
            // patched apart from the model's methods.
            observable.subscribe(new Subscriber<TravelHotelXPromotionResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onNext(TravelHotelXPromotionResponse travelHotelXPromotionResponse) {
                    if (PatchProxy.isSupport(new Object[]{travelHotelXPromotionResponse}, this, changeQuickRedirect, false, "fde3faf99bdfe310331ed3fbd959b8a1", 4611686018427387904L, new Class[]{TravelHotelXPromotionResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{travelHotelXPromotionResponse}, this, changeQuickRedirect, false, "fde3faf99bdfe310331ed3fbd959b8a1", new Class[]{TravelHotelXPromotionResponse.class}, Void.TYPE);
                    } else {
                        // Whatever value the chain emits, including one produced by
                        // PromotionErrorToNull, is passed straight to setData.
                        HotelXPromotionModel.this.setData(travelHotelXPromotionResponse);
                    }
                }

                @Override
                public final void onCompleted() {
                }

                // Runs only when an error gets past onErrorReturn; setData is not called on that
                // path.
                @Override
                public final void onError(Throwable th) {
                }
            });
        }
    }
}
