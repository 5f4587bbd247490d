/*
 * Observable source that turns editor actions of the activity's search field into events. Each
 * subscription installs a fresh TravelSearchActivity$3$1 that feeds that subscriber, and registers
 * a TravelSearchActivity$3$2 so that unsubscribing removes the listener again.
 */
package com.meituan.android.travel.search.search;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.Subscriber;

public final class TravelSearchActivity$3 implements Observable.OnSubscribe<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelSearchActivity this$0;

    public TravelSearchActivity$3(TravelSearchActivity travelSearchActivity) {
        this.this$0 = travelSearchActivity;
    }

    public final void call(Subscriber<? super Object> subscriber) {
        if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "523206fa920e69928b36378ee949a98a", 4611686018427387904L, new Class[]{Subscriber.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "523206fa920e69928b36378ee949a98a", new Class[]{Subscriber.class}, Void.TYPE);
            return;
        }
        // The field holds a single listener, so only the latest subscriber receives events, and
        // any subscriber's unsubscribe clears whichever listener is current.
        TravelSearchActivity.getSearchEdit(this.this$0).setOnEditorActionListener(new TravelSearchActivity$3$1(this, subscriber));
        subscriber.add(new TravelSearchActivity$3$2(this));
    }
}
