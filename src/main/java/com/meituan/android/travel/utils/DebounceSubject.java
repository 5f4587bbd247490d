/*
 * Wraps a PublishSubject so that values pushed into subject reach the given subscriber on the
 * Android main thread. A value is delivered only after 30 ms pass with no newer one, so a burst of
 * calls delivers just its last item.
 */
package com.meituan.android.travel.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.TimeUnit;

public final class DebounceSubject<DATA> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Callers emit through this field. The constructor assigns it only when PatchProxy does not
     * take the call.
     */
    public rx.subjects.PublishSubject<DATA> subject;

    public DebounceSubject(int intervalMillis, rx.Subscriber<DATA> subscriber) {
        if (PatchProxy.isSupport(new Object[]{new Integer(30), subscriber}, this, changeQuickRedirect, false, "243bd65d43accaa1e910f62dee206fcf", 6917529027641081856L, new Class[]{Integer.TYPE, rx.Subscriber.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(30), subscriber}, this, changeQuickRedirect, false, "243bd65d43accaa1e910f62dee206fcf", new Class[]{Integer.TYPE, rx.Subscriber.class}, Void.TYPE);
            return;
        }
        // A fixed interval of 30 ms is used; intervalMillis is ignored.
        this.subject = rx.subjects.PublishSubject.create();
        (this.subject.asObservable().debounce(30L, TimeUnit.MILLISECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())).subscribe(subscriber);
    }
}
