/*
 * OnSubscribe that turns editor actions on the activity's search field into an Observable of
 * KeyEvents. Each subscription installs an editor-action listener bound to that subscriber, then
 * registers a cleanup that clears the listener again.
 */
package com.meituan.android.travel.search.scenicsearch;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.Subscriber;

public final class TravelScenicSearchActivity$3 implements Observable.OnSubscribe<Object> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelScenicSearchActivity activity;
    public TravelScenicSearchActivity$3(final TravelScenicSearchActivity activity) {
        this.activity = activity;
    }
    @Override
    public void call(final Subscriber<? super Object> subscriber) {
        if (PatchProxy.isSupport(new Object[] { subscriber }, this, TravelScenicSearchActivity$3.changeQuickRedirect, false, "ee2456522d481f92b642d1b24c2e43ae", 4611686018427387904L, new Class[] { Subscriber.class }, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[] { subscriber }, this, TravelScenicSearchActivity$3.changeQuickRedirect, false, "ee2456522d481f92b642d1b24c2e43ae", new Class[] { Subscriber.class }, Void.TYPE);
            return;
        }
        // A TextView keeps only one editor-action listener, so a second subscription replaces the
        // first and the earlier subscriber gets no more events.
        TravelScenicSearchActivity.getSearchEdit(this.activity).setOnEditorActionListener(new TravelScenicSearchActivity$3$1(this, subscriber));
        // Adding the cleanup to the subscriber ties removal of the listener to unsubscribe.
        subscriber.add(new TravelScenicSearchActivity$3$2(this));
    }
}
