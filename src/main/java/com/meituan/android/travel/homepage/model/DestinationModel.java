/*
 * Loads recommended destinations for one city into the BaseLoadModel data slot. requestData either
 * clears the data when cityId is 0, or subscribes to the free-tour service's recommendDestination
 * call. Results arrive on the main thread and go to DestinationSuccessAction or
 * DestinationErrorAction. Those call back into the static applyDestination or applyError, which
 * set the data and post a load state. Set cityId before calling requestData.
 */
package com.meituan.android.travel.homepage.model;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.travel.homepage.net.TripHomepageClient;
import com.meituan.android.travel.trip.bean.Destination;
import com.meituan.android.travel.utils.CollectionUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DestinationModel extends BaseLoadModel<Destination> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * City to query; 0 means unset, and requestData then clears the data without any network call
     * or refresh.
     */
    public long cityId;

    public DestinationModel(String tag, RipperBlock ripperBlock) {
        super(tag, ripperBlock);
        if (PatchProxy.isSupport(new Object[]{tag, ripperBlock}, this, changeQuickRedirect, false, "641e2e30ae3a47f13d544e19b2a4e497", 6917529027641081856L, new Class[]{String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, ripperBlock}, this, changeQuickRedirect, false, "641e2e30ae3a47f13d544e19b2a4e497", new Class[]{String.class, RipperBlock.class}, Void.TYPE);
        }
    }

    public final void requestData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "06d38c87df2a1cab7086c967196d059b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "06d38c87df2a1cab7086c967196d059b", new Class[0], Void.TYPE);
        } else if (this.cityId == 0) {
            setData(null);
        } else {
            // Read into a local once, so the value sent is the one seen at call time.
            long cityId = this.cityId;
            // When a PatchProxy redirect exists, the observable comes from it; otherwise the
            // service call is used. The work runs on Schedulers.io and callbacks on the Android
            // main thread, so setData and postLoadState run on the main thread.
            rx.Observable<Destination> observable = (PatchProxy.isSupport(new Object[]{new Long(cityId)}, null, TripHomepageClient.changeQuickRedirect, true, "be4132c5354136ef6f2fad8ae7fa3f58", 4611686018427387904L, new Class[]{long.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{new Long(cityId)}, null, TripHomepageClient.changeQuickRedirect, true, "be4132c5354136ef6f2fad8ae7fa3f58", new Class[]{long.class}, rx.Observable.class) : TripHomepageClient.getFreeTourService().recommendDestination(cityId)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
            // The host's avoidStateLoss transformer is applied only when a host is attached;
            // otherwise the raw observable is subscribed.
            if (host != null) {
                observable = observable.compose(host.avoidStateLoss());
            }
            // Success and error go through separate Action1 objects that forward to
            // applyDestination and applyError.
            observable.subscribe(DestinationSuccessAction.create(this), DestinationErrorAction.create(this));
            // refresh runs right after subscribing, before any result arrives.
            refresh();
        }
    }

    /**
     * Success path: stores the destination (possibly null), then posts a load state with no error.
     */
    public static void applyDestination(DestinationModel model, Destination destination) {
        boolean z = true;
        if (PatchProxy.isSupport(new Object[]{model, destination}, null, changeQuickRedirect, true, "128d7141fded85e798132314236e0c7d", 4611686018427387904L, new Class[]{DestinationModel.class, Destination.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{model, destination}, null, changeQuickRedirect, true, "128d7141fded85e798132314236e0c7d", new Class[]{DestinationModel.class, Destination.class}, Void.TYPE);
            return;
        }
        model.setData(destination);
        // The empty flag starts true and becomes false only for a non-null destination with a
        // non-empty districtList. For example, three districts give false, while null or zero
        // districts give true.
        if (destination != null && !CollectionUtils2.isEmpty(destination.districtList)) {
            z = false;
        }
        model.postLoadState(z, null);
    }

    /**
     * Error path: drops any earlier data and posts an empty state that carries the error.
     */
    public static void applyError(DestinationModel model, Throwable error) {
        if (PatchProxy.isSupport(new Object[]{model, error}, null, changeQuickRedirect, true, "f483082d765bba5f58748064c8687e76", 4611686018427387904L, new Class[]{DestinationModel.class, Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{model, error}, null, changeQuickRedirect, true, "f483082d765bba5f58748064c8687e76", new Class[]{DestinationModel.class, Throwable.class}, Void.TYPE);
            return;
        }
        model.setData(null);
        model.postLoadState(true, error);
    }
}
