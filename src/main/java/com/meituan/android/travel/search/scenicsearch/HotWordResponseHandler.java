/*
 * Action1 that passes a loaded hot-word response to TravelScenicSearchActivity.onHotWordsLoaded
 * together with the activity it was created for. create builds a new handler on each call, bound
 * to the activity passed in, unless the patch check dispatches instead. call casts its argument to
 * TravelSearchHotWordResponseData, so it fits the success callback of an observable that emits
 * that type.
 */
package com.meituan.android.travel.search.scenicsearch;

import com.meituan.android.travel.model.request.TravelSearchHotWordResponseData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class HotWordResponseHandler implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity handed back to the static callback; the handler holds it strongly for as long as
     * the handler itself is referenced.
     */
    private final TravelScenicSearchActivity activity;
    public HotWordResponseHandler(final TravelScenicSearchActivity activity) {
        this.activity = activity;
    }
    public static Action1 create(final TravelScenicSearchActivity travelScenicSearchActivity) {
        if (PatchProxy.isSupport(new Object[] { travelScenicSearchActivity }, null, HotWordResponseHandler.changeQuickRedirect, true, "57ebb6cf079d315b54eb19f42ca22b01", 4611686018427387904L, new Class[] { TravelScenicSearchActivity.class }, Action1.class)) {
            return (Action1)PatchProxy.accessDispatch(new Object[] { travelScenicSearchActivity }, null, HotWordResponseHandler.changeQuickRedirect, true, "57ebb6cf079d315b54eb19f42ca22b01", new Class[] { TravelScenicSearchActivity.class }, Action1.class);
        }
        return new HotWordResponseHandler(travelScenicSearchActivity);
    }
    public void call(final Object o) {
        if (PatchProxy.isSupport(new Object[] { o }, this, HotWordResponseHandler.changeQuickRedirect, false, "117f8c4f85b9999edc7a4c5a73619e06", 4611686018427387904L, new Class[] { Object.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { o }, this, HotWordResponseHandler.changeQuickRedirect, false, "117f8c4f85b9999edc7a4c5a73619e06", new Class[] { Object.class }, Void.TYPE);
            return;
        }
        // A value of another type fails with ClassCastException before the activity is reached;
        // null passes the cast unchanged.
        TravelScenicSearchActivity.onHotWordsLoaded(this.activity, (TravelSearchHotWordResponseData)o);
    }
}
