/*
 * Loads nearby-scene data for a city and a location. Both ids are public fields set by the caller
 * before loadData; if either is 0 the data is cleared and nothing is requested. With both set, the
 * pair goes through TripHomepageClient on an I/O thread and the result or error comes back on the
 * main thread to setData and postLoadState, after which refresh is called.
 */
package com.meituan.android.travel.homepage.model;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.travel.homepage.bean.NearSceneDataBean;
import com.meituan.android.travel.homepage.net.TripHomepageClient;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class NearSceneDataModel extends BaseLoadModel<NearSceneDataBean> {
    public static ChangeQuickRedirect $robustUpdateFlag;
    /**
     * 0 means unset, and loadData skips the request when it is 0.
     */
    public long cityId;
    /**
     * Must also be non-zero for a request to be made.
     */
    public long locationId;


    public NearSceneDataModel(String key, RipperBlock ripperBlock) {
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
        // Either id at 0 stops the load: e.g. cityId 5 with locationId 0 clears the data and
        // returns without postLoadState or refresh, while cityId 5 with locationId 8 sends
        // getNearSceneData(5, 8).
        if (cityId == 0 || locationId == 0) {
            setData(null);
            return;
        }
        // Both ids are read once, so the request and any patch receive the same pair even if the
        // fields change later.
        long requestCityId = cityId;
        long requestLocationId = locationId;
        // a hotfix patch of the client's request method takes over when installed
        rx.Observable<NearSceneDataBean> nearSceneDataBeanObservable = (PatchProxy.isSupport(new Object[]{new Long(requestCityId), new Long(requestLocationId)}, null, TripHomepageClient.changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{Long.TYPE, Long.TYPE}, rx.Observable.class)
                ? (rx.Observable<NearSceneDataBean>) PatchProxy.accessDispatch(new Object[]{new Long(requestCityId), new Long(requestLocationId)}, null, TripHomepageClient.changeQuickRedirect, true, "", new Class[]{Long.TYPE, Long.TYPE}, rx.Observable.class)
                : TripHomepageClient.getVolgaService().getNearSceneData(requestCityId, requestLocationId))
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
        // The host transformer is skipped when there is no host.
        if (host != null) {
            nearSceneDataBeanObservable = nearSceneDataBeanObservable.compose(host.avoidStateLoss());
        }
        nearSceneDataBeanObservable.subscribe(new Action1<NearSceneDataBean>() {
            // Each anonymous callback has its own patch hook.
            public static ChangeQuickRedirect $robustUpdateFlag;

            @Override
            public void call(final NearSceneDataBean data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, $robustUpdateFlag, false, "", 4611686018427387904L, new Class[]{NearSceneDataBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, $robustUpdateFlag, false, "", new Class[]{NearSceneDataBean.class}, Void.TYPE);
                    return;
                }
                setData(data);
                // A null body gives true here, the same flag the error path sends, but with no
                // throwable.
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
        // Only reached with both ids set, and does not wait for the response.
        refresh();
    }
}
