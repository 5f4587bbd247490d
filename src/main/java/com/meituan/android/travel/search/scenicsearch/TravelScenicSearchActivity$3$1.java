/*
 * Editor-action listener that pushes each key event from the search field into the Rx subscriber
 * it was built with, turning editor actions into stream items. TravelScenicSearchActivity$3
 * installs it, and TravelScenicSearchActivity$3$2 removes it when that subscription ends.
 */
package com.meituan.android.travel.search.scenicsearch;

import android.view.KeyEvent;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Subscriber;

public final class TravelScenicSearchActivity$3$1 implements TextView.OnEditorActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelScenicSearchActivity$3 owner;
    public final Subscriber<? super Object> subscriber;
    public TravelScenicSearchActivity$3$1(final TravelScenicSearchActivity$3 owner, final Subscriber<? super Object> subscriber) {
        this.owner = owner;
        this.subscriber = subscriber;
    }
    @Override
    public boolean onEditorAction(final TextView view, final int n, final KeyEvent keyEvent) {
        if (PatchProxy.isSupport(new Object[] { view, new Integer(n), keyEvent }, this, TravelScenicSearchActivity$3$1.changeQuickRedirect, false, "643057d0294b50c2b20eec4c0396f5c5", 4611686018427387904L, new Class[] { TextView.class, Integer.TYPE, KeyEvent.class }, Boolean.TYPE)) {
            return (boolean)PatchProxy.accessDispatch(new Object[] { view, new Integer(n), keyEvent }, this, TravelScenicSearchActivity$3$1.changeQuickRedirect, false, "643057d0294b50c2b20eec4c0396f5c5", new Class[] { TextView.class, Integer.TYPE, KeyEvent.class }, Boolean.TYPE);
        }
        // The KeyEvent is emitted as is and is null for soft-keyboard actions; the action id n is
        // not forwarded. Returning false leaves the action unconsumed, so the TextView's default
        // handling still runs.
        this.subscriber.onNext((Object)keyEvent);
        return false;
    }
}
