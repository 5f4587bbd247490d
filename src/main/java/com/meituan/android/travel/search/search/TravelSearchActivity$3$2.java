/*
 * Cleanup added to each subscriber of TravelSearchActivity$3: when that subscriber unsubscribes,
 * it removes the editor-action listener from the search field.
 */
package com.meituan.android.travel.search.search;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.android.MainThreadSubscription;

public final class TravelSearchActivity$3$2 extends MainThreadSubscription {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelSearchActivity$3 this$1;

    public TravelSearchActivity$3$2(TravelSearchActivity$3 travelSearchActivity$3) {
        this.this$1 = travelSearchActivity$3;
    }

    public final void onUnsubscribe() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ed91d8e63af617a2ae42d8ce25f3f93d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // MainThreadSubscription runs this on the main thread even when unsubscribe is called
            // from another thread, which this view call needs.
            TravelSearchActivity.getSearchEdit(this.this$1.this$0).setOnEditorActionListener(null);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ed91d8e63af617a2ae42d8ce25f3f93d", new Class[0], Void.TYPE);
        }
    }
}
