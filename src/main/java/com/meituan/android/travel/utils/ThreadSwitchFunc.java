/*
 * An RxJava Transformer, used through compose, that moves subscription work to the io scheduler
 * and delivery to the Android main thread. It then applies an optional second transformer given to
 * the constructor.
 */
package com.meituan.android.travel.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ThreadSwitchFunc<DATA> implements rx.Observable.Transformer<DATA, DATA> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * When null, call returns the thread-switched observable as it is.
     */
    private rx.Observable.Transformer<DATA, DATA> transformer;

    public final rx.Observable<DATA> call(rx.Observable<DATA> obj) {
        rx.Observable result;
        rx.Observable source = (rx.Observable) obj;
        if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "9d7a09ccc672e0a5439e7c76566f1af2", 4611686018427387904L, new Class[]{rx.Observable.class}, rx.Observable.class)) {
            return (rx.Observable) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "9d7a09ccc672e0a5439e7c76566f1af2", new Class[]{rx.Observable.class}, rx.Observable.class);
        }
        // work on a background scheduler, deliver on the Android main thread, then apply the optional transformer
        rx.Observable switched = source.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
        // The extra transformer is composed after observeOn, so its operators run downstream of
        // the switch and receive items on the main thread.
        if (this.transformer != null) {
            result = switched.compose(this.transformer);
        } else {
            result = switched;
        }
        return result;
    }

    public ThreadSwitchFunc() {
        // Delegates with null, so the field stays null and call applies only the thread switch.
        this(null);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "938f482199402cedfb872b820d086704", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "938f482199402cedfb872b820d086704", new Class[0], Void.TYPE);
        }
    }

    public ThreadSwitchFunc(rx.Observable.Transformer<DATA, DATA> transformer) {
        if (PatchProxy.isSupport(new Object[]{transformer}, this, changeQuickRedirect, false, "b04bf7a71146bdad1a56f2b76544c44c", 6917529027641081856L, new Class[]{rx.Observable.Transformer.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{transformer}, this, changeQuickRedirect, false, "b04bf7a71146bdad1a56f2b76544c44c", new Class[]{rx.Observable.Transformer.class}, Void.TYPE);
        } else {
            this.transformer = transformer;
        }
    }
}
