/*
 * Unsubscribe hook that clears the search field's editor-action listener when the subscription set
 * up by TravelScenicSearchActivity$3 ends, so the field stops feeding a finished subscriber.
 */
package com.meituan.android.travel.search.scenicsearch;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.MainThreadSubscription;

public final class TravelScenicSearchActivity$3$2 extends MainThreadSubscription {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelScenicSearchActivity$3 owner;
    public TravelScenicSearchActivity$3$2(final TravelScenicSearchActivity$3 owner) {
        this.owner = owner;
    }
    @Override
    public final void onUnsubscribe() {
        if (PatchProxy.isSupport(new Object[0], this, TravelScenicSearchActivity$3$2.changeQuickRedirect, false, "629fd62d6d1f4999b07517586d62c0e7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, TravelScenicSearchActivity$3$2.changeQuickRedirect, false, "629fd62d6d1f4999b07517586d62c0e7", new Class[0], Void.TYPE);
            return;
        }
        // MainThreadSubscription runs onUnsubscribe on the main thread, so the view can be touched
        // here even when unsubscribe is called from another thread.
        TravelScenicSearchActivity.getSearchEdit(this.owner.activity).setOnEditorActionListener(null);
    }
}
