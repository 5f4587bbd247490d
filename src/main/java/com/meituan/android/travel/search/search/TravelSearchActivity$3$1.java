/*
 * Editor-action listener that forwards each editor action of the search field to an Rx subscriber,
 * bridging the TextView callback into the stream built by TravelSearchActivity$3.
 */
package com.meituan.android.travel.search.search;

import android.view.KeyEvent;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Subscriber;

public final class TravelSearchActivity$3$1 implements TextView.OnEditorActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TravelSearchActivity$3 this$1;
    public final Subscriber val$b;

    public TravelSearchActivity$3$1(TravelSearchActivity$3 travelSearchActivity$3, Subscriber subscriber) {
        this.this$1 = travelSearchActivity$3;
        this.val$b = subscriber;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (PatchProxy.isSupport(new Object[]{textView, Integer.valueOf(i), keyEvent}, this, changeQuickRedirect, false, "f5372f657c854315404a9461bf8fb2ba", 4611686018427387904L, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{textView, Integer.valueOf(i), keyEvent}, this, changeQuickRedirect, false, "f5372f657c854315404a9461bf8fb2ba", new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
        }
        // The KeyEvent is emitted as it is, so the item is null when the action did not come from
        // a key; the action id is not passed on. Returning false leaves the action unconsumed, so
        // the TextView still applies its default handling.
        this.val$b.onNext(keyEvent);
        return false;
    }
}
