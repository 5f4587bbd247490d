/*
 * Action1 that ignores the value it receives and calls TravelScenicSearchActivity.performSearch on
 * the activity it holds, so every emission of the observable it is subscribed to starts a search.
 */
package com.meituan.android.travel.search.scenicsearch;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class TravelScenicSearchActivity$2 implements Action1<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelScenicSearchActivity activity;
    public TravelScenicSearchActivity$2(final TravelScenicSearchActivity travelScenicSearchActivity) {
        this.activity = travelScenicSearchActivity;
    }
    public void call(final Object t) {
        if (PatchProxy.isSupport(new Object[] { t }, this, TravelScenicSearchActivity$2.changeQuickRedirect, false, "118cd619f789b3889313b812f9650f1d", 4611686018427387904L, new Class[] { Object.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { t }, this, TravelScenicSearchActivity$2.changeQuickRedirect, false, "118cd619f789b3889313b812f9650f1d", new Class[] { Object.class }, Void.TYPE);
            return;
        }
        // t is never read, so null or a value of any type triggers the same search.
        TravelScenicSearchActivity.performSearch(this.activity);
    }
}
