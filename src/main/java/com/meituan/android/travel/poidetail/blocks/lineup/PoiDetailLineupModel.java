/*
 * Fetches the lineup block for the point of interest in poiId and publishes the outcome through
 * setData: the received PoiDetailLineupData on success, or null on any error. loadLineup issues
 * the request on the io scheduler and delivers both callbacks on the Android main thread, so
 * setData runs there. poiId must be assigned before loadLineup, because the request reads it once
 * at call time.
 */
package com.meituan.android.travel.poidetail.blocks.lineup;

import com.meituan.android.hplus.ripper.block.RipperBlock;
import com.meituan.android.ripperweaver.model.RipperModel;
import com.meituan.android.travel.poidetail.retrofit.PoiDetailRequests;
import com.meituan.android.travel.utils.TravelUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class PoiDetailLineupModel extends RipperModel<PoiDetailLineupData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read once per loadLineup call; changing it afterwards does not affect a request already in
     * flight.
     */
    public String poiId;

    /**
     * Static bridge used by the success callback; the cast throws ClassCastException if data is a
     * non-null object of another type.
     */
    public static void onLoaded(PoiDetailLineupModel model, Object data) {
        model.setData((PoiDetailLineupData) data);
    }

    /**
     * Clears the model instead of keeping earlier data; the data argument is ignored, and a null
     * value makes PoiDetailLineupView hide itself.
     */
    public static void onLoadFailed(PoiDetailLineupModel model, Object data) {
        model.setData((PoiDetailLineupData) null);
    }

    /**
     * The superclass constructor runs with token and block before the patch check, so even a
     * patched constructor has done that step.
     */
    public PoiDetailLineupModel(String token, RipperBlock block) {
        super(token, block);
        if (PatchProxy.isSupport(new Object[]{token, block}, this, changeQuickRedirect, false, "1787fe88065c0a1afafae80e9f527192", 6917529027641081856L, new Class[]{String.class, RipperBlock.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{token, block}, this, changeQuickRedirect, false, "1787fe88065c0a1afafae80e9f527192", new Class[]{String.class, RipperBlock.class}, Void.TYPE);
        }

    }

    public final void loadLineup() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "89e5730ec6e22353cb2a69039c222341", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "89e5730ec6e22353cb2a69039c222341", new Class[0], Void.TYPE);
        } else {
            // The service call receives this id with the fixed argument "mt" and the app's
            // versionName; if a patch claims the PoiDetailRequests entry point, that patch
            // supplies the Observable instead.
            String requestPoiId = this.poiId;
            (PatchProxy.isSupport(new Object[]{requestPoiId}, null, PoiDetailRequests.changeQuickRedirect, true, "d282a72592f2fe29406bca36500ffe76", 4611686018427387904L, new Class[]{String.class}, rx.Observable.class)
                    ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{requestPoiId}, null, PoiDetailRequests.changeQuickRedirect, true, "d282a72592f2fe29406bca36500ffe76", new Class[]{String.class}, rx.Observable.class)
                    : PoiDetailRequests.getCommonService().getLineupData(requestPoiId, "mt", com.meituan.android.base.BaseConfig.versionName))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(host.avoidStateLoss()).subscribe(new Action1<PoiDetailLineupData>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Runs on the main thread because of observeOn and passes the result straight to
                // onLoaded.
                public final void call(PoiDetailLineupData data) {
                    if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "ab8dcf0fa5dbb97d4c0dbc0969053723", 4611686018427387904L, new Class[]{PoiDetailLineupData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "ab8dcf0fa5dbb97d4c0dbc0969053723", new Class[]{PoiDetailLineupData.class}, Void.TYPE);
                    } else {
                        onLoaded(PoiDetailLineupModel.this, data);
                    }

                }
            }, new Action1<Throwable>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Any error from the request or its delivery leads to onLoadFailed, which sets the
                // model data to null; the throwable itself is neither logged nor rethrown.
                public final void call(Throwable throwable) {
                    if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "33da4daec715a29cb52256034701fb52", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "33da4daec715a29cb52256034701fb52", new Class[]{Throwable.class}, Void.TYPE);
                    } else {
                        onLoadFailed(PoiDetailLineupModel.this, (PoiDetailLineupData)null);
                    }

                }
            });
        }
    }
}
