/*
 * Loads navigation data for a city. Callers set the public cityId field and then call loadData; a
 * zero city clears the data and stops without any request, load-state report or refresh. Otherwise
 * the city is sent through TripHomepageClient on an I/O thread, and the response or error is
 * delivered on the main thread to setData and postLoadState, followed by refresh.
 */
package com.meituan.android.travel.homepage.model;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.travel.homepage.bean.NavigationDataBean;
import com.meituan.android.travel.homepage.net.TripHomepageClient;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class NavigationDataModel extends BaseLoadModel<NavigationDataBean> {


    public static ChangeQuickRedirect $robustUpdateFlag;
    /**
     * Public and written directly by callers; loadData treats 0 as no city.
     */
    public long cityId;


    public NavigationDataModel(String key, RipperBlock ripperBlock) {
        super(key, ripperBlock);
        if (PatchProxy.isSupport(new Object[]{key, ripperBlock}, this, $robustUpdateFlag, false, "", 6917529027641081856L, new Class[]{String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, ripperBlock}, this, $robustUpdateFlag, false, "", new Class[]{String.class, RipperBlock.class}, Void.TYPE);
        }
    }


    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, $robustUpdateFlag, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, $robustUpdateFlag, false, "", new Class[0], Void.TYPE);
            return;
        }
        // With cityId 0, e.g. before a caller has set it, the data is set to null and the method
        // returns early, so neither postLoadState nor refresh runs for this call.
        if (cityId == 0) {
            setData(null);
            return;
        }
        // Copied once so the request uses the city as it was at this moment, even if the field
        // changes while the request is in flight.
        long requestCityId = cityId;
        // a hotfix patch of the client's request method takes over when installed
        rx.Observable<NavigationDataBean> navigationDataBeanObservable = (PatchProxy.isSupport(new Object[]{new Long(requestCityId)}, null, TripHomepageClient.changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{Long.TYPE}, rx.Observable.class)
                ? (rx.Observable<NavigationDataBean>) PatchProxy.accessDispatch(new Object[]{new Long(requestCityId)}, null, TripHomepageClient.changeQuickRedirect, true, "", new Class[]{Long.TYPE}, rx.Observable.class)
                : TripHomepageClient.getVolgaService().getNavigationData(requestCityId))
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
        // avoidStateLoss is composed only when host is non-null.
        if (host != null) {
            navigationDataBeanObservable = navigationDataBeanObservable.compose(host.avoidStateLoss());
        }
        navigationDataBeanObservable.subscribe(new Action1<NavigationDataBean>() {

            // Per-callback patch hook for this anonymous class.
            public static ChangeQuickRedirect $robustUpdateFlag;

            @Override
            public void call(final NavigationDataBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, $robustUpdateFlag, false, "", 4611686018427387904L, new Class[]{NavigationDataBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, $robustUpdateFlag, false, "", new Class[]{NavigationDataBean.class}, Void.TYPE);
                    return;
                }
                setData(data);
                // True when the server returned null and false for real data; the error path below
                // always reports true together with the throwable.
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
                setData(null);
                postLoadState(true, e);
            }
        });
        // Reached only for a non-zero city, and runs without waiting for the response.
        refresh();
    }
}
