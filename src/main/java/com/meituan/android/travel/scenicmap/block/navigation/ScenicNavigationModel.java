/*
 * Model that requests a navigation route between two coordinates and publishes the response as its
 * data. loadData reads the four coordinate fields at call time, obtains an Observable from the
 * scenic service provider and subscribes to it. Only a response carrying a non-null data section
 * reaches setData. Other responses and errors leave the model's current data as it was.
 */
package com.meituan.android.travel.scenicmap.block.navigation;

import android.content.Context;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.travel.scenicmap.retrofit.TravelScenicServiceProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.Subscriber;

/**
 * Loads a route between the start and end points. Callers set the four coordinate fields before
 * calling loadData.
 */
public final class ScenicNavigationModel extends RipperModel<TravelScenicNavigationResponse> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The coordinates are sent to the service as start latitude, start longitude, end latitude,
     * end longitude. Later edits affect only the next loadData call.
     */
    public double startLatitude;
    public double startLongitude;
    public double endLatitude;
    public double endLongitude;
    private Context context;

    public ScenicNavigationModel(Context context, String tag, RipperBlock ripperBlock) {
        super(tag, null);
        // On a PatchProxy redirect the body is dispatched elsewhere and context is not stored.
        if (PatchProxy.isSupport(new Object[]{context, tag, null}, this, changeQuickRedirect, false, "548a3dc068c458cce9b7b762b89c9aec", 6917529027641081856L, new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, tag, null}, this, changeQuickRedirect, false, "548a3dc068c458cce9b7b762b89c9aec", new Class[]{Context.class, String.class, RipperBlock.class}, Void.TYPE);
            return;
        }
        this.context = context;
    }

    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7b0cccc3eedace95f38449c6b019068f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7b0cccc3eedace95f38449c6b019068f", new Class[0], Void.TYPE);
            return;
        }
        // The fields are copied once, so the redirect check and the service call both use the same
        // four values.
        double startLatitude = this.startLatitude;
        double startLongitude = this.startLongitude;
        double endLatitude = this.endLatitude;
        double endLongitude = this.endLongitude;
        // The Observable comes from a PatchProxy redirect registered on
        // TravelScenicServiceProvider when one exists. Otherwise
        // getTravelScenicService().getNavigation builds the request from the copied coordinates.
        Observable<TravelScenicNavigationResponse> navigation = PatchProxy.isSupport(new Object[]{new Double(startLatitude), new Double(startLongitude), new Double(endLatitude), new Double(endLongitude)}, null, TravelScenicServiceProvider.changeQuickRedirect, true, "e4c697e43efbf62729999f92e2761f92", 4611686018427387904L, new Class[]{Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE}, Observable.class) ? (Observable) PatchProxy.accessDispatch(new Object[]{new Double(startLatitude), new Double(startLongitude), new Double(endLatitude), new Double(endLongitude)}, null, TravelScenicServiceProvider.changeQuickRedirect, true, "e4c697e43efbf62729999f92e2761f92", new Class[]{Double.TYPE, Double.TYPE, Double.TYPE, Double.TYPE}, Observable.class) : TravelScenicServiceProvider.getTravelScenicService().getNavigation(startLatitude, startLongitude, endLatitude, endLongitude);
        Subscriber<TravelScenicNavigationResponse> subscriber = new Subscriber<TravelScenicNavigationResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Completion needs no handling, because the result is published in onNext.
            @Override
            public final void onCompleted() {
            }

            // Errors are dropped here, so a failed request neither clears nor replaces existing
            // data.
            @Override
            public final void onError(Throwable throwable) {
            }

            @Override
            public final void onNext(TravelScenicNavigationResponse travelScenicNavigationResponse) {
                if (PatchProxy.isSupport(new Object[]{travelScenicNavigationResponse}, this, changeQuickRedirect, false, "9caf6d0a411cf2c3ff591066bfef143d", 4611686018427387904L, new Class[]{TravelScenicNavigationResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{travelScenicNavigationResponse}, this, changeQuickRedirect, false, "9caf6d0a411cf2c3ff591066bfef143d", new Class[]{TravelScenicNavigationResponse.class}, Void.TYPE);
                } else if (travelScenicNavigationResponse != null && travelScenicNavigationResponse.data != null) {
                    // Reached only when both the response and its data are non-null, so setData
                    // never receives a response without a route.
                    ScenicNavigationModel.this.setData(travelScenicNavigationResponse);
                }
            }
        };
        // Subscribing starts the request. No subscribeOn or observeOn is applied here, so
        // threading follows whatever the returned Observable uses.
        navigation.subscribe(subscriber);
    }
}
