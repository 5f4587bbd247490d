/*
 * Adapts an Rx stream to TravelSearchActivity: each emission, whatever its value, runs the
 * activity's performSearch once.
 */
package com.meituan.android.travel.search.search;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TravelSearchPerformAction implements Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelSearchActivity this$0;

    public TravelSearchPerformAction(TravelSearchActivity travelSearchActivity) {
        this.this$0 = travelSearchActivity;
    }

    /**
     * Ignores the emitted item. Each emission triggers one performSearch on the activity.
     */
    public final void call(Object obj) {
        // When a hot patch is registered for this method, PatchProxy dispatches the call to it
        // instead of running the body.
        if (!PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "c3c613ebde13712756c5d6d4f64429fb", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            TravelSearchActivity.performSearch(this.this$0);
        } else {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "c3c613ebde13712756c5d6d4f64429fb", new Class[]{Object.class}, Void.TYPE);
        }
    }
}
