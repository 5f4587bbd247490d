package com.meituan.android.travel.hoteltrip.newshelf.model;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.hplus.ripper.model.BaseModel;
import com.meituan.android.travel.hoteltrip.newshelf.data.TravelJJNewShelfData;
import com.meituan.android.travel.hoteltrip.newshelf.retrofit.ITravelJJNewShelfService;
import com.meituan.android.travel.hoteltrip.newshelf.retrofit.TravelJJNewShelfApi;
import com.meituan.android.travel.retrofit.RetrofitFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads the package shelf for one POI and check-in date and hands the result or the error to
 * setData.
 */
public final class JJNewShelfModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int poiId;
    private String checkInDate;

    /**
     * If a patch handles the constructor, the body is skipped and poiId stays 0 and checkInDate
     * null unless the patch sets them.
     */
    public JJNewShelfModel(int poiId, String checkInDate, String key, RipperBlock blockManager) {
        super(key, blockManager);
        if (PatchProxy.isSupport(new Object[]{new Integer(poiId), checkInDate, key, blockManager}, this, changeQuickRedirect, false, "c22777aeeef754ee102e94cd366c389c", 6917529027641081856L, new Class[]{Integer.TYPE, String.class, String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(poiId), checkInDate, key, blockManager}, this, changeQuickRedirect, false, "c22777aeeef754ee102e94cd366c389c", new Class[]{Integer.TYPE, String.class, String.class, RipperBlock.class}, Void.TYPE);
            return;
        }
        this.poiId = poiId;
        this.checkInDate = checkInDate;
    }

    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c9ed7c8b6dd8e6fba0d7ef41c5442cb7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c9ed7c8b6dd8e6fba0d7ef41c5442cb7", new Class[0], Void.TYPE);
            return;
        }
        int poiId = this.poiId;
        String checkInDate = this.checkInDate;
        Observable request;
        // Static patch hooks of the shelf request and of the service factory
        if (PatchProxy.isSupport(new Object[]{new Integer(poiId), checkInDate}, null, TravelJJNewShelfApi.changeQuickRedirect, true, "37138b9ca1166a64b001165c5b2fb0b5", 4611686018427387904L, new Class[]{Integer.TYPE, String.class}, Observable.class)) {
            request = (Observable) PatchProxy.accessDispatch(new Object[]{new Integer(poiId), checkInDate}, null, TravelJJNewShelfApi.changeQuickRedirect, true, "37138b9ca1166a64b001165c5b2fb0b5", new Class[]{Integer.TYPE, String.class}, Observable.class);
        } else {
            // Without a patch, the request is built here: a Retrofit service for the holiday
            // endpoint, ShelfDataParser to read the "data" member, then ShelfErrorToNull to turn
            // failures into null.
            ITravelJJNewShelfService service;
            if (PatchProxy.isSupport(new Object[0], null, TravelJJNewShelfApi.changeQuickRedirect, true, "08794c9ea46bfd7a0fad582cf9bf2f95", 4611686018427387904L, new Class[0], ITravelJJNewShelfService.class)) {
                service = (ITravelJJNewShelfService) PatchProxy.accessDispatch(new Object[0], null, TravelJJNewShelfApi.changeQuickRedirect, true, "08794c9ea46bfd7a0fad582cf9bf2f95", new Class[0], ITravelJJNewShelfService.class);
            } else {
                service = RetrofitFactory.getRetrofit(RetrofitFactory.ServiceType.HOLIDAY).create(ITravelJJNewShelfService.class);
            }
            // Because ShelfErrorToNull comes after ShelfDataParser, a parse failure in
            // ShelfDataParser is also replaced by null, so
            // setData can receive null data rather than a Throwable.
            request = service.getJJShelf(poiId, checkInDate).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new TravelJJNewShelfApi.ShelfDataParser()).onErrorReturn(new TravelJJNewShelfApi.ShelfErrorToNull());
        }
        // Threading is applied again so that a request returned by a patch also subscribes on
        // Schedulers.io() and delivers on the main thread.
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(host.avoidStateLoss()).subscribe(new Action1<TravelJJNewShelfData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(TravelJJNewShelfData travelJJNewShelfData) {
                TravelJJNewShelfData data = travelJJNewShelfData;
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "b206ae9df08b0d225b96383dae03da6e", 4611686018427387904L, new Class[]{TravelJJNewShelfData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "b206ae9df08b0d225b96383dae03da6e", new Class[]{TravelJJNewShelfData.class}, Void.TYPE);
                } else {
                    // data may be null; see the error mapping above.
                    JJNewShelfModel.this.setData(data);
                }
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(Throwable th) {
                Throwable error = th;
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "97607b8c87b92b88d6cb54648498020c", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "97607b8c87b92b88d6cb54648498020c", new Class[]{Throwable.class}, Void.TYPE);
                } else {
                    // Errors reach listeners through the same setData as results.
                    JJNewShelfModel.this.setData(error);
                }
            }
        });
    }
}
