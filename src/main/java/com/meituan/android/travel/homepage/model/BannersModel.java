/*
 * Loads homepage banner data for one city. setCityId stores the city, and loadData reads it,
 * requests banners through TripHomepageClient on an I/O thread, and hands the result or the error
 * to the inherited setData and postLoadState on the Android main thread, then calls refresh. Every
 * method first asks PatchProxy whether a patch replaces it, and if so the patch runs instead of
 * the normal body.
 */
package com.meituan.android.travel.homepage.model;

import android.content.Context;

import com.meituan.android.base.BaseConfig;
import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.travel.homepage.net.TripHomepageClient;
import com.meituan.android.travel.trip.bean.TripHomePageBanners;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class BannersModel extends BaseLoadModel<TripHomePageBanners> {

    /**
     * Patch hook that PatchProxy checks on entry to each method of this class.
     */
    public static ChangeQuickRedirect $robustUpdateFlag;
    /**
     * City to request banners for; it stays 0 until setCityId is called, and unlike the navigation
     * and nearby models this model sends it even when it is 0.
     */
    private long cityId;

    public BannersModel(Context context, String key, RipperBlock ripperBlock) {
        super(key, ripperBlock);
        if (PatchProxy.isSupport(new Object[]{context, key, ripperBlock}, this, $robustUpdateFlag, false, "", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, key, ripperBlock}, this, $robustUpdateFlag, false, "", new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE);
        }
    }


    public final void setCityId(long cityId) {
        if (PatchProxy.isSupport(new Object[]{new Long(cityId)}, this, $robustUpdateFlag, false, "", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Long(cityId)}, this, $robustUpdateFlag, false, "", new Class[]{Long.TYPE}, Void.TYPE);
        } else {
            this.cityId = cityId;
        }
    }

    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, $robustUpdateFlag, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, $robustUpdateFlag, false, "", new Class[0], Void.TYPE);
            return;
        }
        // The city is copied once here, so a setCityId call after this point does not change the
        // request already built; e.g. setCityId(10) then loadData asks for getBanners(10,
        // "android", 0, versionName).
        long requestCityId = cityId;
        String versionName = BaseConfig.versionName;
        // a hotfix patch of the client's request method takes over when installed
        rx.Observable<TripHomePageBanners> bannersObservable = (PatchProxy.isSupport(new Object[]{new Long(requestCityId), "android", new Integer(0), versionName}, null, TripHomepageClient.changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{Long.TYPE, String.class, Integer.TYPE, String.class}, rx.Observable.class)
                ? (rx.Observable<TripHomePageBanners>) PatchProxy.accessDispatch(new Object[]{new Long(requestCityId), "android", new Integer(0), versionName}, null, TripHomepageClient.changeQuickRedirect, true, "", new Class[]{Long.TYPE, String.class, Integer.TYPE, String.class}, rx.Observable.class)
                : TripHomepageClient.getVolgaService().getBanners(requestCityId, "android", 0, versionName))
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
        // The host's avoidStateLoss transformer is applied only when a host exists; without one,
        // results go straight to the callbacks below.
        if (host != null) {
            bannersObservable = bannersObservable.compose(host.avoidStateLoss());
        }
        // The two callbacks are exclusive: a response stores the data and reports the load state,
        // an error replaces the data with null and reports failure with its throwable.
        bannersObservable.subscribe(new Action1<TripHomePageBanners>() {
            public static ChangeQuickRedirect $robustUpdateFlag;

            @Override
            public void call(final TripHomePageBanners data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, $robustUpdateFlag, false, "", 4611686018427387904L, new Class[]{TripHomePageBanners.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, $robustUpdateFlag, false, "", new Class[]{TripHomePageBanners.class}, Void.TYPE);
                    return;
                }
                setData(data);
                // A null response is reported with the same true flag as an error but without a
                // throwable, so listeners can tell empty from failed only by the second argument.
                postLoadState(data == null, null);
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect $robustUpdateFlag;

            @Override
            public void call(Throwable e) {
                if (PatchProxy.isSupport(new Object[]{e}, this, $robustUpdateFlag, false, "", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{e}, this, $robustUpdateFlag, false, "", new Class[]{Throwable.class}, Void.TYPE);
                    return;
                }
                // Setting null here replaces any earlier successful result, so a failed reload
                // does not leave old banners stored.
                setData(null);
                postLoadState(true, e);
            }
        });
        // refresh() is called as soon as the subscription exists, without waiting for the
        // response.
        refresh();
    }
}
