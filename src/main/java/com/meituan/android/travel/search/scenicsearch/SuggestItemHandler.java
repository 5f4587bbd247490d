/*
 * Action1 that passes a loaded suggestion item to TravelScenicSearchActivity.onSuggestLoaded
 * together with the activity it was created for. create builds a fresh handler per call, bound to
 * the activity given, unless the patch check dispatches instead. call casts its argument to
 * TravelSearchNewSuggestItem, so it suits the success callback of an observable emitting that
 * type.
 */
package com.meituan.android.travel.search.scenicsearch;

import com.meituan.android.travel.model.request.TravelSearchNewSuggestItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Action1;

public final class SuggestItemHandler implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity passed back to the static callback, held strongly for the handler's lifetime.
     */
    private final TravelScenicSearchActivity activity;
    public SuggestItemHandler(final TravelScenicSearchActivity activity) {
        this.activity = activity;
    }
    public static Action1 create(final TravelScenicSearchActivity travelScenicSearchActivity) {
        if (PatchProxy.isSupport(new Object[] { travelScenicSearchActivity }, null, SuggestItemHandler.changeQuickRedirect, true, "1c0abe1be0d0b2698135e7858eac0e29", 4611686018427387904L, new Class[] { TravelScenicSearchActivity.class }, Action1.class)) {
            return (Action1)PatchProxy.accessDispatch(new Object[] { travelScenicSearchActivity }, null, SuggestItemHandler.changeQuickRedirect, true, "1c0abe1be0d0b2698135e7858eac0e29", new Class[] { TravelScenicSearchActivity.class }, Action1.class);
        }
        return new SuggestItemHandler(travelScenicSearchActivity);
    }
    public void call(final Object o) {
        if (PatchProxy.isSupport(new Object[] { o }, this, SuggestItemHandler.changeQuickRedirect, false, "e1e2ec702b112e742f3e1a42d62a2f76", 4611686018427387904L, new Class[] { Object.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { o }, this, SuggestItemHandler.changeQuickRedirect, false, "e1e2ec702b112e742f3e1a42d62a2f76", new Class[] { Object.class }, Void.TYPE);
            return;
        }
        // Any other type fails with ClassCastException before the activity is reached; null passes
        // the cast unchanged.
        TravelScenicSearchActivity.onSuggestLoaded(this.activity, (TravelSearchNewSuggestItem)o);
    }
}
