/*
 * Loads nearby-area data for a city and passes it to the base model through a Subscriber kept in a
 * field. requestType chooses one of two client requests, and only the values 1 and 2 build one.
 * loadData reads the located city from the geo locator, builds the Observable for the chosen type,
 * then subscribes the stored Subscriber. Its onNext publishes the item, and its onError publishes
 * an empty state with the throwable. cityId, requestType and the context must be in place before
 * loadData.
 */
package com.meituan.android.travel.homepage.model;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.travel.homepage.net.TripHomepageClient;
import com.meituan.android.travel.homepage.net.SurroundingAreaErrorHandler;
import com.meituan.android.travel.homepage.net.SurroundingAreaMapper;
import com.meituan.android.travel.triphomepage.data.SurroundingAreaData;
import com.meituan.hotel.android.compat.geo.GeoLocatorFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;

/**
 * 附近
 */
public final class SurroundingAreaBlock extends BaseLoadModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Subscriber of the latest load; each loadData call replaces it with a new instance.
     */
    private rx.Subscriber subscription;
    public Context context;
    /**
     * Picks the request in loadData: 1 calls fetchSurroundingDest, 2 calls the surrounding-area
     * service.
     */
    public int requestType;
    /**
     * City the data is for, sent as the first argument of either request.
     */
    private long cityId;
    private WeakReference<Context> contextRef;

    public SurroundingAreaBlock(Context context, String str, RipperBlock ripperBlock) {
        super(str, ripperBlock);
        if (PatchProxy.isSupport(new Object[]{context, str, ripperBlock}, this, changeQuickRedirect, false, "245d1c1a302576709665a7d0ab623f08", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, str, ripperBlock}, this, changeQuickRedirect, false, "245d1c1a302576709665a7d0ab623f08", new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE);
            // This constructor returns when redirected, so context and contextRef stay null in
            // that case.
            return;
        }
        this.context = context;
        this.contextRef = new WeakReference<>(context);
    }

    public final void setCityId(long cityId) {
        if (PatchProxy.isSupport(new Object[]{new Long(cityId)}, this, changeQuickRedirect, false, "425a49d1d72ca1fec0bde53881088d86", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cityId)}, this, changeQuickRedirect, false, "425a49d1d72ca1fec0bde53881088d86", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.cityId = cityId;
        }
    }

    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "64700cb78d242b84f432a6e40a5bd6fb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "64700cb78d242b84f432a6e40a5bd6fb", new Class[0], Void.TYPE);
            return;
        }
        // The located id is a long, but both requests take an int, so it is narrowed by a cast.
        // For example, 2147483648 would become -2147483648.
        long locatedCityId = GeoLocatorFactory.getLocator(this.context).getLocatedCityId();
        rx.Observable observable = null;
        if (this.requestType == 1) {
            // Type 1 leaves threading, mapping and error handling to the client helper, with a
            // trailing 0.
            observable = TripHomepageClient.fetchSurroundingDest(this.cityId, (int) locatedCityId, 0);
        } else if (this.requestType == 2) {
            long cityId = this.cityId;
            int locatedId = (int) locatedCityId;
            // The client's redirect check is inlined; if it does not claim the call, the service
            // is queried with 0L as the last argument.
            if (PatchProxy.isSupport(new Object[]{new Long(cityId), new Integer(locatedId), 0}, null, TripHomepageClient.changeQuickRedirect, true, "9a08836e7f48186e3bf751e5f8abd7ed", 4611686018427387904L, new Class[]{Long.TYPE, Integer.TYPE, Integer.TYPE}, rx.Observable.class)) {
                observable = (rx.Observable) PatchProxy.accessDispatch(new Object[]{new Long(cityId), new Integer(locatedId), 0}, null, TripHomepageClient.changeQuickRedirect, true, "9a08836e7f48186e3bf751e5f8abd7ed", new Class[]{Long.TYPE, Integer.TYPE, Integer.TYPE}, rx.Observable.class);
            } else {
                // observeOn comes before map, so SurroundingAreaMapper runs on the main thread.
                // onErrorReturn turns a failure into SurroundingAreaErrorHandler's value, which
                // reaches onNext instead of onError.
                observable = TripHomepageClient.getFreeTourService().getSurroundingAreaData(cityId, locatedId, 0L).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).map(new SurroundingAreaMapper()).onErrorReturn(new SurroundingAreaErrorHandler());
            }
        }
        this.subscription = new rx.Subscriber<SurroundingAreaData>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Completion publishes nothing; only onNext and onError update the data.
            @Override
            public final void onCompleted() {
            }

            @Override
            public final void onError(Throwable th) {
                if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "204c64d82c557d6604aa9b6bf17d96d6", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "204c64d82c557d6604aa9b6bf17d96d6", new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                SurroundingAreaBlock.this.setData(null);
                SurroundingAreaBlock.this.postLoadState(true, th);
            }

            @Override
            public final void onNext(SurroundingAreaData surroundingAreaData) {
                if (PatchProxy.isSupport(new Object[]{surroundingAreaData}, this, changeQuickRedirect, false, "285cc39903fb7a21a9839fb96554037d", 4611686018427387904L, new Class[]{SurroundingAreaData.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{surroundingAreaData}, this, changeQuickRedirect, false, "285cc39903fb7a21a9839fb96554037d", new Class[]{SurroundingAreaData.class}, Void.TYPE);
                } else {
                    SurroundingAreaBlock.this.setData(surroundingAreaData);
                    // A null item is posted as empty with no throwable.
                    SurroundingAreaBlock.this.postLoadState(surroundingAreaData == null, null);
                }
            }
        };
        observable.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
        if (this.host != null) {
            // avoidStateLoss is composed only when a host is attached.
            observable = observable.compose(this.host.avoidStateLoss());
        }
        // The Subscriber stored in the field is the one attached to the stream.
        observable.subscribe(this.subscription);
        // refresh is called without waiting for the subscriber's callbacks.
        refresh();
    }
}
